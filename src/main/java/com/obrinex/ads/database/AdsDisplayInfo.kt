/*
 * Room entity for one row of the AdsDisplayInfo table, keyed by adId, holding an ad's type, view
 * limit, duration, last load time and a count that starts at zero.
 */
package com.obrinex.ads.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AdsDisplayInfo")
data class AdsDisplayInfo(
    @PrimaryKey
    var adId: String = "",
    @ColumnInfo(name = "adType")
    var adType: Int,
    @ColumnInfo(name = "maxViews")
    var maxViews: Int,
    @ColumnInfo(name = "duration")
    var duration: Long,
    @ColumnInfo(name = "last_time_load")
    var lastTimeLoad: Long = 0,
    @ColumnInfo(name = "count_ads")
    var countAds: Int = 0,
)
