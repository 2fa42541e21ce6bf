/*
 * Mutable reward description; its type and amount may be left at defaults.
 */
package com.obrinex.ads.rewardinterstitial

data class EcoRewardInterstitialItem (
    var rewardType: String = "",
    var rewardAmount: Int = 0
)
