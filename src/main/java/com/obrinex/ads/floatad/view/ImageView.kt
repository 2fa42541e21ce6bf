/*
 * Shows a floating image ad whose image comes from an online float-ad response or, failing that,
 * an offline ad's app banner. configSize downloads the image once to size the container from the
 * bitmap's aspect ratio, then calls onDone. The loadResourceAd overloads download the image again
 * and display it. Each Glide load reports failure through the inherited callback; the display
 * loads also report readiness through it.
 */
package com.obrinex.ads.floatad.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obrinex.ads.R
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.model.response.FloatAdResponse
import com.obrinex.ads.offline.OfflineAd

internal class ImageView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ResourceAdView(context, attrs) {

    /**
     * Both lazy lookups resolve against the layout inflated in init, so they find their views on
     * first access.
     */
    val ivIcon by lazy { findViewById<android.widget.ImageView>(R.id.ivIcon) }
    val clIcon by lazy { findViewById<View>(R.id.clIcon) }

    init {
        // Passing true attaches the inflated layout's views directly as children of this view.
        LayoutInflater.from(context).inflate(R.layout.view_float_ad_icon, this, true)
    }

    override fun configSize(ecoFloatAd: EcoFloatAd, onDone: () -> Unit) {
        // An online response takes precedence; the offline banner is used only when no response is
        // present, and the result may still be null.
        val url = if (getFloatAdsResponse() != null) getFloatAdsResponse()?.imageUrl
        else getOfflineAd()?.app?.appBanner

        Glide.with(this).asBitmap().load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // On failure only callback.onFailed runs, so onDone is never invoked for this
                    // call.
                    callback.onFailed(Exception("Load Image error"))
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Width is a percentage of the root size; height keeps the bitmap's aspect ratio.
                    clIcon.updateLayoutParams<ViewGroup.LayoutParams> {
                        val iconWidth = ecoFloatAd.floatImageSize.percent / 100f * rootSize
                        // For example, percent 20 with rootSize 1000 gives a width of 200; a
                        // 400×300 bitmap then gives a height of 300 × 200 / 400 = 150.
                        val iconHeight = resource.height * iconWidth / resource.width
                        width = iconWidth.toInt()
                        height = iconHeight.toInt()
                    }
                    // Posting defers onDone to a later message-queue pass, rather than calling it
                    // inside the Glide callback right after the size change.
                    clIcon.post { onDone() }
                }
            })
    }

    override fun loadResourceAd(floatAdsResponse: FloatAdResponse) {
        Glide.with(this).asBitmap().load(floatAdsResponse.imageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback.onFailed(Exception("Load Image error"))
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    ivIcon.setImageBitmap(resource)
                    // Readiness is reported only after the bitmap has been set on ivIcon.
                    clIcon.post { callback.onReady() }
                }
            })
    }

    override fun loadResourceAd(offlineAd: OfflineAd) {
        Glide.with(this).asBitmap().load(offlineAd.app.appBanner)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback.onFailed(Exception("Load Image error"))
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    ivIcon.setImageBitmap(resource)
                    clIcon.post { callback.onReady() }
                }
            })

        // Only the offline path sets a click action here; it opens the ad's tracking link.
        clIcon.setOnClickListener {
            context.openUrl(offlineAd.app.linkTracking)
        }
    }
}
