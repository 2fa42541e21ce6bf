/*
 * Floating ad view that shows an app icon beside a title in a tinted content box. configSize sets
 * the icon and content widths as fixed fractions of rootSize and calls onDone only after two
 * posted steps; configTint recolours the box background, its stroke and the title; each
 * loadResourceAd overload fills the title and loads the icon with Glide, reporting the outcome to
 * callback. Only the offline overload makes the box clickable.
 */
package com.obrinex.ads.floatad.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obrinex.ads.R
import com.obrinex.ads.extensions.dpToPx
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.model.response.FloatAdResponse
import com.obrinex.ads.offline.OfflineAd

internal class IconTitleView(context: Context, attrs: AttributeSet? = null) : ResourceAdView(context, attrs) {

    /**
     * Looked up lazily, so these views are found only after init has inflated the layout into this
     * view.
     */
    private val ivIcon: ImageView by lazy { findViewById(R.id.ivIcon) }
    private val clContent: View by lazy { findViewById(R.id.clContent) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tvTitle) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_float_ad_icon_title, this, true)
    }

    /**
     * The ecoFloatAd argument is not read here; both sizes depend only on rootSize.
     */
    override fun configSize(ecoFloatAd: EcoFloatAd, onDone: () -> Unit) {
        val layoutParams = ivIcon.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // Example: rootSize 1080 gives a 151 px square icon (151.2 truncated); the width copies
        // the height.
        layoutParams.height = (rootSize * 0.14f).toInt()
        layoutParams.width = layoutParams.height
        ivIcon.layoutParams = layoutParams
        ivIcon.post {
            // Size the content container once the icon has been laid out
            val contentParams = clContent.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            // With rootSize 1080 the content box becomes 475 px wide (0.44 x 1080 = 475.2).
            contentParams.width = (rootSize * 0.44f).toInt()
            clContent.layoutParams = contentParams
            // onDone runs only after this second posted step, so both size changes have been
            // applied when the caller continues.
            clContent.post { onDone.invoke() }
        }
    }

    override fun configTint(ecoFloatAd: EcoFloatAd) {
        super.configTint(ecoFloatAd)
        // Colour and stroke are applied only when the content box background is a
        // GradientDrawable; any other or null background is left as is.
        ecoFloatAd.backgroundTint?.let {
            clContent.background.let { drawable ->
                if (drawable is GradientDrawable) {
                    drawable.setColor(ColorStateList.valueOf(it))
                }
            }
        }
        ecoFloatAd.strokeTint?.let {
            clContent.background.let { drawable ->
                if (drawable is GradientDrawable) {
                    // The stroke is 1 dp wide, converted to pixels through dpToPx.
                    drawable.setStroke(context.dpToPx(1f), it)
                }
            }
        }
        ecoFloatAd.textColor?.let {
            tvTitle.setTextColor(it)
        }
    }

    /**
     * Uses the app name as the title; this overload sets no click listener.
     */
    override fun loadResourceAd(floatAdsResponse: FloatAdResponse) {
        tvTitle.text = floatAdsResponse.appName
        Glide.with(context).load(floatAdsResponse.iconUrl).listener(object :
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                callback.onFailed(e)
                // Both listener methods return false, so Glide still updates ivIcon after callback
                // has been told the outcome.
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
        // Offline ads take the title from appHeadline instead of appName.
        tvTitle.text = offlineAd.app.appHeadline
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
        // Tapping anywhere in the content box passes the offline app's linkTracking to openUrl.
        clContent.setOnClickListener {
            context.openUrl(offlineAd.app.linkTracking)
        }
    }
}
