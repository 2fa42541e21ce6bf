package com.obrinex.ads.nativeoffline

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.obrinex.ads.EcoAds
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.NativeAd
import com.obrinex.ads.model.response.App
import com.obrinex.ads.utils.login
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Cache

class EcoNativeOfflineAd {

    internal var listener: EcoNativeAdOfflineListener? = null
    internal var adId: String = ""
    private var context: Context? = null

    private var job: Job? = null
    private var delayJob: Job? = null
    private var assets = ""
    private var info = ""

    private var isLoadDone: Boolean = true


    @Throws(IOException::class)
    fun clearCached() {
        if (adId.isNotEmpty()) {
            // Nothing is deleted when adId is empty or the cache entry does not exist.
            val file = File(EcoAds.cacheDir, adId)
            if (file.exists()) {
                // empties the cache directory before removing it
                Cache(file, Long.MAX_VALUE).delete()
                file.delete()
            }
        }
    }

    fun destroy() {
        delayJob?.cancel()
        job?.cancel()
    }

    internal fun cacheImage(app: App) {
        cacheImageUrl(app.appBanner)
        cacheImageUrl(app.iconUrl)
    }

    /**
     * Downloads only into Glide's cache, with no target view; nothing happens without a context.
     */
    private fun cacheImageUrl(imageUrl: String?) {
        if (context != null) {
            Glide.with(context!!)
                .downloadOnly()
                .load(imageUrl)
                .submit()
        }
    }

    /**
     * The ad counts as cached when an entry named by adId exists in EcoAds.cacheDir; an empty adId
     * never counts.
     */
    fun hasCached(): Boolean {
        if (adId.isEmpty()) return false

        val file = File(EcoAds.cacheDir, adId)
        return file.exists()
    }

    fun load() {
        // A cached ad is reused only while it has not been shown; once shown, or when nothing is
        // cached, a new ad is requested.
        val stateShowed = EcoAds.getStateShowedNativeOffline(adId)
        if (hasCached()) {
            if (!stateShowed) { // if not show yet
                loadCached()
            } else { // if showed before
                loadNew()
            }
        } else {
            loadNew()
        }
    }

    fun loadCached() {
        load(isLoadNewAds = false, isFromShow = false)
    }

    private fun loadNew() {
        load(isLoadNewAds = true, isFromShow = false)
    }

    fun show() {
        load(isLoadNewAds = false, isFromShow = true)
    }


    private fun load(isLoadNewAds: Boolean = false, isFromShow: Boolean = false) {
        if (adId.isEmpty()) {
            // Failure callbacks must run on the main thread, so even this early exit posts to
            // Dispatchers.Main.
            CoroutineScope(Dispatchers.Main).launch {
                notifyFailedListener("adId is empty", isFromShow)
            }
            return
        }

        // Only one request runs at a time; every finishing path in loadAds and loginAndLoadAds
        // sets this back to true, so a path that returns without doing so leaves the ad unable to
        // load again.
        if (!isLoadDone) return
        isLoadDone = false

        val loadBlock: suspend () -> Unit = {
            val token = EcoAds.accessToken
            if (token != null && token.isNotEmpty()) {
                loadAds(token, true, isLoadNewAds, isFromShow)
            } else {
                loginAndLoadAds(isLoadNewAds, isFromShow)
            }
        }
        if (context != null) {
            // An activity's lifecycleScope cancels the request when the activity is destroyed;
            // other contexts get a scope with no owner, so the job is kept for destroy() to
            // cancel.
            job = when (context) {
                is AppCompatActivity -> (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
                    loadBlock()
                }
                else -> CoroutineScope(Dispatchers.IO).launch {
                    loadBlock()
                }
            }
        }
    }

    private suspend fun loadAds(
        token: String,
        canLogin: Boolean = false,
        isLoadNewAds: Boolean = false,
        isFromShow: Boolean = false
    ) {
        try {
            val apiInterface = ApiManager.getApiInterfaceNativeOffline(adId, isLoadNewAds)
            val response = apiInterface.getNativeAds("Bearer $token", adId, assets, info)
            Log.i("AIKO", "loadAds: ${response.raw()}")
            val code = response.raw().code
            when (code) {
                200 -> {
                    isLoadDone = true
                    withContext(Dispatchers.Main) {
                        val body = response.body()
                        if (body != null) {
                            val nativeAd = NativeAd(adId, body, null, listener)
                            var existListener = false
                            // A new ad is reported as loaded, its images are prefetched, and it is
                            // marked not shown, so the next load() uses the cache instead of
                            // fetching again.
                            if (isLoadNewAds) { // for caching
                                listener?.let {
                                    it.onAdLoaded(nativeAd)
                                }
                                cacheImage(nativeAd.app)
                                EcoAds.setStateShowedNativeOffline(adId, false)
                                existListener = true
                            } else {
                                if (isFromShow) {
                                    // Marking the ad as shown makes the next load() fetch a new ad
                                    // rather than reuse this one.
                                    EcoAds.setStateShowedNativeOffline(adId, true)
                                    listener?.let {
                                        existListener = true
                                        it.onAdReadyToShow(nativeAd)
                                    }
                                } else {
                                    listener?.let {
                                        existListener = true
                                        it.onAdLoaded(nativeAd)
                                    }
                                }

                            }
                            if (!existListener) {
                                notifyFailedListener("Response null", isFromShow)
                            }
                        } else {
                            notifyFailedListener("Response null", isFromShow)
                        }
                    }
                }
                401 -> {
                    isLoadDone = true
                    if (canLogin) {
                        // After a 401 the retry keeps what the original call asked for, so a
                        // show still ends in onAdReadyToShow or onAdFailToShow.
                        loginAndLoadAds(isLoadNewAds = isLoadNewAds, isFromShow = isFromShow)
                    } else {
                        notifyFailedListener("Login failure", isFromShow)
                    }
                }
                else -> {
                    isLoadDone = true
                    // The error body is read only here; a missing body gives an empty text after
                    // the code.
                    val respStr = response.errorBody()?.string().orEmpty()
                    notifyFailedListener("Error code: $code, $respStr", isFromShow)
                }
            }

        } catch (t: Throwable) {
            Log.i("AIKO", "loadAds: $t")
            isLoadDone = true
            // A throwable with no message is reported as an empty string.
            notifyFailedListener(t.message ?: "", isFromShow)
        }
    }

    private suspend fun loginAndLoadAds(isLoadNewAds: Boolean = false, isFromShow: Boolean = false) {
        login { loginResponse ->
            if (loginResponse != null) {
                // canLogin is false here, so a second 401 after a fresh login reports "Login
                // failure" instead of logging in again in a loop.
                loadAds(
                    loginResponse.accessToken,
                    false,
                    isLoadNewAds,
                    isFromShow
                )
            } else {
                isLoadDone = true
                notifyFailedListener("Login response null", isFromShow)
            }
        }
    }

    internal suspend fun notifyFailedListener(message: String, isFromShow: Boolean) {
        // Listener callbacks always run on the main thread; isFromShow selects the show failure
        // callback over the load failure callback.
        withContext(Dispatchers.Main) {
            if (isFromShow) listener?.onAdFailToShow(message)
            else listener?.onAdFailToLoad(message)
        }
    }

    data class Builder(
        private var context: Context
    ) {
        private var adId: String = ""
        private var listener: EcoNativeAdOfflineListener? = null

        private val assetsList: MutableList<String> by lazy { mutableListOf() }
        private val infoList: MutableList<String> by lazy { mutableListOf() }

        /**
         * This method is used to include the icon in the [assets] list.
         * If the [assets] list already contains the reference value for the icon, it will not be added again.
         *
         * @return The current instance of the [Builder] class.
         */
        fun includeIcon(): Builder {
            // Each include method adds its value at most once, so repeated calls do not duplicate
            // it in the request.
            if (!assetsList.contains("icon")) {
                assetsList.add("icon")
            }
            return this
        }

        /**
         * This method is used to include a horizontal image in the [assets] list.
         * If the [assets] list already contains the reference value for the horizontal image, it will not be added again.
         *
         * @return The current instance of the [Builder] class.
         */
        fun includeHorizontalImage(): Builder {
            if (!assetsList.contains("horizontalImage")) {
                assetsList.add("horizontalImage")
            }
            return this
        }

        /**
         * This method is used to include the headline in the [assets] list.
         * If the [assets] list already contains the reference value for the headline, it will not be added again.
         *
         * @return The current instance of the [Builder] class.
         */
        fun includeHeadline(): Builder {
            if (!assetsList.contains("headline")) {
                assetsList.add("headline")
            }
            return this
        }

        /**
         * This method is used to include the description in the [assets] list.
         * If the [assets] list already contains the reference value for the description, it will not be added again.
         *
         * @return The current instance of the [Builder] class.
         */
        fun includeDescription(): Builder {
            if (!assetsList.contains("description")) {
                assetsList.add("description")
            }
            return this
        }

        /**
         * This method is used to include the horizontal video in the [assets] list.
         * If the [assets] list already contains the reference value for the horizontal video, it will not be added again.
         *
         * @return The current instance of the [Builder] class.
         */
        fun includeHorizontalVideo(): Builder {
            if (!assetsList.contains("horizontalVideo")) {
                assetsList.add("horizontalVideo")
            }
            return this
        }

        /**
         * This method is used to include the app rating in the [info] list.
         * If the [info] list already contains the reference value for the app rating, it will not be added again.
         *
         * @return The current instance of the [Builder] class.
         */
        fun includeAppRating(): Builder {
            // Info values go into a separate list from assets and are sent as their own comma
            // joined string.
            if (!infoList.contains("appRating")) {
                infoList.add("appRating")
            }
            return this
        }

        /**
         * Adds the 'Screenshots' reference value to the 'assets' list if it is not already included.
         *
         * @return The [Builder] instance.
         */
        fun includeScreenshots(): Builder {
            if (!assetsList.contains("screenshotCollection")) {
                assetsList.add("screenshotCollection")
            }
            return this
        }

        /**
         * This method is used to include the app size in the [info] list.
         * If the [info] list already contains the reference value for the app size, it will not be added again.
         *
         * @return The current instance of the [Builder] class.
         */
        fun includeAppSize(): Builder {
            if (!infoList.contains("appSize")) {
                infoList.add("appSize")
            }
            return this
        }

        /**
         * This method is used to include the total downloads in the [info] list.
         * If the [info] list already contains the reference value for the total downloads, it will not be added again.
         *
         * @return The current instance of the [Builder] class.
         */
        fun includeTotalDownloads(): Builder {
            if (!infoList.contains("totalDownloads")) {
                infoList.add("totalDownloads")
            }
            return this
        }

        /**
         * Sets the Ad ID for the native ad.
         *
         * @param adId The Ad ID to be set.
         * @return The updated [Builder] object.
         */
        fun setAdId(adId: String): Builder {
            this.adId = adId
            return this
        }

        /**
         * Sets the listener for the Eco Native Ad Offline.
         *
         * @param listener The EcoNativeAdOfflineListener to be set as the listener for the ad.
         * @return The Builder instance.
         */
        fun setNativeAdListener(listener: EcoNativeAdOfflineListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Builds and returns an instance of EcoNativeOfflineAd.
         *
         * @return An instance of EcoNativeOfflineAd.
         */
        fun build(): EcoNativeOfflineAd {
            val ecoNativeOfflineAd = EcoNativeOfflineAd()
            ecoNativeOfflineAd.context = context
            ecoNativeOfflineAd.adId = adId

            ecoNativeOfflineAd.listener = listener

            // Joins the requested items in call order with commas, e.g.
            // includeIcon().includeHeadline() gives "icon,headline"; with nothing included the
            // string stays empty.
            assetsList.forEachIndexed { index, item ->
                ecoNativeOfflineAd.assets += if (index < assetsList.size - 1) "$item," else item
            }

            infoList.forEachIndexed { index, item ->
                ecoNativeOfflineAd.info += if (index < infoList.size - 1) "$item," else item
            }

            return ecoNativeOfflineAd
        }
    }
}
