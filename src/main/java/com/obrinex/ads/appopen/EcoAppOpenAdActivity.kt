/*
 * Shows a full-screen app-open ad in one of two modes chosen by an intent extra: an online mode
 * that renders HTML from a serialized AppAds in a JavaScript-enabled WebView, and an offline mode
 * that fills native views from a serialized OfflineAd. The static open helpers serialize the ad
 * and colors into the intent, and onCreate registers for a sticky EventBus EcoAppOpenAd that
 * carries the callbacks before it builds the views. A countdown job, held in jobCountDown and
 * paused and restarted with the lifecycle, decides when the skip control becomes usable. Skipping,
 * the page's close call or closeAdCallback each report dismissal and finish.
 */
package com.obrinex.ads.appopen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.content.pm.PackageManager

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.extensions.adjustHexColor
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.load
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.visible
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.OfflineAd
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EcoAppOpenAdActivity : AppCompatActivity() {

    /**
     * Set from the sticky event before initView runs and cleared in onDestroy, so later reads
     * through this field find null.
     */
    private var ecoAppOpenAd: EcoAppOpenAd? = null
    private var ivSkip: ImageView? = null
    private var pdLoading: ProgressBar? = null
    private var pdLoadingWV: ProgressBar? = null
    private var tvCountdown: TextView? = null
    private var cVWebView: CardView? = null

    /**
     * Counts down from the current countDown once per second while showing the label, then after a
     * further second reveals the skip icon; with autoClose it waits one more second, reports
     * dismissal and finishes. Example with countDown 3: after 1s the label shows 3, then 2, then 1
     * at one-second steps, countDown ends at 0, and the skip icon appears about a second later.
     * The final block runs only when countDown is exactly 0, so a negative start value shows
     * nothing. Because it reads and lowers the shared field, a restarted call resumes from the
     * remaining seconds.
     */
    @SuppressLint("SetTextI18n")
    suspend fun countdown() {
        if (countDown > 0) {
            delay(1000)
            while (countDown > 0) {
                tvCountdown?.text = "${getString(R.string.skip_after)} ${countDown}"
                tvCountdown?.visible()
                countDown--
                if (countDown <= 0) break
                delay(1000)
            }
        }
        if (countDown == 0) {
            delay(1000)
            ivSkip?.visible()
            tvCountdown?.gone()
            if (autoClose) {
                delay(1000)
                ecoAppOpenAd?.fullScreenCallback?.onAdDismissedFullScreenContent()
                finish()
            }
        }
    }

    /**
     * Seconds left before skipping is allowed; the skip click handler refuses to close while this
     * is above 0.
     */
    private var countDown: Int = 0
    /**
     * The running countdown coroutine; each start site cancels the previous job first, so two
     * loops do not decrement countDown together.
     */
    var jobCountDown: Job? = null
    /**
     * Set when a page callback first launches the countdown and not reset afterwards, so whichever
     * of onPageCommitVisible and onPageFinished fires second does not start another one.
     */
    var isCountDowning = false
    private var autoClose: Boolean = false
    private var appAds: AppAds? = null
    private var layoutAdsOffline: ConstraintLayout? = null
    private lateinit var webview: WebView
    /**
     * Set in onPause so that onResume knows to relaunch the countdown onPause cancelled.
     */
    var isCountDownPaused = false

    /**
     * Installs the clients for the ad WebView. Both page callbacks share the same logic: whichever
     * fires first hides the spinners and either shows skip at once (no URL, or no countdown left)
     * or starts the countdown.
     */
    private fun handleWebView(view: WebView) {
        if (appAds != null) {
            // Returning a tiny blank bitmap replaces the default poster WebView draws for videos
            // that have not started.
            view.webChromeClient = object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap {
                    return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                }
            }
        }
        view.webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                pdLoadingWV?.gone()
                if (url == null) {
                    pdLoading?.gone()
                    ivSkip?.visible()
                } else {
                    pdLoading?.gone()
                    if (countDown <= 0) {
                        ivSkip?.visible()
                    } else {
                        if (!isCountDowning) {
                            jobCountDown?.cancel()
                            jobCountDown = lifecycleScope.launch {
                                isCountDowning = true
                                countdown()
                            }
                        }
                    }
                }

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                pdLoadingWV?.gone()
                if (url == null) {
                    pdLoading?.gone()
                    ivSkip?.visible()
                } else {
                    pdLoading?.gone()
                    if (countDown <= 0) {
                        ivSkip?.visible()
                    } else {
                        if (!isCountDowning) {
                            jobCountDown?.cancel()
                            jobCountDown = lifecycleScope.launch {
                                isCountDowning = true
                                countdown()
                            }
                        }
                    }
                }
                super.onPageFinished(view, url)

            }
        }
    }

    /**
     * Exposed to the ad page as the JavaScript object "android"; the page calls these methods to
     * report installs, remove-ads requests and closing. It keeps the EcoAppOpenAd it was built
     * with, so later changes to the activity's field do not reach it.
     */
    class WebAppInterface(

        private val activity: EcoAppOpenAdActivity,
        private val ecoAppOpenAd: EcoAppOpenAd?
    ) {

        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            Log.i("AdsDebug", "onInstallButtonClick: ")
            // JavaScript bridge methods are invoked on a WebView background thread, so the click
            // report and navigation are posted to the main thread.
            Handler(Looper.getMainLooper()).post {
                ecoAppOpenAd?.fullScreenCallback?.onAdClicked()
                activity.openUrl(googlePlayLink)
            }
        }

        /**
         * Passes the page's remove-ads request to the host's info callback without closing the ad.
         */
        @JavascriptInterface
        fun removeAds() {
            Handler(Looper.getMainLooper()).post {
                ecoAppOpenAd?.infoAdsCallback?.onRemoveAllAdsClicked()
            }
        }

        /**
         * Opens a fixed ad policy page when the page asks for information about the ads.
         */
        @JavascriptInterface
        fun aboutAds() {
            Handler(Looper.getMainLooper()).post {
                activity.openUrl("https://policy.example/inhouse-ads")
            }
        }

        @JavascriptInterface
        fun onInfoButtonClick() {

        }

        /**
         * Lets the page itself close the ad, reporting dismissal before finishing just as the skip
         * button does.
         */
        @JavascriptInterface
        fun onCloseButtonClick() {
            Handler(Looper.getMainLooper()).post {
                ecoAppOpenAd?.fullScreenCallback?.onAdDismissedFullScreenContent()
                activity.finish()
            }
        }
    }

    /**
     * For offline ads, tapping the whole layout or the CTA both count as a click and open the
     * tracking link, while the info icon opens the ad info sheet instead.
     */
    private fun initListenerOfflineAds(ad:OfflineAd) {
        findViewById<ConstraintLayout>(R.id.layoutAdsOffline).setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                ecoAppOpenAd?.fullScreenCallback?.onAdClicked()
                openUrl(ad.app.linkTracking)
            }
        }
        findViewById<AppCompatTextView>(R.id.txtCTA).setOnClickListener {
            Handler(Looper.getMainLooper()).post {
                ecoAppOpenAd?.fullScreenCallback?.onAdClicked()
                openUrl(ad.app.linkTracking)
            }
        }

        findViewById<AppCompatImageView>(R.id.imgInfo).setOnClickListener {
            showBottomSheetInfo()
        }
    }
    /**
     * Picks online or offline mode from EXTRA_IS_ONLINE, which defaults to false, so an intent
     * without it shows the offline layout, and then prepares that mode's views and countdown. It
     * ends with setupViewSkip, which looks up the spinner, label and skip views; the code here
     * that touches them runs only in a later page callback or after the first one-second delay, by
     * which time they are set.
     */
    @SuppressLint("SetJavaScriptEnabled", "SuspiciousIndentation")
    private fun initView() {
            layoutAdsOffline = findViewById(R.id.layoutAdsOffline)
            webview = findViewById(R.id.webView)
            val isOnline = intent.getBooleanExtra(EXTRA_IS_ONLINE,false)
            if (isOnline) {
                layoutAdsOffline?.gone()
                webview.visible()
                // Without DATA_RES appAds stays null, so no page is loaded and countDown and
                // autoClose keep their defaults of 0 and false.
                if (intent.getStringExtra(DATA_RES) != null) {
                    appAds = Gson().fromJson(
                        intent.getStringExtra(DATA_RES),
                        AppAds::class.java
                    )
                }
                // Scripts must run for the ad page and its bridge calls, while content and file
                // access are turned off for the page.
                webview.settings.javaScriptEnabled = true
                webview.settings.allowContentAccess = false
                webview.settings.allowFileAccess = false
                // Registered before loading so the page's scripts can reach the "android" object
                // from the start; it captures ecoAppOpenAd as already set by the sticky event
                // delivered during register.
                webview.addJavascriptInterface(WebAppInterface(this, ecoAppOpenAd), "android")
                handleWebView(webview)
                // countDown and autoClose come from the ad response and are set before loading,
                // because the page callbacks read them to decide between showing skip and starting
                // the countdown.
                appAds?.let {
                    countDown = it.countDown
                    autoClose = it.autoClose
                    webview.loadDataWithBaseURL(null, it.data!!, "text/html", "utf-8", null)
                }
            } else {
                layoutAdsOffline?.visible()
                webview.gone()
                findViewById<View>(R.id.pdLoading).visible()
                // If DATA_OFFLINE is missing, the views keep their layout content and no click
                // listeners are attached, but the countdown below still runs.
                intent.getStringExtra(DATA_OFFLINE)?.let { ad->
                    val offlineAd = Gson().fromJson(
                        ad,
                        OfflineAd::class.java
                    )
                    findViewById<ImageView>(R.id.imgIcon).load(offlineAd.app.iconUrl)
                    findViewById<ImageView>(R.id.imgBanner).load(offlineAd.app.appBanner)
                    findViewById<AppCompatTextView>(R.id.txtTitle).text = offlineAd.app.appHeadline
                    findViewById<AppCompatTextView>(R.id.txtContent).text = offlineAd.app.appDescription
                    findViewById<AppCompatTextView>(R.id.txtCTA).text = offlineAd.app.ctaContent
                    initListenerOfflineAds(offlineAd)
                }
                // Offline ads use a fixed 3-second countdown before the skip button appears
                jobCountDown?.cancel()
                // Trace: after the first second countDown drops from 3 to 2, the label reads 2s
                // and the spinner hides; one second later it reads 1s; after another second
                // countDown hits 0, the label hides and skip appears. autoClose is not consulted
                // in this loop.
                jobCountDown = lifecycleScope.launch {
                    countDown = 3
                    if (countDown > 0) {
                        delay(1000)
                        while (countDown > 0) {
                            countDown--
                            tvCountdown?.text = "${getString(R.string.skip_after)} ${countDown}s"
                            tvCountdown?.visible()
                            findViewById<View>(R.id.pdLoading).gone()
                            if (countDown == 0) {
                                tvCountdown?.gone()
                                findViewById<View>(R.id.ivSkip).visible()
                            }
                            if (countDown <= 0) break
                            delay(1000)
                        }
                    }
                }
                // Both start hidden; the loop above reveals skip once countDown reaches 0.
                findViewById<View>(R.id.pdLoadingWV).gone()
                findViewById<View>(R.id.ivSkip).gone()
            }
            setupViewSkip()

    }



    /**
     * Delivered during register in onCreate because the event is sticky, so the callbacks are
     * known before initView builds the bridge. closeAdCallback lets the holder close this screen
     * with the same dismissal report as the skip button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAppOpenAdsEvent(value: EcoAppOpenAd) {
        value.closeAdCallback = {
            value.fullScreenCallback?.onAdDismissedFullScreenContent()
            finish()
        }
        ecoAppOpenAd = value
        value.fullScreenCallback?.onAdShowedFullScreenContent()
        // Removing the sticky event keeps a later instance of this activity from receiving the
        // same ad object.
        EventBus.getDefault().removeStickyEvent(value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_app_ads)
        // Pads the root by the system bar insets so the ad content and skip control are not drawn
        // under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.openApp)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
        // Must come before initView, because registering delivers the sticky EcoAppOpenAd that
        // initView passes into WebAppInterface.
        EventBus.getDefault().register(this)
        initView()
        // An enabled callback with an empty body consumes Back, so the ad closes only through
        // skip, the page's close call, autoClose or closeAdCallback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        jobCountDown?.cancel()
        ecoAppOpenAd = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Cancelling stops the countdown while the screen is hidden; countDown keeps its remaining
     * value for onResume.
     */
    override fun onPause() {
        super.onPause()
        jobCountDown?.cancel()
        jobCountDown = null
        isCountDownPaused = true
    }

    /**
     * Restarts countdown() from the remaining countDown, including its leading one-second wait, in
     * both modes; in offline mode this runs the loop in countdown() rather than the one in
     * initView. The host is notified on every resume, including the first.
     */
    override fun onResume() {
        super.onResume()
        if (isCountDownPaused) {
            isCountDownPaused = false
            jobCountDown?.cancel()
            jobCountDown = lifecycleScope.launch {
                Log.i("AdsDebug", "onResume: countdown()")
                countdown()
            }
        }
        ecoAppOpenAd?.fullScreenCallback?.onFullscreenAdsResume()
    }

    /**
     * Looks up the shared views, shows the host app's icon and label, applies optional hex colors
     * from the intent and wires the skip button.
     */
    fun setupViewSkip() {
        val ivIcon = findViewById<ImageView>(R.id.ivIcon)
        val cvIconApp = findViewById<CardView>(R.id.cvIconApp)
        val layoutSkip = findViewById<ConstraintLayout>(R.id.layoutSkip)
        pdLoading = findViewById(R.id.pdLoading)
        pdLoadingWV = findViewById(R.id.pdLoadingWV)
        tvCountdown = findViewById(R.id.tvCountdown)
        ivSkip = findViewById(R.id.ivSkip)
        cVWebView = findViewById(R.id.cVWebView)
        val tvContinues = findViewById<TextView>(R.id.tvContinues)

        val tvAppName = findViewById<TextView>(R.id.tvAppName)
        // If the package lookup fails, the icon card is hidden and the name stays as laid out.
        try {
            val info = packageManager.getApplicationInfo(this.packageName, 0)
            val drawable = packageManager.getApplicationIcon(this.packageName)
            Glide.with(this).load(drawable).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIcon)
            tvAppName.text = packageManager.getApplicationLabel(info).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            cvIconApp.gone()
        }


        // Color.parseColor throws IllegalArgumentException on a malformed string, so these extras
        // must be valid color strings. SRC_IN tints the skip background's drawable with the
        // adjusted color, while the icon card gets the unadjusted one.
        val bgButtonSkipOpenApp = intent.getStringExtra(HEX_BG_BUTTON_SKIP_OPEN_APP)
        if (bgButtonSkipOpenApp != null) {
            layoutSkip.background.setColorFilter(
                PorterDuffColorFilter(
                    Color.parseColor(bgButtonSkipOpenApp.adjustHexColor()),
                    PorterDuff.Mode.SRC_IN
                )
            )
            cvIconApp.setBackgroundColor(Color.parseColor(bgButtonSkipOpenApp))
        }
        val tvNameAppSkipOpenApp = intent.getStringExtra(HEX_BG_NAME_APP_SKIP_OPEN_APP)
        if (tvNameAppSkipOpenApp != null) {
            tvAppName.setTextColor(Color.parseColor(tvNameAppSkipOpenApp))
        }
        val tvSkipOpenApp = intent.getStringExtra(HEX_BG_TV_SKIP_OPEN_APP)
        if (tvSkipOpenApp != null) {
            tvContinues.setTextColor(Color.parseColor(tvSkipOpenApp))
        }
        // Clicks while countDown is above 0 are ignored, so skip works only after the countdown
        // has run out.
        layoutSkip.setOnClickListener {
            if (countDown > 0) return@setOnClickListener
            ecoAppOpenAd?.fullScreenCallback?.onAdDismissedFullScreenContent()
            finish()
        }
    }

    /**
     * Forwards only the remove-ads choice from the sheet to the host's info callback.
     */
    private fun showBottomSheetInfo() {
        val bottomSheetInfoAds = BottomSheetInfoAds()
        bottomSheetInfoAds.infoAdsCallback = (object : EcoInfoAdsCallback {
            override fun onRemoveAllAdsClicked() {
                ecoAppOpenAd?.infoAdsCallback?.onRemoveAllAdsClicked()
            }
        })
        bottomSheetInfoAds.show(supportFragmentManager, bottomSheetInfoAds.tag)
    }

    /**
     * Extra keys shared by open, openOfflineAds and initView.
     */
    companion object {
        private const val DATA_RES = "data_res"
        private const val DATA_OFFLINE = "data_offline"
        private const val EXTRA_IS_ONLINE = "EXTRA_IS_ONLINE"
        private const val HEX_BG_BUTTON_SKIP_OPEN_APP = "HEX_BG_BUTTON_SKIP_OPEN_APP"
        private const val HEX_BG_NAME_APP_SKIP_OPEN_APP = "HEX_BG_NAME_APP_SKIP_OPEN_APP"
        private const val HEX_BG_TV_SKIP_OPEN_APP = "HEX_BG_TV_SKIP_OPEN_APP"
        /**
         * Starts the online mode with ads serialized as JSON plus the three colors; null ads only
         * shows a toast, and no activity starts.
         */
        fun open(
            context: Context,
            ads: AppAds?,
            buttonColor: String? = "#FFFFFF",
            nameColor: String? = "#000000",
            tvColor: String? = "#80000000"
        ) {
            val intent = Intent(context, EcoAppOpenAdActivity::class.java)
            val gson = Gson()
            if (ads != null) {
                intent.putExtra(DATA_RES, gson.toJson(ads))
                intent.putExtra(HEX_BG_BUTTON_SKIP_OPEN_APP, buttonColor)
                intent.putExtra(HEX_BG_NAME_APP_SKIP_OPEN_APP, nameColor)
                intent.putExtra(HEX_BG_TV_SKIP_OPEN_APP, tvColor)
                intent.putExtra(EXTRA_IS_ONLINE, true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Ads loading not complete ", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Offline counterpart of open: it stores the ad under DATA_OFFLINE and marks
         * EXTRA_IS_ONLINE false.
         */
        fun openOfflineAds(
            context: Context,
            ad: OfflineAd?,
            buttonColor: String? = "#FFFFFF",
            nameColor: String? = "#000000",
            tvColor: String? = "#80000000"
        ) {
            val intent = Intent(context, EcoAppOpenAdActivity::class.java)
            val gson = Gson()
            if (ad != null) {
                intent.putExtra(DATA_OFFLINE, gson.toJson(ad))
                intent.putExtra(HEX_BG_BUTTON_SKIP_OPEN_APP, buttonColor)
                intent.putExtra(EXTRA_IS_ONLINE, false)
                intent.putExtra(HEX_BG_NAME_APP_SKIP_OPEN_APP, nameColor)
                intent.putExtra(HEX_BG_TV_SKIP_OPEN_APP, tvColor)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Ads loading not complete ", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
