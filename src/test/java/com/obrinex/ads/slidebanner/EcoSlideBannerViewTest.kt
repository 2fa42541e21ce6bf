/*
 * Checks that a slide banner makes no HTML request on load, only on its first expand. The page
 * then holds the first setMaxItem apps, and hiding is reported. The events list fixes the order of
 * expand and loaded, and the hit count shows a single request in all.
 */
package com.obrinex.ads.slidebanner

import android.webkit.WebView
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.R
import com.obrinex.ads.slidebanner.listener.EcoSlideAdsListener
import com.obrinex.ads.slidebanner.listener.EcoSlideEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EcoSlideBannerViewTest : AdsServerTest() {

    @Test
    fun loadsOnItsFirstExpandAndHides() {
        val activity = host()
        val events = mutableListOf<String>()
        val slide = EcoSlideBannerView.Builder(activity).setAdId("1401").setMaxItem(2)
            .setSlideBannerAdListener(object : EcoSlideAdsListener() {
                override fun onAdLoaded() { events += "loaded" }
            })
            .setSlideEventListener(object : EcoSlideEventListener() {
                override fun onSideSheetExpand() { events += "expand" }
                override fun onSideSheetHidden() { events += "hidden" }
            }).build()
        // Lets the build settle first, so a request made by load would show in the count.
        runFor(1)
        slide.load(activity) // not before the first expand
        runFor(1)
        // load alone made no request.
        assertEquals(0, server.hits("/api/v1/ad/html"))

        slide.expand()
        runFor(1)
        await { events.contains("loaded") }
        // expand is reported first, then loaded once the request returns.
        assertEquals(listOf("expand", "loaded"), events)
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        val html = shadowOf(webView).lastLoadDataWithBaseURL.data
        (0 until 2).forEach { assertTrue(html.contains(server.apps()[it].asJsonObject["headline"].asString)) }

        slide.hide()
        runFor(1)
        assertEquals("hidden", events.last())
        // Hiding made no second request.
        assertEquals(1, server.hits("/api/v1/ad/html"))
    }
}
