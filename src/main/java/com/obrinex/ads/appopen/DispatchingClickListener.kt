/*
 * Lets one View.OnClickListener class serve five click sites. The type code picks a static
 * handler, target and extra are cast to the types that handler expects, and the clicked view is
 * passed along.
 */
package com.obrinex.ads.appopen

import android.app.Dialog
import android.view.View
import com.obrinex.ads.listapplite.adapter.AppLiteViewHolder
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity
import com.obrinex.pdfreader.ui.screen.main.adapter.FileAdapter
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity
import kotlin.jvm.internal.w_2

// Routes a click to the handler selected by [type].
class DispatchingClickListener(
    val type: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any type other than 0 to 3, negatives included, goes to AppLiteViewHolder. target and
        // extra must match the chosen branch, or the as cast throws ClassCastException at click
        // time.
        when (type) {
            0 -> EcoAppOpenAdActivity.onOfflineCtaClick(
                target as EcoAppOpenAdActivity,
                extra as OfflineAd,
                v
            )
            1 -> EcoRewardInterstitialActivity.postOfflineAdOpen(
                target as EcoRewardInterstitialActivity,
                extra as OfflineAd,
                v
            )
            // extra must be a w_2 instance here.
            2 -> FileAdapter.handleItemClick(
                target as FileAdapter,
                extra as w_2,
                v
            )
            3 -> PdfActivity.dispatchShowDialogCongratsClick(
                target as PdfActivity,
                extra as Dialog,
                v
            )
            else -> AppLiteViewHolder.handleItemClick(
                target as AppLiteViewHolder,
                extra as View,
                v
            )
        }
    }
}
