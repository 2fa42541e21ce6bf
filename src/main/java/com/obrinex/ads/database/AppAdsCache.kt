/*
 * Room entity for the AppAdsCache table: one row per adId holding an ad's type, reward, view
 * limit, duration, background and path strings, countdown and auto-close flag.
 */
package com.obrinex.ads.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores the Boolean autoClose as an INTEGER column, and rewardType is the only nullable
 * field.
 */
@Entity(tableName = "AppAdsCache")
data class AppAdsCache(
    @PrimaryKey
    var adId: String = "",

    @ColumnInfo (name = "adType")
    var adType: Int,

    @ColumnInfo (name = "rewardType")
    var rewardType: String?,

    @ColumnInfo (name = "rewardAmount")
    var rewardAmount: Int,

    @ColumnInfo (name = "maxViews")
    var maxViews: Int,

    @ColumnInfo (name = "duration")
    var duration: Long,

    @ColumnInfo (name = "background_ads")
    var backgroundAds: String,

    @ColumnInfo (name = "adPath")
    var path: String,

    @ColumnInfo (name = "countDown")
    var countDown: Int,

    @ColumnInfo (name = "autoClose")
    var autoClose: Boolean
)
