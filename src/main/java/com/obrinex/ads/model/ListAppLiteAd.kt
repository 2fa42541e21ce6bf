/*
 * Ad payload with an ad id, the apps to list and an optional, replaceable click listener.
 */
package com.obrinex.ads.model

import com.obrinex.ads.listapplite.EcoListAppLiteListener
import com.obrinex.ads.model.response.AppLite

data class ListAppLiteAd(
    val adId: String,
    val apps: List<AppLite>,
    var listener: EcoListAppLiteListener? = null,
)
