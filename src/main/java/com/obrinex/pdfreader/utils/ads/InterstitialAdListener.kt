/*
 * Callback base for interstitial ads with empty default bodies, so a subclass overrides only the
 * events it needs.
 */
package com.obrinex.pdfreader.utils.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Adds onCrossRemoveAdClicked, matching the hook BannerAdsUtils calls on its banner listener.
 */
abstract class InterstitialAdListener {
    open fun onAdLoaded(interstitialAd: InterstitialAd?) {}
    open fun onAdFailedToLoad(adError: LoadAdError?) {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError?) {}
    open fun onAdShowedFullScreenContent() {}
    open fun onCrossRemoveAdClicked() {}
}
