/*
 * Takes card 1's subscription price and trial length. An empty trial fills card 1 immediately
 * without trial text. Otherwise Price1TrialCallback waits on IAPUtils.queryHistoryBill to learn
 * whether this product's trial has ended.
 */
package com.obrinex.pdfreader.ui.screen.iap

import com.obrinex.pdfreader.model.IapConfig
import com.obrinex.pdfreader.utils.IAPUtils

class Price1SubCallback(
    private val idIap: String,
    private val activity: PaywallActivity,
    private val config: IapConfig,
) : (String, String) -> Unit {
    override fun invoke(price: String, dayTrial: String) {
        if (dayTrial.isNotEmpty()) {
            IAPUtils.getInstance().queryHistoryBill(idIap, Price1TrialCallback(activity, price, config, dayTrial))
        } else {
            activity.runOnUiThread {
                activity.setPriceBtnSub(price, config, config.isHighLight, 1)
            }
        }
    }
}
