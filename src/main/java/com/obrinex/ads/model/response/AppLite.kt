/*
 * Holds an app record using the same JSON keys as App, minus title, media, call to action and
 * refresh time.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

data class AppLite(
    @SerializedName("description")
    val appDescription: String,
    @SerializedName("totalDownloads")
    val appDownload: Double,
    @SerializedName("headline")
    val appHeadline: String,
    @SerializedName("rating")
    val appRating: Double,
    @SerializedName("appSize")
    val appSize: String,
    @SerializedName("icon")
    val iconUrl: String,
    @SerializedName("linkTracking")
    val linkTracking: String
)
