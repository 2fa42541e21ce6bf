/*
 * Loads one interstitial ad by id and then shows it full screen, falling back to a cached offline
 * ad when the online request fails. The Builder stores the context and ad id, load starts a
 * background coroutine that uses the saved access token or logs in first, and runAds records the
 * result in loaded and loadError before telling the listener on the main thread. Listeners must be
 * set before load, and show reads whichever ad was fetched.
 */
package com.obrinex.ads.interstitial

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

class EcoInterstitialAd {
    private var adId = ""
    private var context: Context? = null
    private var fullScreenContentCallback: EcoFullScreenCallback? = null
    private var isLimited: Boolean = false
    private var job: Job? = null
    private var appAds: AppAds? = null
    private var listener: EcoInterstitialAdListener? = null
    private var loadError = false
    /**
     * Filled by the offline fallback, and show uses it only when no online ad was fetched.
     */
    var offlineAd: OfflineAd? = null
    internal var infoAdsCallback: EcoInfoAdsCallback? = null
        private set
    internal var closeAdCallback: (() -> Unit)? = null

    private var loaded = false

    fun close() {
        closeAdCallback?.invoke()
    }

    internal fun getFullScreenCallback() = fullScreenContentCallback

    fun isLoaded(): Boolean = loaded

    fun isLoadError(): Boolean = loadError

    /**
     * Both flags are cleared before every request, so the outcome of the previous attempt does not
     * carry over.
     */
    private suspend fun loadAds(context: Context, token: String, hasRefreshToken: Boolean = false) {
        loaded = false
        loadError = false
        runAds(context, token, hasRefreshToken)
    }

    /**
     * The login result's accessToken goes to loadAds with the retry flag left at false. A second
     * 401 therefore reports Login failure instead of logging in again.
     */
    private suspend fun loginAndLoadAds(context: Context) {
        login {
            if (it != null) {
                loadAds(context, it.accessToken)
            } else {
                loadError = true
                onAdOnlineFailedToLoad("Login response null")
            }
        }
    }

    /**
     * Runs on the main thread so listener calls arrive there. If an offline ad is cached and
     * loads, the listener gets onAdLoaded instead of this error, so loaded becomes true and
     * offlineAd is set.
     */
    private suspend fun onAdOnlineFailedToLoad(error: String) {
        withContext(Dispatchers.Main) {
            if (EcoAds.isHasCachedOffline) {
                loadOfflineAds(object : EcoOfflineListener() {
                    override fun onAdLoaded(offlineAd: OfflineAd) {
                        loaded = true
                        loadError = false
                        this@EcoInterstitialAd.offlineAd = offlineAd
                        listener?.onAdLoaded(this@EcoInterstitialAd)
                    }

                    override fun onAdFailToLoad(error: String) {
                        loadError = true
                        listener?.onAdFailToLoad(error)
                    }

                    override fun onAdClicked() {
                    }
                })
            } else {
                listener?.onAdFailToLoad(error)
            }
        }
    }

    /**
     * Only a 200 response with a body counts as success. Any other status, and any exception
     * thrown while running this block, sets loadError and goes to the offline fallback. For
     * example, a first 401 after load (hasRetry true) triggers login and one more request.
     */
    private suspend fun runAds(context: Context, token: String, hasRetry: Boolean) {
        runCatching {
            val service = ApiManager.getApiInterface(false)
            val response = service.getHtmlAds("Bearer $token", adId)
            when (response.code()) {
                200 -> {
                    val body = response.body()
                    if (body != null) {
                        appAds = body
                        withContext(Dispatchers.Main) {
                            loaded = true
                            listener?.onAdLoaded(this@EcoInterstitialAd)
                        }
                    } else {
                        loadError = true
                        onAdOnlineFailedToLoad("Response null")
                    }
                }
                // Unauthorized: the token may have expired, so log in once more when allowed
                401 -> {
                    if (hasRetry) {
                        loginAndLoadAds(context)
                    } else {
                        loadError = true
                        onAdOnlineFailedToLoad("Login failure")
                    }
                }
                else -> {
                    loadError = true
                    // The message holds the status code and the error body text, or nothing after
                    // the comma when there is no body.
                    onAdOnlineFailedToLoad("Error code: ${response.code()}, ${response.errorBody()?.string() ?: ""}")
                }
            }
        }.onFailure {
            loadError = true
            onAdOnlineFailedToLoad(it.message ?: "")
        }
    }

    /**
     * Returns without calling the listener when no context is stored, and only the Builder stores
     * one.
     */
    fun loadOfflineAds(ecoOfflineListener: EcoOfflineListener) {
        val context1 = context ?: return
        EcoAds.loadCacheAndShowAdsOffline(context1, ecoOfflineListener)
    }

    /**
     * The context argument is used only for later login retries; the offline fallback uses the
     * context from the Builder. An empty adId fails at once with no network call.
     */
    fun load(context: Context) {
        if (adId.isEmpty()) {
            loadError = true
            CoroutineScope(Dispatchers.Main).launch {
                onAdOnlineFailedToLoad("adId is empty")
            }
        } else {
            job = CoroutineScope(Dispatchers.IO).launch {
                val token = EcoAds.accessToken
                if (token.isNullOrEmpty()) {
                    loginAndLoadAds(context)
                } else {
                    loadAds(context, token, true)
                }
            }
        }
    }

    fun setFullScreenCallback(ecoFullScreenCallback: EcoFullScreenCallback) {
        this.fullScreenContentCallback = ecoFullScreenCallback
    }

    fun setInfoAdCallback(infoAdsCallback: EcoInfoAdsCallback) {
        this.infoAdsCallback = infoAdsCallback
    }

    fun setInterstitialAdListener(listener: EcoInterstitialAdListener) {
        this.listener = listener
    }

    /**
     * An online ad takes priority, and offlineAd is shown only when appAds is null. Before the
     * activity opens, the ad reports as shown and posts itself as a sticky EventBus event. That
     * event stays available to subscribers that register later.
     */
    fun show(context: Context) {
        if (appAds == null) {
            if (offlineAd == null)
                fullScreenContentCallback?.onAdFailedToShowFullScreenContent("No ads to display")
            else {
                fullScreenContentCallback?.onAdShowedFullScreenContent()
                EventBus.getDefault().postSticky(this)
                EcoInterstitialAdActivity.openOfflineAds(false, context, offlineAd!!)
            }
        } else {
            if (isLimited) {
                fullScreenContentCallback?.onAdFailedToShowFullScreenContent("No Fill")
            } else {
                if (isSupportWebView(context) && appAds != null) {
                    fullScreenContentCallback?.onAdShowedFullScreenContent()
                    EventBus.getDefault().postSticky(this)
                    EcoInterstitialAdActivity.open(true, context, appAds!!)
                } else {
                    fullScreenContentCallback?.onAdFailedToShowFullScreenContent("Not support WebView")
                }
            }
        }
    }

    /**
     * An ad id that is never set stays empty, which makes load fail right away.
     */
    data class Builder(private val context: Context) {
        private var adId: String = ""

        fun setAdId(adId: String) = apply {
            this.adId = adId
        }

        fun build(): EcoInterstitialAd {
            val ecoInterstitialAd = EcoInterstitialAd()
            ecoInterstitialAd.context = context
            ecoInterstitialAd.adId = adId
            return ecoInterstitialAd
        }
    }
}
