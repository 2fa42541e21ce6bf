/*
 * Tests the collapsible banner at bottom gravity. It checks that the banner collapses and then
 * expands after load, that close collapses it to a fixed height, and that it reloads after its 30
 * s refresh time.
 */
package com.obrinex.ads.bannercollapsible

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EcoCollapsibleBannerAdTest : AdsServerTest() {

    @Test
    fun expandsAfterLoadCollapsesOnCloseAndRefreshes() {
        val activity = host()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val events = mutableListOf<String>()
        val banner = EcoCollapsibleBannerAd.Builder(activity).setAdId("601").setGravity(Gravity.BOTTOM)
            .setCollapsibleBannerAdsListener(object : EcoCollapsibleBannerAdListener() {
                override fun onAdLoaded() { events += "loaded" }
            })
            .setStateListener(object : EcoCollapsibleBannerStateListener() {
                override fun onCollapse() { events += "collapse" }
                override fun onExpand() { events += "expand" }
            }).build()
        banner.load(container)
        await { events.contains("loaded") }
        assertSame(banner, container.getChildAt(0))
        // One second after load, the state listener has reported collapse and then expand.
        runFor(1)
        assertEquals(listOf("loaded", "collapse", "expand"), events)
        val close = banner.findViewById<View>(R.id.imgClose)!!
        assertEquals(View.VISIBLE, close.visibility)

        // Closing reports collapse and hides the close icon. It also sets the banner's height to
        // the _50sdp dimension.
        close.performClick()
        assertEquals("collapse", events.last())
        assertEquals(View.GONE, close.visibility)
        assertEquals(activity.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp), banner.layoutParams.height)

        runFor(32) // the ad's refreshTime is 30 s
        // The second "loaded" and the second HTML hit show the refresh made a new request.
        await { events.count { it == "loaded" } == 2 }
        assertEquals(2, server.hits("/api/v1/ad/html"))
    }
}
