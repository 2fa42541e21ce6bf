/*
 * Reward type and amount passed to UserRewardedListener; the defaults are empty and zero.
 */
package com.obrinex.ads.reward

data class EcoRewardItem(
    var rewardType : String = "",
    var rewardAmount : Int = 0,
)
