/*
 * Payload for a single-app ad, keyed by adId. It carries a nullable online listener and an offline
 * listener that defaults to null.
 */
package com.obrinex.ads.model

import com.obrinex.ads.model.response.App
import com.obrinex.ads.nativead.EcoNativeAdListener
import com.obrinex.ads.nativeoffline.EcoNativeAdOfflineListener

data class NativeAd(
    val adId: String,
    val app: App,
    val listener: EcoNativeAdListener?,
    val listenerOffline: EcoNativeAdOfflineListener? = null,
)
