/*
 * Renders each page of a PDF, opened with the activity's password, to a bitmap with Pdfium and
 * saves those that yield one to the gallery, numbered from 1. Rendering runs on the caller's
 * dispatcher, while progress text, toasts and hiding the overlay switch to the main thread. Errors
 * show a toast and go to Crashlytics.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.os.ParcelFileDescriptor
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PdfActivity.saveAsImage(path: String) {
    try {
        // Declared outside the inner try so the finally can release whatever was opened before a
        // failure.
        var mFileDescriptor: ParcelFileDescriptor? = null
        var core: PdfiumCore? = null
        var pdfDocument: PdfDocument? = null
        try {
            mFileDescriptor = ParcelFileDescriptor.open(
                File(path),
                ParcelFileDescriptor.MODE_READ_ONLY
            )
            core = PdfiumCore(this@saveAsImage)
            pdfDocument = core.newDocument(mFileDescriptor, password)
            val pageCount = core.getPageCount(pdfDocument)
            for (i in 0..<pageCount) {
                val bitmap = FileUtils.getBitmapFromPdfPage(core, pdfDocument, i)
                bitmap?.let { btm ->
                    saveBitmapToGallery(this, btm, i + 1)
                }
                withContext(Dispatchers.Main) {
                    binding.tvProgress.text = getString(
                        R.string.processing_image, (i + 1).toString(), pageCount.toString()
                    )
                    // The success toast appears only after the last page, so a zero-page document
                    // shows none.
                    if (i == pageCount - 1) {
                        Util.showToast(this@saveAsImage, getString(R.string.save_image_success))
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                Util.showToast(this@saveAsImage, e.message ?: "Error")
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            // The document is closed before its descriptor, and only if opening it succeeded.
            pdfDocument?.let { core?.closeDocument(it) }
            mFileDescriptor?.close()
        }
    } finally {
        // The outer finally hides the overlay even if the error handling itself throws.
        withContext(Dispatchers.Main) {
            binding.layoutLoading.gone()
        }
    }
}
