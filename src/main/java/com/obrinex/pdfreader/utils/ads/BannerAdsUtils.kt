/*
 * Shows one banner in a host ViewGroup. It tries an AdMob AdView first and falls back to the cross
 * banner (EcoBannerAdView) when AdMob reports a load failure. loadAds and
 * loadCollapseBannerAdmobAds each build a new AdView and size it from the display metrics. When
 * the ad loads, they move the view into layoutBannerAds; when it fails, they call loadBannerCross,
 * which uses containerCross if one was given. The IAPUtils purchase flag is checked before each
 * request and again on each load: once it is set, the container is hidden and a synthetic failure
 * is reported instead of an ad.
 */
package com.obrinex.pdfreader.utils.ads

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.banner.EcoBannerAdListener
import com.obrinex.ads.banner.EcoBannerAdView
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.RemoteConfigUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The AdMob banner always goes into viewContainer. The secondary constructors only add
 * containerCross or a listener on top of the primary one.
 */
class BannerAdsUtils(
    private var activity: Activity,
    private var admobId: String?,
    viewContainer: ViewGroup,
    private var crossId: String? = null
) {
    /**
     * Used only by the cross banner and set only by the five-argument constructor. When it is
     * non-null, the cross load, hide-on-fail and purchased cleanup all act on it instead of
     * layoutBannerAds.
     */
    private var containerCross: ViewGroup? = null
    /**
     * Replaced by a new AdView on every load call, so pause, resume and release act only on the
     * latest one.
     */
    private var adviewGoogle: AdView? = null
    private var bannerAdsCross: EcoBannerAdView? = null
    private var layoutBannerAds: ViewGroup = viewContainer
    /**
     * Read only when the cross banner fails: true empties and hides its target container, false
     * leaves the container as it is.
     */
    var goneWhenFail = true
    /**
     * Every callback checks this for null before forwarding, so without a listener the events are
     * dropped.
     */
    private var adsListener: BannerAdsListener? = null

    fun setAdsListener(adsListener: BannerAdsListener) {
        this.adsListener = adsListener
    }

    /**
     * Forwards to the AdMob view only; the cross banner is not paused, and nothing happens before
     * the first load.
     */
    fun pauseBanner(){
        adviewGoogle?.pause()
    }

    fun resumeBanner(){
        adviewGoogle?.resume()
    }
    /**
     * Destroys both banners, but the fields still point at the destroyed views afterwards.
     */
    fun release(){
        adviewGoogle?.destroy()
        bannerAdsCross?.destroy()
    }
    constructor(
        activity: Activity,
        admobId: String?,
        viewContainer: ViewGroup,
        crossId: String? = null,
        containerCross: ViewGroup? = null
    ) : this(activity, admobId, viewContainer, crossId) {
        this.containerCross = containerCross
    }

    /**
     * No cross id is set here, so an AdMob failure reaches loadBannerCross, which returns at once.
     */
    constructor(
        activity: Activity,
        admobId: String?,
        viewContainer: ViewGroup,
        adsListener: BannerAdsListener?
    ) : this(activity, admobId, viewContainer) {
        this.adsListener = adsListener
    }

    constructor(activity: Activity, viewContainer: ViewGroup) : this(
        activity,
        null,
        viewContainer
    )

    constructor(
        activity: Activity,
        viewContainer: ViewGroup,
        adsListener: BannerAdsListener?
    ) : this(activity, null, viewContainer) {
        this.adsListener = adsListener
    }

    /**
     * Anchored adaptive size whose width is the shorter display side in dp: widthPixels in
     * portrait, heightPixels in landscape. For example, 1080 px at density 2.75 gives 392.7,
     * truncated to 392 dp.
     */
    private fun getAdSize(): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val orientation: Int = activity.getResources().getConfiguration().orientation
        var adWidthPixels = widthPixels
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adWidthPixels = outMetrics.heightPixels.toFloat()
        }
        val density = outMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
    /**
     * Inline adaptive size: the width is the shorter display side, and the maximum height is a
     * remote-config percentage of the longer side. For example, 1080x2340 px at density 2.75 with
     * 15 gives a width of 392 dp and a height of 850.9 * 15 / 100 = 127.6, truncated to 127 dp.
     */
    private fun getAdSizeAdaptive(): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        var width=outMetrics.widthPixels.toFloat()
        var height=outMetrics.heightPixels.toFloat()
        var orientation: Int = activity.getResources().getConfiguration().orientation
        // Swapping both sides keeps width as the shorter side and height as the longer one.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = outMetrics.heightPixels.toFloat()
            height = outMetrics.widthPixels.toFloat()
        }
        val density = outMetrics.density
        return AdSize.getInlineAdaptiveBannerAdSize((width / density).toInt(), ((height / density)*RemoteConfigUtils.getPercentHeightAdaptiveBannerReadPdf()/100).toInt())
    }

    private fun loadBannerCross() {
        // With no cross id nothing happens: no listener call, and the container keeps its current
        // state.
        if (crossId.isNullOrEmpty()) return
        Log.d("ninhnau", "loadBannerCross: ")
        // The cast throws ClassCastException unless activity is an AppCompatActivity.
        bannerAdsCross = EcoBannerAdView.Builder(activity as AppCompatActivity).setAdId(crossId!!)
            .setBannerAdsListener(object : EcoBannerAdListener() {
                override fun onAdLoaded() {
                    // The purchase is checked again at load time. Once bought, the target
                    // container is emptied and hidden, and the listener gets a -1 failure instead
                    // of onAdLoaded.
                    if (!IAPUtils.getInstance()!!.isPurchased()) {
                        if (adsListener != null) adsListener!!.onAdLoaded()
                    } else {
                        if (containerCross != null) {
                            containerCross?.removeAllViews()
                            containerCross?.visibility = View.GONE
                        } else {
                            layoutBannerAds.removeAllViews()
                            layoutBannerAds.visibility = View.GONE
                        }
                        if (adsListener != null) adsListener!!.onAdFailedToLoad(
                            LoadAdError(
                                -1,
                                "Purchared",
                                "Purchared",
                                null,
                                null
                            )
                        )
                    }
                }

                override fun onAdFailedToLoad(error: String) {
                    Log.d("ninhnau", "onAdFailedToLoad: er = $error")
                    // The listener is told about the failure either way, with a null error, since
                    // this SDK gives only a string.
                    if (goneWhenFail) {
                        if (containerCross != null) {
                            containerCross?.removeAllViews()
                            containerCross?.visibility = View.GONE
                        } else {
                            layoutBannerAds.removeAllViews()
                            layoutBannerAds.visibility = View.GONE
                        }
                    }

                    if (adsListener != null) adsListener!!.onAdFailedToLoad(null)
                }
            }).build()
        bannerAdsCross?.setInfoAdsCallback(object : EcoInfoAdsCallback {
            override fun onRemoveAllAdsClicked() {
                if (adsListener != null) adsListener!!.onCrossRemoveAdClicked()
            }
        })
        // Uses the same container choice as the callbacks above, so load and cleanup act on one
        // container.
        if (containerCross != null) {
            bannerAdsCross?.load(containerCross!!)
        } else {
            bannerAdsCross?.load(layoutBannerAds)
        }
    }

    /**
     * Does nothing when already purchased. PdfActivity gets the inline adaptive size; every other
     * activity gets the anchored size.
     */
    fun loadAds() {
        if (!IAPUtils.getInstance()!!.isPurchased()) {
            adviewGoogle = AdView(activity)

            val adRequest = AdRequest.Builder().build()
            val adSize: AdSize = if (activity is PdfActivity) getAdSizeAdaptive()
            else getAdSize()

            adviewGoogle?.setAdSize(adSize)
            // admobId must be non-null here, or the !! throws NullPointerException.
            adviewGoogle?.setAdUnitId(admobId!!)
            adviewGoogle?.loadAd(adRequest)
            adviewGoogle?.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    // Checked again because the purchase may complete while the request is in
                    // flight.
                    if (!IAPUtils.getInstance()!!.isPurchased()) {
                        try {
                            layoutBannerAds.removeAllViews()
                            // A View can have only one parent, and addView throws if it already
                            // has one, so the view is detached first. An exception here is only
                            // recorded, and onAdLoaded is still forwarded.
                            if (adviewGoogle?.parent != null) (adviewGoogle?.parent as ViewGroup).removeView(
                                adviewGoogle
                            )
                            layoutBannerAds.addView(adviewGoogle)
                        } catch (exception: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(exception)
                        }
                        super.onAdLoaded()
                        if (adsListener != null) adsListener!!.onAdLoaded()
                    } else {
                        layoutBannerAds.removeAllViews()
                        layoutBannerAds.visibility = View.GONE
                        if (adsListener != null) adsListener!!.onAdFailedToLoad(
                            LoadAdError(
                                -1,
                                "Purchared",
                                "Purchared",
                                null,
                                null
                            )
                        )
                    }
                }

                // The AdMob failure is not forwarded; the cross banner takes over, and only its
                // outcome reaches adsListener.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    loadBannerCross()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    if (adsListener != null) adsListener!!.onAdClicked()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    if (adsListener != null) adsListener!!.onAdClosed()
                }


            })
        }
    }

    /**
     * Follows the same flow as loadAds, but always uses the anchored size, even on PdfActivity,
     * and also forwards onAdOpened.
     */
    fun loadCollapseBannerAdmobAds() {
        Log.d("LAM", "loadCollapseBannerAdmobAds: ")
        if (!IAPUtils.getInstance()!!.isPurchased()) {
            adviewGoogle = AdView(activity)

            val extras = Bundle()
            // AdMob network extra that asks for a collapsible banner anchored at the bottom.
            extras.putString("collapsible", "bottom")
            val adRequest =
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
            val adSize: AdSize = getAdSize()

            adviewGoogle?.setAdSize(adSize)
            adviewGoogle?.setAdUnitId(admobId!!)
            adviewGoogle?.loadAd(adRequest)

            adviewGoogle?.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    if (!IAPUtils.getInstance()!!.isPurchased()) {
                        try {
                            layoutBannerAds.removeAllViews()
                            if (adviewGoogle?.parent != null) (adviewGoogle?.parent as ViewGroup).removeView(
                                adviewGoogle
                            )
                            layoutBannerAds.addView(adviewGoogle)
                        } catch (exception: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(exception)
                        }
                        super.onAdLoaded()
                        if (adsListener != null) adsListener!!.onAdLoaded()
                    } else {
                        layoutBannerAds.removeAllViews()
                        layoutBannerAds.visibility = View.GONE
                        if (adsListener != null) adsListener!!.onAdFailedToLoad(
                            LoadAdError(
                                -1,
                                "Purchared",
                                "Purchared",
                                null,
                                null
                            )
                        )
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    loadBannerCross()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    if (adsListener != null) adsListener!!.onAdClicked()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    if (adsListener != null) adsListener!!.onAdClosed()
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    if (adsListener != null) adsListener!!.onAdOpened()
                }
            })
        }
    }
}
