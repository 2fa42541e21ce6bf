/*
 * Tests the interstitial from load to a close made by the app. It loads ad 401 from the
 * application context, shows it from a host and launches the started activity by hand. It checks
 * the HTML page and the callback order, then closes the ad through the API.
 */
package com.obrinex.ads.interstitial

import android.view.View
import android.webkit.WebView
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EcoInterstitialAdTest : AdsServerTest() {

    @Test
    fun loadsShowsItsActivityAndReportsTheClose() {
        val events = mutableListOf<String>()
        var loaded: EcoInterstitialAd? = null
        val ad = EcoInterstitialAd.Builder(app).setAdId("401").build()
        ad.setInterstitialAdListener(object : EcoInterstitialAdListener {
            override fun onAdLoaded(ad: EcoInterstitialAd) { loaded = ad }
            override fun onAdFailToLoad(error: String) { events += "failed" }
        })
        ad.setFullScreenCallback(object : EcoFullScreenCallback() {
            override fun onAdShowedFullScreenContent() { events += "showed" }
            override fun onAdDismissedFullScreenContent() { events += "dismissed" }
            override fun onFullscreenAdsResume() { events += "resume" }
        })
        ad.load(app)
        await { loaded != null }
        // isLoaded reports true once onAdLoaded has run.
        assertTrue(ad.isLoaded())

        ad.show(host())
        // Robolectric only records the intent that show starts, so the activity is launched from
        // it here.
        val activity = launch(EcoInterstitialAdActivity::class.java, nextStarted())
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        assertEquals(View.VISIBLE, webView.visibility)
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("onInstallButtonClick"))
        // Setup of the activity reports "showed" first and "resume" after it.
        assertEquals(listOf("showed", "resume"), events)

        // The app closes it (e.g. bought premium while it showed).
        ad.close()
        // close reports "dismissed" and finishes the activity.
        assertEquals(listOf("showed", "resume", "dismissed"), events)
        assertTrue(activity.isFinishing)
    }
}
