/*
 * Gson-mapped page of App entries with the page number, page size and total count for paging.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

data class GetMoreAppResponse(
    @SerializedName("data")
    val listData: List<App>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("total")
    val total: Int
)
