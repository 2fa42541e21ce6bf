/*
 * Opens TextRecognitionFragment for the given document at the current pageNumber. It does nothing
 * when pdfDocument is null.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import com.obrinex.pdfreader.ui.screen.text_recognition.fragment.TextRecognitionFragment
import com.shockwave.pdfium.PdfDocument

internal fun PdfActivity.openTextRecognition(
    pdfDocument: PdfDocument?,
) {
    pdfDocument?.let {
        changeFragment(TextRecognitionFragment.newInstance(it, pageNumber), "TextRecognition")
    }
}
