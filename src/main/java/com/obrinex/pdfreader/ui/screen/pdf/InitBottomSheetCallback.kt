/*
 * Reacts to final states of the main bottom sheet. On hidden it only hides the sheet layout. On
 * collapsed it also tracks an analytics event and calls animBg(false).
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.view.View
import com.obrinex.pdfreader.extension.invisible
import com.obrinex.pdfreader.tracking.EventManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

class InitBottomSheetCallback(
    private val activity: PdfActivity,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                activity.binding.bottomSheet.layout.invisible()
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // The collapsed-state work is wrapped in runOnUiThread, so the analytics call,
                // background animation and hiding run together on the main thread.
                activity.runOnUiThread {
                    activity.analyticsManager.trackEvent(EventManager.readPdfOutDilgClick())
                    activity.animBg(false)
                    activity.binding.bottomSheet.layout.invisible()
                }
            }
        }
    }

    /**
     * Slide progress is ignored; only state changes are handled.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
