/*
 * Checks both ways the reward interstitial shows. Online, it shows an HTML page in a WebView, and
 * a bridge call from the page grants the reward. Offline, after the offline ad is preloaded and
 * the server stopped, it shows a cached card with a countdown. loadAndShow() loads, waits for
 * onAdLoaded, shows with a listener that adds each reward to rewards, and builds the activity from
 * the started intent.
 */
package com.obrinex.ads.rewardinterstitial

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.R
import com.obrinex.ads.reward.EcoRewardItem
import com.obrinex.ads.reward.UserRewardedListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EcoRewardInterstitialAdsTest : AdsServerTest() {
    /**
     * Each test has its own instance, so this list starts empty.
     */
    private val rewards = mutableListOf<EcoRewardItem>()

    private fun loadAndShow(): EcoRewardInterstitialActivity {
        var loaded: EcoRewardInterstitialAds? = null
        EcoRewardInterstitialAds.Builder(app).setAdId("801")
            .setEcoRewardInterstitialAdListener(object : EcoRewardInterstitialLoadCallback() {
                override fun onAdLoaded(rewardedAd: EcoRewardInterstitialAds) { loaded = rewardedAd }
            })
            .build().load()
        await { loaded != null }
        loaded!!.show(host(), object : UserRewardedListener() {
            override fun onUserRewarded(rewardItem: EcoRewardItem) { rewards += rewardItem }
        })
        return launch(EcoRewardInterstitialActivity::class.java, nextStarted())
    }

    @Test
    fun onlineShowsTheHtmlAdAndItsPageGrantsTheReward() {
        val activity = loadAndShow()
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutAdsOffline)!!.visibility)
        // The page's own close button tells the bridge the reward is earned.
        EcoRewardInterstitialActivity.WebAppInterface(activity, activity, activity.ecoRewardInterstitialAds).onShowButtonClose()
        assertEquals(listOf(EcoRewardItem("coins", 10)), rewards)
    }

    @Test
    fun offlineShowsTheCachedCardAndGrantsTheRewardAfterItsCountdown() {
        // The preload runs while the server still answers; the load after it finds no server and
        // shows the cached card.
        preloadOfflineThenGoDown()
        val activity = loadAndShow()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutAdsOffline)!!.visibility)
        // 11 s lets the card's countdown run out; the text below proves it did.
        runFor(11)
        assertEquals("Reward Granted", activity.findViewById<TextView>(R.id.txtCountDown)!!.text.toString())
        assertEquals(1, rewards.size)
    }
}
