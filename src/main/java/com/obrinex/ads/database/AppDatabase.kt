/*
 * Declares the Room database holding the two ad tables at schema version 1 and hands out one
 * shared instance, built on the first getInstance call and dropped by destroy so the next call
 * builds a fresh one.
 */
package com.obrinex.ads.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        AppAdsCache::class,
        AdsDisplayInfo::class
    ], version = 1, exportSchema = true, autoMigrations = [
    ]
)
abstract class AppDatabase: RoomDatabase() {

    abstract fun getAppAdsCacheQuery(): AppAdsCacheQuery

    companion object {
        private const val DB_NAME: String = "eco_cross_sdk"
        private var appDatabase: AppDatabase? = null

        /**
         * Uses the application context, so the cached database does not hold on to an Activity;
         * main-thread queries are allowed, so DAO calls may run on the UI thread.
         */
        fun getInstance(context: Context): AppDatabase {
            if (appDatabase==null) {
                appDatabase = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DB_NAME)
                    .allowMainThreadQueries()
                    .build()
            }
            return appDatabase!!
        }

        /**
         * Closes the database only if it is open, then clears the reference either way, so a later
         * getInstance opens a new one.
         */
        fun destroy() {
            if (appDatabase?.isOpen == true)
                appDatabase?.close()
            appDatabase = null
        }
    }
}
