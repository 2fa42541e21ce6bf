/*
 * Shows a reward interstitial, either as HTML in a WebView when EXTRA_IS_ONLINE is true or as a
 * native offline card built from data_offline, and grants the reward when a countdown ends or the
 * page's script signals it. Nothing is set up until the sticky EventBus event delivers the
 * EcoRewardInterstitialAds object. That handler then runs getData to read the extras and build the
 * timer, and initView to wire the views and start the countdown. The flag isEndTimeReWard is
 * shared by the timer, the close button and the JavaScript bridge, so the reward listener is
 * called at most once between the timer and the bridge.
 */
package com.obrinex.ads.rewardinterstitial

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

import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.load
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.visible
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.reward.DialogOutReward
import com.obrinex.ads.utils.AdsUtil
import com.obrinex.ads.utils.countdown.EcoCountDownTimer
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EcoRewardInterstitialActivity : AppCompatActivity() {

    /**
     * Becomes true once the reward is granted, by the timer finishing or by the page calling
     * onShowButtonClose. While it is false, the close button opens the confirmation dialog instead
     * of finishing.
     */
    var isEndTimeReWard = false
    var ecoRewardInterstitialAds: EcoRewardInterstitialAds? = null
    /**
     * Countdown length in seconds. It comes from data_res, or is 10 when that extra is absent.
     */
    private var countDown = 0
    var mWebview: WebView? = null
    var isCalledReceiveErr = false
    private var tvCountdown: TextView? = null
    var imgClose: ImageView? = null
    private var layoutCountDown: ConstraintLayout? = null
    private var layoutCountDownClose: LinearLayout? = null
    private var layoutAdsOffline: ConstraintLayout? = null
    private var appAds: AppAds? = null
    /**
     * When true, the finished timer dismisses and finishes the screen, but only when a rewardItem
     * exists.
     */
    private var autoClose = false

    var countDownTimer: EcoCountDownTimer? = null
    var dialogOutReward: DialogOutReward? = null

    /**
     * Must run before initView, because initView loads appAds.data and starts the timer built
     * here. Without data_res, countDown is 10 and the timer lasts 10000 ms.
     */
    private fun getData() {
        if (intent.getStringExtra("data_res") != null) {
            appAds = Gson().fromJson(
                intent.getStringExtra("data_res"), AppAds::class.java
            )
            countDown = appAds!!.countDown
            autoClose = appAds!!.autoClose
        } else {
            countDown = 10
            autoClose = false
        }

        initCountdownTimer()
    }

    /**
     * The chrome client hands the WebView a 10x10 blank bitmap as the default video poster. The
     * web client reveals the close and countdown area and starts the countdown once a page
     * finishes, which is the only place the online branch starts it.
     */
    private fun handleWebView(webView: WebView) {
        webView.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? {
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            }
        }

        if (!AdsUtil.isNetworkConnected()) {
            // Fallback chrome client used when there is no network connection
            webView.webChromeClient = object : WebChromeClient() {}
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (url != null) {
                    layoutCountDownClose?.visibility = View.VISIBLE
                    if (countDownTimer != null) {
                        countDownTimer!!.startCountDownTimer()
                    }

                }
            }
        }
    }


    /**
     * Converts seconds to milliseconds with a one-second tick. For example, countDown 15 gives
     * 15000 ms. Each tick floors the remaining time to whole seconds, so 9400 ms shows 9.
     */
    private fun initCountdownTimer() {
        var mCount = 0
        val duration = (countDown * 1000).toLong()

        countDownTimer = object : EcoCountDownTimer(duration, 1000) {
            override fun onTimerFinish() {
                // The old value is captured before setting the flag, so a reward already granted
                // through the JavaScript bridge is not granted a second time.
                val alreadyRewarded = isEndTimeReWard
                isEndTimeReWard = true
                tvCountdown?.text = "Reward Granted"
                if (ecoRewardInterstitialAds?.rewardItem != null) {

                    if (!alreadyRewarded) {
                        ecoRewardInterstitialAds!!.userRewardedListener?.onUserRewarded(
                            ecoRewardInterstitialAds!!.rewardItem!!
                        )
                    }
                    // autoClose sits inside the rewardItem check, so with no rewardItem the screen
                    // stays open even when autoClose is true.
                    if (autoClose) {
                        ecoRewardInterstitialAds?.fullScreenCallback?.onAdDismissedFullScreenContent()

                        finish()
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTimerTick(millisUntilFinished: Long) {
                mCount = (millisUntilFinished / 1000).toInt()
                tvCountdown?.text = "${mCount} seconds remaining"
                layoutCountDown?.visible()
            }
        }
    }

    /**
     * Both the CTA text and the whole offline layout report onAdClicked and then open the app's
     * tracking link. Each click is posted to the main looper.
     */
    private fun initListenerOfflineAds(it: OfflineAd) {
        val txtCTA = findViewById<AppCompatTextView>(R.id.txtCTA)
        val imgInfo = findViewById<AppCompatImageView>(R.id.imgInfo)
        txtCTA.setOnClickListener { _ ->
            Handler(Looper.getMainLooper()).post {
                ecoRewardInterstitialAds?.fullScreenCallback?.onAdClicked()
                openUrl(it.app.linkTracking)
            }
        }
        findViewById<ConstraintLayout>(R.id.layoutAdsOffline).setOnClickListener { _ ->
            Handler(Looper.getMainLooper()).post {
                ecoRewardInterstitialAds?.fullScreenCallback?.onAdClicked()
                openUrl(it.app.linkTracking)
            }
        }
        imgInfo.setOnClickListener { showBottomSheetInfo() }
    }

    /**
     * Chooses between the online WebView and the offline card. The JavaScript bridge captures
     * ecoRewardInterstitialAds when it is created, so that field must already be set, which the
     * event handler does before calling this.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        mWebview = findViewById(R.id.webView)
        imgClose = findViewById(R.id.imgClose)
        tvCountdown = findViewById(R.id.txtCountDown)
        layoutCountDown = findViewById(R.id.layoutCountdown)
        layoutCountDownClose = findViewById(R.id.layoutCountDownClose)
        layoutAdsOffline = findViewById(R.id.layoutAdsOffline)
        if (intent.getBooleanExtra("EXTRA_IS_ONLINE", false)) {
            layoutAdsOffline?.gone()
            mWebview?.visible()
            mWebview?.apply {
                settings.javaScriptEnabled = true
                settings.allowContentAccess = true
                settings.allowFileAccess = true
                settings.mediaPlaybackRequiresUserGesture = false
                // Page script reaches these methods through a global object named android.
                addJavascriptInterface(
                    WebAppInterface(
                        this@EcoRewardInterstitialActivity, this@EcoRewardInterstitialActivity,
                        ecoRewardInterstitialAds
                    ), "android"
                )
                handleWebView(this)
                // The HTML is loaded only when data_res was parsed; without it nothing loads into
                // the WebView.
                appAds?.let { loadDataWithBaseURL(null, appAds?.data!!, "text/html", "utf-8", null) }
            }

        } else {
            layoutAdsOffline?.visible()
            mWebview?.gone()
            // Without data_offline, the card stays empty and the countdown is never started, so
            // closing keeps going through the dialog.
            if (intent.getStringExtra("data_offline") != null) {
                val ads = Gson().fromJson(
                    intent.getStringExtra("data_offline"),
                    OfflineAd::class.java
                )

                val imgIcon = findViewById<ImageView>(R.id.imgIcon)
                imgIcon.load(ads.app.iconUrl)

                val imgBanner = findViewById<ImageView>(R.id.imgBanner)
                imgBanner.load(ads.app.appBanner)

                val tvTitle = findViewById<AppCompatTextView>(R.id.txtTitle)
                tvTitle.text = ads.app.appHeadline

                val tvContent = findViewById<AppCompatTextView>(R.id.txtContent)
                tvContent.text = ads.app.appDescription

                val tvCta = findViewById<AppCompatTextView>(R.id.txtCTA)
                tvCta.text = ads.app.ctaContent
                initListenerOfflineAds(ads)

                // The offline card has no page load to wait for, so the close area appears and the
                // countdown starts right away.
                layoutCountDownClose?.visibility = View.VISIBLE
                countDownTimer?.startCountDownTimer()

            }
        }
        listener()
    }

    /**
     * Connects the confirmation dialog and the close button. Resuming undoes the pause done on
     * close, and closing from the dialog reports a dismissal before finishing.
     */
    private fun listener() {
        dialogOutReward?.apply {
            listenerResume = {
                mWebview?.onResume()
                countDownTimer?.resumeCountDownTimer()
            }
            listenerCloseAd = {
                ecoRewardInterstitialAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
                this@EcoRewardInterstitialActivity.finish()
            }
        }
        imgClose?.setOnClickListener {
            if (isEndTimeReWard) {
                ecoRewardInterstitialAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
                finish()
            } else {
                // Pausing the timer and the WebView keeps the remaining time and stops page media
                // while the dialog is open.
                countDownTimer?.pauseCountDownTimer()
                mWebview?.onPause()
                dialogOutReward?.show()
            }
        }
    }

    /**
     * Opens the info sheet, whose remove-ads action is forwarded to
     * fullScreenCallback.onRemoveAllAds.
     */
    private fun showBottomSheetInfo() {
        val infoAdsSheet = BottomSheetInfoAds()
        infoAdsSheet.infoAdsCallback = (object : EcoInfoAdsCallback {
            override fun onRemoveAllAdsClicked() {
                ecoRewardInterstitialAds?.fullScreenCallback?.onRemoveAllAds()
            }
        })

        infoAdsSheet.show(supportFragmentManager, infoAdsSheet.tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_interstitial)
        val mainView = findViewById<View>(R.id.main)
        // Pads the root view by the system bar insets so content stays clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Created before registering, because a sticky event can be delivered during register.
        // listener() then needs dialogOutReward to be non-null.
        dialogOutReward = DialogOutReward(this, true)
        EventBus.getDefault().register(this)
    }


    /**
     * Cancelling the timer stops onTimerFinish from firing on a destroyed activity. Unregistering
     * balances the register done in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        ecoRewardInterstitialAds?.destroy()
        mWebview?.destroy()
        countDownTimer?.cancelCountDownTimer()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Being sticky, this event reaches the activity even though it was posted before the activity
     * registered. It is removed at the end so it is not delivered again to a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onERewardAdsEvent(ecoRewardInterstitialAds: EcoRewardInterstitialAds) {
        // Lets the ads object close this screen from outside, reporting a dismissal first.
        ecoRewardInterstitialAds.closeAdCallback = {
            ecoRewardInterstitialAds.fullScreenCallback?.onAdDismissedFullScreenContent()
            finish()
        }
        this.ecoRewardInterstitialAds = ecoRewardInterstitialAds
        // Online, the status bar style follows whether the ad's background color is light.
        // Offline, it is forced to the light style.
        if (intent?.getBooleanExtra("EXTRA_IS_ONLINE", false) == true) {
            setStatusStyle(
                AdsUtil.isLightColor(
                    Color.parseColor(ecoRewardInterstitialAds.backgroundColor())
                )
            )
        } else {
            setStatusStyle(true)
        }
        registerCallbacks()
        ecoRewardInterstitialAds.backgroundColor()?.let {
            AdsUtil.changeStatusBarColor(this, it)
        }
        // getData builds the timer and reads appAds, which initView then uses, so the order must
        // stay as it is.
        this.getData()
        this.initView()
        // Reported only after the views are wired and the content load or countdown has begun.
        ecoRewardInterstitialAds.fullScreenCallback?.onAdShowedFullScreenContent()
        EventBus.getDefault().removeStickyEvent(ecoRewardInterstitialAds)
    }


    class WebAppInterface(
        private val mContext: Context,
        private val activity: EcoRewardInterstitialActivity,
        private val ecoRewardInterstitialAds: EcoRewardInterstitialAds?
    ) {

        @JavascriptInterface
        fun onShowButtonClose() {
            activity.runOnUiThread {
                // Returns if the reward was already granted. Setting the flag also makes the timer
                // skip its own grant and lets the close button finish directly.
                if (activity.isEndTimeReWard) return@runOnUiThread
                activity.isEndTimeReWard = true
                if (ecoRewardInterstitialAds?.rewardItem != null && ecoRewardInterstitialAds.userRewardedListener != null) {
                    ecoRewardInterstitialAds.userRewardedListener?.onUserRewarded(ecoRewardInterstitialAds.rewardItem!!)
                }
            }
        }

        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            Log.i("RewardAds", "onInstallButtonClick: ")
            ecoRewardInterstitialAds?.fullScreenCallback?.onAdClicked()
            mContext.openUrl(googlePlayLink)
        }

        @JavascriptInterface
        fun aboutAds() {
            // Opens a fixed policy page about these ads.
            mContext.openUrl("https://policy.example/inhouse-ads")
        }

        @JavascriptInterface
        fun removeAds() {
            // Forwarded straight to the host's remove-ads handler, on the bridge thread.
            ecoRewardInterstitialAds?.fullScreenCallback?.onRemoveAllAds()
        }

        @JavascriptInterface
        fun onInfoButtonClick() {
        }

        @JavascriptInterface
        fun onCloseButtonClick() {
            // Posted to the main looper because finish and the host callback are called from the
            // bridge thread.
            Handler(Looper.getMainLooper()).post {
                ecoRewardInterstitialAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
                activity.finish()
            }
        }

    }
}
