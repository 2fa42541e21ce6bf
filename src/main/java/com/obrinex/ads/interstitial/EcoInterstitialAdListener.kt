/*
 * Reports the outcome of an interstitial load: the ready ad or an error message.
 */
package com.obrinex.ads.interstitial

interface EcoInterstitialAdListener {
    fun onAdLoaded(ad: EcoInterstitialAd)

    fun onAdFailToLoad(error: String)
}
