package com.obrinex.ads.offline

import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.obrinex.ads.EcoAds
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.response.App
import com.obrinex.ads.utils.login

import okhttp3.Cache

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manages the process of loading, caching, and showing native offline ads
 *
 * @property listener Callback listener for ad events
 */
class EcoOfflineAd {
    private var context: Context? = null
    private var job: Job? = null
    private var delayJob: Job? = null
    private var isLoadDone = true

    internal var listener: EcoAdOfflineListener? = null

    /**
     * Destroys the current instance by cancelling any ongoing coroutines
     */
    fun destroy() {
        // The listener stays set; only the running coroutines are cancelled.
        delayJob?.cancel()
        job?.cancel()
    }

    /**
     * Loads the ad from internet.
     */
    private fun loadNew() {
        load(true)
    }

    /**
     * Loads the ad from cached
     */
    fun show() {
        load(false)
    }

    /**
     * Checks if an ad is cached for the default adId
     *
     * @return Boolean indicating if a cached ad exists
     */
    fun hasCached(): Boolean {
        // An empty adId reports no cache without touching the disk.
        return if (EcoAds.defaultAdId.isEmpty()) {
            false
        } else {
            val folder = File(EcoAds.cacheDir, EcoAds.defaultAdId)
            folder.exists()
        }
    }

    /**
     * Clears the cached ad data for the default adId
     *
     * @throws IOException If an I/O error occurs during cache clearing
     */
    @Throws(IOException::class)
    fun clearCached() {
        if (EcoAds.defaultAdId.isNotEmpty()) {
            val folder = File(EcoAds.cacheDir, EcoAds.defaultAdId)
            if (folder.exists()) {
                // Close the disk cache and delete its contents before removing the folder
                Cache(folder, Long.MAX_VALUE).delete()
                folder.delete()
            }
        }
    }

    /**
     * Loads a cached ad or initiates loading if no cache is available
     */
    fun load() {
        // The cached ad is used only when offline caching is on and the ad for this id has not
        // been shown yet; otherwise a new ad is requested.
        val isLoaded = EcoAds.stateOfflineAdsShowed
        if (EcoAds.isHasCachedOffline) {
            if (!isLoaded) {
                // Load from cache
                loadCached()
            } else {
                // Load new
                loadNew()
            }
        } else {
            // Load new
            loadNew()
        }
    }

    /**
     * Loads the ad from cached
     */
    fun loadCached() {
        load(false)
    }

    /**
     * Loads the ad and caches it if necessary.
     */
    fun load(isLoadNewAds: Boolean = false) {
        if (EcoAds.defaultAdId.isEmpty()) {
            // The failure is delivered on the main thread, and isLoadDone is left unchanged.
            CoroutineScope(Dispatchers.Main).launch {
                notifyFailedListener("adId is empty")
            }
            return
        }

        // Only one load runs at a time; a call made while one is in progress returns without
        // notifying the listener.
        if (!isLoadDone) return
        isLoadDone = false

        val loadAdsBlock = suspend {
            val accessToken = EcoAds.accessToken
            if (accessToken.isNullOrEmpty()) {
                loginAndLoadAds(isLoadNewAds)
            } else {
                loadAds(accessToken, true, isLoadNewAds)
            }
        }

        if (context != null) {
            // An AppCompatActivity's lifecycleScope cancels the load when the activity is
            // destroyed. Any other context gets an unbound scope that only destroy() cancels.
            job = if (context is AppCompatActivity) {
                (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
                    loadAdsBlock()
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    loadAdsBlock()
                }
            }
        }
    }

    /**
     * Requests the ad from the API and notifies the listener of the result
     *
     * @param accessToken The access token for API calls
     * @param retryLogin Whether to log in again when the token is rejected
     * @param isLoadNewAds Whether to load new (non-cached) ads
     */
    private suspend fun loadAds(
        accessToken: String,
        retryLogin: Boolean = false,
        isLoadNewAds: Boolean = false
    ) {
        runCatching {
            val api = ApiManager.getApiInterfaceNativeOffline(
                EcoAds.defaultAdId,
                isLoadNewAds
            )
            val response = api.getNativeDefaultAds("Bearer $accessToken", EcoAds.defaultAdId)
            val code = response.raw().code

            when {
                code == 200 -> {
                    isLoadDone = true
                    // loadAds runs on IO, so listener callbacks are switched to the main thread.
                    withContext(Dispatchers.Main) {
                        response.body()?.let {
                            Log.i("AIKO", "loadAds: $it")
                            val ecoOfflineAdsHandler = OfflineAd(it, listener)
                            cacheImage(ecoOfflineAdsHandler.app)
                            listener?.onAdLoaded(ecoOfflineAdsHandler)
                        } ?: notifyFailedListener("Response null")
                    }
                }
                code == 401 -> {
                    isLoadDone = true
                    // The first attempt from load() passes retryLogin = true. The retry after a
                    // new login passes false, so a second 401 reports "Login failure" instead of
                    // looping.
                    if (retryLogin) {
                        loginAndLoadAds(isLoadNewAds)
                    } else {
                        notifyFailedListener("Login failure")
                    }
                }
                else -> {
                    isLoadDone = true
                    // A missing error body leaves an empty suffix, e.g. "Error code: 500, ".
                    val errorMessage = "Error code: $code, ${response.errorBody()?.string() ?: ""}"
                    notifyFailedListener(errorMessage)
                }
            }
        }.onFailure {
            isLoadDone = true
            // A throwable without a message is reported as an empty string.
            notifyFailedListener(it.message ?: "")
            Log.i("AIKO", "loadAds: $it")
        }
    }

    /**
     * Logs in and initiates ad loading
     */
    private suspend fun loginAndLoadAds(isLoadNewAds: Boolean = false) {
        // A null login result ends the load with a failure instead of a request.
        login { data ->
            data?.let { loginResponse ->
                loadAds(loginResponse.accessToken, isLoadNewAds = isLoadNewAds)
            } ?: run {
                isLoadDone = true
                notifyFailedListener("Login response null")
            }
        }
    }

    /**
     * Every failure callback reaches the listener on the main thread.
     */
    internal suspend fun notifyFailedListener(message: String) {
        withContext(Dispatchers.Main) {
            listener?.onAdFailToLoad(message)
        }
    }

    /**
     * Caches ad images from URLs
     */
    internal fun cacheImage(app: App) {
        cacheImageUrl(app.appBanner)
        cacheImageUrl(app.iconUrl)
    }

    private fun cacheImageUrl(urlString: String?) {
        // Without a context, no images are downloaded.
        context?.let { ctx ->
            Glide.with(ctx).downloadOnly().load(urlString).submit()
        }
    }

    /**
     * Builder class for constructing EcoOfflineAd
     */
    data class Builder(private val context: Context) {
        private var listener: EcoAdOfflineListener? = null

        /**
         * Sets the ad event listener
         */
        fun setOfflineListener(listener: EcoAdOfflineListener): Builder {
            this.listener = listener
            return this
        }

        fun build(): EcoOfflineAd {
            val ecoOfflineAd = EcoOfflineAd()
            ecoOfflineAd.context = context
            ecoOfflineAd.listener = listener
            return ecoOfflineAd
        }
    }
}
