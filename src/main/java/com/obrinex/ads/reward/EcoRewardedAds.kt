/*
 * Loads a rewarded ad from the ad server and opens EcoRewardActivity to show it, falling back to a
 * cached offline ad when online loading fails. The Builder sets the ad id, the load listener, the
 * context and the full-screen callback. load() then runs on an IO coroutine, using the stored
 * access token or logging in first, and reports results on the main thread. show() passes the ad
 * to the activity as Gson JSON in the intent and posts this instance as a sticky EventBus event.
 * Call load before each show, because show always leaves the online ad cleared.
 */
package com.obrinex.ads.reward

import android.content.Context
import android.content.Intent
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.isSupportWebView
import com.obrinex.ads.utils.login
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class EcoRewardedAds {

    internal var listener: EcoRewardLoadCallback? = null
    /**
     * Set only by the Builder. load() treats an empty id as an immediate failure and makes no
     * network call.
     */
    private var adId = ""
    /**
     * A non-null value makes show() take the online path. It is set only by a 200 response with a
     * body.
     */
    private var appAds: AppAds? = null
    internal var loaded = false
    private var context: Context? = null
    private var ecoFullScreenCallback: EcoFullScreenCallback? = null
    private var loadError = false
    /**
     * Holds only the IO load coroutine, which destroy() cancels. The empty-id failure path
     * launches a separate coroutine that is not stored here.
     */
    private var job: Job? = null
    internal var closeAdCallback: (() -> Unit)? = null
    private var userRewardedListener: UserRewardedListener? = null
    var eRewardedItem: EcoRewardItem? = null
    private var backgroundColor: String? = null
    var offlineAd: OfflineAd? = null
    private var isLimited: Boolean = false

    data class Builder(private val context: Context) {
        private var listener: EcoRewardLoadCallback? = null
        private var adId = ""
        private var ecoFullScreenCallback: EcoFullScreenCallback? = null

        fun setEcoRewardAdListener(listener: EcoRewardLoadCallback): Builder {
            this.listener = listener
            return this
        }

        fun setAdId(adId: String): Builder {
            this.adId = adId
            return this
        }

        fun setFullScreenCallback(ecoFullScreenCallback: EcoFullScreenCallback): Builder {
            this.ecoFullScreenCallback = ecoFullScreenCallback
            return this
        }

        /**
         * Fields left unset stay null, and every call on the listener or callback uses ?., so that
         * call is then skipped.
         */
        fun build(): EcoRewardedAds {
            return EcoRewardedAds().apply {
                this.adId = this@Builder.adId
                this.listener = this@Builder.listener
                this.context = this@Builder.context
                this.ecoFullScreenCallback = this@Builder.ecoFullScreenCallback
            }
        }
    }


    val fullScreenCallback: EcoFullScreenCallback?
        get() = ecoFullScreenCallback

    val onUserEarnedERewardListener: UserRewardedListener?
        get() = userRewardedListener

    private val rewardItem: EcoRewardItem?
        get() = eRewardedItem

    private fun getAdId(): String = adId

    private fun setRewardItem(eRewardedItem: EcoRewardItem): EcoRewardedAds {
        this.eRewardedItem = eRewardedItem
        return this
    }

    fun isLoadError() = loadError

    fun isLoaded(): Boolean = loaded

    fun load() {
        // Both flags are reset first, so a reload never reports the previous attempt's state.
        loaded = false
        loadError = false
        if (adId.isEmpty()) {
            loadError = true
            CoroutineScope(Dispatchers.Main).launch {
                onAdOnlineFailedToLoad("adId is empty")
            }
        } else {
            job = CoroutineScope(Dispatchers.IO).launch {
                // Passing true lets a 401 trigger one login and retry. The retry relies on the
                // default false, so a second 401 reports "Login failure" instead of looping.
                if (EcoAds.accessToken != null) {
                    loadAds(
                        context!!, adId, EcoAds.accessToken.toString(), true
                    )
                } else {
                    loginAndLoadAds(context!!, adId)
                }
            }
        }
    }

    private suspend fun loadAds(
        context: Context, adId: String, accessToken: String, islogin: Boolean = false
    ) {
        try {
            val apiService = ApiManager.getApiInterface(false)
            val adServer = apiService.getHtmlAds("Bearer $accessToken", adId)
            when (adServer.raw().code) {
                200 -> {
                    // A 200 with a null body fails with "Response null".
                    adServer.body()?.let {
                        eRewardedItem = EcoRewardItem(rewardType = it.rewardType, rewardAmount = it.rewardAmount)
                        backgroundColor = it.backgroundAds
                        appAds = it
                        withContext(Dispatchers.Main) {
                            loaded = true
                            listener?.onAdLoaded(this@EcoRewardedAds)
                        }
                        // Makes the let block evaluate to non-null. Otherwise, when listener is
                        // null, the withContext result is null and the elvis would also report a
                        // failure after the ad loaded.
                        Unit
                    } ?: onAdOnlineFailedToLoad("Response null")
                }

                401 -> {
                    if (islogin) {
                        loginAndLoadAds(context, adId)
                    } else {
                        onAdOnlineFailedToLoad("Login failure")
                    }
                }

                else -> onAdOnlineFailedToLoad("Error code: ${adServer.raw().code}, ${adServer.errorBody()?.string() ?: ""}")
            }
        } catch (e: Throwable) {
            onAdOnlineFailedToLoad(e.message ?: "")
        }
    }


    private suspend fun loginAndLoadAds(context: Context, adId: String) {
        // The retry after login runs with islogin false, so it cannot trigger another login.
        login { response ->
            if (response != null) {
                loadAds(context, adId, response.accessToken)
            } else {
                onAdOnlineFailedToLoad("Login response null")
            }
        }
    }

    /**
     * Switches to the main thread before touching the flags or callbacks. If an offline cache
     * exists, msg is never delivered; the listener instead gets onAdLoaded if the offline ad
     * loads, with loaded true and loadError false.
     */
    private suspend fun onAdOnlineFailedToLoad(msg: String) {
        withContext(Dispatchers.Main) {
            loadError = true
            if (EcoAds.isHasCachedOffline) {
                context?.let { ctx ->
                    EcoAds.loadCacheAndShowAdsOffline(ctx, object : EcoOfflineListener() {
                        override fun onAdClicked() {

                        }

                        override fun onAdLoaded(offlineAd: OfflineAd) {
                            loaded = true
                            loadError = false
                            this@EcoRewardedAds.offlineAd = offlineAd
                            listener?.onAdLoaded(this@EcoRewardedAds)
                        }

                        override fun onAdFailToLoad(error: String) {

                        }

                    })
                }
            } else {
                // Without a cached offline ad, the failure message reaches the listener.
                listener?.onAdFailToLoad(msg)
            }

        }
    }

    /**
     * Requires WebView support. An online ad is preferred over an offline one.
     */
    fun show(context: Context, callback: UserRewardedListener) {
        if (isSupportWebView(context)) {
            userRewardedListener = callback
            val intent = Intent(
                context, EcoRewardActivity::class.java
            )
            val gson = Gson()
            if (appAds != null) {
                intent.putExtra("data_res", gson.toJson(appAds))
                intent.putExtra("EXTRA_IS_ONLINE", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // Posted as sticky, so a subscriber that registers after startActivity still
                // receives this instance.
                EventBus.getDefault().postSticky(this@EcoRewardedAds)
                context.startActivity(intent)
            } else {
                if (isLimited) {
                    ecoFullScreenCallback?.onAdFailedToShowFullScreenContent("Advertising is currently limited during this time")
                    return
                }

                if (offlineAd == null) {
                    ecoFullScreenCallback?.onAdFailedToShowFullScreenContent("No Fill")
                } else {
                    // Offline ads always grant a fixed reward of type "Offline" and amount 1.
                    eRewardedItem = EcoRewardItem("Offline", 1)
                    intent.putExtra("data_offline", gson.toJson(offlineAd))
                    intent.putExtra("EXTRA_IS_ONLINE", false)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    EventBus.getDefault().postSticky(this@EcoRewardedAds)
                    context.startActivity(intent)
                }

            }
        } else {
            ecoFullScreenCallback?.onAdFailedToShowFullScreenContent("Not support WebView")
        }
        // Clears the online ad so it is shown only once. A later show without load then uses
        // offlineAd or fails with "No Fill". The isLimited early return skips this line, but
        // appAds is already null on that path.
        appAds = null
    }


    fun backgroundColor(): String? = backgroundColor

    fun destroy() {
        // Stops only a pending load. The listener and the loaded ad stay in place.
        job?.cancel()
    }

    fun close() {
        // Does nothing unless closeAdCallback has been assigned.
        closeAdCallback?.invoke()
    }

}
