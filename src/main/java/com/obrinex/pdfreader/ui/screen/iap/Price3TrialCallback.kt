/*
 * Completes card 3 after the purchase-history check. An ended trial shows the plain subscription.
 * Otherwise card 3 is recorded in positionTrial before setPriceBtnSub runs, so a highlighted card
 * immediately gets the free-trial CTA label.
 */
package com.obrinex.pdfreader.ui.screen.iap

import com.obrinex.pdfreader.model.IapConfig

class Price3TrialCallback(
    private val activity: PaywallActivity,
    private val price: String,
    private val config: IapConfig,
    private val dayTrial: String,
) : (Boolean) -> Unit {
    override fun invoke(isTrialEnd: Boolean) {
        activity.runOnUiThread {
            if (isTrialEnd) {
                activity.setPriceBtnSub(price, config, config.isHighLight, 3)
            } else {
                activity.positionTrial = 3
                activity.isHaveTrial = true
                activity.setPriceBtnSub(price, config, config.isHighLight, 3, dayTrial)
            }
        }
    }
}
