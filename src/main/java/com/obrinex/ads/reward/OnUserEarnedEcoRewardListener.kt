/*
 * Open listener whose default callback ignores earned rewards; subclasses override it.
 */
package com.obrinex.ads.reward

open class OnUserEarnedEcoRewardListener {
    open fun onUserEarnedEcoReward(rewardItem: EcoRewardItem) {}
}
