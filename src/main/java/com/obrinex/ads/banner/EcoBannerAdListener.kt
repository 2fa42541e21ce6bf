/*
 * Empty callbacks for banner ad load, load failure and click events.
 */
package com.obrinex.ads.banner

open class EcoBannerAdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: String) {}
    open fun onAdClicked() {}
}
