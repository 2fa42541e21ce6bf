/*
 * Gson wrapper that reads the reply's data key into a Data object.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

data class GetNativeAdResponse(
    @SerializedName("data")
    val data: Data
)
