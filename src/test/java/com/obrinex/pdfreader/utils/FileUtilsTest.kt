/*
 * Exercises the FileUtils file actions: opening a file in the reader, renaming it, deleting it and
 * sharing it. Each test copies the welcome.pdf asset into filesDir under its own name and wraps it
 * in a FileModel. It then checks what the helper did through the next started intent,
 * ShadowDialog, ShadowToast, the files on disk, preferences and the Room database. Helpers that
 * show dialogs are answered by clicking their views, and idle() drains the main looper wherever
 * results are posted back.
 */
package com.obrinex.pdfreader.utils

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.ui.screen.feedback.FeedbackActivity
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity
import com.zendaria.tracker.analystic.AnalyticsManager
import com.obrinex.pdfreader.endAppProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {
    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own activity
     * and AnalyticsManager.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val analyticsManager = AnalyticsManager(activity)

    @After
    fun tearDown() {
        endAppProcess()
    }

    /**
     * Returns the copy. outputStream overwrites, so calling this twice with one name replaces the
     * earlier copy.
     */
    private fun pdf(name: String) = File(activity.filesDir, name).apply {
        activity.assets.open("welcome.pdf").use { input -> outputStream().use { input.copyTo(it) } }
    }

    /**
     * The name drops the extension, which matches what the rename dialog pre-fills: draft for
     * draft.pdf.
     */
    private fun model(file: File) = FileModel().apply {
        path = file.path
        name = file.nameWithoutExtension
        type = 1L
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun openFileDetailRecordsTheRecentFileAndStartsTheReader() {
        val file = pdf("report.pdf")
        val db = AppDatabase.getInstance(activity)
        val fileViewModel = FileViewModel()

        FileUtils.openFileDetail(activity, model(file), fileViewModel, db)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, started.component!!.className)
        // The reader receives the FileModel as a Parcelable extra under INTENT_FILE.
        assertEquals(file.path, started.getParcelableExtra<FileModel>("INTENT_FILE")!!.path)
        // The recent list is also kept as JSON in preferences; this check only looks for the file
        // name inside that string.
        assertTrue(PreferencesUtils.getString("JSON_RECENT_FILE", "").contains("report.pdf"))
        assertEquals(file.path, fileViewModel.liveDataFileRecent.value!!.path)
        // The database row is written later, so this polls for up to 10 s for a nonzero
        // timeRecent. Only then is the first entry of the recent list checked.
        val end = System.currentTimeMillis() + 10_000
        while ((db.serverDao().getFileById(file.path)?.timeRecent ?: 0L) == 0L) {
            check(System.currentTimeMillis() < end) { "recent not recorded" }
            Thread.sleep(10)
        }
        assertEquals(file.path, db.serverDao().getListFileRecent()!!.first().path)
        db.close()
    }

    @Test
    fun reNameFileRenamesOnDiskAndRefusesAnEmptyOrTakenName() {
        val file = pdf("draft.pdf")
        val taken = pdf("final.pdf")
        var renamed: Pair<String, String>? = null

        FileUtils.reNameFile("SCREEN_MAIN", activity, model(file), analyticsManager) { name, path -> renamed = name to path }
        var dialog = ShadowDialog.getLatestDialog()
        val input = dialog.requireViewById<EditText>(R.id.edt_input)
        val save = dialog.requireViewById<TextView>(R.id.tv_save)
        assertEquals("draft", input.text.toString())
        // An empty name makes Save unclickable.
        input.setText("")
        assertFalse(save.isClickable)
        // final.pdf already exists in the same folder, so Save must show the file_exit toast, keep
        // both files and never call back.
        input.setText("final")
        save.performClick()
        idle()
        assertEquals(activity.getString(R.string.file_exit), ShadowToast.getTextOfLatestToast())
        assertTrue(file.exists() && taken.exists())
        assertNull(renamed)

        // A name with a space is accepted. The callback gets the bare name and a path in the same
        // folder with .pdf added back.
        FileUtils.reNameFile("SCREEN_MAIN", activity, model(file), analyticsManager) { name, path -> renamed = name to path }
        dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.edt_input).setText("chapter 1")
        dialog.requireViewById<TextView>(R.id.tv_save).performClick()
        idle()
        val newFile = File(activity.filesDir, "chapter 1.pdf")
        assertEquals("chapter 1" to newFile.path, renamed)
        assertTrue(newFile.exists())
        assertFalse(file.exists())
    }

    @Test
    fun showDeleteFileDeletesTheFileOnYes() {
        val file = pdf("old.pdf")
        var result: Boolean? = null

        FileUtils.showDeleteFile("DELETE_MAIN", model(file), activity, analyticsManager) { result = it }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.delete_file), dialog.requireViewById<TextView>(R.id.txt_title).text.toString())
        // The result, the missing file and the dismissed dialog are all checked without idling, so
        // the yes path is expected to finish within the click.
        dialog.requireViewById<TextView>(R.id.btn_yes).performClick()

        assertEquals(true, result)
        assertFalse(file.exists())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareFileSendsThePdfThroughTheFileProvider() {
        val file = pdf("shared.pdf")

        FileUtils.shareFile(activity, model(file))

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The authority is the package name plus .files.provider, and the URI's last segment keeps
        // the file name.
        assertEquals(activity.packageName + ".files.provider", uri.authority)
        assertEquals("shared.pdf", uri.lastPathSegment)

        // A FeedbackActivity hosts shareFileSelected, and the chooser it starts is read back from
        // that activity.
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // An empty selection shows the no_file_selected toast.
        FileUtils.shareFileSelected(emptyList(), screen)
        assertEquals(screen.getString(R.string.no_file_selected), ShadowToast.getTextOfLatestToast())
        // Two files go out as one ACTION_SEND_MULTIPLE intent, with the EXTRA_STREAM URIs in list
        // order.
        FileUtils.shareFileSelected(listOf(model(file), model(pdf("second.pdf"))), screen)
        val multiple = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, multiple.action)
        val uris = multiple.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf("shared.pdf", "second.pdf"), uris.map { it.lastPathSegment })
    }
}
