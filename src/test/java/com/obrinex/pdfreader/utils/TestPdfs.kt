/*
 * Builds small PDFs for tests, reads their text back, and waits on conditions. make draws each
 * page, optionally encrypts the file with one password, and saves it. text extracts the text, and
 * await polls a condition while idling Robolectric's main looper.
 */
package com.obrinex.pdfreader.utils

import android.os.Looper
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.text.PDFTextStripper
import org.robolectric.Shadows.shadowOf

/** Test PDFs made with PDFBox: each 200 x 100 pt page has its left half blue and "Page N" in it. */
object TestPdfs {
    fun make(file: File, pages: Int = 1, password: String? = null): File {
        PDDocument().use { doc ->
            repeat(pages) { i ->
                val page = PDPage(PDRectangle(200f, 100f))
                doc.addPage(page)
                PDPageContentStream(doc, page).use {
                    it.setNonStrokingColor(0f, 0f, 1f)
                    it.addRect(0f, 0f, 100f, 100f)
                    it.fill()
                    it.beginText()
                    it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
                    it.setNonStrokingColor(0f, 0f, 0f)
                    // Text starts at x = 110 and mid height 50 pt, inside the right half, so it
                    // stays clear of the blue rectangle.
                    it.newLineAtOffset(110f, 50f)
                    it.showText("Page ${i + 1}")
                    it.endText()
                }
            }
            // The same string is the user and the owner password, so opening with it gives full
            // access.
            if (password != null) doc.protect(StandardProtectionPolicy(password, password, AccessPermission()))
            doc.save(file)
        }
        return file
    }

    /**
     * An empty password opens an unencrypted file. trim drops the line breaks around the page
     * text, so a one-page file reads "Page 1".
     */
    fun text(file: File, password: String = ""): String =
        Loader.loadPDF(file, password).use { PDFTextStripper().getText(it).trim() }

    /** Runs the main looper until done() holds, while the IO dispatcher works. */
    fun await(done: () -> Boolean) {
        // Thirty-second limit: once it passes, check throws IllegalStateException with "timed
        // out".
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The pause gives background threads time between looper passes.
            Thread.sleep(10)
        }
    }
}
