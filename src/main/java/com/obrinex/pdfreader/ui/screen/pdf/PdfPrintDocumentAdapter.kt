/*
 * Prints an existing PDF file by handing its bytes to the Android print framework unchanged.
 * onLayout reports a document with an unknown page count, and onWrite then streams the whole file
 * to the destination. Both check the cancellation signal and report the outcome through the
 * framework callback.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class PdfPrintDocumentAdapter(val context: Context, val file: File) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?,
    ) {
        if (cancellationSignal?.isCanceled == true) {
            callback?.onLayoutCancelled()
            return
        }


        val pdi = PrintDocumentInfo.Builder(file.name)
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()


        // Compares the attributes with equals, so the first layout (old null, new set) counts as
        // changed.
        val didChange = newAttributes != oldAttributes
        callback?.onLayoutFinished(pdi, didChange)
    }

    override fun onWrite(pages: Array<PageRange>?, destination: ParcelFileDescriptor?, cancellationSignal: CancellationSignal?, callback: WriteResultCallback?) {
        var `in`: InputStream? = null
        var out: OutputStream? = null

        try {
            `in` = FileInputStream(file)
            // A null destination gives a null descriptor, so this constructor throws, and the
            // catch below reports that through onWriteFailed.
            out = FileOutputStream(destination?.fileDescriptor)

            val buf = ByteArray(16384)
            var bytesCopied = 0
            var bytesRead = 0
            // bytesCopied holds the last read count and bytesRead stays 0 as the write offset. For
            // example, a 40000-byte file is read as 16384, 16384 and 7232 bytes, then -1.
            while ((`in`.read(buf).also { bytesCopied = it }) != -1) {
                // Cancellation is checked before each chunk is written, so a cancel can leave
                // partial output, though the streams are still closed in finally.
                if (cancellationSignal != null) {
                    if (cancellationSignal.isCanceled) {
                        callback?.onWriteCancelled()
                        return
                    }
                }
                out.write(buf, bytesRead, bytesCopied)
            }
            // The requested pages are ignored, because the whole file is always written and
            // reported as ALL_PAGES.
            callback?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            callback?.onWriteFailed(e.toString())
            Log.e("PrintPDFError", "Error printing PDF: ${e.message}")
        } finally {
            try {
                `in`?.close()
                out?.close()
            } catch (e: IOException) {
            }
        }
    }
}
