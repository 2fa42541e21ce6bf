/*
 * Receives the load, click and failure events that EcoOffline forwards; the defaults do nothing.
 */
package com.obrinex.ads.offline

open class EcoOfflineListener {
    open fun onAdLoaded(offlineAd: OfflineAd) {

    }

    open fun onAdClicked() {

    }

    open fun onAdFailToLoad(error: String) {

    }
}
