/*
 * Binds a NativeAd to a ConstraintLayout whose child views are looked up by fixed IDs; any child
 * that is missing is skipped. After inflation it posts the addition of a round info button pinned
 * to the top-right corner, which opens an info dialog. setNativeAd stores the ad first, then fills
 * the text and image children and routes the CTA button and the media view through
 * setCallToActionViews and setMediaView, which both read the stored ad. A CTA click notifies both
 * ad listeners and then opens the app's tracking link.
 */
package com.obrinex.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.dialogs.DialogInfoAds
import com.obrinex.ads.extensions.dpToPx
import com.obrinex.ads.extensions.load
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.model.NativeAd
import com.obrinex.ads.nativead.view.EcoMediaView
import com.obrinex.ads.nativead.view.EcoNativeAppSizeView
import com.obrinex.ads.nativead.view.EcoNativeCtaView
import com.obrinex.ads.nativead.view.EcoNativeDescriptionView
import com.obrinex.ads.nativead.view.EcoNativeDownloadView
import com.obrinex.ads.nativead.view.EcoNativeHeadlineView
import com.obrinex.ads.nativead.view.EcoNativeIconView
import com.obrinex.ads.nativead.view.EcoNativeRatingView

class EcoNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs) {
    private var ecoMediaView: EcoMediaView? = null

    private var nativeAd: NativeAd? = null

    /**
     * Built on first use, either by setInfoAdsCallback or by the first tap on the info icon.
     */
    private val dialogInfoAds by lazy { DialogInfoAds(context) }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addInfoIconToTopRight()
    }

    fun setInfoAdsCallback(ecoInfoAdsCallback: EcoInfoAdsCallback) {
        dialogInfoAds.ecoInfoAdsCallback = ecoInfoAdsCallback
    }

    private fun addInfoIconToTopRight() {
        // Posted so the icon is added after inflation finishes; endToEnd and topToTop of 0 mean
        // the parent, which pins a 30dp square with 5.5dp padding to the top-right corner.
        post {
            val infoSize = context.dpToPx(30f)
            val infoPadding = context.dpToPx(5.5f)
            val ivInfo = AppCompatImageView(context)
            ivInfo.setBackgroundResource(R.drawable.bg_ripple_circle)
            ivInfo.setPadding(infoPadding, infoPadding, infoPadding, infoPadding)
            ivInfo.load(R.drawable.ic_info_round)
            val layoutParams = LayoutParams(infoSize, infoSize)
            layoutParams.endToEnd = 0
            layoutParams.topToTop = 0
            ivInfo.layoutParams = layoutParams
            addView(ivInfo)
            ivInfo.setOnClickListener {
                dialogInfoAds.show()
            }
        }
    }

    /**
     * %.0f rounds to whole units: 1_500_000 gives "2M", 12_345 gives "12k", 999_999 gives "1000k",
     * and 950.0 falls through to "950.0".
     */
    private fun formatUserCount(userCount: Double): String {
        return when {
            userCount >= 1_000_000 -> String.format("%.0fM", userCount / 1_000_000)
            userCount >= 1_000 -> String.format("%.0fk", userCount / 1_000)
            else -> userCount.toString()
        }
    }

    /**
     * The ad is read at click time, so views can be wired before setNativeAd, and a click with no
     * ad set does nothing. Both the online and the offline listener are notified, when present,
     * before the tracking link opens.
     */
    fun setCallToActionViews(vararg views: View) {
        for (view in views) {
            view.setOnClickListener {
                nativeAd?.run {
                    listener?.onAdClicked()
                    listenerOffline?.onAdClicked()
                    it.context.openUrl(this@run.app.linkTracking)
                }
            }
        }
    }

    /**
     * Does nothing until an ad has been stored, which is why setNativeAd assigns nativeAd before
     * it calls this.
     */
    fun setMediaView(ecoMediaView: EcoMediaView) {
        nativeAd?.run {
            ecoMediaView.setNativeAd(this)
        }
    }

    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        ecoMediaView?.setNativeAd(nativeAd)
        val app = nativeAd.app
        val ivIcon: EcoNativeIconView? = findViewById(R.id.ivNativeIcon)
        ivIcon?.load(app.iconUrl)
        val tvHeadline: EcoNativeHeadlineView? = findViewById(R.id.tvNativeHeadline)
        tvHeadline?.text = app.appHeadline
        val btnCta: EcoNativeCtaView? = findViewById(R.id.btnNativeCta)
        if (btnCta != null) {
            setCallToActionViews(btnCta)
            btnCta.text = app.ctaContent
        }
        val mediaView: EcoMediaView? = findViewById(R.id.mediaViewNative)
        mediaView?.run {
            setMediaView(this)
        }
        val tvBody: EcoNativeDescriptionView? = findViewById(R.id.tvNativeDescription)
        tvBody?.text = app.appDescription
        val tvAppSize: EcoNativeAppSizeView? = findViewById(R.id.tvNativeAppSize)
        tvAppSize?.text = app.appSize
        val tvAppRating: EcoNativeRatingView? = findViewById(R.id.tvNativeRating)
        tvAppRating?.text = app.appRating.toString()
        val tvAppDownload: EcoNativeDownloadView? = findViewById(R.id.tvNativeDownload)
        tvAppDownload?.text = formatUserCount(app.appDownload)
    }
}
