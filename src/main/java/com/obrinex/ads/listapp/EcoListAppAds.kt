/*
 * Fetches a list of app ads from a server with a bearer token, then shows them either in a
 * WebView-based list screen or, failing that, as an offline interstitial. Builder collects the ad
 * id, item limit, colors and callbacks, and build() copies them into a new instance. load() runs
 * the request on an IO coroutine, logging in first when no access token is stored, and reports
 * each outcome on the main thread to both the listener and the internal lambdas. show() hands the
 * instance itself to the list screen through a sticky EventBus event.
 */
package com.obrinex.ads.listapp

import android.content.Context
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.interstitial.EcoInterstitialAd
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.AdsUtil
import com.obrinex.ads.utils.isSupportWebView
import com.obrinex.ads.utils.login
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class EcoListAppAds {
    private var infoAdsCallback: EcoInfoAdsCallback? = null
    private var defaultInterAd: EcoInterstitialAd? = null
    private var job: Job? = null
    /**
     * Set together with loaded: loadAds clears both before a request, and each outcome sets
     * exactly one of them; isLoaded() and isLoadError() expose them.
     */
    private var loadError: Boolean = false
    private var loaded: Boolean = false
    private var listener: EcoListAppAdsListener? = null
    /**
     * Invoked next to the listener on success, with the parsed AppAds; internal so other classes
     * in the module can subscribe without a listener.
     */
    internal var loadedCallback: ((AppAds) -> Unit)? = null
    internal var loadFailedCallback: ((String) -> Unit)? = null
    private var closeAdCallback: (() -> Unit)? = null
    private var fullScreenContentCallback: EcoFullScreenCallback? = null

    /**
     * Set only by Builder.build() and used only by showInterOffline; load() and show() use the
     * context passed to them instead.
     */
    private var context: Context? = null
    /**
     * While empty, load() fails at once with "adId is empty" and sends no request.
     */
    private var adId: String = ""
    private var maxItems: Int = 10

    /**
     * Holds the body of the last successful response and is replaced on each successful load.
     */
    private var appAds: AppAds? = null

    /**
     * The header, title and close-button colors stay as the hex strings given to the builder; only
     * the five content colors below are converted.
     */
    var headerColor: String = "#0085FF"
        private set

    var titleColor: String = "#FFFFFF"
        private set

    var closeButtonColor: String = "#B3FFFFFF"
        private set

    var closeButtonBackgroundColor: String = "#33FFFFFF"
        private set

    /**
     * These five defaults are replaced in build() by rgba strings, and those strings are sent as
     * parameters of getListAppAds.
     */
    private var backgroundColor: String = "#FFFFFF"
    private var ctaBackgroundColor: String = "#0085FF"
    private var ctaTextColor: String = "#FFFFFF"
    private var headlineColor: String = "#2A3C5D"
    private var descriptionColor: String = "#64738D"

    // Converts "#AARRGGBB" or "#RRGGBB" into a CSS "rgba(r, g, b, a)" string
    private fun argbToRgba(hex: String): String {
        // Example: "#B3FFFFFF" gives alpha 0xB3 = 179, 179 / 255 ≈ 0.702, so "rgba(255, 255, 255,
        // 0.702)"; "#0085FF" gives "rgba(0, 133, 255, 1.0)". Any other length throws, and non-hex
        // digits throw from toInt(16).
        return when {
            hex.length == 9 -> {
                // Locale.US keeps a dot as the decimal separator whatever the device locale is.
                val a = hex.substring(1, 3).toInt(16) / 255.0
                val r = hex.substring(3, 5).toInt(16)
                val g = hex.substring(5, 7).toInt(16)
                val b = hex.substring(7, 9).toInt(16)

                "rgba($r, $g, $b, ${String.format(Locale.US, "%.3f", a)})"
            }
            hex.length == 7 -> {
                val r = hex.substring(1, 3).toInt(16)
                val g = hex.substring(3, 5).toInt(16)
                val b = hex.substring(5, 7).toInt(16)
                "rgba($r, $g, $b, 1.0)"
            }
            else -> throw IllegalArgumentException("argbToRgba: Invalid color format")
        }
    }

    /**
     * Clears both flags so the state left by a previous load does not remain during a reload;
     * reLogin is passed through to decide how a 401 is handled.
     */
    private suspend fun loadAds(context: Context, accessToken: String,reLogin:Boolean = false) {
        loaded = false
        loadError = false
        runAds(context, accessToken,reLogin)
    }

    /**
     * After a successful login, loadAds is called with reLogin left false, so a second 401 reports
     * "Login failure" instead of logging in again.
     */
    private suspend fun loginAndLoadAds(context: Context) {
        login {
            if (it!=null){
                loadAds(context, it.accessToken)
            }else{
                CoroutineScope(Dispatchers.Main).launch {
                    loadError = true
                    listener?.onAdFailToLoad("Login response null")
                    loadFailedCallback?.invoke("Login response null")
                }
            }
        }
    }

    /**
     * Used only by load() for the empty adId case; the other failure paths make the same two calls
     * inline.
     */
    private suspend fun onAdFailToLoad(msg: String) = withContext(Dispatchers.Main) {
        listener?.onAdFailToLoad(msg)
        loadFailedCallback?.invoke(msg)
    }

    private suspend fun runAds(
        context: Context,
        accessToken: String,
        reLogin:Boolean = false
    ) {
        try {
            val api = ApiManager.getApiInterface(false)
            val token = "Bearer $accessToken"
            val response = api.getListAppAds(
                token = token,
                adUnitId = adId,
                backgroundColor = backgroundColor,
                ctaBackgroundColor = ctaBackgroundColor,
                ctaTextColor = ctaTextColor,
                headlineTextColor = headlineColor,
                descriptionTextColor = descriptionColor,
                maxItems = maxItems
            )

            // 200 with a body succeeds, 200 with no body fails with "Response null", 401 retries
            // through login or fails, and any other code fails with the code and the raw error
            // body.
            when (response.code()) {
                200 -> {
                    val appAds = response.body()
                    if (appAds != null) {
                        // The ads are stored on the IO thread before switching, so they are
                        // already set when the success callbacks run.
                        this.appAds = appAds
                        // Flags and callbacks run on the main thread so listeners can update UI
                        // directly.
                        withContext(Dispatchers.Main) {
                            loaded =true
                            listener?.onAdLoaded(this@EcoListAppAds)
                            this@EcoListAppAds.loadedCallback?.invoke(appAds)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            loadError = true
                            listener?.onAdFailToLoad("Response null")
                            loadFailedCallback?.invoke("Response null")
                        }
                    }
                }

                401 -> {
                    // reLogin is true only when load() found a stored token, so a single load logs
                    // in at most once.
                    if (reLogin){
                        loginAndLoadAds(context)
                    }else{
                        withContext(Dispatchers.Main) {
                            loadError = true
                            listener?.onAdFailToLoad("Login failure")
                            loadFailedCallback?.invoke("Login failure")
                        }
                    }
                }

                else -> {
                    // The error body is read before the switch to the main thread; when it is
                    // null, a 500 produces "Error code: 500, ".
                    val rawJson = response.errorBody()?.string()
                    withContext(Dispatchers.Main) {
                        loadError = true
                        listener?.onAdFailToLoad("Error code: ${response.code()}, ${rawJson ?: ""}")
                        loadFailedCallback?.invoke("Error code: ${response.code()}, ${rawJson ?: ""}")
                    }
                }
            }

        } catch (exception: Throwable) {
            withContext(Dispatchers.Main) {
                loadError = true
                listener?.onAdFailToLoad("Error: ${exception.message}")
                loadFailedCallback?.invoke("Error: ${exception.message}")
            }
        }
    }

    /**
     * Builds an interstitial from the builder's context and keeps it in defaultInterAd so close()
     * can dismiss it; the offline ad is shown as soon as it loads. Nothing happens when context is
     * null.
     */
    private fun showInterOffline() {
        context?.let { ct ->
            val interADS = EcoInterstitialAd.Builder(ct).build().apply {
                defaultInterAd = this
                this@EcoListAppAds.infoAdsCallback?.let {
                    setInfoAdCallback(it)
                }
            }
            interADS.loadOfflineAds(object : EcoOfflineListener() {
                override fun onAdClicked() {

                }

                // Offline failures reach only the listener, not loadFailedCallback.
                override fun onAdFailToLoad(error: String) {
                    loadError = true
                    loaded = false
                    listener?.onAdFailToLoad(error)
                }

                // Reuses the same flags, so isLoaded() reports the offline ad after this fallback.
                override fun onAdLoaded(offlineAd: OfflineAd) {
                    loaded = true
                    loadError = false
                    interADS.offlineAd = offlineAd
                    listener?.onAdLoaded(this@EcoListAppAds)
                    interADS.show(ct)
                }
            })
        }
    }

    /**
     * Dismisses the offline interstitial if one was created, then runs the close callback.
     */
    fun close() {
        defaultInterAd?.close()
        closeAdCallback?.invoke()
    }

    val fullScreenCallback: EcoFullScreenCallback? get() = fullScreenContentCallback

    fun getInfoAdsCallback(): EcoInfoAdsCallback? = infoAdsCallback

    fun setInfoAdsCallback(ecoInfoAdsCallback: EcoInfoAdsCallback) {
        infoAdsCallback = ecoInfoAdsCallback
    }

    fun isLoadError() =  loadError

    fun isLoaded() = loaded

    /**
     * The empty-adId check sets loadError synchronously, before the failure is reported on the
     * main thread.
     */
    fun load(context: Context) {
        if (adId.isEmpty()) {
            loadError = true
            CoroutineScope(Dispatchers.Main).launch{
                onAdFailToLoad("adId is empty")
            }
            return
        }
        job = CoroutineScope(Dispatchers.IO).launch {
            // With a null or empty token it logs in first; otherwise it requests directly and
            // allows one re-login on a 401.
            EcoAds.accessToken.let { accessToken ->
                if (accessToken.isNullOrEmpty()){
                    loginAndLoadAds(context)
                }else{
                    loadAds(context,accessToken,true)
                }
            }
        }
    }

    fun setCloseCallback(closeAdCallback: (() -> Unit)? = null) {
        this.closeAdCallback = closeAdCallback
    }

    /**
     * Checked in order: WebView support with a network connection opens the list screen; otherwise
     * a cached offline ad is shown; otherwise the fullscreen callback gets "Not support WebView",
     * which is also the message when only the network is down.
     */
    fun show(context: Context) {
        if (context.isSupportWebView() && AdsUtil.isNetworkConnected()) {
            // A sticky post keeps the event for subscribers that register later, so the screen
            // opened next can still receive this instance.
            EventBus.getDefault().postSticky(this)
            EcoListAppActivity.open(context)
            return
        }
        if (EcoAds.isHasCachedOffline) {
            showInterOffline()
            return
        }
        else {
            fullScreenContentCallback?.onAdFailedToShowFullScreenContent("Not support WebView")
        }
    }

    /**
     * Only context is a constructor property, so the data-class equals, hashCode and copy involve
     * context alone.
     */
    data class Builder(private val context: Context) {
        private var listener: EcoListAppAdsListener? = null
        private var infoAdsCallback: EcoInfoAdsCallback? = null
        private var fullScreenContentCallback: EcoFullScreenCallback? = null
        private var adId: String = ""
        private var maxItems: Int = 10
        private var headerColor: String = "#0085FF"
        private var titleColor: String = "#FFFFFF"
        private var closeButtonColor: String = "#B3FFFFFF"
        private var closeButtonBackgroundColor: String = "#33FFFFFF"
        private var backgroundColor: String = "#FFFFFF"
        private var ctaBackgroundColor: String = "#0085FF"
        private var ctaTextColor: String = "#FFFFFF"
        private var headlineColor: String = "#2A3C5D"
        private var descriptionColor: String = "#64738D"

        fun setAdId(adId: String) = apply { this.adId = adId }
        fun setHeaderColor(headerColor: String) = apply { this.headerColor = headerColor }
        fun setTitleColor(titleColor: String) = apply { this.titleColor = titleColor }
        fun setCloseButtonColor(closeButtonColor: String) = apply { this.closeButtonColor = closeButtonColor }
        fun setCloseButtonBackgroundColor(closeButtonBackgroundColor: String) = apply { this.closeButtonBackgroundColor = closeButtonBackgroundColor }
        fun setBackGroundColor(backgroundColor: String) = apply { this.backgroundColor = backgroundColor }
        fun setCtaBackGroundColor(ctaBackgroundColor: String) = apply { this.ctaBackgroundColor = ctaBackgroundColor }
        fun setCtaTextColor(ctaTextColor: String) = apply { this.ctaTextColor = ctaTextColor }
        fun setHeadlineColor(headlineColor: String) = apply { this.headlineColor = headlineColor }
        fun setDescriptionColor(descriptionColor: String) = apply { this.descriptionColor = descriptionColor }

        /**
         * The value is sent unchanged as maxItems; no range check is applied here.
         */
        fun setMaxItem(maxItems: Int) = apply { this.maxItems = maxItems }
        fun setAdListener(listener: EcoListAppAdsListener) = apply { this.listener = listener }
        fun setInfoAdCallback(infoAdsCallback: EcoInfoAdsCallback) = apply { this.infoAdsCallback = infoAdsCallback }
        fun setFullScreenCallback(fullScreenCallback: EcoFullScreenCallback) = apply { this.fullScreenContentCallback = fullScreenCallback }
        /**
         * The content colors are converted here, so an invalid color makes build() throw instead
         * of failing later in load().
         */
        fun build(): EcoListAppAds = EcoListAppAds().apply {
            this.context = this@Builder.context
            this.adId = this@Builder.adId
            this.maxItems = this@Builder.maxItems
            this.listener = this@Builder.listener
            this.infoAdsCallback = this@Builder.infoAdsCallback
            this.fullScreenContentCallback = this@Builder.fullScreenContentCallback
            this.headerColor = this@Builder.headerColor
            this.titleColor = this@Builder.titleColor
            this.closeButtonColor = this@Builder.closeButtonColor
            this.closeButtonBackgroundColor = this@Builder.closeButtonBackgroundColor
            this.backgroundColor = argbToRgba(this@Builder.backgroundColor)
            this.ctaBackgroundColor = argbToRgba(this@Builder.ctaBackgroundColor)
            this.ctaTextColor = argbToRgba(this@Builder.ctaTextColor)
            this.headlineColor = argbToRgba(this@Builder.headlineColor)
            this.descriptionColor = argbToRgba(this@Builder.descriptionColor)
        }
    }
}
