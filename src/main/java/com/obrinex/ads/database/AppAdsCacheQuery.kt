/*
 * Room data-access interface over both ad tables, offering upserts and lookups by adId for each
 * table, a full read of AdsDisplayInfo and deletion of a cached ad by id.
 */
package com.obrinex.ads.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppAdsCacheQuery {

    /**
     * REPLACE makes a save with an existing adId overwrite that row instead of failing, so both
     * save methods act as upserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAdsCacheInfo(appAdsCache: AppAdsCache)

    /**
     * Returns null when no row has the given id; adId is the primary key, so at most one row can
     * match.
     */
    @Query("SELECT * FROM AppAdsCache WHERE adId = :id LIMIT 1" )
    fun getAppAdsWithId(id: String): AppAdsCache?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAdsDisplayInfo(adsDisplayInfo: AdsDisplayInfo)

    @Query("SELECT * FROM AdsDisplayInfo WHERE adId = :id LIMIT 1" )
    fun getAdsDisplayInfoWithId(id: String): AdsDisplayInfo?

    @Query("SELECT * FROM AdsDisplayInfo")
    fun getListTimeAds(): List<AdsDisplayInfo>?

    @Suppress("SameParameterValue")
    @Query("DELETE FROM AppAdsCache WHERE adId = :id")
    fun deleteCacheWithId(id: String)
}
