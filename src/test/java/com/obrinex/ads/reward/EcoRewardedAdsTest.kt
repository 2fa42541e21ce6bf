/*
 * Walks a rewarded ad from load to dismissal. load() waits for onAdLoaded, show() starts the
 * reward activity, and the test builds it from the started intent. Ending the page load starts the
 * countdown, and an early close opens a DialogOutReward whose resume button goes on without a
 * reward. Once the countdown runs out, the text reads Reward Granted, the reward arrives once, and
 * closing then dismisses the ad and finishes the activity.
 */
package com.obrinex.ads.reward

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EcoRewardedAdsTest : AdsServerTest() {

    @Test
    fun countsDownAsksBeforeAnEarlyCloseAndGrantsTheReward() {
        val events = mutableListOf<String>()
        val rewards = mutableListOf<EcoRewardItem>()
        var loaded: EcoRewardedAds? = null
        EcoRewardedAds.Builder(app).setAdId("701")
            .setEcoRewardAdListener(object : EcoRewardLoadCallback() {
                override fun onAdLoaded(rewardedAd: EcoRewardedAds) { loaded = rewardedAd }
            })
            .setFullScreenCallback(object : EcoFullScreenCallback() {
                override fun onAdShowedFullScreenContent() { events += "showed" }
                override fun onAdDismissedFullScreenContent() { events += "dismissed" }
            })
            .build().load()
        await { loaded != null }
        loaded!!.show(host(), object : UserRewardedListener() {
            override fun onUserRewarded(rewardItem: EcoRewardItem) { rewards += rewardItem }
        })
        val activity = launch(EcoRewardActivity::class.java, nextStarted())
        // showed has fired by the time the activity is launched, before its page finishes.
        assertEquals(listOf("showed"), events)
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand as the page's
        // end.
        shadowOf(webView).webViewClient.onPageFinished(webView, "about:blank")
        runFor(1)

        // Closing early pauses the ad and asks; resume goes on.
        activity.findViewById<View>(R.id.imgClose)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DialogOutReward
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_resume)!!.performClick()
        // No reward yet: only about 1 s of the 3 s countdown has run.
        assertTrue(rewards.isEmpty())

        runFor(5) // the ad's countDown is 3 s
        assertEquals("Reward Granted", activity.findViewById<TextView>(R.id.txtCountDown)!!.text.toString())
        // Exactly one reward, with the type and amount expected for ad 701.
        assertEquals(listOf(EcoRewardItem("coins", 10)), rewards)
        activity.findViewById<View>(R.id.imgClose)!!.performClick()
        assertEquals(listOf("showed", "dismissed"), events)
        assertTrue(activity.isFinishing)
    }
}
