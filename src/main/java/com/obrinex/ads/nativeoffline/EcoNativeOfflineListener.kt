/*
 * Open callbacks with empty defaults for init, load and click results; override only those needed.
 */
package com.obrinex.ads.nativeoffline

open class EcoNativeOfflineListener {
	open fun onAdInitialized() {
	}

	open fun onAdInitFailed(error: String) {
	}

	open fun onAdFailToLoad(error: String) {
	}

	open fun onAdLoaded() {
	}

	open fun onAdClicked() {
	}
}
