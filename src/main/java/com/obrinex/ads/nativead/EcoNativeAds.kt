/*
 * Loads a native ad from a remote API into an EcoNativeAdView, falls back to a cached offline ad
 * when the online request fails and a cache is flagged, and reloads the ad on a one-second-tick
 * countdown. Builder collects the ad id, listener and requested asset and info keys, joins the
 * keys into comma-separated strings, and attaches a lifecycle observer. load starts a coroutine
 * that uses the stored access token or logs in first; loadAds delivers the result on the main
 * thread and starts the countdown from the server's refresh time. The countdown state
 * (currentCount, maxCount, delayJob) is shared by plusCount, startCountTime and the observer.
 */
package com.obrinex.ads.nativead

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrinex.ads.EcoAds
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.NativeAd
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.login
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class EcoNativeAds {
    /**
     * Held weakly so this object does not keep the activity alive; every coroutine launch in load
     * goes through it, so once destroy clears it, load starts nothing.
     */
    private var activity: WeakReference<AppCompatActivity>? = null
    /**
     * Seconds ticked since the last refresh; a reload happens when it equals maxCount.
     */
    private var currentCount: Int = 0
    /**
     * The pending one-second tick; plusCount replaces it each tick, so cancelling it stops the
     * whole chain.
     */
    internal var delayJob: Job? = null
    /**
     * The in-flight network request, cancelled when a newer load starts.
     */
    private var job: Job? = null
    internal var listener: EcoNativeAdListener? = null
    internal var maxCount: Int = 0
    var offlineAd: OfflineAd? = null
    internal var viewGroup: EcoNativeAdView? = null

    internal var adId: String = ""
    /**
     * Comma-joined keys built by Builder and sent with every request; empty when none were
     * included.
     */
    private var assets: String = ""
    private var info: String = ""

    /**
     * With retryLogin true, a 401 triggers one login and reload; that reload uses the default
     * false, so a second 401 reports "Login failure" instead of looping.
     */
    private suspend fun loadAds(
        accessToken: String,
        view: EcoNativeAdView,
        retryLogin: Boolean = false
    ) {
        try {
            val response = ApiManager.getApiInterface(
                false,
                adId
            ).getNativeAds("Bearer $accessToken", adId, assets, info)
            val statusCode = response.raw().code
            if (statusCode == 200) {
                // The view and listener are touched here, so the work is moved to the main thread.
                withContext(Dispatchers.Main) {
                    val app = response.body()
                    if (app != null) {
                        // tạo data
                        val nativeAd = NativeAd(adId, app, listener, null)
                        view.setNativeAd(nativeAd)
                        listener?.onAdLoaded()
                        // The server's refreshTime becomes maxCount; zero or less leaves
                        // auto-refresh off.
                        startCountTime(app.refreshTime, view)
                    } else {
                        onAdOnlineFailedToLoad("Response null")
                    }
                }
                // Returns so a 200 with a null body does not also fall into the error branches
                // below.
                return
            }
            if (statusCode != 401) {
                val errorBody = response.errorBody()
                onAdOnlineFailedToLoad("Error code: $statusCode, ${errorBody?.string() ?: ""}")
            } else if (retryLogin) {
                loginAndLoadAds(view)
            } else {
                onAdOnlineFailedToLoad("Login failure")
            }
        } catch (th: Throwable) {
            // Network and parsing exceptions take the same fallback path, with an empty message
            // when the exception has none.
            onAdOnlineFailedToLoad(th.message ?: "")
        }
    }

    /**
     * Does nothing if the activity has already been collected or cleared.
     */
    private fun loadOfflineAds(listener: EcoOfflineListener) {
        activity?.get()?.let {
            EcoAds.loadCacheAndShowAdsOffline(it, listener)
        }
    }

    private suspend fun loginAndLoadAds(view: EcoNativeAdView) {
        login {
            if (it != null) {
                loadAds(it.accessToken, view)
                return@login
            }
            // A failed login goes straight to the listener and does not try the offline fallback.
            onAdFailToLoad("Login response null")
        }
    }

    private suspend fun onAdFailToLoad(error: String)  {
        withContext(Dispatchers.Main) {
            listener?.onAdFailToLoad(error)
        }
    }

    /**
     * The offline ad is shown in viewGroup, the view last passed to load, and no refresh countdown
     * is started for it.
     */
    internal suspend fun onAdOnlineFailedToLoad(error: String)  {
        withContext(Dispatchers.Main) {
            if(EcoAds.isHasCachedOffline){
                loadOfflineAds(object : EcoOfflineListener() {
                    override fun onAdLoaded(offlineAd: OfflineAd) {
                        val nativeAd = NativeAd(adId, offlineAd.app, listener, null)
                        viewGroup?.setNativeAd(nativeAd)
                        listener?.onAdLoaded()
                    }

                    override fun onAdFailToLoad(error: String) {
                        listener?.onAdFailToLoad(error)
                    }

                    // Clicks on the offline ad are not reported.
                    override fun onAdClicked() {}

                })
            } else {
                listener?.onAdFailToLoad(error)
            }
        }
    }

    /**
     * Each tick waits one second and either counts up or reloads. Example: with maxCount 3, ticks
     * move currentCount 0→1→2→3 and the fourth tick reloads, about four seconds after the start.
     * The scope is not tied to the lifecycle, so only cancelling delayJob stops it.
     */
    internal fun plusCount(view: EcoNativeAdView) {
        delayJob = CoroutineScope(Dispatchers.Main).launch {
            delay(1.seconds)
            if (isActive) {
                if (maxCount == currentCount) {
                    currentCount = 0
                    load(view)
                } else {
                    currentCount++
                    plusCount(view)
                }
            }
        }
    }

    internal fun startCountTime(
        maxCount: Int,
        view: EcoNativeAdView
    ) {
        // Resets the count and cancels any pending tick before starting, so two tick chains never
        // run at once.
        this.maxCount = maxCount
        currentCount = 0
        delayJob?.cancel()
        if (maxCount > 0) plusCount(view)
    }

    /**
     * After this, load launches nothing because the activity reference is gone.
     */
    fun destroy() {
        delayJob?.cancel()
        job?.cancel()
        activity?.clear()
        activity = null
    }

    /**
     * Call this method to request a new native ad.
     */
    fun load(viewGroup: EcoNativeAdView) {
        // Kept for the offline fallback and for restarting the countdown in onResume.
        this.viewGroup = viewGroup
        // An empty id is reported as a failure without any request, but only while the activity is
        // still reachable.
        if(adId.isEmpty()){
            activity?.get()?.lifecycleScope?.launch(Dispatchers.Main) {
                onAdFailToLoad("adId is empty")
            }
        } else {
            // Cancelling the countdown and any earlier request ensures only the latest load
            // delivers a result.
            delayJob?.cancel()
            job?.cancel()
            // Runs on IO for the network call; being in lifecycleScope, it is cancelled when the
            // activity is destroyed.
            job = activity?.get()?.lifecycleScope?.launch(Dispatchers.IO) {
                val accessToken = EcoAds.accessToken
                if (!accessToken.isNullOrEmpty()) {
                    loadAds(accessToken, viewGroup, true)
                } else {
                    loginAndLoadAds(viewGroup)
                }
            }
        }
    }

    /**
     * Each include method adds its key at most once and keeps insertion order, which sets the
     * order of keys in the request.
     */
    data class Builder(private var activity: AppCompatActivity) {
        private var adId: String = ""
        private var listener: EcoNativeAdListener? = null
        private val assetsList: MutableList<String> by lazy { ArrayList<String>() }
        private val infoList: MutableList<String> by lazy { ArrayList<String>() }

        fun setAdId(adId: String) = apply {
            this.adId = adId
        }

        fun setNativeAdListener(listener: EcoNativeAdListener) = apply {
            this.listener = listener
        }

        fun includeAppRating() = apply {
            if (!infoList.contains("appRating")) {
                infoList.add("appRating")
            }
        }

        fun includeAppSize() = apply {
            if (!infoList.contains("appSize")) {
                infoList.add("appSize")
            }
        }

        fun includeDescription() = apply {
            if (!assetsList.contains("description")) {
                assetsList.add("description")
            }
        }

        fun includeHeadline() = apply {
            if (!assetsList.contains("headline")) {
                assetsList.add("headline")
            }
        }

        fun includeHorizontalImage() = apply {
            if (!assetsList.contains("horizontalImage")) {
                assetsList.add("horizontalImage")
            }
        }

        fun includeHorizontalVideo() = apply {
            if (!assetsList.contains("horizontalVideo")) {
                assetsList.add("horizontalVideo")
            }
        }

        fun includeIcon() = apply {
            if (!assetsList.contains("icon")) {
                assetsList.add("icon")
            }
        }

        fun includeScreenshots() = apply {
            if (!assetsList.contains("screenshotCollection")) {
                assetsList.add("screenshotCollection")
            }
        }

        fun includeTotalDownloads() = apply {
            if (!infoList.contains("totalDownloads")) {
                infoList.add("totalDownloads")
            }
        }

        fun build(): EcoNativeAds {
            val adsNative = EcoNativeAds()
            adsNative.activity = WeakReference(activity)
            adsNative.adId = adId
            adsNative.listener = listener
            // Joins keys with commas and no trailing comma, e.g. icon then headline gives
            // "icon,headline"; an empty list leaves the string empty.
            assetsList.forEachIndexed { index, s ->
                if (index < assetsList.size - 1) {
                    adsNative.assets += "$s,"
                } else {
                    adsNative.assets += s
                }
            }
            infoList.forEachIndexed { index, s ->
                if (index < infoList.size - 1) {
                    adsNative.info += "$s,"
                } else {
                    adsNative.info += s
                }
            }
            // A new observer is registered on the activity every time build is called.
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                }

                override fun onPause(owner: LifecycleOwner) {
                    // Stops ticking but keeps currentCount, so the countdown resumes from the same
                    // count; only the partial second is lost.
                    adsNative.delayJob?.cancel()
                }

                override fun onResume(owner: LifecycleOwner) {
                    // Restarts only when a refresh time was set and load has been called with a
                    // view.
                    if (adsNative.maxCount > 0) {
                        adsNative.viewGroup?.let {
                            adsNative.delayJob?.cancel()
                            adsNative.plusCount(it)
                        }
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    adsNative.destroy()
                }
            })
            return adsNative
        }
    }
}
