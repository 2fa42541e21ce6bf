/*
 * Shows an anchored adaptive banner in container. Construction loads the first ad, and when a
 * refresh rate is set, each load posts the next one on the main handler. A new AdView is built for
 * every load and swapped into the container only once it fills, so the shown banner stays until a
 * replacement arrives. For an activity that is a LifecycleOwner, the observer stops the refresh
 * chain and destroys the shown view on destroy.
 */
package com.obrinex.pdfreader.utils.ads.plugin

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.obrinex.pdfreader.utils.IAPUtils

/**
 * A banner in container that reloads itself every config.defaultRefreshRateSec seconds until the
 * activity is destroyed. A CollapsibleBottom banner asks for the collapsible form at most once per
 * defaultCBFetchIntervalSec. Without a fill, or once purchased, the container is hidden.
 */
class BannerPlugin(
    private val activity: Activity,
    private val container: ViewGroup,
    private val config: Config
) {
    enum class BannerType { Adaptive, CollapsibleBottom }

    class Config {
        var defaultAdUnitId: String = ""
        var defaultBannerType: BannerType = BannerType.Adaptive
        // Names the remote setting this banner's placement belongs to.
        var configKey: String = ""
        var defaultRefreshRateSec: Int = 0
        var defaultCBFetchIntervalSec: Int = 0
    }

    private val handler = Handler(Looper.getMainLooper())
    private var adView: AdView? = null
    /**
     * Time in ms of the last collapsible request; starting at 0 lets the first request be
     * collapsible.
     */
    private var lastCollapsibleRequest = 0L
    private val refresh = Runnable { load() }

    init {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                handler.removeCallbacks(refresh)
                adView?.destroy()
            }
        })
        load()
    }

    private fun load() {
        if (IAPUtils.getInstance().isPurchased()) {
            container.removeAllViews()
            container.visibility = View.GONE
            return
        }
        val request = AdRequest.Builder()
        val now = System.currentTimeMillis()
        // With a 60 s interval, a load 30 s after the last collapsible request asks for a plain
        // banner, while one 60 s or more later asks for the collapsible form.
        if (config.defaultBannerType == BannerType.CollapsibleBottom &&
            now - lastCollapsibleRequest >= config.defaultCBFetchIntervalSec * 1000L
        ) {
            lastCollapsibleRequest = now
            request.addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("collapsible", "bottom") })
        }
        val metrics = activity.resources.displayMetrics
        val view = AdView(activity)
        // The width is given in dp: 1080 px at a density of 2.625 gives 411 dp.
        view.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt()))
        view.setAdUnitId(config.defaultAdUnitId)
        view.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // The previous view is destroyed only once the new one has loaded.
                adView?.destroy()
                adView = view
                container.removeAllViews()
                container.addView(view)
                container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                view.destroy()
                // A failure keeps an earlier banner visible; the container is hidden only if
                // nothing has loaded yet.
                if (adView == null) container.visibility = View.GONE
            }
        })
        view.loadAd(request.build())
        // The next refresh is scheduled whether or not this load succeeds; a purchase ends the
        // chain because the early return above posts nothing.
        if (config.defaultRefreshRateSec > 0) handler.postDelayed(refresh, config.defaultRefreshRateSec * 1000L)
    }
}
