/*
 * Shows a full-screen in-house ad list whose HTML is rendered in a WebView. The activity registers
 * with EventBus in onCreate and receives the EcoListAppAds object as a sticky event. That handler
 * colours the toolbar, wires the dismissal callbacks, starts loading and then removes the sticky
 * event. When loading reports an AppAds, the loaded callback stores it and calls initView, which
 * configures the WebView and loads the HTML. Page JavaScript calls back through WebAppInterface,
 * whose handlers switch to the main thread before forwarding clicks to the ad callbacks.
 */
package com.obrinex.ads.listapp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.obrinex.ads.R
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.setStatusStyle
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.utils.AdsUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EcoListAppActivity : AppCompatActivity() {

    private lateinit var progress: ProgressBar
    private lateinit var webview: WebView
    /**
     * Set by the loaded callback just before initView runs; handleWebView and initView skip the
     * work that needs it while it is null.
     */
    var appAds: AppAds? = null

    /**
     * Assigned in onMoreAppAdsEvent and null until then, so every callback reaches it through
     * null-safe calls.
     */
    var ecoListAppAds: EcoListAppAds? = null

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, EcoListAppActivity::class.java)
            // NEW_TASK lets callers start the activity from a non-activity context, such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_app)
        // The status bar's top inset and the navigation bar's bottom inset become the heights of
        // the two spacer views.
        consumeSystemBars { top, bottom ->
            findViewById<View?>(R.id.topView)?.layoutParams?.height = top
            findViewById<View?>(R.id.bottomView)?.layoutParams?.height = bottom
        }

        // Registering delivers a pending sticky EcoListAppAds event to onMoreAppAdsEvent, so the
        // layout must already be set before this call.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Each colour string goes through Color.parseColor, which throws IllegalArgumentException on a
     * malformed value; views missing from the layout are skipped by the null-safe calls.
     */
    private fun changeColorActivity(ads: EcoListAppAds) {
        findViewById<AppCompatImageView?>(R.id.ivToolbar)?.setBackgroundColor(Color.parseColor(ads.headerColor))
        findViewById<AppCompatImageView?>(R.id.ivBack)?.setColorFilter(Color.parseColor(ads.titleColor))
        findViewById<AppCompatTextView?>(R.id.tvTitle)?.setTextColor(Color.parseColor(ads.titleColor))
        findViewById<View?>(R.id.bgButtonClose)?.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(ads.closeButtonBackgroundColor))
        findViewById<AppCompatImageView?>(R.id.ivCloseAd)?.setColorFilter(Color.parseColor(ads.closeButtonColor))
    }

    private fun handleWebView(view: WebView) {
        appAds?.apply {
            // The chrome client is installed only when appAds is set, and it supplies a blank
            // 10x10 bitmap as the default video poster.
            view.webChromeClient = object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap {
                    return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                }
            }

        }
        // Whichever of commit, finish or error comes first hides the spinner, and later calls
        // repeat the hide. progress must be assigned before any of these fire, which initView
        // ensures by binding it before calling this method.
        view.webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                progress.gone()
                super.onPageCommitVisible(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progress.gone()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                progress.gone()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        progress = findViewById(R.id.progress)
        webview = findViewById(R.id.webView)

        webview.settings.javaScriptEnabled = true
        webview.settings.allowContentAccess = false
        webview.settings.allowFileAccess = false
        // Page scripts reach these methods through a JavaScript object named android, bound to the
        // ecoListAppAds value current at this point.
        webview.addJavascriptInterface(WebAppInterface(this, ecoListAppAds), "android")
        handleWebView(webview)
        appAds?.let {
            val videoFixJs = "e.stopPropagation();"
            // Every occurrence of this exact statement is removed from the markup before loading.
            val htmlData = it.data.replace(videoFixJs, "")
            // With a null base URL and a null history URL, the markup loads as inline UTF-8 data.
            webview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)
        }
    }

    /** Interface định nghĩa các hàm JavaScript có thể gọi Android */
    public class WebAppInterface(
        private val activity: EcoListAppActivity,
        private val ecoListAppAds: EcoListAppAds?,
    ) {
        @JavascriptInterface
        fun onInstallButtonClick(googlePlayLink: String) {
            Log.i("WEB_ADS", "onInstallButtonClick: ")
            // JavaScript interface methods are not called on the main thread, so the click report
            // and the URL opening are posted to it; the link is passed to openUrl exactly as the
            // page sent it.
            Handler(Looper.getMainLooper()).post {
                ecoListAppAds?.fullScreenCallback?.onAdClicked()
                activity.openUrl(googlePlayLink)
            }
        }

        @JavascriptInterface
        fun onAdClick(googlePlayLink: String) {
            // Behaves the same as onInstallButtonClick: it reports a click and opens the link it
            // was given.
            Log.i("WEB_ADS", "onAdClick: ")
            Handler(Looper.getMainLooper()).post {
                ecoListAppAds?.fullScreenCallback?.onAdClicked()
                activity.openUrl(googlePlayLink)
            }
        }

        @JavascriptInterface
        fun onInfoButtonClick() {
        }

        @JavascriptInterface
        fun aboutAds() {
            Handler(Looper.getMainLooper()).post {
                // Passes a fixed policy URL to openUrl instead of a value from the page.
                activity.openUrl("https://policy.adsvendor.example/inhouse-ads")
            }
        }

        @JavascriptInterface
        fun removeAds() {
            Handler(Looper.getMainLooper()).post {
                // Only forwards to the info callback; the activity stays open.
                ecoListAppAds?.getInfoAdsCallback()?.onRemoveAllAdsClicked()
            }
        }

    }

    /**
     * Sticky delivery on the main thread lets an event posted before the activity existed reach it
     * on the UI thread right after registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMoreAppAdsEvent(ecoListAppAds: EcoListAppAds) {
        this.ecoListAppAds = ecoListAppAds
        val color = Color.parseColor(ecoListAppAds.headerColor)
        // The status bar style follows the lightness of the header colour, as judged by
        // AdsUtil.isLightColor.
        setStatusStyle(lightStyle = AdsUtil.isLightColor(color))
        changeColorActivity(ecoListAppAds)

        // Callbacks are wired before load is called, so loadedCallback is already assigned when
        // loading starts.
        registerCallbacks()

        ecoListAppAds.load(this)
        ecoListAppAds.fullScreenCallback?.onAdShowedFullScreenContent()
        // Removing the sticky event stops a later registration from receiving the same ads object
        // again.
        EventBus.getDefault().removeStickyEvent(ecoListAppAds)
    }

    override fun onResume() {
        super.onResume()
        // Forwards each resume to the ad's full-screen callback.
        ecoListAppAds?.fullScreenCallback?.onFullscreenAdsResume()
    }
}
