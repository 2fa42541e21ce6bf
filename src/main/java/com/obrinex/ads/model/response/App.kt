/*
 * Holds one promoted app decoded from JSON. Each @SerializedName key maps onto a differently named
 * property, for example horizontalImage onto appBanner. The banner, screenshot list and video are
 * nullable, so readers must handle their absence.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

data class App(
    @SerializedName("refreshTime")
    val refreshTime: Int = 0,
    @SerializedName("horizontalImage")
    val appBanner: String?,
    @SerializedName("description")
    val appDescription: String,
    @SerializedName("totalDownloads")
    val appDownload: Double,
    @SerializedName("headline")
    val appHeadline: String,
    @SerializedName("rating")
    val appRating: Double,
    @SerializedName("screenshotCollection")
    val appScreenshots: List<String>? = emptyList(),
    @SerializedName("appSize")
    val appSize: String,
    @SerializedName("appTitle")
    val appTitle: String,
    @SerializedName("horizontalVideo")
    val appVideo: AppVideo?,
    @SerializedName("icon")
    val iconUrl: String,
    @SerializedName("linkTracking")
    val linkTracking: String,
    @SerializedName("cta")
    val ctaContent: String
)
