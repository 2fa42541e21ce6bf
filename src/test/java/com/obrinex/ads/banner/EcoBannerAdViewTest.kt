/*
 * Tests the banner view in both modes. loadBanner hosts a FrameLayout as content, builds the
 * banner with a listener that records events, attaches an info callback and loads into the
 * container. It waits for the first load outcome. With the server up, the banner shows HTML and
 * reloads after its refresh time. With the server down, it shows the offline layout with
 * remove-ads and why-ads actions.
 */
package com.obrinex.ads.banner

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EcoBannerAdViewTest : AdsServerTest() {
    private val events = mutableListOf<String>()

    private fun loadBanner(): Pair<EcoBannerAdView, FrameLayout> {
        val activity = host()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val banner = EcoBannerAdView.Builder(activity).setAdId("501")
            .setBannerAdsListener(object : EcoBannerAdListener() {
                override fun onAdLoaded() { events += "loaded" }
                override fun onAdFailedToLoad(error: String) { events += "failed" }
            }).build()
        banner.setInfoAdsCallback(object : EcoInfoAdsCallback {
            override fun onRemoveAllAdsClicked() { events += "removeAll" }
        })
        banner.load(container)
        // Returns after the first loaded or failed event, so tests read events right away.
        await { events.isNotEmpty() }
        return banner to container
    }

    @Test
    fun showsTheHtmlBannerAndRefreshesItAfterItsRefreshTime() {
        val (banner, container) = loadBanner()
        assertEquals(listOf("loaded"), events)
        // The banner puts itself into the container as its first child.
        assertSame(banner, container.getChildAt(0))
        val webView = banner.findViewById<WebView>(R.id.viewBanner)!!
        assertEquals(View.VISIBLE, webView.visibility)
        // The page holds onInstallButtonClick, the name of the bridge method its button calls.
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("onInstallButtonClick"))

        runFor(32) // the ad's refreshTime is 30 s
        // A second event plus a second HTML hit show that the refresh made a new request.
        await { events.size == 2 }
        assertEquals(2, server.hits("/api/v1/ad/html"))
    }

    @Test
    fun withTheServerDownShowsTheOfflineLayoutWithRemoveAdsAndWhyAds() {
        preloadOfflineThenGoDown()
        val (banner, _) = loadBanner()
        assertEquals(View.VISIBLE, banner.findViewById<View>(R.id.layoutAdsOffline)!!.visibility)

        banner.findViewById<View>(R.id.imgInfo)!!.performClick()
        // The info icon reveals layoutInfo, which holds txtRemoveAds and txtWhyAds.
        assertEquals(View.VISIBLE, banner.findViewById<View>(R.id.layoutInfo)!!.visibility)
        banner.findViewById<View>(R.id.txtRemoveAds)!!.performClick()
        await { events.contains("removeAll") }
        banner.findViewById<View>(R.id.txtWhyAds)!!.performClick()
        // nextStarted pops one intent each call, so the loop skips any earlier starts until the
        // policy page's intent arrives.
        await { nextStarted()?.dataString == "https://policy.bannerads.example/inhouse-ads" }
    }
}
