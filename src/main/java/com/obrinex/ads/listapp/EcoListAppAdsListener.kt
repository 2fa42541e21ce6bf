/*
 * Empty load-failure and load-success hooks that subclasses override selectively.
 */
package com.obrinex.ads.listapp

open class EcoListAppAdsListener {
    open fun onAdFailToLoad(error: String){

    }

    open fun onAdLoaded(ecoListAppAds: EcoListAppAds){

    }

}
