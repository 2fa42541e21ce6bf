/*
 * Tests the app-open ad, which opens its own activity. loadAndShow loads the ad, records
 * full-screen and info callbacks in events, and shows the ad from a host. It then launches the
 * started activity by hand, because Robolectric only records the intent. One test covers the HTML
 * ad and its skip countdown. The other covers the offline card used once the server is down.
 */
package com.obrinex.ads.appopen

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EcoAppOpenAdTest : AdsServerTest() {
    private val events = mutableListOf<String>()

    /**
     * The full-screen callback is set after load and before show, so "showed" is captured.
     */
    private fun loadAndShow(): EcoAppOpenAdActivity {
        var ad: EcoAppOpenAd? = null
        EcoAppOpenAd.Builder(app).setAdId("301")
            .setAppOpenAdListener(object : EcoAppOpenAdListener() {
                override fun onAdLoaded(ecoAppOpenAd: EcoAppOpenAd) { ad = ecoAppOpenAd }
            })
            .setInfoAdsCallbackListener(object : EcoInfoAdsCallback {
                override fun onRemoveAllAdsClicked() { events += "removeAll" }
            })
            .build().load(app)
        await { ad != null }
        ad!!.setFullScreenCallback(object : EcoFullScreenCallback() {
            override fun onAdShowedFullScreenContent() { events += "showed" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdDismissedFullScreenContent() { events += "dismissed" }
        })
        ad!!.show(host())
        // Fails here if show started no activity. The intent is then checked to target
        // EcoAppOpenAdActivity.
        val intent = nextStarted()!!
        assertEquals(EcoAppOpenAdActivity::class.java.name, intent.component!!.className)
        // Launching with the recorded intent passes its extras on. It also registers the
        // controller so teardown destroys the activity.
        return launch(EcoAppOpenAdActivity::class.java, intent)
    }

    @Test
    fun showsTheHtmlAdAndSkipsAfterItsCountdown() {
        val activity = loadAndShow()
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("Remove ads"))
        assertEquals(listOf("showed"), events)

        // The page has loaded: the countdown runs, then skip closes the ad.
        shadowOf(webView).webViewClient.onPageFinished(webView, "about:blank")
        // One simulated second in, the countdown label starts with the skip_after text.
        runFor(1)
        assertTrue(activity.findViewById<TextView>(R.id.tvCountdown)!!.text.startsWith(activity.getString(R.string.skip_after)))
        // After six seconds in all, the skip icon is visible. Clicking layoutSkip then reports
        // "dismissed" and finishes the activity.
        runFor(5)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivSkip)!!.visibility)
        activity.findViewById<View>(R.id.layoutSkip)!!.performClick()
        assertEquals(listOf("showed", "dismissed"), events)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withTheServerDownShowsTheOfflineCardWhoseCtaOpensTheLinkAndInfoOpensTheSheet() {
        // The offline ad is cached first and the server stopped, so this load falls back to the
        // offline card.
        preloadOfflineThenGoDown()
        val activity = loadAndShow()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutAdsOffline)!!.visibility)
        val title = activity.findViewById<TextView>(R.id.txtTitle)!!.text.toString()
        // Finds which of the server's first three apps the card shows by matching its headline,
        // and throws if none match. From here on, app names that JSON object, not the Application.
        val app = (0 until 3).map { server.apps()[it].asJsonObject }.first { it["headline"].asString == title }

        activity.findViewById<View>(R.id.txtCTA)!!.performClick()
        // The click callback is awaited before the started ACTION_VIEW intent is read. That intent
        // must carry the app's linkTracking.
        await { events.contains("clicked") }
        val view = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(app["linkTracking"].asString, view.dataString)

        activity.findViewById<View>(R.id.imgInfo)!!.performClick()
        // The info icon adds a BottomSheetInfoAds. Its remove-all reaches the info callback given
        // to the builder.
        await { activity.supportFragmentManager.fragments.any { it is BottomSheetInfoAds } }
        val sheet = activity.supportFragmentManager.fragments.first { it is BottomSheetInfoAds } as BottomSheetInfoAds
        sheet.requireView().findViewById<View>(R.id.ivRemoveAll)!!.performClick()
        assertEquals("removeAll", events.last())

        // The skip icon still appears within five seconds on the offline card.
        runFor(5)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivSkip)!!.visibility)
    }
}
