/*
 * Open callback base with empty defaults; subclasses override only needed events.
 */
package com.obrinex.ads.offline

open class EcoAdOfflineListener {
    open fun onAdLoaded(offlineAd: OfflineAd) {

    }

    open fun onAdClicked() {

    }

    open fun onAdFailToLoad(error: String) {

    }

}
