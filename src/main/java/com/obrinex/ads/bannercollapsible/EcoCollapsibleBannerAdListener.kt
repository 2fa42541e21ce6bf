/*
 * Empty callbacks for collapsible banner load, load failure and click events.
 */
package com.obrinex.ads.bannercollapsible

open class EcoCollapsibleBannerAdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: String) {}

    open fun onAdClicked() {}
}
