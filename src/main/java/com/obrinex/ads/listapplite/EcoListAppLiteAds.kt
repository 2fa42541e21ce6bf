/*
 * Loads a list of lightweight app ads for one ad id and reports the result to a listener on the
 * main thread. A Builder collects the ad id, listener, context, item limit and the requested asset
 * and info keys, and joins each key list into a comma-separated string. load() starts an IO
 * coroutine that uses the stored access token, or logs in first when there is none, and then
 * loadAds() calls the API. A 401 on a stored token triggers one login and retry. The isLoadDone
 * flag makes load() ignore new calls while a request is running.
 */
package com.obrinex.ads.listapplite

import android.content.Context
import com.bumptech.glide.Glide
import com.obrinex.ads.EcoAds
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.ListAppLiteAd
import com.obrinex.ads.model.response.AppLite
import com.obrinex.ads.utils.login
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.internal.io.FileSystem
import java.io.File
import java.io.IOException

class EcoListAppLiteAds {

    private var job: Job? = null
    private var delayJob: Job? = null
    /**
     * Set to false by load() and back to true on each result or failure path, so a second load()
     * call during a request does nothing.
     */
    private var isLoadDone = true
    private var context: Context? = null
    /**
     * Comma-separated asset keys and info keys written by Builder.build(). They stay empty when no
     * keys were requested.
     */
    private var assets = ""
    private var info = ""
    private var maxItem = 10
    internal var adId = ""
    internal var listener: EcoListAppLiteListener? = null

    private suspend fun loadAds(accessToken: String, isGetTokenAuto: Boolean = false) {
        runCatching {
            val response = ApiManager.getApiInterfaceSlideAds(EcoAds.getStateLoaded(adId), adId)
                .getListAppLiteAds(
                    "Bearer $accessToken",
                    adId,
                    assets,
                    info,
                    maxItem
                )
            // The raw status code chooses between success, one token refresh and failure.
            when (response.raw().code) {
                200 -> {
                    // The flag is reset before switching to Main, so a listener that calls load()
                    // again from onAdLoaded is not ignored.
                    isLoadDone = true
                    withContext(Dispatchers.Main) {
                        val body = response.body()
                        body?.let {
                            // Marks this ad id as loaded, and later requests pass that state to
                            // getApiInterfaceSlideAds.
                            EcoAds.setStateLoaded(adId, true)
                            // Icon preloads start before the listener gets the list, so the image
                            // requests are already running when it binds them.
                            loadAllIcons(body)
                            listener?.onAdLoaded(
                                ListAppLiteAd(
                                    adId = adId,
                                    apps = body,
                                    listener = listener,
                                )
                            )
                        } ?: onAdFailToLoad("Response null")
                    }
                }
                401 -> {
                    // Only the first attempt with a stored token retries. loginAndLoadAds calls
                    // loadAds with isGetTokenAuto false, so a second 401 ends as "Login failure".
                    if (isGetTokenAuto) {
                        loginAndLoadAds()
                    } else {
                        isLoadDone = true
                        onAdFailToLoad("Login failure")
                    }
                }
                else -> {
                    isLoadDone = true
                    onAdFailToLoad(
                        "Error code: ${response.raw().code}, ${response.errorBody()?.string() ?: ""}"
                    )
                }
            }
        }.onFailure {
            // Exceptions thrown inside runCatching land here, and a missing message becomes an
            // empty error string.
            isLoadDone = true
            onAdFailToLoad(it.message ?: "")
        }
    }

    private suspend fun loginAndLoadAds() {
        login {
            when (it) {
                null -> {
                    isLoadDone = true
                    onAdFailToLoad("Login response null")
                }
                else -> {
                    loadAds(accessToken = it.accessToken)
                }
            }
        }
    }

    internal fun loadAllIcons(list: List<AppLite>) {
        // Without a context no icons are preloaded. The application context keeps the preloads
        // independent of any activity lifecycle.
        context?.let { ctx ->
            list.forEach {
                Glide.with(ctx.applicationContext)
                    .load(it.iconUrl)
                    .preload()
            }
        }
    }

    internal suspend fun onAdFailToLoad(error: String) {
        withContext(Dispatchers.Main) {
            listener?.onAdFailToLoad(error)
        }
    }

    /**
     * deleteContents may throw IOException. Nothing happens when adId is empty or its folder under
     * EcoAds.cacheDir does not exist.
     */
    @Throws(IOException::class)
    fun clearCached() {
        if (adId.isNotEmpty()) {
            val fileFolder = File(EcoAds.cacheDir, adId)
            if (fileFolder.exists()) {
                // Empty the cache directory, then remove the directory itself
                FileSystem.SYSTEM.deleteContents(fileFolder)
                fileFolder.delete()
            }
        }
    }

    fun destroy() {
        delayJob?.cancel()
        job?.cancel()
    }

    fun load() {
        when {
            adId.isEmpty() -> {
                // An empty adId fails at once and leaves isLoadDone unchanged.
                CoroutineScope(Dispatchers.Main).launch {
                    onAdFailToLoad("adId is empty")
                }
            }
            !isLoadDone -> {}
            else -> {
                isLoadDone = false
                job = CoroutineScope(Dispatchers.IO).launch {
                    when (val accessToken = EcoAds.accessToken) {
                        // A null or empty token means logging in first. A non-empty stored token
                        // is tried directly, with one automatic re-login allowed.
                        null, "" -> {
                            loginAndLoadAds()
                        }
                        else -> {
                            loadAds(accessToken = accessToken, isGetTokenAuto = true)
                        }
                    }
                }
            }
        }
    }

    data class Builder(private var context: Context) {
        private val assetsList: MutableList<String> by lazy {
            mutableListOf()
        }

        private val infoList: MutableList<String> by lazy {
            mutableListOf()
        }

        private var adId = ""
        private var listener: EcoListAppLiteListener? = null
        private var maxItem = 10

        fun includeAppRating(): Builder {
            if (!infoList.contains("appRating")) infoList.add("appRating")
            return this
        }

        fun includeAppSize(): Builder {
            if (!infoList.contains("appSize")) infoList.add("appSize")
            return this
        }

        fun includeDescription(): Builder {
            if (!assetsList.contains("description")) assetsList.add("description")
            return this
        }

        fun includeHeadline(): Builder {
            if (!assetsList.contains("headline")) assetsList.add("headline")
            return this
        }

        fun includeIcon(): Builder {
            if (!assetsList.contains("icon")) assetsList.add("icon")
            return this
        }

        fun includeTotalDownloads(): Builder {
            if (!infoList.contains("totalDownloads")) infoList.add("totalDownloads")
            return this
        }

        fun setAdId(adId: String): Builder {
            this.adId = adId
            return this
        }

        fun setListAppLiteAdListener(listener: EcoListAppLiteListener): Builder {
            this.listener = listener
            return this
        }

        fun setMaxItem(maxItem: Int): Builder {
            this.maxItem = maxItem
            return this
        }

        fun build(): EcoListAppLiteAds {
            return EcoListAppLiteAds().apply {
                this.adId = this@Builder.adId
                listener = this@Builder.listener
                context = this@Builder.context
                maxItem = this@Builder.maxItem
                // Joins the keys with commas in call order: includeIcon() then includeHeadline()
                // gives "icon,headline". The include methods already skip duplicates.
                assetsList.forEachIndexed { index, item ->
                    assets += item.run {
                        if (index < assetsList.size - 1) "$this," else this
                    }
                }
                infoList.forEachIndexed { index, item ->
                    info += item.run {
                        if (index < infoList.size - 1) "$this," else this
                    }
                }
            }
        }
    }
}
