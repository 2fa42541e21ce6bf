/*
 * Carries one ad decoded from JSON: its type, its reward terms, the htmlStr markup, and timing and
 * close settings.
 */
package com.obrinex.ads.model.response

import com.google.gson.annotations.SerializedName

data class AppAds(
    @SerializedName("adType")
    val adType: Int,
    @SerializedName("rewardType")
    val rewardType: String,
    @SerializedName("rewardAmount")
    val rewardAmount: Int,
    @SerializedName("htmlStr")
    var data: String,
    @SerializedName("background_ads")
    val backgroundAds: String?,
    @SerializedName("refreshTime")
    val refreshTime: Int,
    @SerializedName("countDown")
    val countDown: Int,
    @SerializedName("autoClose")
    val autoClose: Boolean
)
{
    /**
     * Only type, reward and data are printed.
     */
    override fun toString(): String {
        return "AppAds(adType=$adType, rewardType='$rewardType', rewardAmount=$rewardAmount, data='$data')"
    }
}
