/*
 * Starts an offline ad load with no listener, so only EcoAds' global flags reflect the result.
 */
package com.obrinex.ads.offline

import android.content.Context

class EcoOfflineUtil {
    fun loadAdsOffline(context: Context) {
        EcoOffline.Builder(context)
            .build().load()
    }
}
