/*
 * Tests the list-of-apps ad, which show opens before anything is loaded. It waits until the ad is
 * loaded and the list activity's WebView holds HTML naming the server's first three apps. Then it
 * drives the page bridge to remove ads and closes the list.
 */
package com.obrinex.ads.listapp

import android.webkit.WebView
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EcoListAppAdsTest : AdsServerTest() {

    @Test
    fun showOpensTheListPageWhichLoadsTheServersHtmlList() {
        val events = mutableListOf<String>()
        // setMaxItem(3) matches the three headlines checked below.
        val ads = EcoListAppAds.Builder(app).setAdId("1101").setMaxItem(3)
            .setFullScreenCallback(object : EcoFullScreenCallback() {
                override fun onAdShowedFullScreenContent() { events += "showed" }
                override fun onAdDismissedFullScreenContent() { events += "dismissed" }
            })
            .setInfoAdCallback(object : EcoInfoAdsCallback {
                override fun onRemoveAllAdsClicked() { events += "removeAll" }
            }).build()
        ads.show(host())
        val activity = launch(EcoListAppActivity::class.java, nextStarted())
        // Waits for both the ad's loaded state and HTML in the WebView.
        await { ads.isLoaded() && shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL != null }
        val html = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        (0 until 3).forEach { assertTrue(html.contains(server.apps()[it].asJsonObject["headline"].asString)) }

        // The page's bridge: remove ads reaches the app, close ends the list.
        EcoListAppActivity.WebAppInterface(activity, ads).removeAds()
        await { events.contains("removeAll") }
        ads.close()
        // The order of events is "showed", then "removeAll", then "dismissed", and the list
        // activity finishes.
        assertEquals(listOf("showed", "removeAll", "dismissed"), events)
        assertTrue(activity.isFinishing)
    }
}
