/*
 * Shows the dialog_loading_ads layout, supplied through getLayoutId, as a BaseDialog2 that onView
 * makes non-cancelable, so only dismiss closes it.
 */
package com.obrinex.pdfreader.ui.dialog

import android.app.Activity
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseDialog2
import com.obrinex.pdfreader.databinding.DialogLoadingAdsBinding

class DialogLoadingAds(private val activity: Activity) : BaseDialog2<DialogLoadingAdsBinding>(
    activity
) {
    override fun getLayoutId(): Int = R.layout.dialog_loading_ads

    override fun onView(binding: DialogLoadingAdsBinding) {
        setCancelable(false)
    }
}
