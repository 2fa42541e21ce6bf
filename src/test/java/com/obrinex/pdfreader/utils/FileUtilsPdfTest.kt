/*
 * Tests two FileUtils PDF helpers on files that TestPdfs makes in a temporary folder. With the
 * right password, unlockPdf must return a stream of an unencrypted copy that keeps every page;
 * with a wrong one it must return null. getBitmapFromPdfPage must render page 0, opened through
 * PdfiumCore, at the page's point size.
 */
package com.obrinex.pdfreader.utils

import android.content.Context
import android.graphics.Color
import android.os.ParcelFileDescriptor
import com.obrinex.pdfreader.endAppProcess
import com.shockwave.pdfium.PdfiumCore
import org.apache.pdfbox.Loader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileUtilsPdfTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun unlockPdfGivesAnUnprotectedCopyOfEveryPage() {
        val file = TestPdfs.make(tmp.newFile("locked.pdf"), pages = 2, password = "pw")

        // readBytes runs inside use, so the returned stream is closed once it has been read.
        val bytes = FileUtils.unlockPdf(context, file, "pw")!!.use { it.readBytes() }

        Loader.loadPDF(bytes).use {
            assertFalse(it.isEncrypted)
            assertEquals(2, it.numberOfPages)
        }
        assertNull(FileUtils.unlockPdf(context, file, "wrong"))
    }

    @Test
    fun getBitmapFromPdfPageDrawsThePage() {
        val file = TestPdfs.make(tmp.newFile("doc.pdf"))
        val core = PdfiumCore(context)
        val doc = core.newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), "")

        val bitmap = FileUtils.getBitmapFromPdfPage(core, doc, 0)!!

        // A 200 x 100 pt page gives a 200 x 100 bitmap, one pixel per point. The point (50, 50)
        // falls in a blue area and (190, 10) in blank white near the top-right corner.
        assertEquals(200, bitmap.width)
        assertEquals(100, bitmap.height)
        assertEquals(Color.BLUE, bitmap.getPixel(50, 50))
        assertEquals(Color.WHITE, bitmap.getPixel(190, 10))
    }
}
