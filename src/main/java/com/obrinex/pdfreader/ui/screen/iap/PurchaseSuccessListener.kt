/*
 * Handles a purchase success on the UI thread. It logs Paywall_Subscribed with the opening screen,
 * the last clicked product and the earlier showing count, where a stored 3 is reported as "2". It
 * then sets IS_PURCHASED to true and shows the congrats dialog that closes the paywall.
 */
package com.obrinex.pdfreader.ui.screen.iap

import android.os.Bundle
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.orhanobut.hawk.Hawk

class PurchaseSuccessListener(private val activity: PaywallActivity) : (() -> Unit) {
    override fun invoke() {
        activity.runOnUiThread {
            val bundle = Bundle()
            bundle.putString("from_screen", activity.fromScreen)
            bundle.putString("product_id", activity.idRecentClicked)
            val countTimeShowPaywall = Hawk.get("COUNT_TIME_SHOW_PAYWALL", 0)
            bundle.putString("paywall_count", (countTimeShowPaywall - 1).toString())
            activity.analyticsManager.trackEvent("Paywall_Subscribed", bundle)
            PreferencesUtils.putBoolean("IS_PURCHASED", true)
            activity.showDialogCongrats()
        }
    }
}
