/*
 * Tests the top-level password functions on TestPdfs files in a temporary folder and reads the
 * results back with PDFBox's Loader and TestPdfs.text. createPasswordProtectedPDF and
 * removePassword report through callbacks, so each one is awaited. Both are given a second path in
 * the folder, yet the checks run on the first path, which ends up protected or unprotected.
 * changePasswordPDF is called directly, and its output path is read straight after it returns.
 */
package com.obrinex.pdfreader.utils

import android.content.Context
import com.obrinex.pdfreader.endAppProcess
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PdfUtilsTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun protectChangeAndRemovePassword() {
        val file = TestPdfs.make(tmp.newFile("doc.pdf"))
        assertFalse(isPasswordProtectedPDF(file.path))

        var protected: Boolean? = null
        createPasswordProtectedPDF(context, file.path, "old", File(tmp.root, "1doc.pdf").path) { protected = it }
        TestPdfs.await { protected != null }
        assertTrue(protected!!)
        assertTrue(isPasswordProtectedPDF(file.path))
        // Opening without a password throws InvalidPasswordException, while the old password still
        // yields the page text.
        assertThrows(InvalidPasswordException::class.java) { Loader.loadPDF(file).close() }
        assertEquals("Page 1", TestPdfs.text(file, "old"))

        val changed = File(tmp.root, "changed.pdf")
        changePasswordPDF(file.path, "old", "new", changed.path)
        // After the change, the old password is refused at the output path and the new one opens
        // it.
        assertThrows(InvalidPasswordException::class.java) { Loader.loadPDF(changed, "old").close() }
        assertEquals("Page 1", TestPdfs.text(changed, "new"))

        var removed: Pair<Boolean, Boolean>? = null
        removePassword(context, changed.path, "new", File(tmp.root, "2changed.pdf").path) { done, ok ->
            removed = done to ok
        }
        TestPdfs.await { removed != null }
        // The callback gives two flags. A correct password yields true and true, and afterwards
        // the file at changed.path reports no protection and opens with no password.
        assertEquals(true to true, removed)
        assertFalse(isPasswordProtectedPDF(changed.path))
        assertEquals("Page 1", TestPdfs.text(changed))
    }

    @Test
    fun removePasswordWithAWrongPasswordLeavesTheFileProtected() {
        val file = TestPdfs.make(tmp.newFile("locked.pdf"), password = "right")
        val out = File(tmp.root, "3locked.pdf")

        var removed: Pair<Boolean, Boolean>? = null
        removePassword(context, file.path, "wrong", out.path) { done, ok -> removed = done to ok }
        TestPdfs.await { removed != null }

        // With a wrong password both flags come back false, and the input file stays locked with
        // its original password.
        assertEquals(false to false, removed)
        assertTrue(isPasswordProtectedPDF(file.path))
        assertEquals("Page 1", TestPdfs.text(file, "right"))
    }
}
