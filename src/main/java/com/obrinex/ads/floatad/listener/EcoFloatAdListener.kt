/*
 * Base class for float ad event callbacks; every method has an empty body, so subclasses override
 * only the events they need.
 */
package com.obrinex.ads.floatad.listener

import com.obrinex.ads.floatad.model.EcoFloatAd

@Suppress("UNUSED_PARAMETER")
open class EcoFloatAdListener {

    open fun onAdLoaded(ecoFloatAd: EcoFloatAd) {
    }

    open fun onAdShowed(ecoFloatAd: EcoFloatAd) {
    }

    open fun onAdClosed() {
    }

    open fun onAdClicked() {
    }

    open fun onAdFailToLoad(message: String?) {
    }

    open fun onAdFailToShow(message: String?) {
    }

    companion object {
        private const val TAG = "EcoFloatAdListener"
    }
}
