/*
 * Shows a processing-failure toast and hides the loading overlay after sharing fails.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.utils.Util

internal fun PdfActivity.showShareFailedMessage() {
    Util.showToast(this, "Failed to process the PDF file")
    binding.layoutLoading.gone()
}
