/*
 * Loads an app-open ad for one ad id and shows it in a full-screen activity. load starts a
 * coroutine that gets an access token, logging in when none is cached, then requests the HTML ad
 * and stores it in appAds. Every failure goes through one handler, which falls back to a cached
 * offline ad when one exists and fills offlineAd instead. Results reach the listener on the main
 * thread. show prefers the online ad over the offline one, posts this instance as a sticky
 * EventBus event, then opens the activity with the skip-button colors.
 */
package com.obrinex.ads.appopen

import android.app.Activity
import android.content.Context
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.isSupportWebView
import com.obrinex.ads.utils.login
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class EcoAppOpenAd {

    /**
     * Set when the last load ended with no ad; load clears it before each attempt, and an offline
     * ad that loads clears it again.
     */
    private var isLoadError = false

    /**
     * Online ad from a 200 response; while non-null, show uses it and ignores offlineAd.
     */
    private var appAds: AppAds? = null
    var offlineAd: OfflineAd? = null

    /**
     * Set only by Builder.build and read only by the offline fallback.
     */
    private var context: Context? = null
    private var adId = ""
    /**
     * Hex color strings passed unchanged to the activity in show; the defaults match Builder's.
     */
    private var hexColorBackgroundButtonSkip: String? = "#FFFFFF"
    private var hexColorNameAppButtonSkip: String? = "#000000"
    private var hexColorTextContinuesButtonSkip: String? = "#80000000"

    private var listener: EcoAppOpenAdListener? = null

    /**
     * True once either an online or an offline ad is stored; load resets it.
     */
    var isLoaded = false
        private set

    private var job: Job? = null

    /**
     * Invoked by close; visible only within the module.
     */
    internal var closeAdCallback: (() -> Unit)? = null
    /**
     * JvmName renames the generated setter so it does not clash on the JVM with the explicit
     * setInfoAdsCallback method below; the same holds for fullScreenCallback and
     * setFullScreenCallback.
     */
    @set:JvmName("assignInfoAdsCallback")
    var infoAdsCallback: EcoInfoAdsCallback? = null
    @set:JvmName("assignFullScreenCallback")
    var fullScreenCallback: EcoFullScreenCallback? = null
    private var isLimited = false

    /**
     * Thin alias to runAds; the default false means a caller that omits the flag gets no login
     * retry on 401.
     */
    private suspend fun loadAds(context: Context, token: String, isRetryLogin: Boolean = false): Unit = runAds(context, token, isRetryLogin)

    /**
     * Logs in, then loads with the new token and no retry flag, so a second 401 ends as "Login
     * failure" instead of looping.
     */
    private suspend fun loginAndLoadAds(context: Context) = login { response -> if (response != null) loadAds(context, response.accessToken) else onAdOnlineFailedToLoad("Login response null") }


    /**
     * Every failure path ends here, on the main thread. If an offline ad is cached, only the
     * offline result reaches the listener, and the message passed in is dropped.
     */
    private suspend fun onAdOnlineFailedToLoad(message: String) {
        withContext(Dispatchers.Main) {
            if (EcoAds.isHasCachedOffline) {
                context?.let {
                    EcoAds.loadCacheAndShowAdsOffline(it, object : EcoOfflineListener() {
                        override fun onAdClicked() {}

                        override fun onAdLoaded(ads: OfflineAd) {
                            isLoaded = true
                            isLoadError = false
                            offlineAd = ads
                            listener?.onAdLoaded(this@EcoAppOpenAd)
                        }

                        override fun onAdFailToLoad(message: String) {
                            isLoadError = true
                            listener?.onAdFailToLoad(message)
                        }
                    })
                }
            } else {
                isLoadError = true
                listener?.onAdFailToLoad(message)
            }
        }
    }

    /**
     * Fetches the ad with a bearer token. Example: a stale cached token gives 401 with
     * isRetryLogin true, so loginAndLoadAds logs in and calls back here with false.
     */
    private suspend fun runAds(context: Context, token: String, isRetryLogin: Boolean) {
        // runCatching turns any thrown exception, including one raised inside the listener call,
        // into a failure carrying its message, or an empty string when it has none.
        kotlin.runCatching {
            val response = ApiManager.getApiInterface(false).getHtmlAds(
                "Bearer $token",
                adId
            )
            // Any code other than 200 or 401 builds a message from the code and the error body;
            // for example, 500 with body "oops" gives "Error code: 500, oops".
            when (val code = response.code()) {
                200 -> {
                    val body = response.body()
                    if (body == null) {
                        onAdOnlineFailedToLoad("Response null")
                    } else {
                        appAds = body
                        isLoaded = true
                        // Without a listener to notify, the load is reported as a failure
                        withContext(Dispatchers.Main) {
                            listener?.onAdLoaded(this@EcoAppOpenAd)
                        } ?: onAdOnlineFailedToLoad("Response null")
                    }
                }

                401 -> {
                    if (isRetryLogin) loginAndLoadAds(context) else onAdOnlineFailedToLoad("Login failure")
                }

                else -> onAdOnlineFailedToLoad("Error code: $code, ${response.errorBody()?.string() ?: ""}")
            }

        }.onFailure { onAdOnlineFailedToLoad(it.message ?: "") }
    }

    /**
     * Returns Unit whether or not a close callback is set.
     */
    fun close() = closeAdCallback?.invoke() ?: Unit

    fun setFullScreenCallback(callback: EcoFullScreenCallback?) {
        fullScreenCallback = callback
    }

    fun setInfoAdsCallback(ecoInfoAdsCallback: EcoInfoAdsCallback) {
        infoAdsCallback = ecoInfoAdsCallback
    }

    fun isLoadError(): Boolean = isLoadError

    /**
     * Clears both flags before starting. An empty adId skips the network and goes straight to the
     * failure handler, which can still load an offline ad. Otherwise the IO job reuses
     * EcoAds.accessToken when present and allows one login retry.
     */
    fun load(context: Context) {
        isLoaded = false
        isLoadError = false
        if (adId.isEmpty()) {
            isLoadError = true
            CoroutineScope(Dispatchers.Main).launch {
                onAdOnlineFailedToLoad("adId is empty")
            }
        } else job = CoroutineScope(Dispatchers.IO).launch {
            val accessToken = EcoAds.accessToken
            if (accessToken.isNullOrEmpty()) loginAndLoadAds(context) else loadAds(context, accessToken, true)
        }
    }

    /**
     * With neither ad, reports failure. An offline ad is opened without the limit, activity and
     * WebView checks below.
     */
    fun show(activity: Activity) {
        if (appAds == null){
            if (offlineAd == null) {
                fullScreenCallback?.onAdFailedToShowFullScreenContent("No ads to display")
            }else {
                // postSticky keeps this instance as the latest sticky event of its type, so
                // subscribers that register after this call still receive it.
                EventBus.getDefault().postSticky(this)
                EcoAppOpenAdActivity.openOfflineAds(
                    activity,
                    offlineAd,
                    hexColorBackgroundButtonSkip,
                    hexColorNameAppButtonSkip,
                    hexColorTextContinuesButtonSkip
                )
            }
        } else {
            if (isLimited){
                fullScreenCallback?.onAdFailedToShowFullScreenContent("No Fill")
                return
            }
            // Returns with no callback when called from the ad activity itself, so the ad is not
            // opened on top of itself.
            if (activity is EcoAppOpenAdActivity) return
            if (activity.isSupportWebView()) {
                EventBus.getDefault().postSticky(this)
                EcoAppOpenAdActivity.open(
                    activity,
                    appAds,
                    hexColorBackgroundButtonSkip,
                    hexColorNameAppButtonSkip,
                    hexColorTextContinuesButtonSkip
                )
            }else {
                fullScreenCallback?.onAdFailedToShowFullScreenContent("Not support WebView")
            }
        }

    }

    /**
     * Collects settings and copies them into a new EcoAppOpenAd; fullScreenCallback is not among
     * them and is set on the built ad through its setter.
     */
    data class Builder(private val context: Context) {
        private var adId = ""
        private var hexColorBackgroundButtonSkip: String? = "#FFFFFF"
        private var hexColorNameAppButtonSkip: String? = "#000000"
        private var hexColorTextContinuesButtonSkip: String? = "#80000000"
        private var listener: EcoAppOpenAdListener? = null
        private var infoAdsCallback: EcoInfoAdsCallback? = null

        fun setAdId(adId: String) = apply {
            this.adId = adId
        }

        fun setAppOpenAdListener(listener: EcoAppOpenAdListener) = apply {
            this.listener = listener
        }

        fun setColorBackgroundButtonSkip(hex: String) = apply {
            hexColorBackgroundButtonSkip = hex
        }

        fun setColorNameAppButtonSkip(hex: String) = apply {
            hexColorNameAppButtonSkip = hex
        }

        fun setColorTextContinueToApp(hex: String) = apply {
            hexColorTextContinuesButtonSkip = hex
        }

        fun setInfoAdsCallbackListener(infoAdsCallback: EcoInfoAdsCallback) = apply {
            this.infoAdsCallback = infoAdsCallback
        }

        /**
         * Each call returns a fresh instance that shares this builder's context and listener.
         */
        fun build(): EcoAppOpenAd = EcoAppOpenAd().also {
            it.context = context
            it.adId = adId
            it.listener = listener
            it.hexColorBackgroundButtonSkip = hexColorBackgroundButtonSkip
            it.hexColorNameAppButtonSkip = hexColorNameAppButtonSkip
            it.hexColorTextContinuesButtonSkip = hexColorTextContinuesButtonSkip
            it.infoAdsCallback = infoAdsCallback
        }
    }
}
