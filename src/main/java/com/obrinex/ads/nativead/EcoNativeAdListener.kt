/*
 * Native ad callbacks with empty defaults, so subclasses override only the hooks they need.
 */
package com.obrinex.ads.nativead

open class EcoNativeAdListener {
    open fun onAdLoaded() {}

    open fun onAdFailToLoad(error: String) {}

    open fun onAdClicked() {}
}
