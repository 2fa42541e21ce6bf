/*
 * Counts consecutive onUpView calls in a shared IntRef and resets it to zero on onDownView. Once
 * the run passes 20, it leaves full screen if the view is on page 0, full screen is on and the
 * document has more than one page.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import com.github.barteksc.pdfviewer.PDFView
import kotlin.jvm.internal.Ref

class DisplayFromFileTracking(
    private val continuesUpView: Ref.IntRef,
    private val activity: PdfActivity
) : PDFView.Tracking {
    override fun onUpView(positionOffset: Float) {
        continuesUpView.element++
        if (continuesUpView.element > 20) {
            if (activity.binding.pdfView.currentPage == 0 && activity.isFullScreen && activity.pageCount > 1) {
                activity.apply {
                    isFullScreen = false
                    setFullScreen()
                }
            }
        }
    }

    override fun onDownView(positionOffset: Float) {
        continuesUpView.element = 0
    }
}
