/*
 * Renders every page of the PDF at path to a PNG in the cache directory and collects a
 * FileProvider content URI for each. Progress updates and the final URI list go to the activity on
 * the main thread. A SecurityException shows the locked-file message, and any other exception
 * shows the failure message; both are recorded to Crashlytics. The document and descriptor are
 * closed in finally on every path.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.core.content.FileProvider
import com.obrinex.pdfreader.utils.FileUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun PdfActivity.actionShareAsImageBody(path: String) {
    var fileDescriptor: ParcelFileDescriptor? = null
    var pdfiumCore: PdfiumCore? = null
    var pdfDocument: PdfDocument? = null
    try {
        val sharedImagesUriList = arrayListOf<Uri>()
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        // Computed once, so all pages from one run share this timestamp and their file names
        // differ only by page index.
        val currentDateAndTime = sdf.format(Date())

        fileDescriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
        pdfiumCore = PdfiumCore(this@actionShareAsImageBody)
        pdfDocument = pdfiumCore.newDocument(fileDescriptor, password)
        val numberOfPages = pdfiumCore.getPageCount(pdfDocument)

        // With zero pages the loop is skipped, and finishShareAsImage receives an empty list.
        for (i in 0 until numberOfPages) {
            val bitmap = FileUtils.getBitmapFromPdfPage(pdfiumCore, pdfDocument, i)

            val file = File(this@actionShareAsImageBody.cacheDir, "shared_image_${currentDateAndTime}_${i}.png")

            FileOutputStream(file).use { out ->
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
            }

            // The authority is the package name plus ".provider", so a provider must be registered
            // under that exact name.
            val contentUri = FileProvider.getUriForFile(this@actionShareAsImageBody, "${this@actionShareAsImageBody.packageName}.provider", file)
            sharedImagesUriList.add(contentUri)

            withContext(Dispatchers.Main) {
                // Receives the zero-based page index i and the total page count.
                this@actionShareAsImageBody.showShareImageProgress(i, numberOfPages)
            }
            // Freed after compression so that only one page bitmap is held at a time.
            bitmap!!.recycle()
        }

        withContext(Dispatchers.Main) {
            this@actionShareAsImageBody.finishShareAsImage(sharedImagesUriList)
        }
    } catch (e: SecurityException) {
        withContext(Dispatchers.Main) {
            this@actionShareAsImageBody.showShareLockedMessage()
        }
        FirebaseCrashlytics.getInstance().recordException(e)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            this@actionShareAsImageBody.showShareFailedMessage()
        }
        FirebaseCrashlytics.getInstance().recordException(e)
    } finally {
        // Only closes the document if it was opened.
        pdfDocument?.let { pdfiumCore?.closeDocument(it) }
        fileDescriptor?.close()
    }
}
