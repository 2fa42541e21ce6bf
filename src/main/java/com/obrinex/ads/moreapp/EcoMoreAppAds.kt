/*
 * Holds the ad id, colours, cache flag and callbacks for a full-screen "more apps" ad, which is
 * built through the nested Builder and then shown by EcoEcoMoreAppActivity. The Builder collects
 * values through chainable setters, and build copies each one into a fresh instance. Because the
 * properties have private setters, an instance cannot be changed from outside this class once it
 * is built. show posts the instance as a sticky EventBus event before it starts the activity.
 * close runs whichever close callback was set last, and clearCached removes the cache entry stored
 * under adId.
 */
package com.obrinex.ads.moreapp

import android.app.Activity
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import okhttp3.Cache
import org.greenrobot.eventbus.EventBus
import java.io.File

class EcoMoreAppAds {
    // id ads
    var adId = ""
        /**
         * Private setters can still be reached from the nested Builder, so build is the only shown
         * path that changes these values after construction.
         */
        private set

    // màu của thẻ head ngoài cùng bên trên
    var headerColor = "#00000000"
        private set

    // màu của tên app bên cạnh icon app
    var titleColor = "#2A3C5D"
        private set

    // màu backgorund của toàn màn hình app
    var backGroundColor = "#2A3C5D"
        private set

    // mau của backgorund nút install
    var ctaBackgroundColor = "#0085FF"
        private set

    // màu được ghi trên nút install
    var ctaTextColor = "#ffffff"
        private set

    // màu của tên app
    var titleAppColor = "#ffffff"
        private set

    // màu của description
    var descriptionAppColor = "#000000"
        private set

    // màu của nút close
    var closeButtonColor = "#B3FFFFFF"
        /**
         * loadIcons passes this value and closeButtonBackgroundColor to Color.parseColor, which
         * throws IllegalArgumentException unless the string is a valid colour such as #RRGGBB or
         * #AARRGGBB.
         */
        private set

    // backgroud of close button
    var closeButtonBackgroundColor = "#33FFFFFF"
        private set

    // check if ads is cached
    var isCached = false
        private set

    // close button callback
    private var closeAdCallback: (() -> Unit)? = null

    // ad callback
    var ecoInfoAdsCallback: EcoInfoAdsCallback? = null
        private set

    //ad full screen callback
    var fullScreenCallback: EcoFullScreenCallback? = null
        private set

    /**
     * Deletes the cache file named by adId in EcoAds.cacheDir. It does nothing when adId is
     * empty or the file is absent.
     */
    fun clearCached() {
        // With an empty adId, File(EcoAds.cacheDir, "") would resolve to cacheDir itself, so this
        // guard keeps the whole cache directory from being deleted.
        if (adId.isNotEmpty()) {
            val file = File(EcoAds.cacheDir, adId)
            if (file.exists()) {
                // OkHttp's Cache.delete closes the cache and deletes the files it stores in that
                // directory, and the size limit only satisfies the constructor. file.delete then
                // removes the entry itself.
                Cache(file, Long.MAX_VALUE).delete()
                file.delete()
            }
        }
    }

    fun close() {
        // Does nothing when no close callback has been set.
        closeAdCallback?.invoke()
    }

    /**
     * Each call replaces the previous callback, and calling it with no argument clears the
     * callback.
     */
    fun setCloseCallback(mCloseAdCallback: (() -> Unit)? = null) {
        closeAdCallback = mCloseAdCallback
    }

    fun show(activity: Activity) {
        // A sticky post keeps this instance as EventBus's latest EcoMoreAppAds event, so a
        // subscriber that registers after the activity starts still receives it. For that reason
        // the post comes before open.
        EventBus.getDefault().postSticky(this)
        EcoEcoMoreAppActivity.open(activity)
    }

    /**
     * The defaults for titleColor and backgroundColor differ from the class's own defaults.
     * Because build copies every field, a Builder with no setters called gives titleColor #ffffff,
     * not #2A3C5D.
     */
    data class Builder(
        private var adId: String = "",
        private var ecoFullScreenCallback: EcoFullScreenCallback? = null,
        private var ecoInfoAdsCallback: EcoInfoAdsCallback? = null,
        private var headerColor: String = "#00000000",
        private var titleColor: String = "#ffffff",
        private var backgroundColor: String = "#ffffff",
        private var ctaBackgroundColor: String = "#0085FF",
        private var ctaTextColor: String = "#ffffff",
        private var titleAppColor: String = "#ffffff",
        private var closeButtonColor: String = "#B3FFFFFF",
        private var closeButtonBackgroundColor: String = "#33FFFFFF",
        private var descriptionAppColor: String = "#000000",
        private var cached: Boolean = false
    ) {
        /**
         * Each setter wraps its assignment in apply, so it returns this Builder and calls can be
         * chained.
         */
        fun setAdId(adId: String) = apply { this.adId = adId }
        fun setInfoAdsCallback(infoAdsCallback: EcoInfoAdsCallback) =
            apply { this.ecoInfoAdsCallback = infoAdsCallback }

        fun setFullScreenCallback(ecoFullScreenCallback: EcoFullScreenCallback) =
            apply { this.ecoFullScreenCallback = ecoFullScreenCallback }

        fun setHeaderColor(headerColor: String) = apply {
            this.headerColor = headerColor
        }

        fun setTitleColor(titleColor: String) = apply {
            this.titleColor = titleColor
        }

        fun setBackGroundColor(backgroundColor: String) = apply {
            this.backgroundColor = backgroundColor
        }

        fun setCtaTextColor(ctaTextColor: String) = apply {
            this.ctaTextColor = ctaTextColor
        }

        fun setTitleAppColor(titleAppColor: String) = apply {
            this.titleAppColor = titleAppColor
        }

        fun setCtaBackGroundColor(ctaBackgroundColor: String) = apply {
            this.ctaBackgroundColor = ctaBackgroundColor
        }

        fun setDescriptionAppColor(descriptionAppColor: String) = apply {
            this.descriptionAppColor = descriptionAppColor
        }

        fun setCached(cached: Boolean) = apply {
            this.cached = cached
        }

        fun setCloseButtonColor(closeButtonColor: String) = apply {
            this.closeButtonColor = closeButtonColor
        }

        fun setCloseButtonBackgroundColor(closeButtonBackgroundColor: String) = apply {
            this.closeButtonBackgroundColor = closeButtonBackgroundColor
        }

        /**
         * Creates a new instance on every call, so one Builder can produce several ads with the
         * same settings. The close callback is not held here and has to be set afterwards with
         * setCloseCallback.
         */
        fun build() = EcoMoreAppAds().also { nativeAd ->
            nativeAd.adId = adId
            nativeAd.fullScreenCallback = ecoFullScreenCallback
            nativeAd.headerColor = headerColor
            nativeAd.titleColor = titleColor
            nativeAd.backGroundColor = backgroundColor
            nativeAd.ctaBackgroundColor = ctaBackgroundColor
            nativeAd.ctaTextColor = ctaTextColor
            nativeAd.titleAppColor = titleAppColor
            nativeAd.descriptionAppColor = descriptionAppColor
            nativeAd.isCached = cached
            nativeAd.ecoInfoAdsCallback = ecoInfoAdsCallback
            nativeAd.closeButtonColor = closeButtonColor
            nativeAd.closeButtonBackgroundColor = closeButtonBackgroundColor
        }
    }
}
