/*
 * Loads a native ad into views added by hand under an EcoNativeAdView. It checks that the headline
 * and CTA show the app the server chose for the ad id, and that clicking the CTA reports a click
 * and starts a VIEW intent on the app's tracking link. The listener records events in order, and
 * the test waits for the first one before reading the views.
 */
package com.obrinex.ads.nativead

import android.content.Intent
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.nativead.view.EcoNativeCtaView
import com.obrinex.ads.nativead.view.EcoNativeHeadlineView
import com.obrinex.ads.nativead.view.EcoNativeIconView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EcoNativeAdsTest : AdsServerTest() {

    @Test
    fun fillsTheNativeViewsAndItsCtaOpensTheLink() {
        val activity = host()
        val adView = EcoNativeAdView(activity)
        val headline = EcoNativeHeadlineView(activity)
        val cta = EcoNativeCtaView(activity)
        listOf(EcoNativeIconView(activity), headline, cta).forEach(adView::addView)
        activity.setContentView(adView)
        val events = mutableListOf<String>()
        EcoNativeAds.Builder(activity).setAdId("901").includeHeadline().includeIcon().includeDescription()
            .setNativeAdListener(object : EcoNativeAdListener() {
                override fun onAdLoaded() { events += "loaded" }
                override fun onAdClicked() { events += "clicked" }
            })
            .build().load(adView)
        await { events.isNotEmpty() }

        // The test expects the server to pick the app at floorMod of the ad id's hash over 3:
        // "901" hashes to 56314, so index 1.
        val app = server.apps()[Math.floorMod("901".hashCode(), 3)].asJsonObject
        assertEquals(app["headline"].asString, headline.text.toString())
        assertEquals(app["cta"].asString, cta.text.toString())
        cta.performClick()
        assertEquals(listOf("loaded", "clicked"), events)
        // The click's intent is recorded, not run, so it is read back here.
        val open = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(app["linkTracking"].asString, open.dataString)
    }
}
