/*
 * Load-result callback for reward ads; both hooks default to doing nothing.
 */
package com.obrinex.ads.reward

open class EcoRewardLoadCallback {
    open fun onAdFailToLoad(error: String){}

    open fun onAdLoaded(rewardedAd: EcoRewardedAds){}
}
