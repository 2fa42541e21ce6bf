/*
 * Floating ad view that shows only an app icon in a square container. configSize sizes the
 * container from the chosen FloatIconSize percent of rootSize and calls onDone on a posted step;
 * each loadResourceAd overload loads the icon with Glide and reports success or failure to
 * callback, and only the offline overload makes the container clickable.
 */
package com.obrinex.ads.floatad.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obrinex.ads.R
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.model.response.FloatAdResponse
import com.obrinex.ads.offline.OfflineAd

internal class IconView(context: Context, attrs: AttributeSet? = null) : ResourceAdView(context, attrs) {

    /**
     * Resolved lazily, after init has inflated the icon layout into this view.
     */
    private val ivIcon: ImageView by lazy { findViewById(R.id.ivIcon) }
    private val clIcon: View by lazy { findViewById(R.id.clIcon) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_float_ad_icon, this, true)
    }

    override fun configSize(ecoFloatAd: EcoFloatAd, onDone: () -> Unit) {
        // Throws NullPointerException if the container has no layout params yet.
        val layoutParams = clIcon.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // Example: SIZE_3 (25) with rootSize 1080 gives 0.25 x 1080 = 270 px; the width equals the
        // height, keeping the container square.
        layoutParams.height = (ecoFloatAd.floatIconSize.percent / 100f * rootSize).toInt()
        layoutParams.width = layoutParams.height
        clIcon.layoutParams = layoutParams
        // onDone is posted so it runs on the UI thread after the size change has been handled.
        clIcon.post { onDone.invoke() }
    }

    override fun loadResourceAd(floatAdsResponse: FloatAdResponse) {
        Glide.with(context).load(floatAdsResponse.iconUrl).listener(object :
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                callback.onFailed(e)
                // Returning false from either listener method lets Glide still set the result into
                // ivIcon.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                callback.onReady()
                return false
            }
        }).into(ivIcon)
    }

    override fun loadResourceAd(offlineAd: OfflineAd) {
        Glide.with(context).load(offlineAd.app.iconUrl).listener(object :
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                callback.onFailed(e)
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                callback.onReady()
                return false
            }
        }).into(ivIcon)
        // Only offline ads get a click handler here, forwarding linkTracking to openUrl.
        clIcon.setOnClickListener {
            context.openUrl(offlineAd.app.linkTracking)
        }
    }
}
