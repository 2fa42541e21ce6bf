/*
 * Open listener with a no-op reward callback that subclasses may override.
 */
package com.obrinex.ads.rewardinterstitial

open class OnUserEarnedEcoRewardInterstitialListener {
    open fun onUserEarnedEcoRewardInterstitial(rewardItem: EcoRewardInterstitialItem) {}
}
