/*
 * Shows a banner ad inside a caller-supplied container, either as HTML from the ad API rendered in
 * a WebView or, if that fails and a cached offline ad exists, as a native layout filled from that
 * ad. load() starts a background request, logging in first when no access token is held, and
 * loadAds() then hops to the main thread to render, swap the view into the container and start the
 * refresh countdown. The countdown is a chain of one-second coroutines in plusCount() that calls
 * load() again. The Builder ties pausing, resuming and destroying that countdown to the activity
 * lifecycle, and isLoadDone keeps a second request from starting while one is in flight.
 */
package com.obrinex.ads.banner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.load as loadImage
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.visible
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.login
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetJavaScriptEnabled")
class EcoBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Set only by the Builder; an empty value makes load() fail at once through the offline
     * fallback.
     */
    private var adId = ""
    /**
     * The request coroutine launched by load(), kept so destroy() can cancel it.
     */
    private var job: Job? = null
    /**
     * maxCount is the refresh interval from the latest ad response; currentCount is the number of
     * ticks counted so far and survives a pause.
     */
    private var maxCount = 0
    private var currentCount: Int = 0
    /**
     * The pending one-second tick; cancelling it stops the refresh chain.
     */
    private var delayJob: Job? = null
    private var webview: WebView
    private var listener: EcoBannerAdListener? = null
    /**
     * Container given to the latest load() call, reused by the offline path and by the lifecycle
     * observer on resume.
     */
    private var viewGroup: ViewGroup? = null
    /**
     * Starts true so the first load() can run; false while a request is in flight; every outcome
     * of loadAds() sets it back to true.
     */
    private var isLoadDone = false
    private var appAds: AppAds? = null
    var view: View
    private var infoAdsCallback: EcoInfoAdsCallback? = null

    init {
        view = View.inflate(context, R.layout.layout_banner_ads, null)
        isLoadDone = true
        webview = view.findViewById(R.id.viewBanner)
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.settings.allowContentAccess = false
        webview.settings.allowFileAccess = false
        addView(view)

    }

    private fun handleWebView() {
        appAds?.apply {
            // Supplies a small blank bitmap as the poster the WebView shows before a video plays.
            val client: WebChromeClient = object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap? {
                    return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                }
            }
            webview.webChromeClient = client
        }
    }

    private fun initListenerOfflineAds() {
        // Called on every offline render, so each call sets these click listeners again and
        // replaces the old ones.
        val imgInfo = view.findViewById<AppCompatImageView>(R.id.imgInfo)
        val imgInfoBack = view.findViewById<AppCompatImageView>(R.id.imgBackInfo)
        val txtRemoveAds = view.findViewById<AppCompatTextView>(R.id.txtRemoveAds)
        val txtPolicy = view.findViewById<AppCompatTextView>(R.id.txtWhyAds)
        imgInfo.setOnClickListener {
            view.findViewById<View>(R.id.layoutInfo).visible()
        }
        imgInfoBack.setOnClickListener {
            view.findViewById<View>(R.id.layoutInfo).gone()
        }
        txtRemoveAds.setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                infoAdsCallback?.onRemoveAllAdsClicked()
            }
        }
        txtPolicy.setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                context.openUrl(
                    "https://policy.bannerads.example/inhouse-ads"
                )
            }
        }
    }

    internal fun initViewAds(viewGroup: ViewGroup) {
        // Copies the container's height at call time onto the WebView.
        val params: ViewGroup.LayoutParams = webview.layoutParams
        params.height = viewGroup.height
        webview.layoutParams = params
        // Exposed to the ad HTML as window.android
        webview.addJavascriptInterface(
            WebAppInterface(
                context,
                infoAdsCallback,
                listener
            ),
            "android"
        )
        handleWebView()
        appAds?.apply {
            // The response's data must be non-null here, or the !! throws.
            webview.loadDataWithBaseURL(null, data!!, "text/html", "utf-8", null);
        }
        view.findViewById<View>(R.id.layoutAdsOffline).gone()
        webview.visible()
    }

    // isLogged: a 401 response triggers one login and retry
    private suspend fun loadAds(
        accessToken: String, viewGroup: ViewGroup, isLogged: Boolean = false
    ) {
        runCatching {
            val request = ApiManager.getApiInterface(false).getHtmlAds("Bearer $accessToken", adId)
            // Runs on the IO dispatcher; only UI work is moved to Main.
            if (request.code() == 200) {
                isLoadDone = true
                withContext(Dispatchers.Main) {
                    val body = request.body()
                    if (body != null) {
                        appAds = body
                        initViewAds(viewGroup)
                        viewGroup.removeAllViews()
                        viewGroup.addView(this@EcoBannerAdView)
                        listener?.onAdLoaded()
                        startCountTime(body.refreshTime, viewGroup)
                    } else {
                        onAdOnlineFailedToLoad("Response null")
                    }
                }
            } else if (request.code() == 401) {
                isLoadDone = true
                // After loginAndLoadAds() the retry calls loadAds() with the default false, so a
                // second 401 ends in failure instead of another login.
                if (isLogged) {
                    loginAndLoadAds(viewGroup)
                } else {
                    onAdOnlineFailedToLoad("Login failure")
                }
            } else {
                isLoadDone = true
                onAdOnlineFailedToLoad("Error code: ${request.code()}, ${request.errorBody()?.string() ?: ""}")
            }
        }.onFailure {
            isLoadDone = true
            onAdOnlineFailedToLoad(it.message.orEmpty())
        }
    }

    private suspend fun loginAndLoadAds(viewGroup: ViewGroup) {
        login {
            if (it != null) {
                loadAds(it.accessToken, viewGroup)
            } else {
                isLoadDone = true
                onAdOnlineFailedToLoad("Login response null")
            }
        }
    }

    // Falls back to a cached offline ad when one is available
    internal suspend fun onAdOnlineFailedToLoad(messageError: String) =
        withContext(Dispatchers.Main) {
            // With an offline cache, messageError is dropped and the listener hears of failure
            // only if the cached ad also fails to load.
            if (EcoAds.isHasCachedOffline) {
                context?.let {
                    EcoAds.loadCacheAndShowAdsOffline(
                        it,
                        object : EcoOfflineListener() {
                            override fun onAdLoaded(offlineAd: OfflineAd) {
                                showCacheOfflineAds(offlineAd)
                            }

                            override fun onAdFailToLoad(error: String) {
                                listener?.onAdFailedToLoad(error)
                            }

                            override fun onAdClicked() {
                            }
                        }
                    )
                }
            } else {
                listener?.onAdFailedToLoad(messageError)
            }
        }

    // Ticks once per second and reloads the ad after maxCount ticks
    internal fun plusCount(viewGroup: ViewGroup) {
        // Each tick launches the next, so only one pending tick exists if the previous delayJob
        // was cancelled first. With maxCount 3 the count goes 0→1→2→3 over three ticks, and the
        // fourth tick finds it equal, resets it and calls load(), so the reload comes after four
        // seconds.
        delayJob = CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            // Skips the work if the coroutine was cancelled during the delay.
            if (isActive) {
                if (maxCount == currentCount) {
                    currentCount = 0
                    load(viewGroup)
                } else {
                    currentCount++
                    plusCount(viewGroup)
                }
            }
        }
    }

    internal fun showCacheOfflineAds(
        offlineAd: OfflineAd
    ) {
        val headline = offlineAd.app.appHeadline
        val description = offlineAd.app.appDescription
        val logo = offlineAd.app.iconUrl
        val cta = offlineAd.app.ctaContent
        // Hides the WebView and shows the native offline layout in its place.
        webview.gone()
        view.findViewById<View>(R.id.layoutAdsOffline).visible()
        view.findViewById<RelativeLayout>(R.id.layoutAdsOffline).setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                listener?.onAdClicked()
                context.openUrl(offlineAd.app.linkTracking)
            }
        }
        view.findViewById<ImageView>(R.id.imgIcon).loadImage(logo)
        view.findViewById<AppCompatTextView>(R.id.txtTitle).text = headline
        view.findViewById<AppCompatTextView>(R.id.txtCTA).text = cta
        view.findViewById<AppCompatTextView>(R.id.txtContent).text = description
        // Uses the field set by load(), since this path has no container parameter.
        viewGroup?.removeAllViews()
        viewGroup?.addView(this)
        listener?.onAdLoaded()
        // Global flag in EcoAds recording that an offline ad was shown.
        EcoAds.stateOfflineAdsShowed = true

        initListenerOfflineAds()
    }

    internal fun startCountTime(countTime: Int, viewGroup: ViewGroup) {
        maxCount = countTime
        currentCount = 0
        // Cancelling first keeps one countdown chain; a countTime of zero or less leaves refresh
        // off.
        delayJob?.cancel()
        if (countTime > 0) plusCount(viewGroup)
    }

    fun destroy() {
        // Used by the lifecycle observer's onDestroy.
        webview.destroy()
        delayJob?.cancel()
        job?.cancel()
    }

    fun load(
        viewGroup: ViewGroup
    ) {
        this.viewGroup = viewGroup
        if (adId.isEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                onAdOnlineFailedToLoad("adId is empty")
            }
            return
        }
        // Drops a call made while a request is still in flight.
        if (!isLoadDone) return
        isLoadDone = false
        // Local block that shadows the job field; the field later holds the launched coroutine.
        val job = suspend {
            val accessToken = EcoAds.accessToken
            if (accessToken.isNullOrEmpty()) {
                loginAndLoadAds(viewGroup)
            } else {
                loadAds(accessToken, viewGroup, true)
            }
        }
        context?.apply {
            // An activity context ties the request to its lifecycle scope; any other context gets
            // a standalone scope not cancelled by the lifecycle.
            this@EcoBannerAdView.job = if (this is AppCompatActivity) {
                lifecycleScope.launch(Dispatchers.IO) {
                    job()
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    job()
                }
            }
        }
    }

    /**
     * Called by page script through window.android; these methods run off the main thread, so each
     * UI action is posted to the main looper.
     */
    class WebAppInterface(
        private val context: Context,
        private val infoAdsCallback: EcoInfoAdsCallback?,
        private val listener: EcoBannerAdListener?
    ) {
        @JavascriptInterface
        fun onCloseButtonClick() {
        }

        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            Log.i("BannerAds", "onInstallButtonClick: ")
            Handler(Looper.getMainLooper()).post {
                listener?.onAdClicked()
                context.openUrl(googlePlayLink)
            }
        }

        @JavascriptInterface
        fun onInfoButtonClick() {

        }

        @JavascriptInterface
        fun aboutAds() {
            Handler(Looper.getMainLooper()).post {
                context.openUrl(
                    "https://policy.bannerads.example/inhouse-ads"
                )
            }
        }

        @JavascriptInterface
        fun removeAds() {
            Handler(Looper.getMainLooper()).post {
                infoAdsCallback?.onRemoveAllAdsClicked()
            }
        }
    }

    /**
     * Takes effect at the next render, since initViewAds() passes the current value into a new
     * WebAppInterface and the offline click listeners read the field when clicked.
     */
    fun setInfoAdsCallback(infoAdsCallback: EcoInfoAdsCallback) {
        this.infoAdsCallback = infoAdsCallback
    }

    /**
     * build() is the only place adId and listener are set, and it hooks the view into the activity
     * lifecycle.
     */
    data class Builder(private val activity: AppCompatActivity) {
        private var adId: String = ""
        private var listener: EcoBannerAdListener? = null

        fun setAdId(adId: String): Builder {
            this.adId = adId
            return this
        }

        fun setBannerAdsListener(listener: EcoBannerAdListener): Builder {
            this.listener = listener
            return this
        }


        fun build(): EcoBannerAdView {
            val result = EcoBannerAdView(activity)
            result.adId = adId
            result.listener = listener
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(
                object : DefaultLifecycleObserver {
                    // Restarts ticking without resetting currentCount, so a paused countdown
                    // resumes where it stopped. This only happens when an ad has already set a
                    // positive interval and load() has stored a container.
                    override fun onResume(owner: LifecycleOwner) {
                        if (result.maxCount > 0) {
                            result.delayJob?.cancel()
                            result.viewGroup?.apply {
                                result.plusCount(this)
                            }
                        }
                    }

                    override fun onPause(owner: LifecycleOwner) {
                        // Stops the refresh while the activity is not in the foreground.
                        result.delayJob?.cancel()
                    }

                    override fun onStart(owner: LifecycleOwner) {
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        result.destroy()
                    }
                }
            )
            return result
        }
    }
}
