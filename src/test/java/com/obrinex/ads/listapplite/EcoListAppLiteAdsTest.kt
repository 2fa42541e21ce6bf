/*
 * Tests the list-app-lite strip as laid out in fragment_setting. Ad 1201 loads with icon, headline
 * and rating and at most two items. The loaded ad is set on the strip, which shows one row per app
 * in a RecyclerView. A row click reports the app and opens its link, and the strip's other child
 * opens the info dialog.
 */
package com.obrinex.ads.listapplite

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.R
import com.obrinex.ads.model.ListAppLiteAd
import com.obrinex.ads.model.response.AppLite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EcoListAppLiteAdsTest : AdsServerTest() {

    @Test
    fun fillsTheStripWhoseItemsOpenTheirLinkAndWhoseBadgeOpensTheInfoDialog() {
        val activity = host()
        // The settings screen's layout holds the strip as the app lays it out.
        activity.setContentView(R.layout.fragment_setting)
        // The strip comes from the settings layout, not from the builder.
        val strip = activity.findViewById<EcoListAppLiteView>(R.id.listAppLite)!!
        var ad: ListAppLiteAd? = null
        val clicked = mutableListOf<AppLite>()
        EcoListAppLiteAds.Builder(activity).setAdId("1201").includeIcon().includeHeadline().includeAppRating().setMaxItem(2)
            .setListAppLiteAdListener(object : EcoListAppLiteListener() {
                override fun onAdLoaded(listAppLiteAd: ListAppLiteAd) { ad = listAppLiteAd }
                override fun onAdItemClicked(appLite: AppLite) { clicked += appLite }
            }).build().load()
        await { ad != null }
        // setMaxItem(2) caps the loaded apps at two.
        assertEquals(2, ad!!.apps.size)
        strip.setListAppLiteAd(ad!!)
        // Lets the RecyclerView lay out its rows.
        runFor(1)

        // single throws unless exactly one RecyclerView child exists.
        val list = (0 until strip.childCount).map { strip.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        assertEquals(2, list.childCount)
        val first = list.getChildAt(0)
        // The first row shows the server's first app's headline.
        assertEquals(server.apps()[0].asJsonObject["headline"].asString, first.findViewById<TextView>(R.id.tvHeadline)!!.text.toString())
        first.performClick()
        assertEquals(listOf(ad!!.apps[0]), clicked)
        // The same click starts the first app's linkTracking.
        assertEquals(server.apps()[0].asJsonObject["linkTracking"].asString, nextStarted()!!.dataString)

        (0 until strip.childCount).map { strip.getChildAt(it) }.first { it !is RecyclerView }.performClick()
        // Clicking the strip's first non-RecyclerView child shows a dialog, read back as the
        // latest dialog.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
    }
}
