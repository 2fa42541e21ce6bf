/*
 * Tests the "why this ad" surfaces against one shared callback that records "removeAll". The first
 * test covers BottomSheetInfoAds and DialogInfoAds: their about entries start the policy page and
 * their remove entries reach the callback. The second test calls the HTML pages' JavaScript bridge
 * directly, without a WebView, and checks the click, remove-ads and about-ads paths.
 */
package com.obrinex.ads.dialogs

import android.view.View
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.banner.EcoBannerAdListener
import com.obrinex.ads.banner.EcoBannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoAdsTest : AdsServerTest() {
    private val events = mutableListOf<String>()
    private val callback = object : EcoInfoAdsCallback {
        override fun onRemoveAllAdsClicked() { events += "removeAll" }
    }

    @Test
    fun bottomSheetAndDialogOpenThePolicyAndPassRemoveAdsOn() {
        val activity = host()
        val sheet = BottomSheetInfoAds().apply { infoAdsCallback = callback }
        sheet.show(activity.supportFragmentManager, null)
        // Lets the fragment transaction run, so requireView finds the sheet's view.
        runFor(1)
        sheet.requireView().findViewById<View>(R.id.ivAboutAds)!!.performClick()
        assertEquals("https://policy.adsprovider.example/inhouse-ads", nextStarted()!!.dataString)
        // The remove-all click is made on a freshly shown second sheet.
        val sheet2 = BottomSheetInfoAds().apply { infoAdsCallback = callback }
        sheet2.show(activity.supportFragmentManager, null)
        runFor(1)
        sheet2.requireView().findViewById<View>(R.id.ivRemoveAll)!!.performClick()
        assertEquals(listOf("removeAll"), events)

        val dialog = DialogInfoAds(activity).apply { ecoInfoAdsCallback = callback }
        dialog.show()
        dialog.findViewById<View>(R.id.tvAboutAds)!!.performClick()
        assertEquals("https://policy.adsprovider.example/inhouse-ads", nextStarted()!!.dataString)
        // Remove ads reaches the callback and also closes the dialog.
        dialog.findViewById<View>(R.id.tvRemoveAds)!!.performClick()
        assertEquals(listOf("removeAll", "removeAll"), events)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theHtmlPagesBridgeReachesTheCallbacks() {
        // The bridge is built from a host activity, the info callback and a banner listener, just
        // as a page would reach it.
        val bridge = EcoBannerAdView.WebAppInterface(host(), callback, object : EcoBannerAdListener() {
            override fun onAdClicked() { events += "clicked" }
        })
        val link = server.apps()[0].asJsonObject["linkTracking"].asString
        bridge.onInstallButtonClick(link)
        bridge.removeAds()
        bridge.aboutAds()
        // The bridge's effects are checked only after the main looper has run.
        runFor(1)
        assertEquals(listOf("clicked", "removeAll"), events)
        // The two started intents are compared as a set, so their order is not fixed. Each
        // nextStarted call pops one of them.
        assertEquals(setOf(link, "https://policy.bannerads.example/inhouse-ads"), setOf(nextStarted()!!.dataString, nextStarted()!!.dataString))
    }
}
