/*
 * Checks AppDatabase on a hand-made version 2 file and on its path lookups. The first test writes
 * the old file table with raw SQLite, then opens it through getInstance, which must upgrade it,
 * keep the row and its favorite flag, and give current_page 0. The second test checks that lookup
 * and delete match the path exactly.
 */
package com.obrinex.pdfreader.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.obrinex.pdfreader.endAppProcess
import com.obrinex.pdfreader.model.FileModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun aVersion2DatabaseIsUpgradedKeepingItsRows() {
        // The file table as version 2 of the app left it: no current_page yet.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("pdf_reader").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE `file` (`path` TEXT NOT NULL, `name` TEXT, `size` TEXT, `date` INTEGER NOT NULL, `time_recent` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`path`))")
            it.execSQL("INSERT INTO `file` VALUES ('/sdcard/a_b.pdf', 'a_b', '1200', 5, 9, 1)")
            // Version 2 on the file is what makes the upgrade run when it is opened.
            it.version = 2
        }

        val db = AppDatabase.getInstance(context)
        val row = db.serverDao().getFileById("/sdcard/a_b.pdf")!!

        assertEquals("a_b", row.name)
        assertEquals(9L, row.timeRecent)
        assertTrue(row.isFavorite)
        // The added column reads 0 for a row written before it existed.
        assertEquals(0, row.currentPage)
        assertEquals(listOf("/sdcard/a_b.pdf"), db.serverDao().getListFileFavorite()!!.map { it.path })
        db.close()
    }

    @Test
    fun aFileIsFoundAndDeletedByItsExactPath() {
        val db = AppDatabase.getInstance(context)
        // The paths differ only where one has an underscore, which a LIKE pattern would match as
        // any character; the lookup must still find the right row.
        db.serverDao().insert(FileModel().apply { path = "/sdcard/aXb.pdf"; name = "aXb"; currentPage = 9 })
        db.serverDao().insert(FileModel().apply { path = "/sdcard/a_b.pdf"; name = "a_b" })

        // 0, not 9: the lookup found a_b, not aXb.
        assertEquals(0, db.serverDao().getFileById("/sdcard/a_b.pdf")!!.currentPage)
        db.serverDao().deleteById("/sdcard/a_b.pdf")
        // Only a_b is gone.
        assertEquals(listOf("/sdcard/aXb.pdf"), db.serverDao().getAllFile()!!.map { it.path })
        db.close()
    }
}
