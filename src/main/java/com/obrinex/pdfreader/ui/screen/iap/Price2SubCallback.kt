/*
 * Takes card 2's subscription price and trial length, logging the trial text. An empty trial fills
 * card 2 immediately. Otherwise Price2TrialCallback waits on IAPUtils.queryHistoryBill to learn
 * whether the trial has ended.
 */
package com.obrinex.pdfreader.ui.screen.iap

import android.util.Log
import com.obrinex.pdfreader.model.IapConfig
import com.obrinex.pdfreader.utils.IAPUtils

class Price2SubCallback(
    private val idIap: String,
    private val activity: PaywallActivity,
    private val config: IapConfig,
) : (String, String) -> Unit {
    override fun invoke(price: String, dayTrial: String) {
        Log.d("devlog", "setPrice2: day trial  = $dayTrial")
        if (dayTrial.isNotEmpty()) {
            IAPUtils.getInstance().queryHistoryBill(idIap, Price2TrialCallback(activity, price, config, dayTrial))
        } else {
            activity.runOnUiThread {
                activity.setPriceBtnSub(price, config, config.isHighLight, 2)
            }
        }
    }
}
