/*
 * Reads a cached app ad by id from the shared AppDatabase instance. It retries once after a
 * failure and returns null if both attempts throw.
 */
package com.obrinex.ads.database

import android.content.Context

object DatabaseManager {
    /**
     * Turns any exception into null, so the retry can never throw.
     */
    private fun tryGetAppAdsWithId(context: Context, adId: String) = runCatching {
        AppDatabase.getInstance(context).getAppAdsCacheQuery().getAppAdsWithId(id = adId)
    }.getOrNull()

    fun getAppAdsWithId(context: Context, adId: String): AppAdsCache? {
        return runCatching {
            AppDatabase.getInstance(context).getAppAdsCacheQuery().getAppAdsWithId(id = adId)
        }.getOrElse {
            // Drop the broken database instance and retry once with a fresh one
            AppDatabase.destroy()
            tryGetAppAdsWithId(context = context, adId = adId)
        }
    }
}
