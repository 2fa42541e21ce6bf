/*
 * Pairs a loaded App with an optional offline-ad callback.
 */
package com.obrinex.ads.offline

import com.obrinex.ads.model.response.App

data class OfflineAd(
    val app: App,
    val listenerOffline : EcoAdOfflineListener? = null
)
