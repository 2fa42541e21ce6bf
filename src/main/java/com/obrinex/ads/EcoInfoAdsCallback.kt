package com.obrinex.ads

/**
 * Told when the user asks to remove all ads from an ad's info menu or page; the app opens its
 * paywall.
 */
interface EcoInfoAdsCallback {
    fun onRemoveAllAdsClicked()
}
