/*
 * Shows a full-screen interstitial ad, either as server HTML in a WebView or as a native card
 * built from an offline ad. A caller starts it through open or openOfflineAds, which put the ad's
 * JSON and the online flag in the intent. The EcoInterstitialAd object arrives separately, as a
 * sticky EventBus event once onCreate registers the activity. That object supplies the callbacks
 * that clicks, resume and dismissal report to, and its closeAdCallback is pointed back at dismiss.
 * Back presses are swallowed, so the ad ends only through a close control.
 */
package com.obrinex.ads.interstitial

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.ads.DATA_OFFLINE
import com.obrinex.ads.DATA_RES
import com.obrinex.ads.EXTRA_IS_ONLINE
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.load
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.visible
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.offline.OfflineAd
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows an interstitial: the server's HTML in a WebView, or the cached offline app card.
 */
class EcoInterstitialAdActivity : AppCompatActivity() {

    /**
     * Set by the sticky event and cleared in onDestroy; every use goes through ?. so anything that
     * happens before it arrives or after destroy reports to no one.
     */
    private var ecoInterstitialAd: EcoInterstitialAd? = null

    /**
     * Exposed to the page's JavaScript as the object named android; its methods run off the main
     * thread, so each one posts its work to the main looper before touching the activity.
     */
    class WebAppInterface(private val activity: EcoInterstitialAdActivity) {

        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            Handler(Looper.getMainLooper()).post {
                // The click is reported before the link opens, so it is counted even when openUrl
                // finds no app for the link.
                activity.ecoInterstitialAd?.getFullScreenCallback()?.onAdClicked()
                activity.openUrl(googlePlayLink)
            }
        }

        @JavascriptInterface
        fun removeAds() {
            Handler(Looper.getMainLooper()).post {
                activity.ecoInterstitialAd?.infoAdsCallback?.onRemoveAllAdsClicked()
            }
        }

        @JavascriptInterface
        fun aboutAds() {
            Handler(Looper.getMainLooper()).post {
                activity.openUrl("https://policy.example/inhouse-ads")
            }
        }

        @JavascriptInterface
        fun onCloseButtonClick() {
            Handler(Looper.getMainLooper()).post { activity.dismiss() }
        }
    }

    /**
     * Being sticky, an event posted before registration is still delivered when onCreate
     * registers, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onInterstitialAdEvent(value: EcoInterstitialAd) {
        // Lets the ad object close this screen from outside through the same path as the close
        // controls.
        value.closeAdCallback = { dismiss() }
        ecoInterstitialAd = value
        // Removing the sticky event keeps a later interstitial screen from receiving this same ad
        // again.
        EventBus.getDefault().removeStickyEvent(value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial)
        EventBus.getDefault().register(this)
        initView()
        // An enabled callback with an empty body consumes every system back press.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        val webView = findViewById<WebView>(R.id.webView)
        val layoutAdsOffline = findViewById<View>(R.id.layoutAdsOffline)
        findViewById<View>(R.id.imgCloseInter).setOnClickListener { dismiss() }
        // The flag defaults to false, so an intent without it shows the offline card.
        if (intent.getBooleanExtra(EXTRA_IS_ONLINE, false)) {
            layoutAdsOffline.gone()
            webView.visible()
            webView.settings.javaScriptEnabled = true
            webView.settings.allowContentAccess = false
            webView.settings.allowFileAccess = false
            webView.addJavascriptInterface(WebAppInterface(this), "android")
            // With no DATA_RES extra the WebView stays visible but blank.
            intent.getStringExtra(DATA_RES)?.let {
                val appAds = Gson().fromJson(it, AppAds::class.java)
                // The page has no base URL and talks to the app only through the android
                // interface.
                webView.loadDataWithBaseURL(null, appAds.data, "text/html", "utf-8", null)
            }
        } else {
            webView.gone()
            layoutAdsOffline.visible()
            intent.getStringExtra(DATA_OFFLINE)?.let {
                val ad = Gson().fromJson(it, OfflineAd::class.java)
                findViewById<ImageView>(R.id.imgIcon).load(ad.app.iconUrl)
                findViewById<ImageView>(R.id.imgBanner).load(ad.app.appBanner)
                findViewById<TextView>(R.id.txtTitle).text = ad.app.appHeadline
                findViewById<TextView>(R.id.txtContent).text = ad.app.appDescription
                findViewById<TextView>(R.id.txtCTA).text = ad.app.ctaContent
                val openAd = View.OnClickListener {
                    ecoInterstitialAd?.getFullScreenCallback()?.onAdClicked()
                    openUrl(ad.app.linkTracking)
                }
                // The whole card and the call-to-action text both report a click and open the
                // tracking link.
                layoutAdsOffline.setOnClickListener(openAd)
                findViewById<View>(R.id.txtCTA).setOnClickListener(openAd)
            }
            // The info button is wired only in the offline branch; the online page uses removeAds
            // and aboutAds instead.
            findViewById<View>(R.id.imgInfo).setOnClickListener { showBottomSheetInfo() }
        }
    }

    private fun showBottomSheetInfo() {
        val bottomSheetInfoAds = BottomSheetInfoAds()
        bottomSheetInfoAds.infoAdsCallback = object : EcoInfoAdsCallback {
            override fun onRemoveAllAdsClicked() {
                ecoInterstitialAd?.infoAdsCallback?.onRemoveAllAdsClicked()
            }
        }
        bottomSheetInfoAds.show(supportFragmentManager, bottomSheetInfoAds.tag)
    }

    /**
     * Reports dismissal before finishing; the close icon, the page's close button and
     * closeAdCallback all end here.
     */
    private fun dismiss() {
        ecoInterstitialAd?.getFullScreenCallback()?.onAdDismissedFullScreenContent()
        finish()
    }

    override fun onResume() {
        super.onResume()
        ecoInterstitialAd?.getFullScreenCallback()?.onFullscreenAdsResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference lets main-thread posts queued by the page still run but reach no
        // callback.
        ecoInterstitialAd = null
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun open(isOnline: Boolean, ctx: Context, ads: AppAds) =
            start(ctx, isOnline, DATA_RES, Gson().toJson(ads))

        fun openOfflineAds(isOnline: Boolean, ctx: Context, ad: OfflineAd) =
            start(ctx, isOnline, DATA_OFFLINE, Gson().toJson(ad))

        private fun start(ctx: Context, isOnline: Boolean, key: String, json: String) {
            // The intent carries only the JSON and the flag; the ad object itself reaches the
            // activity through the sticky event.
            val intent = Intent(ctx, EcoInterstitialAdActivity::class.java)
                .putExtra(key, json)
                .putExtra(EXTRA_IS_ONLINE, isOnline)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            ctx.startActivity(intent)
        }
    }
}
