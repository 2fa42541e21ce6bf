/*
 * Full-screen ad event callback in which every hook does nothing by default, so subclasses
 * override only the events they need.
 */
package com.obrinex.ads

open class EcoFullScreenCallback {
    open fun onAdClicked() {}

    open fun onRemoveAllAds() {}

    open fun onFullscreenAdsResume() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: String) {}

    open fun onAdShowedFullScreenContent() {}

}
