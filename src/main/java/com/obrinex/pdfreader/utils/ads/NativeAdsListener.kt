/*
 * A base class of empty, open native-ad callbacks, so subclasses override only the events they
 * need.
 */
package com.obrinex.pdfreader.utils.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

abstract class NativeAdsListener {
    open fun onAdLoaded(){

    }
    open fun onAdClosed(){

    }
    open fun  onAdFailedToLoad(e:LoadAdError?){

    }
    open fun onAdClicked() {
    }

    open fun onNativeAdLoaded(ad: NativeAd?) {
    }
}
