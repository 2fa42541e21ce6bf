/*
 * Shows a toast saying the locked file can't be acted on.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import com.obrinex.pdfreader.utils.Util

internal fun PdfActivity.showExtractLockedMessage() {
    Util.showToast(this, "Can't perform action on a locked file")
}
