/*
 * Shows an ad banner that fetches HTML ad markup from the API with a bearer token, renders it in a
 * WebView, and switches between a collapsed strip and an expanded panel covering half the screen.
 * The Builder configures the view and ties it to the activity lifecycle. `load` starts a request
 * off the main thread, and `loadAds` or `loginAndLoadAds` carry it out. On success the banner
 * inserts itself into the host ViewGroup, expands, and starts a per-second countdown that calls
 * `load` again. On failure it falls back to a cached offline ad rendered with native views when
 * one exists. `isLoadDone` keeps load requests from overlapping.
 */
package com.obrinex.ads.bannercollapsible

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.load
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
import java.lang.ref.WeakReference
import kotlin.time.Duration.Companion.seconds

class EcoCollapsibleBannerAd @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated without a parent and attached to this FrameLayout in `init`, so every view lookup
     * below resolves inside this banner.
     */
    private val rootView = inflate(context, R.layout.layout_collapsible_banner_ads_expand, null)
    /**
     * The host ViewGroup's original background, captured on the first `load` only. Expanding makes
     * the host transparent, so capturing it again later would save the transparent state;
     * `collapseView` restores this value.
     */
    private var backgroundViewGroup: Drawable? = null
    /**
     * Counts seconds toward `maxCount`. `plusCount` advances it once per second, and `onResume`
     * continues from its current value instead of resetting it.
     */
    private var currentCount = 0
    private var job: Job? = null
    /**
     * Held weakly so the banner does not keep a destroyed activity alive. Every caller must handle
     * a null result.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var stateListener: EcoCollapsibleBannerStateListener? = null
    private val containerWebView = rootView.findViewById<CollapseRoundedView>(R.id.containerWebView)
    private val imgClose = rootView.findViewById<AppCompatImageView>(R.id.imgClose)
    private val webview = rootView.findViewById<WebView>(R.id.webViewBanner)
    internal var listener: EcoCollapsibleBannerAdListener? = null
    internal var appAds: AppAds? = null
    internal var delayJob: Job? = null
    internal var maxCount: Int = 0
    internal var viewGroup: ViewGroup? = null
    /**
     * True while no request is in flight, which is why it starts true. `load` sets it false, and
     * every outcome of `loadAds`, `loginAndLoadAds` and the login callback sets it back to true.
     */
    private var isLoadDone: Boolean = true
    private var adId = ""
    private var isBottomCollapse: Boolean = true
    private fun getActivity(): AppCompatActivity? {
        return activityRef?.get()
    }

    /**
     * Non-null while a cached offline ad is shown. A successful online load clears it.
     * `collapseView` and `updateWebViewExpand` use it to decide which offline layout to reveal.
     */
    var offlineAd: OfflineAd? = null

    init {
        // JavaScript is needed for the HTML ad and for calls into `WebAppInterface`. File and
        // content access stay off because the markup comes from the network.
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.settings.allowContentAccess = false
        webview.settings.allowFileAccess = false
        addView(rootView)
    }

    /**
     * Runs after the host's next layout pass, once heights are known. If the banner is taller than
     * half the content root plus one pixel, it is shrunk to the collapsed height. With a 2000px
     * root the limit is 1001px, so the expanded height of 1000px is kept. If the activity is gone,
     * the limit becomes 1px and the banner is shrunk.
     */
    private fun checkHeightViewGroup() {
        viewGroup?.post {
            val activity = getActivity()
            val rootView = activity?.findViewById<ViewGroup>(android.R.id.content)
            val layoutParamsView = layoutParams
            if (layoutParamsView.height > (rootView?.height ?: 0) / 2 + 1) {
                layoutParamsView.height =
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp)
                this.layoutParams = layoutParamsView
            }
        }
    }

    /**
     * Returns the banner to its collapsed state: fixed 50sdp height, no rounding, no close button,
     * and no margin on the side that was reserved for the close button. It restores the host
     * background, swaps an offline ad to its compact layout, and notifies `onCollapse`.
     */
    private fun collapseView() {
        layoutParams.apply {
            height = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp)
            this@EcoCollapsibleBannerAd.layoutParams = this
        }
        containerWebView.roundType = CollapseRoundedView.TYPE_ROUND_NONE
        containerWebView.background = null
        imgClose.gone()
        (containerWebView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // For a bottom banner the gap for the close button sits above the content; for a top
            // banner it sits below.
            if (isBottomCollapse) {
                topMargin = 0
            } else {
                bottomMargin = 0
            }
            containerWebView.layoutParams = this
        }
        requestLayout()
        viewGroup?.background = backgroundViewGroup
        offlineAd?.apply {
            findViewById<View>(R.id.layoutAdsOffline).gone()
            findViewById<View>(R.id.layoutAdsOffline2).visible()
        }
        checkHeightViewGroup()
        stateListener?.onCollapse()
    }

    private var infoAdsCallback: EcoInfoAdsCallback? = null

    fun setInfoAdsCallback(infoAdsCallback: EcoInfoAdsCallback) {
        this.infoAdsCallback = infoAdsCallback
    }

    /**
     * The chrome client replaces the default video poster with a blank 10x10 bitmap and is only
     * installed when ad data exists. The empty WebViewClient keeps page navigations inside this
     * WebView.
     */
    private fun handleWebView() {
        if (appAds != null) {
            webview.webChromeClient = object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap {
                    return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                }
            }
        }
        webview.webViewClient = object : WebViewClient() {}
    }

    /**
     * Must run after `isBottomCollapse` is set, as `build` does, because a top banner moves the
     * close button's constraint from the parent's top edge to its bottom edge.
     */
    private fun initExpandView() {
        imgClose.setOnClickListener {
            collapseView()
        }
        if (!isBottomCollapse) {
            imgClose.rotation = 0f
            val constraintLayout = rootView.findViewById<ConstraintLayout>(R.id.mainViewExpand)
            ConstraintSet().apply {
                clone(constraintLayout)
                clear(R.id.imgClose, ConstraintSet.TOP)
                connect(R.id.imgClose, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                applyTo(constraintLayout)
            }
        }

    }

    data class Builder(private val activity: AppCompatActivity) {
        private var listener: EcoCollapsibleBannerAdListener? = null
        private var stateListener: EcoCollapsibleBannerStateListener? = null
        private var adId: String = ""
        private var isBottomCollapse: Boolean = true
        fun setAdId(adId: String): Builder {
            this.adId = adId
            return this
        }

        fun setCollapsibleBannerAdsListener(listener: EcoCollapsibleBannerAdListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * the direction, set the value to [Gravity.TOP] for the top side or [Gravity.BOTTOM] for the bottom side
         */
        fun setGravity(gravity: Int): Builder {
            // Only TOP and BOTTOM are accepted. Any other value, including combined gravity flags,
            // throws.
            when (gravity) {
                Gravity.BOTTOM -> {
                    isBottomCollapse = true
                }

                Gravity.TOP -> {
                    isBottomCollapse = false
                }

                else -> {
                    throw IllegalArgumentException("Gravity must be TOP or BOTTOM")
                }
            }
            return this
        }

        /**
         * the state listener, capable of listening to state collapse and expand state of the banner
         */
        fun setStateListener(listener: EcoCollapsibleBannerStateListener): Builder {
            this.stateListener = listener
            return this
        }

        /**
         * Creates the banner with the activity as its context, so `load` later picks the
         * activity's `lifecycleScope`.
         */
        fun build(): EcoCollapsibleBannerAd {
            val collapsibleBannerAd = EcoCollapsibleBannerAd(activity)
            collapsibleBannerAd.activityRef = WeakReference(activity)
            collapsibleBannerAd.adId = adId
            collapsibleBannerAd.listener = listener
            collapsibleBannerAd.stateListener = stateListener
            collapsibleBannerAd.isBottomCollapse = isBottomCollapse
            (collapsibleBannerAd.getActivity() as? LifecycleOwner)?.lifecycle?.addObserver(object :
                DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                }

                override fun onStart(owner: LifecycleOwner) {
                    // ignore
                }

                // Restarts the refresh countdown after a pause. `maxCount` stays 0 until a refresh
                // time has been received, so nothing runs on the first resume. Cancelling first
                // prevents two countdown chains from running at once.
                override fun onResume(owner: LifecycleOwner) {
                    if (collapsibleBannerAd.maxCount > 0) {
                        collapsibleBannerAd.delayJob?.cancel()
                        collapsibleBannerAd.viewGroup?.let { collapsibleBannerAd.plusCount(it) }
                    }
                }

                // Stops the countdown while the activity is not visible, so no reload fires in the
                // background.
                override fun onPause(owner: LifecycleOwner) {
                    collapsibleBannerAd.delayJob?.cancel()
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                }

                // Releases the WebView and cancels the countdown and the in-flight request
                // together with the activity.
                override fun onDestroy(owner: LifecycleOwner) {
                    collapsibleBannerAd.destroy()
                }
            })
            collapsibleBannerAd.initExpandView()
            return collapsibleBannerAd
        }
    }

    /**
     * Called on the main thread each time an online ad arrives. It registers the JavaScript bridge
     * under the name `android`, installs the clients, loads the HTML with no base URL, and hides
     * both offline layouts so only the WebView shows.
     */
    internal fun initViewAds() {
        webview.addJavascriptInterface(WebAppInterface(context, infoAdsCallback, listener), "android")
        handleWebView()
        appAds?.apply {
            webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        }
        findViewById<View>(R.id.layoutAdsOffline).gone()
        findViewById<View>(R.id.layoutAdsOffline2).gone()
        webview.visible()
    }

    /**
     * A 200 response with a body shows the ad on the main thread. A 401 logs in again and retries
     * once, because `loginAndLoadAds` calls back without `isNeedRetry`. Any other code or
     * exception goes to the offline fallback. `isLoadDone` is reset before each outcome so the
     * next `load` can proceed.
     */
    private suspend fun loadAds(
        accessToken: String,
        viewGroup: ViewGroup,
        isNeedRetry: Boolean = false
    ) {
        try {
            val htmlAdsResponse =
                ApiManager.getApiInterface(false).getHtmlAds("Bearer $accessToken", adId)
            val code = htmlAdsResponse.code()
            if (code == 200) {
                isLoadDone = true
                withContext(Dispatchers.Main) {
                    val ads = htmlAdsResponse.body()
                    if (ads != null) {
                        this@EcoCollapsibleBannerAd.appAds = ads
                        // The HTML is set before the banner is attached to the host, and
                        // `offlineAd` is cleared before `updateWebViewExpand` so the expand step
                        // hides the offline layouts.
                        initViewAds()
                        viewGroup.removeAllViews()
                        viewGroup.addView(this@EcoCollapsibleBannerAd)
                        listener?.onAdLoaded()
                        offlineAd = null
                        updateWebViewExpand()
                        // `refreshTime` drives the countdown in one-second ticks. A value of 0 or
                        // less disables refreshing.
                        startCountTime(ads.refreshTime, viewGroup)
                    } else {
                        onAdOnlineFailedToLoad("Response null")
                    }
                }
            } else {
                if (code == 401) {
                    isLoadDone = true
                    if (isNeedRetry) {
                        loginAndLoadAds(viewGroup)
                    } else {
                        onAdOnlineFailedToLoad("Login failure")
                    }
                } else {
                    isLoadDone = true
                    val error = htmlAdsResponse.errorBody()?.string() ?: ""
                    onAdOnlineFailedToLoad("Error code: $code, $error")
                }
            }
        } catch (e: Throwable) {
            isLoadDone = true
            onAdOnlineFailedToLoad(e.message ?: "")
        }
    }

    /**
     * The callback passed to `login` calls the suspending `loadAds`. On a null login result the
     * request ends as a failure.
     */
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

    /**
     * Always switches to the main thread before touching views. If a cached offline ad exists it
     * is shown instead, and any later error reported to the listener is the offline one, not
     * `message`. If the activity is gone, nothing is reported at all.
     */
    internal suspend fun onAdOnlineFailedToLoad(message: String) {
        withContext(Dispatchers.Main) {
            if (EcoAds.isHasCachedOffline) {
                EcoAds.loadCacheAndShowAdsOffline(getActivity() ?: return@withContext, object : EcoOfflineListener(){
                    override fun onAdClicked() {}
                    override fun onAdFailToLoad(error: String) {
                        this@EcoCollapsibleBannerAd.listener?.onAdFailedToLoad(error)
                    }

                    override fun onAdLoaded(ads: OfflineAd) {
                        this@EcoCollapsibleBannerAd.offlineAd = ads
                        this@EcoCollapsibleBannerAd.showCacheOfflineAdsCollapse(ads)
                    }

                })
            } else {
                this@EcoCollapsibleBannerAd.listener?.onAdFailedToLoad(message)
            }
        }
    }

    /**
     * Each tick launches a new coroutine that waits one second and then either reloads or
     * schedules the next tick, and `delayJob` always points at the newest one so a single cancel
     * stops the chain. With `maxCount` 3, `currentCount` goes 0→1→2→3 over three seconds and the
     * fourth tick reloads, so a refresh happens after `maxCount` + 1 seconds.
     */
    internal fun plusCount(viewGroup: ViewGroup) {
        delayJob = CoroutineScope(Dispatchers.Main).launch {
            delay(1.seconds)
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

    /**
     * Bridge exposed to the ad's JavaScript. Its methods are invoked on a WebView background
     * thread, so each one posts to the main looper before touching listeners or starting
     * activities.
     */
    class WebAppInterface(
        private val context: Context,
        private val infoAdsCallback: EcoInfoAdsCallback?,
        private val listener: EcoCollapsibleBannerAdListener?
    ) {
        /**
         * Reports the click to the listener, then opens the link passed in by the page.
         */
        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            Handler(Looper.getMainLooper()).post {
                listener?.onAdClicked()
                context.openUrl(googlePlayLink)
            }
        }

        @JavascriptInterface
        fun onCloseButtonClick() {
        }

        @JavascriptInterface
        fun aboutAds() {
            Handler(Looper.getMainLooper()).post {
                context.openUrl("https://policy.adsvendor.example/inhouse-ads")
            }
        }

        @JavascriptInterface
        fun onInfoButtonClick() {
        }

        @JavascriptInterface
        fun removeAds() {
            Handler(Looper.getMainLooper()).post {
                infoAdsCallback?.onRemoveAllAdsClicked()
            }
        }
    }

    /**
     * Does nothing if the activity has been released. The removal callback is re-posted to the
     * main thread before reaching the host's callback.
     */
    private fun showBottomSheetInfo() {
        val activity = getActivity() ?: return
        val bottomSheetDialog = BottomSheetInfoAds()
        bottomSheetDialog.infoAdsCallback = object : EcoInfoAdsCallback {
            override fun onRemoveAllAdsClicked() {
                Handler(Looper.getMainLooper()).post {
                    infoAdsCallback?.onRemoveAllAdsClicked()
                }
            }
        }
        bottomSheetDialog.show(
            activity.supportFragmentManager, bottomSheetDialog.tag
        )
    }

    /**
     * Shows a cached offline ad when the online request failed. It attaches the banner to the
     * host, fills the compact layout, and sets the global `stateOfflineAdsShowed` flag.
     * `showCacheOfflineAds` then fills the full layout and runs the collapse-then-expand sequence,
     * and only after that is `onAdLoaded` reported.
     */
    internal fun showCacheOfflineAdsCollapse(ads: OfflineAd) {
        val headline = ads.app.appHeadline
        val desc = ads.app.appDescription
        val icon = ads.app.iconUrl
        val cta = ads.app.ctaContent
        viewGroup?.removeAllViews()
        viewGroup?.addView(this)
        checkHeightViewGroup()
        webview.gone()
        findViewById<View>(R.id.layoutAdsOffline2).visible()
        findViewById<View>(R.id.layoutAdsOffline).gone()
        findViewById<ImageView>(R.id.imgIcon2).load(icon)
        findViewById<AppCompatTextView>(R.id.txtTitle2).text = headline
        findViewById<AppCompatTextView>(R.id.txtCTA2).text = cta
        findViewById<AppCompatTextView>(R.id.txtContent2).text = desc
        EcoAds.stateOfflineAdsShowed = true
        initListenerOfflineAdsCollapse(ads)
        showCacheOfflineAds(ads)
        listener?.onAdLoaded()
    }

    /**
     * Cancels any pending tick before starting, so a reload never leaves two countdown chains
     * running.
     */
    internal fun startCountTime(count: Int, viewGroup: ViewGroup) {
        maxCount = count
        currentCount = 0
        delayJob?.cancel()
        if (count > 0) plusCount(viewGroup)
    }

    /**
     * Collapses immediately, then expands one second later. This ordering gives the collapsed
     * state a consistent starting point whether the banner was already expanded or newly attached.
     */
    internal fun updateWebViewExpand() {
        collapseView()
        // Expand the banner after one second
        Handler(Looper.getMainLooper()).postDelayed({
            offlineAd?.apply {
                findViewById<View>(R.id.layoutAdsOffline).visible()
                findViewById<View>(R.id.layoutAdsOffline2).gone()
            } ?: run {
                findViewById<View>(R.id.layoutAdsOffline).gone()
                findViewById<View>(R.id.layoutAdsOffline2).gone()
            }
            val activity = getActivity()
            val rootView = activity?.findViewById<ViewGroup>(android.R.id.content)
            layoutParams.apply {
                // Half the content root height, for example 900px for an 1800px root. If the
                // activity is gone the height becomes 0.
                height = ((rootView?.height ?: 0) * 0.5).toInt()
                this@EcoCollapsibleBannerAd.layoutParams = this
            }
            imgClose.visible()
            (containerWebView.layoutParams as ConstraintLayout.LayoutParams).apply {

                // The margin leaves room for the close button on the side facing the app's
                // content. The rounded background is drawn on that same side.
                val margin = resources.getDimensionPixelSize(R.dimen.dimens_17dp)
                if (isBottomCollapse) {
                    containerWebView.roundType = CollapseRoundedView.TYPE_ROUND_TOP
                    containerWebView.setBackgroundResource(R.drawable.bg_radius_top_collapse)
                    topMargin = margin
                } else {
                    containerWebView.roundType = CollapseRoundedView.TYPE_ROUND_BOTTOM
                    containerWebView.setBackgroundResource(R.drawable.bg_radius_bottom_collapse)
                    bottomMargin = margin
                }
                containerWebView.layoutParams = this
            }
            requestLayout()
            // The host becomes transparent so the area around the rounded corners shows what lies
            // behind it. `collapseView` restores the saved background.
            viewGroup?.setBackgroundColor(Color.TRANSPARENT)
            stateListener?.onExpand()
        }, 1000)
    }

    fun closeCollapseBanner() {
        collapseView()
    }

    /**
     * After this call the WebView cannot be reused. Any new `load` would render into a destroyed
     * view.
     */
    fun destroy() {
        webview.destroy()
        delayJob?.cancel()
        job?.cancel()
    }

    /**
     * Binds the full offline layout. The call-to-action reports a click and opens the tracking
     * link on the main thread, and the info icon opens the bottom sheet.
     */
    private fun initListenerOfflineAds(offlineAd: OfflineAd) {
        findViewById<AppCompatTextView>(R.id.txtCTA).setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                Handler(Looper.getMainLooper()).post {
                    listener?.onAdClicked()
                    context.openUrl(offlineAd.app.linkTracking)
                }
            }
        }
        findViewById<AppCompatImageView>(R.id.imgInfo).setOnClickListener {
            showBottomSheetInfo()
        }
    }

    /**
     * Both offline layouts act as a single click target that opens the tracking link. The info
     * icon and the back icon show and hide the inline `layoutInfo2` overlay instead of a dialog.
     */
    private fun initListenerOfflineAdsCollapse(offlineAd: OfflineAd) {
        findViewById<RelativeLayout>(R.id.layoutAdsOffline2).setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                listener?.onAdClicked()
                context.openUrl(offlineAd.app.linkTracking)
            }
        }
        findViewById<ConstraintLayout>(R.id.layoutAdsOffline).setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                listener?.onAdClicked()
                context.openUrl(offlineAd.app.linkTracking)
            }
        }
        findViewById<AppCompatImageView>(R.id.imgInfo2).setOnClickListener {
            findViewById<View>(R.id.layoutInfo2).visible()
        }
        findViewById<AppCompatImageView>(R.id.imgBackInfo2).setOnClickListener {
            findViewById<View>(R.id.layoutInfo2).gone()
        }
        findViewById<AppCompatTextView>(R.id.txtRemoveAds2).setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                infoAdsCallback?.onRemoveAllAdsClicked()
            }
        }
        findViewById<AppCompatTextView>(R.id.txtWhyAds2).setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                context.openUrl("https://policy.adsvendor.example/inhouse-ads")
            }
        }
    }

    /**
     * Fills the large offline layout, including the banner image that the compact layout lacks. It
     * triggers the expand sequence before binding the click listeners.
     */
    private fun showCacheOfflineAds(offlineAd: OfflineAd) {
        val headline = offlineAd.app.appHeadline
        val desc = offlineAd.app.appDescription
        val icon = offlineAd.app.iconUrl
        val cta = offlineAd.app.ctaContent
        val banner = offlineAd.app.appBanner
        findViewById<ImageView>(R.id.imgBanner).load(banner)
        findViewById<ImageView>(R.id.imgIcon).load(icon)
        findViewById<AppCompatTextView>(R.id.txtTitle).text = headline
        findViewById<AppCompatTextView>(R.id.txtCTA).text = cta
        findViewById<AppCompatTextView>(R.id.txtContent).text = desc
        updateWebViewExpand()
        initListenerOfflineAds(offlineAd)
    }

    /**
     * Entry point, also called by the countdown to refresh.
     */
    fun load(viewGroup: ViewGroup) {
        this.viewGroup = viewGroup
        // Captured only once so the transparent background set while expanded never overwrites the
        // original.
        if (backgroundViewGroup == null)
            backgroundViewGroup = viewGroup.background
        // Reported through a coroutine because the failure path is a suspend function. Returning
        // here leaves `isLoadDone` untouched.
        if (adId.isEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                onAdOnlineFailedToLoad("adId is empty")
            }
            return
        }
        // Drops calls made while a request is still running.
        if (!isLoadDone) return
        isLoadDone = false
        // Uses the cached token with one retry allowed on 401, or logs in first when no token
        // exists.
        val closure: suspend () -> Unit = {
            val accessToken = EcoAds.accessToken
            if (!accessToken.isNullOrEmpty()) {
                loadAds(accessToken, viewGroup, true)
            } else {
                loginAndLoadAds(viewGroup)
            }
        }
        context?.let {
            // Inside an activity the request is tied to its `lifecycleScope` and is cancelled with
            // it. Any other context gets a scope that nothing cancels except `destroy` through
            // `job`.
            job = if (it is AppCompatActivity) {
                it.lifecycleScope.launch(Dispatchers.IO) { closure() }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    closure()
                }
            }
        }
    }

}
