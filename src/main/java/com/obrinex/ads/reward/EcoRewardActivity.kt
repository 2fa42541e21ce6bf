/*
 * Shows a full-screen rewarded ad, either as HTML in a WebView or as a native offline card, and
 * grants the reward when a countdown ends. The ad object arrives as a sticky EventBus event once
 * onCreate registers the activity. Its handler wires the callbacks, parses the intent JSON, builds
 * the timer and then binds the views, in that order. Tapping close before the reward pauses the
 * timer and WebView and opens DialogOutReward, whose listeners resume or end the session. Each
 * close path shown reports dismissal through fullScreenCallback before calling finish.
 */
package com.obrinex.ads.reward

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.load
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.visible
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.AdsUtil
import com.obrinex.ads.utils.countdown.EcoCountDownTimer
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.annotations.NotNull

/**
 * EcoRewardActivity displays reward advertisements.
 * It handles both online (WebView based) and offline (native ad) content.
 * After the countdown, the user is eligible for the reward.
 */
class EcoRewardActivity : AppCompatActivity() {

    /**
     * Set only when the intent carries data_res; it supplies the countdown length, the autoClose
     * flag and the HTML to render.
     */
    private var appAds: AppAds? = null
    /**
     * Filled from data_offline only when data_res is absent.
     */
    var offlineAd: OfflineAd? = null
    
    /**
     * Null until onERewardAdsEvent runs, which is why every use goes through a safe call.
     */
    var ecoRewardedAds: EcoRewardedAds? = null
    
    /**
     * Set only in onTimerFinish; onCloseIconClick reads it to choose between finishing at once and
     * showing the leave dialog.
     */
    var isEndTimeReWard = false // Tracks if the reward has been granted
    /**
     * Online ads take this from appAds.countDown; offline ads use a fixed 10. It stays 0 if
     * neither extra is present.
     */
    private var countDown = 0 // Countdown length in seconds
    private var autoClose = false // Tracks if the ad should auto-close
    
    var mWebview: WebView? = null
    var imgClose: ImageView? = null
    private var tvCountdown: TextView? = null
    private var layoutCountDown: ConstraintLayout? = null
    private var layoutCountDownClose: LinearLayout? = null
    private var layoutAdsOffline: ConstraintLayout? = null
    
    var countDownTimer: EcoCountDownTimer? = null
    /**
     * Created in onCreate before the event arrives, so listener() can attach its resume and close
     * handlers.
     */
    var dialogOutReward: DialogOutReward? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        dialogOutReward = DialogOutReward(this, false)
        // EventBus delivers an already posted sticky event to a subscriber when it registers, so
        // the ad handler can run during this call.
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onERewardAdsEvent(@NotNull ecoRewardedAds: EcoRewardedAds) {
        // Lets EcoRewardedAds close this screen, reporting dismissal before finishing.
        ecoRewardedAds.closeAdCallback = {
            ecoRewardedAds.fullScreenCallback?.onAdDismissedFullScreenContent()
            finish()
        }
        this.ecoRewardedAds = ecoRewardedAds
        
        // Online ads pick the status bar style from the lightness of the ad's background colour;
        // offline ads always use the light style.
        if (intent.getBooleanExtra("EXTRA_IS_ONLINE", false)) {
            setStatusStyle(AdsUtil.isLightColor(Color.parseColor(ecoRewardedAds.backgroundColor())))
        } else {
            setStatusStyle(true)
        }
        
        registerCallbacks()
        ecoRewardedAds.backgroundColor()?.let { AdsUtil.changeStatusBarColor(this, it) }
        // getData must run before initView: it builds countDownTimer, and initView starts it.
        // Reversed, the null-safe start call would do nothing, and the reward would never be
        // granted.
        getData() // Extract JSON data from intent
        initView() // Initialize UI based on Online/Offline
        ecoRewardedAds.fullScreenCallback?.onAdShowedFullScreenContent()
        // Removing the sticky event stops this same ad from being delivered again to a later
        // registration.
        EventBus.getDefault().removeStickyEvent(ecoRewardedAds)
    }

    /**
     * Parses the raw JSON metadata passed via intent.
     */
    private fun getData() {
        // data_res wins when both extras are present, so the offline data is then ignored.
        if (intent.getStringExtra("data_res") != null) {
            appAds = Gson().fromJson(intent.getStringExtra("data_res"), AppAds::class.java)
            countDown = appAds!!.countDown
            autoClose = appAds!!.autoClose
        } else if (intent.getStringExtra("data_offline") != null) {
            offlineAd = Gson().fromJson(intent.getStringExtra("data_offline"), OfflineAd::class.java)
            countDown = 10 
            autoClose = false
        }
        // Runs in both branches, and with a 0-second length if neither extra was supplied.
        initCountdownTimer()
    }

    private fun handleWebView(view: WebView) {
        // Replaces the default video poster with a small blank bitmap.
        view.setWebChromeClient(object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap {
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            }
        })
        // Without a network, a plain WebChromeClient replaces the one above, so the custom poster
        // only applies when connected.
        if (!AdsUtil.isNetworkConnected()) {
            view.setWebChromeClient(object : WebChromeClient() {})
        }
        view.setWebViewClient(object : WebViewClient() {
            // The countdown for online ads starts only after the page has loaded, so loading time
            // does not count toward the reward.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (url != null) {
                    layoutCountDownClose?.visibility = View.VISIBLE
                    countDownTimer?.startCountDownTimer()
                }
            }
        })
    }

    /**
     * Initializes the countdown timer for the reward session.
     */
    private fun initCountdownTimer() {
        var mCount = 0
        // Total time is countDown seconds in milliseconds, ticking every second; for example,
        // countDown 15 gives 15000 ms.
        countDownTimer = object : EcoCountDownTimer((countDown * 1000).toLong(), 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTimerTick(millisUntilFinished: Long) {
                // Integer division floors the value, so 14600 ms left shows "14 seconds
                // remaining".
                mCount = (millisUntilFinished / 1000).toInt()
                tvCountdown?.text = "$mCount seconds remaining"
                layoutCountDown?.visible()
            }

            override fun onTimerFinish() {
                Log.e("TAG", "onTimerFinish: ")
                isEndTimeReWard = true
                tvCountdown?.text = "Reward Granted"
                // The reward and autoClose both sit inside this let. Without an eRewardedItem, no
                // reward is sent, and the screen stays open even when autoClose is true.
                ecoRewardedAds?.eRewardedItem?.let { erewardItem ->
                    ecoRewardedAds?.onUserEarnedERewardListener?.onUserRewarded(erewardItem)
                    if (autoClose) {
                        ecoRewardedAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
                        finish()
                    }
                }
            }
        }
    }

    private fun initListenerOfflineAds() {
        offlineAd?.let { ad ->
            findViewById<AppCompatTextView>(R.id.txtCTA).setOnClickListener {
                onOfflineAdCtaClick(it, ad)
            }
            // The whole card opens the link as well as the CTA button; both report onAdClicked
            // first.
            findViewById<ConstraintLayout>(R.id.layoutAdsOffline).setOnClickListener {
                onOfflineAdPosted(it, ad)
            }
            findViewById<AppCompatImageView>(R.id.imgInfo).setOnClickListener {
                showBottomSheetInfo()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        // Views are bound only now, after the timer exists; the timer reaches them through safe
        // calls.
        mWebview = findViewById(R.id.webView)
        imgClose = findViewById(R.id.imgClose)
        tvCountdown = findViewById(R.id.txtCountDown)
        layoutCountDown = findViewById(R.id.layoutCountdown)
        layoutCountDownClose = findViewById(R.id.layoutCountDownClose)
        layoutAdsOffline = findViewById(R.id.layoutAdsOffline)

        if (intent.getBooleanExtra("EXTRA_IS_ONLINE", false)) {
            layoutAdsOffline?.gone()
            mWebview?.visible()
            mWebview?.run {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true // Allow Local Storage
                // Content-provider and file access are turned off for the page, while JavaScript,
                // DOM storage and autoplay without a tap stay enabled.
                settings.allowContentAccess = false
                settings.allowFileAccess = false
                settings.mediaPlaybackRequiresUserGesture = false
                // Exposes WebAppInterface to the page's scripts under the name "android".
                addJavascriptInterface(WebAppInterface(this@EcoRewardActivity, this@EcoRewardActivity, ecoRewardedAds), "android")
                handleWebView(this)
                if (appAds != null) {
                    // The HTML is loaded from a string. If appAds is null, nothing loads, so
                    // onPageFinished never starts the timer.
                    loadDataWithBaseURL(null, appAds?.data!!, "text/html", "utf-8", null)
                }
            }
        } else {
            layoutAdsOffline?.visible()
            mWebview?.gone()
            offlineAd?.let { ad ->
                findViewById<ImageView>(R.id.imgIcon).load(ad.app.iconUrl)
                findViewById<ImageView>(R.id.imgBanner).load(ad.app.appBanner)
                findViewById<AppCompatTextView>(R.id.txtTitle).text = ad.app.appHeadline
                findViewById<AppCompatTextView>(R.id.txtContent).text = ad.app.appDescription
                findViewById<AppCompatTextView>(R.id.txtCTA).text = ad.app.ctaContent
                initListenerOfflineAds()
                // Offline content has no page load to wait for, so the countdown starts right
                // away.
                layoutCountDownClose?.visibility = View.VISIBLE
                countDownTimer?.startCountDownTimer()
            }
        }
        listener()
    }

    private fun listener() {
        dialogOutReward?.apply {
            // Resume continues the paused timer and WebView; close ends the ad without a reward.
            listenerResume = { onResumeAdsClick() }
            listenerCloseAd = { onRewardAdsDismissed() }
        }
        imgClose?.setOnClickListener { onCloseIconClick(it) }
    }

    private fun onCloseIconClick(view: View) {
        // Before the reward, close only pauses the ad and asks the user through DialogOutReward.
        if (isEndTimeReWard) {
            ecoRewardedAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
            finish()
        } else {
            countDownTimer?.pauseCountDownTimer()
            // Pauses WebView processing such as animations while the dialog is shown.
            mWebview?.onPause()
            dialogOutReward?.show()
        }
    }

    private fun onResumeAdsClick() {
        countDownTimer?.resumeCountDownTimer()
        mWebview?.onResume()
    }

    private fun onOfflineAdPosted(view: View, ad: OfflineAd) {
        // Posting defers opening the link to a later pass of the main loop.
        Handler(Looper.getMainLooper()).post { openOfflineAdLink(ad) }
    }

    private fun onRewardAdsDismissed() {
        ecoRewardedAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
        finish()
    }

    /**
     * Shows the bottom sheet with ad information and "Remove Ads" option.
     */
    private fun showBottomSheetInfo() {
        // Remove Ads only forwards onRemoveAllAds to the caller; this screen stays open.
        val bottomSheet = BottomSheetInfoAds()
        bottomSheet.infoAdsCallback = (object : EcoInfoAdsCallback {
            override fun onRemoveAllAdsClicked() {
                 ecoRewardedAds?.fullScreenCallback?.onRemoveAllAds()
            }
        })
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    private fun onOfflineAdCtaClick(view: View, ad: OfflineAd) {
        Handler(Looper.getMainLooper()).post { openOfflineAdLinkFromHandler(ad) }
    }

    /**
     * Same body as openOfflineAdLink; it reports the click and then opens linkTracking.
     */
    private fun openOfflineAdLinkFromHandler(ad: OfflineAd) {
        ecoRewardedAds?.fullScreenCallback?.onAdClicked()
        openUrl(ad.app.linkTracking)
    }

    private fun openOfflineAdLink(ad: OfflineAd) {
        ecoRewardedAds?.fullScreenCallback?.onAdClicked()
        openUrl(ad.app.linkTracking)
    }

    /**
     * Cancelling the timer here keeps onTimerFinish from granting a reward after the screen is
     * gone, and unregistering ends event delivery.
     */
    override fun onDestroy() {
        super.onDestroy()
        ecoRewardedAds?.destroy()
        mWebview?.destroy()
        countDownTimer?.cancelCountDownTimer()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Javascript interface for communication between Web content and Native Android code.
     */
    class WebAppInterface(
        private val mContext: Context,
        private val activity: EcoRewardActivity,
        private val ecoRewardedAds: EcoRewardedAds?
    ) {

        /**
         * JavascriptInterface methods are called on a WebView background thread, not the main
         * thread.
         */
        @JavascriptInterface
        fun onInstallButtonClick(@NotNull googlePlayLink: String) {
            Log.i("RewardLog", "onInstallButtonClick: ")
            ecoRewardedAds?.fullScreenCallback?.onAdClicked()
            mContext.openUrl(googlePlayLink)
        }

        @JavascriptInterface
        fun onInfoButtonClick() {
            // Web UI Info button
        }

        /**
         * Posts to the main looper so the dismissal callback and finish run on the UI thread.
         */
        @JavascriptInterface
        fun onCloseButtonClick() {
            Handler(Looper.getMainLooper()).post { closeFromWebButton() }
        }

        private fun closeFromWebButton() {
            ecoRewardedAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
            activity.finish()
        }

        /**
         * Triggered when user clicks "Remove Ads" inside the Web view.
         * Invokes the SDK's [EcoFullScreenCallback.onRemoveAllAds] callback.
         */
        @JavascriptInterface
        fun removeAds() {
             // Called from the background thread with no main-thread hop, unlike close.
             ecoRewardedAds?.fullScreenCallback?.onRemoveAllAds()
        }

        @JavascriptInterface
        fun onShowButtonClose() {}

        @JavascriptInterface
        fun aboutAds() {
            // Opens a fixed policy page in the browser through the context's openUrl.
            mContext.openUrl("https://policy.adsvendor.example/inhouse-ads")
        }
    }
}
