/*
 * Checks that a favourite, a recent entry and a current page written through FileViewModel are
 * stored in the Room database and read back by a new ViewModel. The first half writes through one
 * AppDatabase instance, waits on the DAO until each write shows, then closes it. The second half
 * takes a new instance and a new FileViewModel, loads both lists into LiveData and checks them,
 * the toast and the stored page. waitFor is used because the test does not expect the writes or
 * loads to be finished when the calls return.
 */
package com.obrinex.pdfreader.ui.screen.main.viewmodel

import android.app.Application
import android.os.Looper
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.endAppProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileViewModelTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun favouriteRecentAndCurrentPageSurviveARestart() {
        ShadowEnvironment.addExternalDir("sdcard")
        val file = File(context.filesDir, "book.pdf")
        // Copies the bundled welcome.pdf asset into filesDir so the database row points at a real
        // file.
        context.assets.open("welcome.pdf").use { input -> file.outputStream().use { input.copyTo(it) } }
        var db = AppDatabase.getInstance(context)
        val viewModel = FileViewModel()
        val model = viewModel.insertFileByPathToDBase(db, file.path)

        var added = false
        viewModel.updateFavoritePdf(context, model, db) { added = it }
        viewModel.updateFileRecentPdf(model, db)
        // timeRecent reads as 0 while the row is missing or unset, so any positive value shows
        // that the recent write has landed.
        waitFor { (db.serverDao().getFileById(file.path)?.timeRecent ?: 0) > 0 }
        viewModel.updateCurrentPagePdf(model, db, 7)
        waitFor { db.serverDao().getFileById(file.path)?.currentPage == 7 }
        db.close()

        // As after a restart: a new database instance and a new ViewModel.
        db = AppDatabase.getInstance(context)
        val restarted = FileViewModel()
        restarted.getFileFavoritePdf(db)
        restarted.getAllFileRecentPdf(context, db)
        // Both LiveData values stay null until their loads post, so the test waits for both lists
        // before asserting.
        waitFor { restarted.listFileFavoriteLiveData.value != null && restarted.listFileRecentLiveData.value != null }

        assertTrue(added)
        assertEquals(context.getString(R.string.added_to_favorite), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(file.path), restarted.listFileFavoriteLiveData.value!!.map { it.path })
        assertEquals(listOf(file.path), restarted.listFileRecentLiveData.value!!.map { it.path })
        assertTrue(restarted.isFavorite(model, db))
        assertEquals(7, db.serverDao().getFileById(file.path)!!.currentPage)
        db.close()
    }

    /**
     * Polls condition every 10 ms for up to 10 s. Each turn idles the main looper so posted
     * LiveData updates and toasts run. After the deadline, check throws IllegalStateException with
     * "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
