/*
 * No-op base callback for reward interstitial loading, so subclasses override only the results
 * they need.
 */
package com.obrinex.ads.rewardinterstitial

open class EcoRewardInterstitialLoadCallback {
    open fun onAdLoaded(rewardedAd: EcoRewardInterstitialAds) {}
    open fun onAdFailToLoad(error: String) {}
}
