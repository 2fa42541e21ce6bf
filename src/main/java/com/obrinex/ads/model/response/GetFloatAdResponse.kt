/*
 * Gson wrapper for the float ad reply, holding the ad, its ad type and a refresh time.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

data class GetFloatAdResponse(
    @SerializedName("data")
    val data: FloatAd,
    @SerializedName("adType")
    val adType: Int,
    @SerializedName("refreshTime")
    val refreshTime: Int
)
