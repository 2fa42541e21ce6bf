/*
 * Shows an in-house ad inside a side sheet that slides in from the left or right edge of an
 * activity and loads its content either as server HTML in a WebView or as a cached offline ad. The
 * Builder copies its settings into a new instance and immediately inflates the sheet, mirrors it
 * for the chosen side and attaches it to the activity content view. Loading starts right away when
 * auto-open is set, otherwise on the first expansion, and runs on an IO coroutine that fetches the
 * HTML with a bearer token and logs in again once on a 401. Success and failure come back through
 * the class's own listener overrides, which render the ad or fall back to the offline cache and
 * then forward the result to the caller's listener.
 */
package com.obrinex.ads.slidebanner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.extensions.dpToPx
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.load
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.visible
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.slidebanner.listener.EcoSlideAdsListener
import com.obrinex.ads.slidebanner.listener.EcoSlideEventListener
import com.obrinex.ads.utils.login
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.lang.ref.WeakReference

import kotlin.math.abs

/**
 * Extends the listener type so loadAds can report results to itself; the overrides below render
 * the ad and then forward to the external listener field.
 */
class EcoSlideBannerView : EcoSlideAdsListener() {
    private var webview: WebView? = null
    private var progressLoading: ProgressBar? = null
    private var tvLoadFailed: AppCompatTextView? = null

    // Data
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Resolves to null once the activity is collected, so every use below goes through a safe call
     * and turns into a no-op.
     */
    private val activity get() = activityRef?.get()
    /**
     * Holds the last successful response; showAds reads its data field as the HTML to render.
     */
    private var appAds: AppAds? = null
    /**
     * True while the first load is deferred until the sheet expands; build sets it when auto-open
     * is off, and load() returns early while it stays true.
     */
    private var isLoadWhenExpand = false
    private var infoAdsCallback: EcoInfoAdsCallback? = null
    private var listener: EcoSlideAdsListener? = null
    private var behavior: SideSheetBehavior<ConstraintLayout>? = null
    private var listenerSideSheet: EcoSlideEventListener? = null
    /**
     * Chooses the side; false mirrors the layout in createSideSheet and flips the swipe direction
     * in setTouchEventHeader.
     */
    private var isFromLeftScreen = true
    /**
     * Fraction of the parent height used by the ad panel and the outside header background; the
     * Builder only accepts values from 0 to 1.
     */
    private var percentHeight = 0.7f
    private var verticalBias = 0.5f
    private var isAutoOpen = false
    private var maxItems = 10
    private var adId: String = ""
    /**
     * True while no request is in flight; loadAds drops any call made while it is false and resets
     * it on every outcome.
     */
    private var isLoadDone = true

    /**
     * Bridge registered under the name "android", so page script calls these methods on the
     * window.android object.
     */
    class WebAppInterface(
        private val context: Context,
        private val infoAdsCallback: EcoInfoAdsCallback?,
        private val slideAdsListener: EcoSlideAdsListener?
    ) {
        /**
         * Bridge methods are invoked off the main thread, so each one posts its work to the main
         * looper before it touches listeners or starts an activity.
         */
        @JavascriptInterface
        fun onAdClick(googlePlayLink: String) {
            Handler(Looper.getMainLooper()).post {
                slideAdsListener?.onAdClicked()
                context.openUrl(googlePlayLink)
            }
        }

        /**
         * Opens the link like onAdClick but does not report a click to the listener.
         */
        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            Handler(Looper.getMainLooper()).post {
                context.openUrl(googlePlayLink)
            }
        }

        @JavascriptInterface
        fun removeAds() {
            Handler(Looper.getMainLooper()).post {
                infoAdsCallback?.onRemoveAllAdsClicked()
            }
        }

        /**
         * Opens a fixed policy page; the argument-free call lets page script open it without
         * passing a URL.
         */
        @JavascriptInterface
        fun aboutAds() {
            Handler(Looper.getMainLooper()).post {
                context.openUrl("https://policy.example/inhouse-ads")
            }
        }
    }
    /**
     * Inflated layout root; later lookups of the offline views and clearView all go through it.
     */
    private var root: ConstraintLayout? = null

    /**
     * Builds the sheet once per instance: inflate, mirror for the right side, apply height and
     * bias, wire the behaviour and header gestures, then attach to the content view. Any exception
     * here is reported through the failure path, so behavior can stay null and expand or hide then
     * do nothing.
     */
    private fun createSideSheet() {
        try {
            val inflater = LayoutInflater.from(activity)
            val parent = inflater.inflate(R.layout.layout_eco_slide_banner, null)
            root = parent as ConstraintLayout
            val sideSheetLayout = parent.findViewById<ConstraintLayout>(R.id.sideSheetLayout)
            val background = parent.findViewById<View>(R.id.background)
            val layoutHeaderInside = parent.findViewById<FrameLayout>(R.id.layoutHeaderInside)
            val headerViewInside = parent.findViewById<CustomHeader>(R.id.headerViewInside)
            val imgHeaderInside = parent.findViewById<AppCompatImageView>(R.id.imgHeaderInside)
            val imgAdInside = parent.findViewById<AppCompatImageView>(R.id.imgAdInside)
            val layoutHeaderOutside = parent.findViewById<FrameLayout>(R.id.layoutHeaderOutside)
            val headerViewOutside = parent.findViewById<CustomHeader>(R.id.headerViewOutside)
            val imgHeaderOutside = parent.findViewById<AppCompatImageView>(R.id.imgHeaderOutside)
            val imgAdOutside = parent.findViewById<AppCompatImageView>(R.id.imgAdOutside)
            webview = parent.findViewById<WebView>(R.id.webView)
            progressLoading = parent.findViewById(R.id.progressLoading)
            tvLoadFailed = parent.findViewById(R.id.tvLoadFailed)

            var gravity = Gravity.START
            val params = sideSheetLayout.layoutParams
            val paramLayout = ConstraintSet()
            paramLayout.clone(sideSheetLayout)
            val paramRoot = ConstraintSet()
            paramRoot.clone(parent)
            // Null when the WebView's params are not FrameLayout params, in which case the margin
            // changes below are skipped.
            val paramWebView = webview?.layoutParams as? FrameLayout.LayoutParams
            // from left
            if (isFromLeftScreen) {
                gravity = Gravity.START
            } else {
                paramWebView?.marginStart = 0
                paramWebView?.marginEnd = activity?.dpToPx(12f) ?: 0

                headerViewInside.setOrigin(false)
                headerViewOutside.setOrigin(false)
                imgHeaderInside.setImageResource(R.drawable.ic_slide_left)
                imgHeaderOutside.setImageResource(R.drawable.ic_slide_right)

                paramLayout.clear(R.id.mainView, ConstraintSet.START)
                paramLayout.clear(R.id.mainView, ConstraintSet.END)
                paramLayout.connect(R.id.mainView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                paramLayout.clear(R.id.layoutHeaderInside, ConstraintSet.START)
                paramLayout.clear(R.id.layoutHeaderInside, ConstraintSet.END)
                paramLayout.connect(R.id.layoutHeaderInside, ConstraintSet.END, R.id.mainView, ConstraintSet.START)

                paramRoot.clear(R.id.backgroundHeaderOutside, ConstraintSet.START)
                paramRoot.connect(R.id.backgroundHeaderOutside, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                paramLayout.setMargin(R.id.mainView, ConstraintSet.START, 0)
                // A negative end margin pushes the panel 12dp past the right edge, matching the
                // 12dp end margin given to the WebView above.
                paramLayout.setMargin(R.id.mainView, ConstraintSet.END, activity?.dpToPx(-12f) ?: 0)
                gravity = Gravity.END
            }
            webview?.setLayoutParams(paramWebView)

            // The height and bias are set after the anchors are rewritten and before applyTo,
            // since applyTo only commits what the cloned set holds at that moment; with 0.7 and
            // 0.5 the panel takes 70% of the height, centred vertically.
            paramLayout.getConstraint(R.id.mainView).layout.heightPercent = percentHeight
            paramLayout.getConstraint(R.id.mainView).layout.verticalBias = verticalBias
            paramLayout.applyTo(sideSheetLayout)
            paramRoot.getConstraint(R.id.backgroundHeaderOutside).layout.heightPercent = percentHeight
            paramRoot.getConstraint(R.id.backgroundHeaderOutside).layout.verticalBias = verticalBias
            paramRoot.applyTo(parent)

            // The four header and ad icons get their 6dp margin moved from the end to the start so
            // they sit on the mirrored side.
            if (!isFromLeftScreen) {
                val margin = activity?.dpToPx(6f) ?: 0
                val arrayViewSwap = listOf(imgHeaderInside, imgHeaderOutside, imgAdOutside, imgAdInside)
                arrayViewSwap.forEach {
                    val p = (it.layoutParams as FrameLayout.LayoutParams)
                    p.marginEnd = 0
                    p.marginStart = margin
                    it.layoutParams = p
                }
            }

            // Gravity only takes effect when the sheet sits directly in a CoordinatorLayout; with
            // other params the side is not changed here.
            if (params is CoordinatorLayout.LayoutParams) {
                params.gravity = gravity
                sideSheetLayout.layoutParams = params
                sideSheetLayout.requestLayout()
            }

            val sheetBehavior = SideSheetBehavior.from(sideSheetLayout)
            // Sets the starting state: a hidden sheet shows the outside header as the pull tab, an
            // auto-opened sheet hides it.
            if (isAutoOpen.not()) {
                sheetBehavior.hide()
                layoutHeaderOutside.visible()
            } else {
                sheetBehavior.expand()
                layoutHeaderOutside.gone()
            }
            sheetBehavior.addCallback(object : SideSheetCallback() {
                override fun onStateChanged(sideSheet: View, newState: Int) {
                    when (newState) {
                        // Header clicks are turned off while dragging so the end of a drag does
                        // not also fire a click, and turned back on when the sheet settles.
                        SideSheetBehavior.STATE_DRAGGING -> {
                            listenerSideSheet?.onSideSheetDragging()
                            layoutHeaderOutside.isClickable = false
                            layoutHeaderInside.isClickable = false
                        }

                        SideSheetBehavior.STATE_SETTLING -> {
                            listenerSideSheet?.onSideSheetSettle()
                            layoutHeaderOutside.isClickable = true
                            layoutHeaderInside.isClickable = true
                        }

                        SideSheetBehavior.STATE_EXPANDED -> {
                            // The deferred first load runs on the first expansion only; the flag
                            // is cleared before load() so that load does not return early.
                            if (isLoadWhenExpand) {
                                isLoadWhenExpand = false
                                activity?.let {
                                    load(it)
                                }
                            }
                            listenerSideSheet?.onSideSheetExpand()
                            layoutHeaderOutside.gone()
                        }

                        SideSheetBehavior.STATE_HIDDEN -> {
                            listenerSideSheet?.onSideSheetHidden()
                            layoutHeaderOutside.visible()
                        }
                    }
                }

                override fun onSlide(sideSheet: View, slideOffset: Float) {
                }
            })
            // Tapping the dimmed background outside the panel closes the sheet.
            background.setOnClickListener {
                sheetBehavior.hide()
            }

            // The outside header reacts to a tap or an inward swipe rather than a plain click
            // listener.
            setTouchEventHeader(layoutHeaderOutside) {
                layoutHeaderOutside.gone()
                sheetBehavior.expand()
            }
            layoutHeaderInside.setOnClickListener {
                sheetBehavior.hide()
            }
            // Assigned only after every step above has succeeded, so expand and hide stay no-ops
            // if setup threw.
            behavior = sheetBehavior

            val viewGroup: ViewGroup? = activity?.findViewById<ViewGroup>(android.R.id.content)
            // Adding root to android.R.id.content overlays the sheet on the whole activity;
            // clearView removes it from the same parent.
            viewGroup?.addView(root)
        } catch (ex: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                onAdOnlineFailedToLoad(ex.toString())
            }
        }
    }

    /**
     * The chrome client is only installed when a response is present and returns a blank 10x10
     * bitmap as the default video poster; the view client hides the progress bar on an error, on
     * first visible commit or on finish, whichever comes first.
     */
    private fun handleWebView(webView: WebView?) {
        appAds?.let {
            webView?.webChromeClient = object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap {
                    val smallestImage = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                    return smallestImage
                }
            }
        }

        webView?.webViewClient = (object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                progressLoading?.gone()
                super.onReceivedError(view, request, error)
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                progressLoading?.gone()
                super.onPageCommitVisible(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressLoading?.gone()
                super.onPageFinished(view, url)
            }
        })
    }

    /**
     * The CTA text and the whole offline layout both report a click and open the ad's tracking
     * link.
     */
    private fun initListenerOfflineAds(ad: OfflineAd) {
        root?.findViewById<AppCompatTextView>(R.id.txtCTA)?.setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                listener?.onAdClicked()
                activity?.openUrl(ad.app.linkTracking)
            }
        }

        val layout = root?.findViewById<ConstraintLayout>(R.id.layoutAdsOffline)
        layout?.setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                listener?.onAdClicked()
                activity?.openUrl(ad.app.linkTracking)
            }
        }
    }

    /**
     * Fetches the HTML on the calling dispatcher and switches to Main for every callback. isRetry
     * allows one login-and-reload on 401; the reload is called without it, so a second 401 ends in
     * "Login failure" instead of looping.
     */
    private suspend fun loadAds(
        context: Context,
        token: String,
        isRetry: Boolean = false,
    ) {
        if (isLoadDone.not()) return
        isLoadDone = false
        try {
            val response = ApiManager.getApiInterface(false).getHtmlAdsWithMaxItem(
                "Bearer $token",
                adId,
                maxItems
            )
            when (response.code()) {
                200 -> {
                    isLoadDone = true
                    val responseBody = response.body();
                    if (responseBody != null)  {
                        appAds = responseBody
                        withContext(Dispatchers.Main) {
                            onAdLoaded()
                        }
                    } else withContext(Dispatchers.Main) {
                        onAdOnlineFailedToLoad("Response null")
                    }
                }

                401 -> {
                    // The guard is reset before loginAndLoadAds so the nested loadAds call is not
                    // dropped by the check at the top.
                    isLoadDone = true
                    if (isRetry) loginAndLoadAds(context) else withContext(Dispatchers.Main) {
                        onAdOnlineFailedToLoad("Login failure")
                    }
                }

                else -> {
                    isLoadDone = true
                    withContext(Dispatchers.Main) {
                        // The error body is read inside the Main context; a null body gives an
                        // empty message, for example "Error code: 500, ".
                        val errorMessage = response.errorBody()?.string() ?: ""
                        onAdOnlineFailedToLoad("Error code: ${response.code()}, $errorMessage")
                    }
                }
            }
        } catch (throwable: Throwable) {
            isLoadDone = true
            withContext(Dispatchers.Main) {
                onAdOnlineFailedToLoad(throwable.message ?: "")
            }
        }
    }

    /**
     * On a token the load is retried once without the retry flag; a null token reports "Login
     * response null" on Main.
     */
    private suspend fun loginAndLoadAds(context: Context) {
        login { token ->
            if (token != null) {
                loadAds(
                    context,
                    token.accessToken
                )
            } else withContext(Dispatchers.Main) {
                onAdOnlineFailedToLoad("Login response null")
            }
        }
    }

    // A tap, or a swipe toward the inside of the screen, triggers the click action.
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchEventHeader(view: View, click: () -> Unit) {
        var downX = 0f
        var downY = 0f
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                }

                MotionEvent.ACTION_UP -> {
                    val upX = event.rawX
                    val upY = event.rawY
                    val deltaX = upX - downX
                    val deltaY = upY - downY
                    // Movements under 50 raw pixels on both axes count as a tap. Otherwise only
                    // the inward horizontal swipe counts: from the left, down at x=100 and up at
                    // x=180 gives deltaX 80 and fires; from the right the swipe must go below -50.
                    if (abs(deltaX) < 50 && abs(deltaY) < 50) {
                        click()
                    } else {
                        if (isFromLeftScreen) {
                            if (deltaX > 50) click()
                        } else {
                            if (deltaX < -50) click()
                        }
                    }
                }
            }
            // Returning true consumes every event, so the view never sees a normal click.
            true
        }
    }

    /**
     * Renders the stored HTML; it needs the activity because the bridge gets it as the context
     * used to open links.
     */
    @SuppressLint("SetJavaScriptEnabled", "SuspiciousIndentation")
    private fun showAds() {
        if (activity == null) {
            onAdOnlineFailedToLoad("activity no exits")
            return
        }
        webview?.settings?.javaScriptEnabled = true
        webview?.settings?.setAllowContentAccess(false)
        webview?.settings?.setAllowFileAccess(false)
        // Registered before the page is loaded so script on the page can reach the bridge from the
        // start.
        webview?.addJavascriptInterface(WebAppInterface(activity!!, infoAdsCallback, listener), "android")
        handleWebView(webview)
        appAds?.let {
            // Removes every literal "e.stopPropagation();" from the markup before loading, so
            // those handlers no longer stop events from propagating.
            val s = it.data.replace("e.stopPropagation();", "")
            webview?.loadDataWithBaseURL(null, s, "text/html", "utf-8", null)
        }
        // The offline layout is hidden and the WebView shown, the reverse of showCacheOfflineAds,
        // so only one of the two is visible.
        val layoutOfflineAd = root?.findViewById<ConstraintLayout>(R.id.layoutAdsOffline)
        layoutOfflineAd?.gone()
        webview?.visible()
    }

    /**
     * Switches the panel to the native offline layout and fills it from the cached ad, then
     * reports a load and marks the global offline-shown flag before binding clicks.
     */
    fun showCacheOfflineAds(ads: OfflineAd) {
        val appHeadline = ads.app.appHeadline
        val description = ads.app.appDescription
        val iconUrl = ads.app.iconUrl
        val ctaContent = ads.app.ctaContent
        webview?.gone()
        progressLoading?.gone()
        val layoutOfflineAd = root?.findViewById<ConstraintLayout>(R.id.layoutAdsOffline)
        layoutOfflineAd?.visible()
        root?.findViewById<AppCompatImageView>(R.id.imgIcon)?.load(iconUrl)
        root?.findViewById<AppCompatImageView>(R.id.imgBanner)?.load(ads.app.appBanner)
        root?.findViewById<AppCompatTextView>(R.id.txtTitle)?.text = appHeadline
        root?.findViewById<AppCompatTextView>(R.id.txtCTA)?.text = ctaContent
        root?.findViewById<AppCompatTextView>(R.id.txtContent)?.text = description
        listener?.onAdLoaded()
        EcoAds.stateOfflineAdsShowed = true
        initListenerOfflineAds(ads)
    }

    /**
     * Detaches the sheet and destroys the WebView; after this the WebView calls in this class are
     * no-ops through their safe calls, but the offline views in root still exist.
     */
    fun clearView() {
        val viewGroup: ViewGroup? = activity?.findViewById<ViewGroup>(android.R.id.content)
        viewGroup?.removeView(root)
        webview?.stopLoading()
        webview?.destroy()
        webview = null
    }

    // override
    override fun onAdLoaded() {
        showAds()
        listener?.onAdLoaded()
    }

    /**
     * Works on the UI thread through the activity; with no activity left nothing runs and the
     * external listener is not told. With a cached offline ad it shows that instead and only
     * reports failure if the cache also fails; otherwise it shows the error text and forwards it.
     */
    override fun onAdOnlineFailedToLoad(error: String) {
        activity?.runOnUiThread {
            if (EcoAds.isHasCachedOffline) {
                val activity = activity ?: return@runOnUiThread
                EcoAds.loadCacheAndShowAdsOffline(activity, object : EcoOfflineListener() {
                    override fun onAdClicked() {}
                    override fun onAdLoaded(offlineAd: OfflineAd) {
                        activity.runOnUiThread {
                            showCacheOfflineAds(offlineAd)
                        }
                    }

                    override fun onAdFailToLoad(error: String) {
                        tvLoadFailed?.visible()
                        tvLoadFailed?.text = "Load failed: $error"
                        listener?.onAdOnlineFailedToLoad(error)
                    }
                })
            } else {
                tvLoadFailed?.visible()
                tvLoadFailed?.text = "Load failed: $error"
                listener?.onAdOnlineFailedToLoad(error)
            }
        }
    }

    /**
     * Entry point for loading. A stored token is tried first with the retry flag, so a stale token
     * gets one login; with no token it logs in directly.
     */
    fun load(context: Context) {
        if (isLoadWhenExpand) return
        // An empty id fails at once without a network call, still through the Main-thread failure
        // path.
        if (adId.isEmpty()) {
            (CoroutineScope(Dispatchers.Main)).launch {
                onAdOnlineFailedToLoad("adId is empty")
            }
        } else (CoroutineScope(Dispatchers.IO)).launch {
            val token = EcoAds.accessToken
            if (token.isNullOrEmpty()) {
                loginAndLoadAds(context)
            } else {
                loadAds(
                    context,
                    token,
                    true
                )
            }
        }
    }

    // creator
    data class Builder(private val activity: Activity) {
        /**
         * Defaults: left side, 70% height, centred, closed, up to 10 items.
         */
        private var adId: String = ""
        private var percentHeight = 0.7f
        private var verticalBias = 0.5f
        private var isFromLeftScreen = true
        private var listener: EcoSlideAdsListener? = null
        private var infoAdsCallback: EcoInfoAdsCallback? = null
        private var listenerSideSheet: EcoSlideEventListener? = null
        private var isAutoOpen = false
        private var maxItems = 10

        fun setPercentHeight(percentHeight: Float): Builder {
            if (percentHeight > 1 || percentHeight < 0) throw IllegalArgumentException("percentHeight must from 0 -> 1")
            this.percentHeight = percentHeight
            return this
        }

        fun setVerticalBias(verticalBias: Float): Builder {
            if (verticalBias > 1 || verticalBias < 0) throw IllegalArgumentException("verticalBias must from 0 -> 1")
            this.verticalBias = verticalBias
            return this
        }

        /**
         * Only LEFT, START, RIGHT and END are accepted; any other value such as Gravity.CENTER
         * throws.
         */
        fun setGravity(gravity: Int): Builder {
            when (gravity) {
                Gravity.RIGHT,
                Gravity.END,
                -> {
                    this.isFromLeftScreen = false
                }

                Gravity.LEFT,
                Gravity.START,
                -> {
                    this.isFromLeftScreen = true
                }

                else -> throw IllegalArgumentException("Gravity must be LEFT or RIGHT")
            }
            return this
        }

        fun setAutoOpen(isAutoOpen: Boolean): Builder {
            this.isAutoOpen = isAutoOpen
            return this
        }

        fun setMaxItem(maxItems: Int): Builder {
            this.maxItems = maxItems
            return this
        }

        fun setAdId(adId: String): Builder {
            this.adId = adId
            return this
        }

        fun setSlideBannerAdListener(listener: EcoSlideAdsListener): Builder {
            this.listener = listener
            return this
        }

        fun setSlideEventListener(listener: EcoSlideEventListener): Builder {
            this.listenerSideSheet = listener
            return this
        }

        fun setInfoAdsCallbackListener(infoAdsCallback: EcoInfoAdsCallback): Builder {
            this.infoAdsCallback = infoAdsCallback
            return this
        }

        /**
         * Creates the sheet during build, so the activity's view hierarchy is changed as soon as
         * this returns. Without auto-open the first load is deferred, which makes an early load()
         * call return at once until the sheet is expanded.
         */
        fun build(): EcoSlideBannerView {
            val activity = this.activity
            return EcoSlideBannerView().apply {
                activityRef = WeakReference(activity)
                listenerSideSheet = this@Builder.listenerSideSheet
                isFromLeftScreen = this@Builder.isFromLeftScreen
                percentHeight = this@Builder.percentHeight
                verticalBias = this@Builder.verticalBias
                isAutoOpen = this@Builder.isAutoOpen
                adId = this@Builder.adId
                maxItems = this@Builder.maxItems
                listener = this@Builder.listener
                infoAdsCallback = this@Builder.infoAdsCallback
                if (!isAutoOpen) isLoadWhenExpand = true
                createSideSheet()
            }
        }
    }

    /**
     * Opens the sheet; on the first expansion this also starts the deferred load.
     */
    fun expand() {
        behavior?.expand()
    }

    fun hide() {
        behavior?.hide()
    }
}
