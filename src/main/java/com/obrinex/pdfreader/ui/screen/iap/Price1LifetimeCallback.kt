/*
 * Receives card 1's one-time price from the IO lookup and posts setPriceBtnLifeTime for card 1 to
 * the UI thread.
 */
package com.obrinex.pdfreader.ui.screen.iap

import com.obrinex.pdfreader.model.IapConfig

class Price1LifetimeCallback(
    private val activity: PaywallActivity,
    private val config: IapConfig,
) : (String) -> Unit {
    override fun invoke(price: String) {
        activity.runOnUiThread {
            activity.setPriceBtnLifeTime(price = price, config = config, 1)
        }
    }
}
