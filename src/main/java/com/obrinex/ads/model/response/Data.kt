/*
 * Gson-mapped ad payload: an ad id, a numeric ad type, its list of App entries and a refresh time.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("adId")
    val adId: String,
    @SerializedName("adType")
    val adType: Int,
    @SerializedName("apps")
    val apps: List<App>,
    @SerializedName("refreshTime")
    val refreshTime: Int
)
