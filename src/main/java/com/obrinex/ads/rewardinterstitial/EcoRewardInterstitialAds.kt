/*
 * Loads a rewarded interstitial ad from the ad API and shows it in EcoRewardInterstitialActivity.
 * The caller builds an instance with Builder, calls load(), waits for the load callback and then
 * calls show(). Loading runs on the IO dispatcher, logs in first when EcoAds has no access token,
 * and moves to the main thread for every callback. When online loading fails and EcoAds reports a
 * cached offline ad, that cached ad is loaded and reported as loaded in place of the failure.
 * show() serialises the online or offline ad with Gson into the Intent and posts this instance as
 * a sticky EventBus event for the activity.
 */
package com.obrinex.ads.rewardinterstitial

import android.content.Context
import android.content.Intent
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.model.response.LoginResponse
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.reward.EcoRewardItem
import com.obrinex.ads.reward.UserRewardedListener
import com.obrinex.ads.utils.isSupportWebView
import com.obrinex.ads.utils.login
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class EcoRewardInterstitialAds {
    private var context: Context? = null
    private var appAds: AppAds? = null
    var offlineAd: OfflineAd? = null
    private var adId = ""

    /**
     * Set to true on the main thread after an online success or a successful offline fallback;
     * isLoaded exposes it.
     */
    internal var loaded = false
    private var isLimited = false
    /**
     * Set to true on every failure path, and reset only when the offline fallback loads.
     */
    private var loadError = false
    var listener: EcoRewardInterstitialLoadCallback? = null
    private var backgroundColor: String? = null
    private var ecoFullScreenCallback: EcoFullScreenCallback? = null
    var rewardItem: EcoRewardItem? = null
    var job: Job? = null
    internal var closeAdCallback: (() -> Unit)? = null
    /**
     * Assigned only inside show(), and only when the context supports WebView.
     */
    var userRewardedListener: UserRewardedListener? = null
        private set

    val isLoaded: Boolean
        get() = loaded

    val fullScreenCallback: EcoFullScreenCallback?
        get() = ecoFullScreenCallback

    val isLoadError: Boolean
        get() = loadError

    private fun withRewardItem(rewardItem: EcoRewardItem): EcoRewardInterstitialAds {
        this.rewardItem = rewardItem
        return this
    }

    /**
     * With an empty adId, nothing is requested and the failure goes through the same offline
     * fallback as a network error.
     */
    fun load() {
        if (adId.isEmpty()) {
            loadError = true
            CoroutineScope(Dispatchers.Main).launch {
                onAdOnlineFailedToLoad("adId is empty")
            }
            return
        }
        // The job is kept so that destroy() can cancel an unfinished load.
        job = CoroutineScope(Dispatchers.IO).launch {
            // With a stored token, isRetry is true, so a 401 gets one login and one fresh request.
            if (EcoAds.accessToken != null) {
                loadAds(context!!, adId, EcoAds.accessToken.toString(), true)
            } else {
                loginAndLoadAds(context!!, adId)
            }
        }
    }

    private suspend fun loginAndLoadAds(context: Context, adId: String) {
        login { response: LoginResponse? ->
            if (response != null) {
                loadAds(context, adId, response.accessToken)
            } else {
                onAdOnlineFailedToLoad("Login response null")
            }
        }
    }

    /**
     * For example, the first call runs with isRetry=true and gets a 401, so loginAndLoadAds calls
     * loadAds again with the default isRetry=false. A second 401 then ends in "Login failure"
     * instead of looping.
     */
    private suspend fun loadAds(context: Context, appId: String, accessToken: String, isRetry: Boolean = false) {
        try {
            val response = ApiManager.getApiInterface(false).getHtmlAds("Bearer $accessToken", appId)
            when (response.code()) {
                200 -> {
                    val ads = response.body()
                    if (ads != null) {
                        // The reward type and amount for the online ad come from the response
                        // body.
                        rewardItem = EcoRewardItem(ads.rewardType, ads.rewardAmount)
                        backgroundColor = ads.backgroundAds
                        appAds = ads
                        // The flag and the listener callback are switched to the main thread, so
                        // callers can touch UI from onAdLoaded.
                        withContext(Dispatchers.Main) {
                            loaded = true
                            listener?.onAdLoaded(this@EcoRewardInterstitialAds)
                        }
                    } else {
                        onAdOnlineFailedToLoad("Response null")
                    }
                }
                401 -> {
                    // Token rejected: when allowed, log in again and retry once
                    if (isRetry) {
                        loginAndLoadAds(context, appId)
                    } else {
                        onAdOnlineFailedToLoad("Login failure")
                    }
                }
                else -> {
                    // For example, a 500 response with body "x" yields "Error code: 500, x".
                    val error = "Error code: ${response.code()}, ${response.errorBody()?.string() ?: ""}"
                    onAdOnlineFailedToLoad(error)
                }
            }
        }catch (ex: Throwable) {
            // Network and parsing exceptions end up here, and a null message becomes an empty
            // string.
            onAdOnlineFailedToLoad(ex.message ?: "")
        }
    }

    /**
     * Runs on the main thread. When a cached offline ad exists, errorMsg is not passed to the load
     * listener; only a successful offline load produces a callback.
     */
    private suspend fun onAdOnlineFailedToLoad(errorMsg: String){
        withContext(Dispatchers.Main) {
            loadError = true
            if (EcoAds.isHasCachedOffline) {
                context?.let {
                    EcoAds.loadCacheAndShowAdsOffline(it, object: EcoOfflineListener() {
                        override fun onAdClicked() {}

                        override fun onAdFailToLoad(error: String) {}

                        override fun onAdLoaded(offlineAd: OfflineAd) {
                            loaded = true
                            loadError = false
                            this@EcoRewardInterstitialAds.offlineAd = offlineAd
                            listener?.onAdLoaded(this@EcoRewardInterstitialAds)
                        }
                    })
                }
            } else {
                listener?.onAdFailToLoad(errorMsg)
            }
        }
    }

    fun show(context: Context, callback: UserRewardedListener) {
        if (context.isSupportWebView()) {
            this.userRewardedListener = callback

            val intent = Intent(context, EcoRewardInterstitialActivity::class.java)
            val gson = Gson()
            if (appAds != null) {
                intent.putExtra("data_res", gson.toJson(appAds))
                intent.putExtra("EXTRA_IS_ONLINE", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // The sticky post happens before startActivity, so the activity can still receive
                // this instance after it starts.
                EventBus.getDefault().postSticky(this)
                context.startActivity(intent)
            } else {
                if (isLimited) {
                    ecoFullScreenCallback?.onAdFailedToShowFullScreenContent("No Fill")
                } else {
                    if (offlineAd == null) {
                        ecoFullScreenCallback?.onAdFailedToShowFullScreenContent("No Fill")
                    } else {
                        // As for rewarded ads, the offline ad grants type "Offline" with value 1.
                        withRewardItem(EcoRewardItem("Offline", 1))
                        intent.putExtra("data_offline", gson.toJson(offlineAd))
                        intent.putExtra("EXTRA_IS_ONLINE", false)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        EventBus.getDefault().postSticky(this)
                        context.startActivity(intent)
                    }
                }
            }
        } else {
            ecoFullScreenCallback?.onAdFailedToShowFullScreenContent("Not support WebView")
        }
        // This runs after every show() call, shown or not, so a second show needs a new load.
        // offlineAd is not cleared and stays showable.
        appAds = null
    }

    fun backgroundColor(): String? {
        return backgroundColor
    }

    /**
     * Runs whatever close action was assigned to closeAdCallback, and does nothing when it is
     * null.
     */
    fun close() {
        closeAdCallback?.invoke()
    }

    fun destroy() {
        // Cancels only the loading coroutine; a shown activity and the EventBus post are not
        // affected.
        job?.cancel()
    }

    /**
     * Because this is a data class, equality and hashCode depend only on context, since adId and
     * the callbacks are body properties.
     */
    data class Builder(private val context: Context) {
        private var adId = ""
        private var listener: EcoRewardInterstitialLoadCallback? = null
        private var ecoFullScreenCallback: EcoFullScreenCallback? = null

        fun setAdId(adId: String): Builder {
            this.adId = adId
            return this
        }

        fun setEcoRewardInterstitialAdListener(listener: EcoRewardInterstitialLoadCallback): Builder {
            this.listener = listener
            return this
        }

        fun setFullScreenCallback(ecoFullScreenCallback: EcoFullScreenCallback): Builder {
            this.ecoFullScreenCallback = ecoFullScreenCallback
            return this
        }

        /**
         * The builder only copies its settings; load() must be called on the result before
         * anything is shown.
         */
        fun build(): EcoRewardInterstitialAds {
            val ads = EcoRewardInterstitialAds()
            ads.context = context
            ads.adId = adId
            ads.listener = listener
            ads.ecoFullScreenCallback = ecoFullScreenCallback
            return ads
        }
    }
}
