package com.obrinex.pdfreader.ui.screen.pdf

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.TestPdfs
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * Opens Documents/doc.pdf in the reader as the file list does, with "All files access" granted so
 * that the reader's editors open, taps the menu item that [item] picks and returns the intent that
 * starts [editor], with the file.
 */
internal fun openEditorFromReader(editor: Class<out Activity>, item: (PdfActivity) -> View): Pair<Intent, File> {
    ShadowEnvironment.addExternalDir("sdcard") // a phone's shared storage
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
        AppOpsManager.MODE_ALLOWED)
    val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).apply { mkdirs() }
    val pdf = TestPdfs.make(File(documents, "doc.pdf"))
    val reader = openInReader(pdf)
    TestPdfs.await { reader.pageCount > 0 }
    runClock(1000) // the menu drops taps in its first 750 ms
    item(reader).performClick()
    var intent: Intent? = null
    TestPdfs.await { intent = shadowOf(reader).nextStartedActivity; intent?.component?.className == editor.name }
    return intent!! to pdf
}

/** Opens [pdf] in the reader as the file list does: from its activity, through FileUtils.openFileDetail. */
internal fun openInReader(pdf: File): PdfActivity {
    val list = Robolectric.buildActivity(Activity::class.java).setup().get()
    FileUtils.openFileDetail(list, FileModel().apply { path = pdf.path; name = pdf.name },
        FileViewModel(), AppDatabase.getInstance(RuntimeEnvironment.getApplication()))
    return Robolectric.buildActivity(PdfActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
}

/** Runs the main looper's clock for [ms], in steps that leave background work real time. */
internal fun runClock(ms: Long) {
    for (i in 0 until ms / 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
