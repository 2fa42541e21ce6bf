package com.obrinex.pdfreader.ui.screen.pdf

import com.obrinex.pdfreader.ui.screen.text_recognition.fragment.TextRecognitionFragment
import com.shockwave.pdfium.PdfDocument
import kotlin.jvm.internal.Ref

internal fun PdfActivity.openTextRecognition(
    pdfDocument: Ref.ObjectRef<PdfDocument>,
) {
    // Does nothing while no document is held; otherwise opens at the current pageNumber.
    pdfDocument.element?.let {
        changeFragment(TextRecognitionFragment.newInstance(it, pageNumber), "TextRecognition")
    }
}
