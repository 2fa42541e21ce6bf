/*
 * Gson-mapped login reply holding only the access token string.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String = ""
)
