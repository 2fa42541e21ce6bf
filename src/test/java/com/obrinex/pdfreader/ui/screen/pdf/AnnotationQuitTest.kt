package com.obrinex.pdfreader.ui.screen.pdf

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.endAppProcess
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.TestPdfs
import java.io.File
import java.time.Duration
import org.apache.pdfbox.Loader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** Annotate, Back, Quit: the working copy is gone and the original stays as it was. */
@RunWith(RobolectricTestRunner::class)
class AnnotationQuitTest {

    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun quitLeavesOnlyTheOriginal() {
        ShadowEnvironment.addExternalDir("sdcard") // a phone's shared storage
        val app = RuntimeEnvironment.getApplication()
        // "All files access" granted, so Comment opens the editor
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_ALLOWED)
        val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).apply { mkdirs() }
        val pdf = TestPdfs.make(File(documents, "doc.pdf"))
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        FileUtils.openFileDetail(list, FileModel().apply { path = pdf.path; name = pdf.name },
            FileViewModel(), AppDatabase.getInstance(app))
        val reader = Robolectric.buildActivity(PdfActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        TestPdfs.await { reader.pageCount > 0 }
        run(1000) // the menu drops taps in its first 750 ms
        reader.binding.layoutMenu.layoutComment.performClick()
        var intent: Intent? = null
        TestPdfs.await { intent = shadowOf(reader).nextStartedActivity; intent?.component?.className == AnnotationActivity::class.java.name }

        val editor = Robolectric.buildActivity(AnnotationActivity::class.java, intent).setup()
        val activity = editor.get()
        run(500)
        activity.binding.backgroundToolTip.performClick() // the first-run tooltip
        // Highlight "Page 1" (at 110..150 x 41..50 pt from the top of the 200 x 100 pt page)
        val view = activity.binding.readerView
        val scale = minOf(view.width / 200f, view.height / 100f)
        val x0 = (view.width - 200 * scale) / 2
        val y0 = (view.height - 100 * scale) / 2
        touch(view, MotionEvent.ACTION_DOWN, x0 + 105 * scale, y0 + 42 * scale)
        touch(view, MotionEvent.ACTION_MOVE, x0 + 160 * scale, y0 + 48 * scale)
        touch(view, MotionEvent.ACTION_UP, x0 + 160 * scale, y0 + 48 * scale)
        run(500)
        assertTrue(activity.core!!.hasChanges())

        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvQuit).performClick()
        assertTrue(activity.isFinishing)
        editor.pause().stop().destroy()

        assertEquals(listOf("doc.pdf"), documents.list()!!.toList())
        assertEquals(0, Loader.loadPDF(pdf).use { it.getPage(0).annotations.size })
    }

    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        MotionEvent.obtain(t, t, action, x, y, 0).apply { v.dispatchTouchEvent(this); recycle() }
    }

    private fun run(ms: Long) {
        for (i in 0 until ms / 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
