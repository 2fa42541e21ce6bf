/*
 * Handles a chosen page by showing a loading dialog and jumping to it, turning the one-based input
 * into a clamped zero-based index.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import com.obrinex.pdfreader.utils.DialogLoadingUtils

internal class PageSelectedListener(private val activity: PdfActivity) : (Long, Boolean) -> Unit {
    override fun invoke(page: Long, show: Boolean) {
        if (!show) return

        DialogLoadingUtils.showDialogLoading(activity, true)
        activity.gotoPage(
            activity.isPageByPage, (when {
                // With 10 pages, input 15 maps to 9, 0 maps to 0 and 3 maps to 2.
                page > activity.pageCount -> activity.pageCount - 1
                page - 1 < 0 -> 0L
                else -> page - 1
            }).toInt()
        )
    }
}
