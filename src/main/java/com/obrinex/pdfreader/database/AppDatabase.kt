/*
 * Declares the Room database that stores FileModel rows in a file named "pdf_reader" at schema
 * version 3, and builds connections to it through getInstance. The two migrations bring older
 * files up to version 3: the step from 1 to 2 changes nothing, and the step from 2 to 3 adds the
 * current_page column. getInstance builds a new database object on every call and allows queries
 * on the main thread.
 */
package com.obrinex.pdfreader.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obrinex.pdfreader.model.FileModel

@Database(entities = [FileModel::class], version = 3, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {
    abstract fun serverDao(): FileModelDAO

    companion object {
        private const val DB_NAME = "pdf_reader"

        /**
         * This migration is empty but still needed, so that Room has a path from version 1 through
         * 2 to 3 instead of failing to open a version 1 file.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes between version 1 and 2
            }
        }

        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite needs a default value to add a NOT NULL column, so existing rows get page
                // 0. The INTEGER type and NOT NULL flag must match the current_page column that
                // schema validation expects.
                database.execSQL("ALTER TABLE file ADD COLUMN current_page INTEGER DEFAULT 0 NOT NULL")
            }
        }

        fun getInstance(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java, DB_NAME
            )
                .allowMainThreadQueries()  //allow querying in the main thread
                .addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                )
                .addCallback(object : Callback() {
                    // These overrides only call super and add no work on creation or open.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                    }
                })
                .build()
        }
    }

}
