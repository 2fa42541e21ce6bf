/*
 * Handles the Boolean result of starting a one-time purchase. True blocks the paywall's card and
 * CTA taps until onResume reopens them. False posts a connection-error toast to the UI thread.
 */
package com.obrinex.pdfreader.ui.screen.iap

import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.utils.Util

class OneTimePurchaseResultHandler(private val activity: PaywallActivity) : (Boolean) -> Unit {
    override fun invoke(code: Boolean) {
        if (code) {
            activity.isClickable = false
        } else {
            activity.runOnUiThread {
                Util.showToast(activity, activity.getString(R.string.connection_error))
            }
        }
    }
}
