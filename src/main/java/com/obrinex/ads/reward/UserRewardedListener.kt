/*
 * Callback that receives the EcoRewardItem when the user earns a reward; the default does nothing.
 */
package com.obrinex.ads.reward

open class UserRewardedListener {

    open fun onUserRewarded(rewardItem: EcoRewardItem) {

    }
}
