/*
 * Sends an existing PDF file to the Android print framework through PdfPrintDocumentAdapter with
 * default print attributes. Any failure goes to Crashlytics instead of propagating.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

internal fun PdfActivity.printDocument(fileToPrint: File?) {
    if (fileToPrint != null && fileToPrint.exists()) {
        try {
            val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager

            val jobName = "Document"
            val printAdapter = PdfPrintDocumentAdapter(this, fileToPrint)

            val builder = PrintAttributes.Builder()
            printManager.print(jobName, printAdapter, builder.build())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    // Runs on the null, missing-file and failure paths too, so the loading overlay is cleared
    // whatever happened.
    binding.layoutLoading.visibility = View.GONE
}
