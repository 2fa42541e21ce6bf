package com.obrinex.pdfreader.ui.screen.pdf

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.endAppProcess
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.ui.screen.pdf.addtext.AddTextActivity
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.TestPdfs
import java.io.File
import java.time.Duration
import org.apache.pdfbox.Loader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** Add text, Done: the text is written into the page where its sticker shows over the page. */
@RunWith(RobolectricTestRunner::class)
class AddTextStickerPlaceTest {

    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun doneWritesTheTextWhereTheStickerShows() {
        ShadowEnvironment.addExternalDir("sdcard") // a phone's shared storage
        val app = RuntimeEnvironment.getApplication()
        // "All files access" granted, so Add text opens the editor
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_ALLOWED)
        PreferencesUtils.putBoolean("IS_PURCHASED", true) // Done saves for premium users
        val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).apply { mkdirs() }
        val pdf = TestPdfs.make(File(documents, "doc.pdf"))
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        FileUtils.openFileDetail(list, FileModel().apply { path = pdf.path; name = pdf.name },
            FileViewModel(), AppDatabase.getInstance(app))
        val reader = Robolectric.buildActivity(PdfActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        TestPdfs.await { reader.pageCount > 0 }
        run(1000) // the menu drops taps in its first 750 ms
        reader.binding.layoutMenu.layoutAddText.performClick()
        var intent: Intent? = null
        TestPdfs.await { intent = shadowOf(reader).nextStartedActivity; intent?.component?.className == AddTextActivity::class.java.name }

        val activity = Robolectric.buildActivity(AddTextActivity::class.java, intent).setup().get()
        run(500)
        // The editor opens with its text dialog
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_input).setText("Hello")
        dialog.findViewById<View>(R.id.tv_done).performClick()
        run(1000)
        // Where the sticker shows on the 200 x 100 pt page, fitted and centred in the page view
        val sticker = activity.textStickers.single().mappedBound
        val onScreen = IntArray(2).also { activity.binding.stickerView.getLocationOnScreen(it) }
        val page = activity.binding.readerView
        val pageOnScreen = IntArray(2).also { page.getLocationOnScreen(it) }
        val scale = minOf(page.width / 200f, page.height / 100f)
        val x = (onScreen[0] - pageOnScreen[0] + sticker.centerX() - (page.width - 200 * scale) / 2) / scale
        val y = (onScreen[1] - pageOnScreen[1] + sticker.centerY() - (page.height - 100 * scale) / 2) / scale

        activity.binding.tvDone.performClick()
        TestPdfs.await { activity.isFinishing }

        val annotation = Loader.loadPDF(pdf).use { it.getPage(0).annotations.single() }
        assertEquals("Hello", annotation.contents)
        val rect = annotation.rectangle // PDF points, y up from the page's bottom
        assertEquals(x, (rect.lowerLeftX + rect.upperRightX) / 2, 1f)
        assertEquals(100 - y, (rect.lowerLeftY + rect.upperRightY) / 2, 1f)
    }

    private fun run(ms: Long) {
        for (i in 0 until ms / 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
