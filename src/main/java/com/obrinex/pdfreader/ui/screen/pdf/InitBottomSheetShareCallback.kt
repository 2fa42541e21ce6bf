/*
 * Mirrors the main sheet callback for the share sheet: it hides layout2 when the sheet is hidden
 * or collapsed, and also calls animBg(false) on collapse.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.view.View
import com.obrinex.pdfreader.extension.invisible
import com.google.android.material.bottomsheet.BottomSheetBehavior

class InitBottomSheetShareCallback(
    private val activity: PdfActivity,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                activity.binding.bottomSheetShare.layout2.invisible()
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // The collapse handling is posted through runOnUiThread so the background
                // animation and hiding run on the main thread.
                activity.runOnUiThread {
                    activity.animBg(false)
                    activity.binding.bottomSheetShare.layout2.invisible()
                }
            }
        }
    }

    /**
     * Intermediate drag positions need no handling here.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
