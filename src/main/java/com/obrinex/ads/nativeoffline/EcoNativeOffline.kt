/*
 * Wraps one EcoNativeOfflineAd behind simpler events: Builder gathers an ad id and unique asset
 * and info names, build() copies them in, and init() creates the inner ad, replays those names and
 * starts a network or cached load. Inner callbacks become EcoNativeOfflineListener events, with
 * the first success counting as initialization. loadedNativeAd keeps the latest ad for
 * isAdAvailable, isInitialized and getNativeAd. init() must run before load() does anything.
 */
package com.obrinex.ads.nativeoffline

import android.content.Context
import com.obrinex.ads.EcoAds
import com.obrinex.ads.model.NativeAd
import com.obrinex.ads.utils.AdsUtil

class EcoNativeOffline {
	internal var context: Context? = null
	internal var adId: String = ""

	private var ecoNativeAds: EcoNativeOfflineAd? = null
	private var loadedNativeAd: NativeAd? = null
	/**
	 * True from the start of init() until a load succeeds or fails, or until init() finds neither
	 * network nor cache.
	 */
	private var isInitializing: Boolean = false
	private val assetsList by lazy { mutableListOf<String>() }
	private val infoList by lazy { mutableListOf<String>() }

	var listener: EcoNativeOfflineListener? = null

	fun init() {
		val context = this.context
		if (context != null) {
			if (ecoNativeAds == null) {
				isInitializing = true

				val builder = EcoNativeOfflineAd.Builder(context)
					.setAdId(adId)
					.setNativeAdListener(object : EcoNativeAdOfflineListener() {
						override fun onAdReadyToShow(nativeAd: NativeAd) {
							loadedNativeAd = nativeAd
						}

						override fun onAdFailToShow(error: String) {
						}

						// A failure before any ad has loaded is reported as a failed init; after
						// that it is a plain load failure, and the earlier ad stays available.
						override fun onAdFailToLoad(error: String) {
							isInitializing = false
							if (loadedNativeAd == null) {
								listener?.onAdInitFailed("Load ads failed")
							} else {
								listener?.onAdFailToLoad(error)
							}
						}

						override fun onAdLoaded(nativeAd: NativeAd) {
							isInitializing = false
							// Read before the assignment so the first success, when loadedNativeAd
							// is still null, is reported as onAdInitialized and later ones as
							// onAdLoaded.
							val isFirstLoaded = loadedNativeAd == null
							loadedNativeAd = nativeAd
							if (isFirstLoaded) {
								listener?.onAdInitialized()
							} else {
								listener?.onAdLoaded()
							}
						}

						override fun onAdClicked() {
							listener?.onAdClicked()
						}
					})

				assetsList.forEach {
					when (it) {
						"headline" -> builder.includeHeadline()
						"description" -> builder.includeDescription()
						"icon" -> builder.includeIcon()
						"horizontalImage" -> builder.includeHorizontalImage()
						"screenshotCollection" -> builder.includeScreenshots()
					}
				}

				infoList.forEach {
					when (it) {
						"appRating" -> builder.includeAppRating()
						"appSize" -> builder.includeAppSize()
						"totalDownloads" -> builder.includeTotalDownloads()
					}
				}

				ecoNativeAds = builder.build()
				// Online it loads fresh; offline it uses a cached ad if one exists, otherwise init
				// fails and the inner ad is cleared so a later init() can try again.
				ecoNativeAds?.let {
					if (AdsUtil.isNetworkConnected()) {
						it.load()
					} else if (it.hasCached()) {
						it.loadCached()
					} else {
						isInitializing = false
						listener?.onAdInitFailed("No internet connection")
						ecoNativeAds = null
					}
				}
			} else {
				// Reached whenever the inner ad is already built, whatever the result of its load.
				listener?.onAdFailToLoad("Ad already loaded")
			}
		} else {
			listener?.onAdFailToLoad("Context is null")
		}
	}

	/**
	 * Reloads through the inner ad; does nothing before init() has built it.
	 */
	fun load() {
		ecoNativeAds?.load()
	}

	fun isAdAvailable(): Boolean {
		return loadedNativeAd != null
	}

	/**
	 * Marks this ad id as shown through EcoAds before returning the stored ad, even if that ad is
	 * null.
	 */
	fun getNativeAd(): NativeAd? {
		EcoAds.setStateShowedNativeOffline(adId, true)
		return loadedNativeAd
	}

	fun isInitialized(): Boolean {
		return loadedNativeAd != null
	}

	fun isInitializing(): Boolean {
		return isInitializing
	}

	/**
	 * Each include call adds its name only once, so repeating a call leaves a single entry.
	 */
	data class Builder(private val context: Context) {
		private var adId = ""

		private val assetsList by lazy { mutableListOf<String>() }
		private val infoList by lazy { mutableListOf<String>() }

		fun setAdId(adId: String): Builder {
			this.adId = adId
			return this
		}

		fun includeHeadline(): Builder {
			if (!assetsList.contains("headline")) assetsList.add("headline")
			return this
		}

		fun includeDescription(): Builder {
			if (!assetsList.contains("description")) assetsList.add("description")
			return this
		}

		fun includeIcon(): Builder {
			if (!assetsList.contains("icon")) assetsList.add("icon")
			return this
		}

		fun includeHorizontalImage(): Builder {
			if (!assetsList.contains("horizontalImage")) assetsList.add("horizontalImage")
			return this
		}

		fun includeHorizontalVideo(): Builder {
			if (!assetsList.contains("horizontalVideo")) assetsList.add("horizontalVideo")
			return this
		}

		fun includeScreenshots(): Builder {
			if (!assetsList.contains("screenshotCollection")) assetsList.add("screenshotCollection")
			return this
		}

		fun includeAppRating(): Builder {
			if (!infoList.contains("appRating")) infoList.add("appRating")
			return this
		}

		fun includeAppSize(): Builder {
			if (!infoList.contains("appSize")) infoList.add("appSize")
			return this
		}

		fun includeTotalDownloads(): Builder {
			if (!infoList.contains("totalDownloads")) infoList.add("totalDownloads")
			return this
		}

		fun build(): EcoNativeOffline {
			return EcoNativeOffline().apply {
				this.context = this@Builder.context
				this.adId = this@Builder.adId
				assetsList.addAll(this@Builder.assetsList)
				infoList.addAll(this@Builder.infoList)
			}
		}
	}
}
