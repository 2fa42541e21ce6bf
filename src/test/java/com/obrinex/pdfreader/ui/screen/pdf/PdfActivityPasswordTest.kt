/*
 * Opens a two-page file, encrypted with "secret", through openInReader and answers its password
 * dialog. A wrong entry must show the incorrect-password view and leave pageCount at 0. The right
 * entry in the same dialog must load both pages and dismiss the dialog.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.view.View
import android.widget.EditText
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.endAppProcess
import com.obrinex.pdfreader.utils.TestPdfs
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** A password-protected file asks for its password; a wrong one says so, the right one opens it. */
@RunWith(RobolectricTestRunner::class)
class PdfActivityPasswordTest {

    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun asksForThePasswordAndOpensWithTheRightOne() {
        ShadowEnvironment.addExternalDir("sdcard") // a phone's shared storage
        val app = RuntimeEnvironment.getApplication()
        val pdf = TestPdfs.make(File(app.filesDir, "locked.pdf"), pages = 2, password = "secret")
        val activity = openInReader(pdf) // as the file list opens it
        // The dialog appears only after the reader has handled the file, so the test waits for it
        // instead of taking the latest dialog at once.
        TestPdfs.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.edt_input)
        val incorrect = dialog.findViewById<View>(R.id.tv_incorrect_password)

        input.setText("wrong")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        TestPdfs.await { incorrect.visibility == View.VISIBLE }
        // pageCount stays 0 until a document opens, which shows that the wrong password loaded
        // nothing.
        assertEquals(0, activity.pageCount)

        // The dialog stays up after a failure, so the views found above are reused for the second
        // try.
        input.setText("secret")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        TestPdfs.await { activity.pageCount > 0 }
        assertEquals(2, activity.pageCount)
        assertEquals(false, dialog.isShowing)
    }
}
