/*
 * Base listener for banner ad events in which every callback has an empty default, so subclasses
 * override only what they need.
 */
package com.obrinex.pdfreader.utils.ads

import com.google.android.gms.ads.LoadAdError

abstract class BannerAdsListener {
    open fun onAdLoaded()
    {

    }

    open fun onAdFailedToLoad(e: LoadAdError?) {

    }
    open fun onAdOpened() {

    }

    open fun onCrossRemoveAdClicked()
    {

    }

    open fun onAdClicked() {

    }

    open fun onAdClosed() {

    }
}
