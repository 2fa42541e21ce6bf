/*
 * Callback that, when isOpenBottomFromNotify is set, shows the activity's offer dialog and makes
 * blockViewAds visible.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import com.obrinex.pdfreader.extension.visible
import com.orhanobut.hawk.Hawk

class SetupProductPrices(private val isOpenBottomFromNotify: Boolean,private val activity: PdfActivity) : (String, Long, String, Long, String, String) -> Unit {
    override fun invoke(
        dayTrial: String,
        priceValue: Long,
        priceFomatted: String,
        priceOferValue: Long,
        priceOfferFomatted: String,
        time: String
    ) {
        if (isOpenBottomFromNotify) {
            // The safe call skips showing when dialogOffer is null, yet blockViewAds is still made
            // visible.
            activity.dialogOffer?.show()
            activity.binding.blockViewAds.visible()
        } else {
            val openAppNTh = Hawk.get("OPEN_APP_N_TH", 0)
        }
    }
}
