/*
 * Shows the locked-file toast and hides the loading overlay when sharing throws a
 * SecurityException.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.utils.Util

internal fun PdfActivity.showShareLockedMessage() {
    Util.showToast(this, "Can't perform action on a locked file")
    binding.layoutLoading.gone()
}
