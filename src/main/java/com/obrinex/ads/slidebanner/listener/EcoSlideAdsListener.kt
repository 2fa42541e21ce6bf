/*
 * Listener base for slide banner ads with empty defaults, so subclasses override only the events
 * they need.
 */
package com.obrinex.ads.slidebanner.listener

open class EcoSlideAdsListener {
    open fun onAdLoaded() {}
    open fun onAdOnlineFailedToLoad(error: String) {}
    open fun onAdClicked() {}
}
