/*
 * Callback base class with empty open methods, so subclasses override only the load, show and
 * click events they need.
 */
package com.obrinex.ads.nativeoffline

import com.obrinex.ads.model.NativeAd

open class EcoNativeAdOfflineListener {
	open fun onAdReadyToShow(nativeAd: NativeAd) {
	}

	open fun onAdFailToShow(error: String) {
	}

	open fun onAdFailToLoad(error: String) {
	}

	open fun onAdLoaded(nativeAd: NativeAd) {
	}

	open fun onAdClicked() {
	}
}
