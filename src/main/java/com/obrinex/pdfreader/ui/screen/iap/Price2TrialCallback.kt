/*
 * Completes card 2 after the purchase-history check, logging the answer. An ended trial shows the
 * plain subscription. Otherwise card 2 is recorded in positionTrial before setPriceBtnSub runs, so
 * a highlighted card gets the free-trial CTA label.
 */
package com.obrinex.pdfreader.ui.screen.iap

import android.util.Log
import com.obrinex.pdfreader.model.IapConfig

class Price2TrialCallback(
    private val activity: PaywallActivity,
    private val price: String,
    private val config: IapConfig,
    private val dayTrial: String,
) : (Boolean) -> Unit {
    override fun invoke(isTrialEnd: Boolean) {
        Log.d("devlog", "setPrice2: trai end = $isTrialEnd")
        activity.runOnUiThread {
            if (isTrialEnd) {
                activity.setPriceBtnSub(price, config, config.isHighLight, 2)
            } else {
                activity.positionTrial = 2
                activity.isHaveTrial = true
                activity.setPriceBtnSub(price, config, config.isHighLight, 2, dayTrial)
            }
        }
    }
}
