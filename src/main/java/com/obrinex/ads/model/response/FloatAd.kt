/*
 * Gson model for one float ad. Each field maps to the JSON key of the same name and stays null
 * when that key is absent. @Expose marks each field for Gson builders that require it.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FloatAd(
    @Expose
    @SerializedName("type")
    var type: Int? = null,
    @Expose
    @SerializedName("linkTracking")
    var linkTracking: String? = null,
    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @Expose
    @SerializedName("appName")
    var appName: String? = null,
    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
)
