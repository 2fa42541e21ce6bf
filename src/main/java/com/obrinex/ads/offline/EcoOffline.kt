/*
 * Loads an offline ad through EcoOfflineAd and relays its load, click and failure events to
 * listener. Builder supplies the context that both load methods need. load uses the network when
 * connected, otherwise a cached ad, and updates EcoAds' global loaded and showed flags. loadCache
 * only tries the cache and leaves those flags untouched.
 */
package com.obrinex.ads.offline

import android.content.Context

import com.obrinex.ads.EcoAds
import com.obrinex.ads.utils.AdsUtil

class EcoOffline {
    private var offlineAd : OfflineAd? = null
    var listener: EcoOfflineListener? = null
    private var ecoOfflineAd: EcoOfflineAd? = null
    /**
     * Set at the start of load and cleared when an ad arrives or no cache is available.
     */
    private var isInitializing : Boolean = false
    internal var context: Context? = null

    fun load(){
        if (context != null) {
            isInitializing = true
            // Every call builds a new EcoOfflineAd, replacing any earlier one.
            ecoOfflineAd = EcoOfflineAd.Builder(context!!)
                .setOfflineListener(object : EcoAdOfflineListener() {
                    override fun onAdLoaded(offlineAd: OfflineAd) {
                        isInitializing = false
                        this@EcoOffline.offlineAd = offlineAd
                        listener?.onAdLoaded(offlineAd)
                        // A newly loaded ad is marked loaded and not yet shown.
                        EcoAds.stateOfflineAdsLoaded = true
                        EcoAds.stateOfflineAdsShowed = false
                    }

                    override fun onAdClicked() {
                        listener?.onAdClicked()
                    }

                    override fun onAdFailToLoad(error: String) {
                        listener?.onAdFailToLoad(error)
                        EcoAds.stateOfflineAdsLoaded = false
                    }

                }).build()
            if (ecoOfflineAd != null) {
                // Online, load through the network; offline, use the cached ad only when hasCached
                // reports one.
                if (AdsUtil.isNetworkConnected()) {
                    ecoOfflineAd!!.load(true)
                } else if (ecoOfflineAd!!.hasCached()) {
                    ecoOfflineAd!!.loadCached()
                } else {
                    // khong load duoc quang cao
                    isInitializing = false
                    listener?.onAdFailToLoad("No ads cache")
                    ecoOfflineAd = null
                }
            }
        } else {
            // In the shown code, context is set only by Builder, so a null here means this
            // instance did not come from Builder.
            listener?.onAdFailToLoad("Context is null")
        }
    }

    fun loadCache() {
        if (context != null) {
            ecoOfflineAd = EcoOfflineAd.Builder(context!!)
                .setOfflineListener(object : EcoAdOfflineListener() {
                    override fun onAdLoaded(offlineAd: OfflineAd) {
                        isInitializing = false
                        this@EcoOffline.offlineAd = offlineAd
                        listener?.onAdLoaded(offlineAd)
                    }

                    override fun onAdClicked() {
                        listener?.onAdClicked()
                    }

                    override fun onAdFailToLoad(error: String) {
                        isInitializing = false
                        listener?.onAdFailToLoad(error)
                    }

                }).build()
            if (ecoOfflineAd != null) {
                // Gated by the global EcoAds.isHasCachedOffline flag, not by this ad's hasCached.
                if (EcoAds.isHasCachedOffline) {
                    ecoOfflineAd!!.loadCached()
                } else {
                    isInitializing = false
                    listener?.onAdFailToLoad("No ads cache")
                    ecoOfflineAd = null
                }
            }
        } else {
            listener?.onAdFailToLoad("Context is null")
        }
    }

    data class Builder(private val context: Context) {

        fun build() : EcoOffline{
            val offlineAd = EcoOffline()
            offlineAd.context = context
            return offlineAd
        }
    }
}
