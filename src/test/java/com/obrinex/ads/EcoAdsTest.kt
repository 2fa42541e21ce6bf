/*
 * Checks the SDK's token handling through interstitial loads against the local server. The first
 * load logs in and stores the token. After the server expires its tokens, the next load gets a
 * 401, logs in once more and repeats its request.
 */
package com.obrinex.ads

import com.obrinex.ads.interstitial.EcoInterstitialAd
import com.obrinex.ads.interstitial.EcoInterstitialAdListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EcoAdsTest : AdsServerTest() {

    /**
     * Returns true on onAdLoaded and false on onAdFailToLoad. It stays null until one of them
     * runs, which await waits for on the main looper.
     */
    private fun loadInterstitial(): Boolean {
        var result: Boolean? = null
        EcoInterstitialAd.Builder(app).setAdId("201").build().apply {
            setInterstitialAdListener(object : EcoInterstitialAdListener {
                override fun onAdLoaded(ad: EcoInterstitialAd) { result = true }
                override fun onAdFailToLoad(error: String) { result = false }
            })
        }.load(app)
        await { result != null }
        return result!!
    }

    @Test
    fun initLogsInStoresTheTokenAndLogsInAgainOnceOn401() {
        // No token yet: the first load logs in and keeps the token.
        assertTrue(loadInterstitial())
        assertEquals("token-1", EcoAds.accessToken)
        assertEquals(1, server.logins.get())

        // The server forgets it: one 401, one new login, the same request again.
        server.expireTokens()
        assertTrue(loadInterstitial())
        assertEquals("token-2", EcoAds.accessToken)
        assertEquals(2, server.logins.get())
        // Three ad requests: the first load's, the one rejected with 401, and its retry.
        assertEquals(3, server.hits("/api/v1/ad/html"))
    }
}
