/*
 * Gson-mapped floating ad: a required refreshTime plus an optional tracking link, icon, headline
 * and image, each null when absent.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FloatAdResponse(
    @Expose
    @SerializedName("refreshTime")
    val refreshTime: Int,

    @Expose
    @SerializedName("linkTracking")
    var linkTracking: String? = null,

    @Expose
    @SerializedName("icon")
    var iconUrl: String? = null,

    @Expose
    @SerializedName("headline")
    var appName: String? = null,

    @Expose
    @SerializedName("horizontalImage")
    var imageUrl: String? = null

)
