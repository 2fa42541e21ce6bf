/*
 * Loads a floating ad for an activity, places it in a ViewGroup and refreshes it on a timer.
 * load() runs a coroutine on the activity's lifecycle scope. It uses the cached access token or
 * logs in first, calls the float-ads API, stores the response and tells the listener on the main
 * thread; failures fall back to a cached offline ad when one exists. show() builds a view that
 * matches floatAdsType and gives it the online response or, failing that, the offline ad. After
 * each successful load, a one-second tick chain counts up to the response's refreshTime and then
 * reloads in place, while the lifecycle observer pauses, resumes and tears down that chain.
 */
package com.obrinex.ads.floatad.model

import android.graphics.PointF
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrinex.ads.EcoAds
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.extensions.invisible
import com.obrinex.ads.floatad.listener.EcoFloatAdListener
import com.obrinex.ads.floatad.type.FloatAdsType
import com.obrinex.ads.floatad.type.FloatIconSize
import com.obrinex.ads.floatad.type.FloatImageSize
import com.obrinex.ads.floatad.view.IconTitleView
import com.obrinex.ads.floatad.view.IconView
import com.obrinex.ads.floatad.view.ImageView
import com.obrinex.ads.floatad.view.ResourceAdView
import com.obrinex.ads.model.response.FloatAdResponse
import com.obrinex.ads.offline.EcoOfflineListener
import com.obrinex.ads.offline.OfflineAd
import com.obrinex.ads.utils.login
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only from Builder.build(), which always passes a
 * non-null activity.
 */
class EcoFloatAd private constructor(
    private val idAd: String,
    private val activity: AppCompatActivity?,
    internal var floatAdListener: EcoFloatAdListener?,
    val isMove: Boolean,
    val closeTint: Int?,
    val closeBackgroundTint: Int?,
    val adTint: Int?,
    val adBackgroundTint: Int?,
    val textColor: Int?,
    val backgroundTint: Int?,
    val strokeTint: Int?,
    val floatIconSize: FloatIconSize,
    val floatImageSize: FloatImageSize,
    val floatAdsType: FloatAdsType
) {

    companion object {
        private const val TAG = "EcoFloatAd"
    }

    /**
     * The online ad; show() prefers it over offlineAd, and destroy() clears it.
     */
    private var floatAdsResponse: FloatAdResponse? = null
    /**
     * Set only by the offline fallback in onAdOnlineFailedToLoad; show() uses it when no online
     * response is held.
     */
    private var offlineAd: OfflineAd?=null

    /**
     * Created by show(); a reload pushes new content into this view instead of building another.
     */
    private var adView: ResourceAdView? = null

    /**
     * Seconds counted so far in the refresh countdown; plusCount() compares it with maxCount,
     * which holds the last response's refreshTime.
     */
    private var currentCount = 0
    private var maxCount = 0
    /**
     * delayJob is the pending one-second tick, and job is the network load; both are cancelled on
     * destroy.
     */
    private var delayJob: Job? = null
    private var job: Job? = null
    private val observer = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
        }

        // Restarts the countdown only if a refresh interval is set, cancelling first so two tick
        // chains never run at once; currentCount is kept, so the countdown continues where onPause
        // stopped it.
        override fun onResume(owner: LifecycleOwner) {
            if (maxCount > 0) {
                delayJob?.cancel()
                plusCount()
            }
        }

        // Stopping the tick here means time spent in the background does not count toward a
        // refresh.
        override fun onPause(owner: LifecycleOwner) {
            delayJob?.cancel()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            destroy()
        }
    }

    init {
        // Registering here lets the activity's own lifecycle drive refresh and cleanup without
        // calls from the host.
        activity?.lifecycle?.addObserver(observer)
    }

    fun load() {
        load(false)
    }

    /**
     * isReload decides whether a success updates the shown view or fires onAdLoaded.
     */
    private fun load(isReload: Boolean) {
        if (idAd.isEmpty()) {
            // Launched on Main even for the empty-id case because onAdOnlineFailedToLoad is a
            // suspend function.
            activity?.lifecycleScope?.launch(Dispatchers.Main) {
                onAdOnlineFailedToLoad("adId is empty")
            }
        } else {
            job = activity?.lifecycleScope?.launch(Dispatchers.IO) {
                val accessToken = EcoAds.accessToken
                // canLogin is true only on this path, so a 401 with a stale token triggers a
                // single login retry.
                if (accessToken != null && accessToken.isNotEmpty()) {
                    loadAds(accessToken, true, isReload)
                } else {
                    loginAndLoadAds(isReload)
                }
            }
        }
    }

    private suspend fun loadAds(
        accessToken: String,
        canLogin: Boolean = false,
        isReload: Boolean
    ) {
        // Any exception from the request or body handling goes to the same failure path as a bad
        // status code.
        runCatching {
            val apiService = ApiManager.getApiInterface(false, idAd)
            val response =
                apiService.getFloatAds("Bearer $accessToken", idAd, floatAdsType.type)

            Log.i("AIKO", "loadAds: ${response.raw()}")
            when (response.code()) {
                200 -> {
                    withContext(Dispatchers.Main) {
                        val body = response.body()
                        if (body == null) {
                            onAdOnlineFailedToLoad("Response null")
                        } else {
                            floatAdsResponse = body
                            // A reload updates the existing view silently; only the first load
                            // notifies the listener.
                            if (isReload) {
                                adView?.updateContentView(body)
                            } else {
                                withContext(Dispatchers.Main) {
                                    floatAdListener?.onAdLoaded(this@EcoFloatAd)
                                }
                            }
                            // Restarts the countdown with the new interval; a refreshTime of zero
                            // or less turns refreshing off.
                            startCountTime(body.refreshTime)
                        }
                    }
                }

                401 -> {
                    // loginAndLoadAds calls loadAds with the default canLogin = false, so a second
                    // 401 ends in "Login failure" instead of looping.
                    if (canLogin) loginAndLoadAds(isReload)
                    else {
                        onAdOnlineFailedToLoad("Login failure")
                    }
                }

                else -> {
                    onAdOnlineFailedToLoad("Error code: ${response.code()}, ${response.errorBody()?.string() ?: ""}")
                }
            }
        }.onFailure {
            onAdOnlineFailedToLoad(it.message ?: "")
        }
    }

    private suspend fun loginAndLoadAds(isReload: Boolean) {
        login { response ->
            if (response != null) loadAds(response.accessToken, isReload = isReload)
            else {
                onAdOnlineFailedToLoad("Login response null")
            }
        }
    }

    /**
     * Runs on Main. When an offline cache exists, the error text is dropped and the listener gets
     * onAdLoaded for the offline ad, or the offline error, instead.
     */
    private suspend fun onAdOnlineFailedToLoad(error: String) {
        withContext(Dispatchers.Main) {
            if (EcoAds.isHasCachedOffline) {
                activity?.apply {
                    EcoAds.loadCacheAndShowAdsOffline(this, object : EcoOfflineListener() {
                        override fun onAdLoaded(offlineAd: OfflineAd) {
                            this@EcoFloatAd.offlineAd = offlineAd
                            floatAdListener?.onAdLoaded(this@EcoFloatAd)
                        }

                        override fun onAdFailToLoad(error: String) {
                            floatAdListener?.onAdFailToLoad(error)
                        }

                        override fun onAdClicked() {}
                    })
                }
            } else {
                floatAdListener?.onAdFailToLoad(error)
            }
        }
    }

    // Ticks once per second; after maxCount ticks the ad is reloaded.
    private fun plusCount() {
        // Each tick is a fresh coroutine on a new Main scope that is not tied to the lifecycle;
        // delayJob always holds the newest one, which is why cancelling it stops the chain.
        // Example with maxCount 3: ticks at 1, 2 and 3 s raise currentCount to 1, 2 and 3, and the
        // tick at 4 s sees equality and reloads.
        delayJob = CoroutineScope(Dispatchers.Main).launch {
            delay(1.seconds)
            if (isActive) {
                if (maxCount == currentCount) {
                    currentCount = 0
                    load(true)
                } else {
                    currentCount++
                    plusCount()
                }
            }
        }
    }

    /**
     * Cancels any running chain before starting a new one, so each successful load leaves exactly
     * one countdown.
     */
    private fun startCountTime(maxCount: Int) {
        this.maxCount = maxCount
        currentCount = 0
        delayJob?.cancel()
        if (maxCount > 0) plusCount()
    }

    /**
     * Safe to call more than once; after it, only a new load() fills floatAdsResponse again.
     */
    fun destroy() {
        activity?.lifecycle?.removeObserver(observer)
        adView = null
        delayJob?.cancel()
        job?.cancel()
        floatAdsResponse = null
    }

    /**
     * Views call this when the ad is closed; cleanup runs before onAdClosed so the listener sees a
     * stopped ad.
     */
    internal fun onCloseAd() {
        destroy()
        floatAdListener?.onAdClosed()
    }

    fun setFloatAdListener(listener: EcoFloatAdListener) {
        this.floatAdListener = listener
    }

    /**
     * onConfigPosition is passed straight to the view's addToWindow, which uses it to work out
     * where the view goes.
     */
    fun show(
        viewGroup: ViewGroup,
        onConfigPosition: (rootSize: Int, viewSize: Int, positionY: Int, positionX: Int) -> PointF
    ) {
        // Read once so the whole branch works on the same response even if a reload replaces the
        // field.
        val onlineAd = floatAdsResponse
        if (onlineAd != null) {
            try {
                // When activity is null, run is skipped and adView stays null.
                adView = activity?.run {
                    when (floatAdsType) {
                        FloatAdsType.ICON -> IconView(this)
                        FloatAdsType.ICON_HEADLINE -> IconTitleView(this)
                        FloatAdsType.IMAGE -> ImageView(this)
                    }.apply {
                        viewGroup.addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        invisible()
                        addToWindow(onlineAd, this@EcoFloatAd, onConfigPosition)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                floatAdListener?.onAdFailToShow(e.message)
            } ?: kotlin.run {
                floatAdListener?.onAdFailToShow("Ad info = null")
            }
        } else {
            // With neither an online nor an offline ad, show() reports failure and adds nothing.
            if(offlineAd==null) floatAdListener?.onAdFailToShow("Ad info = null")
            else {
                try {
                    adView = activity?.run {
                        when (floatAdsType) {
                            FloatAdsType.ICON -> IconView(this)
                            FloatAdsType.ICON_HEADLINE -> IconTitleView(this)
                            FloatAdsType.IMAGE -> ImageView(this)
                        }.apply {
                            viewGroup.addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            offlineAd?.also { addToWindow(it, this@EcoFloatAd, onConfigPosition) }
                            invisible()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    floatAdListener?.onAdFailToShow(e.message)
                }
            }
        }
    }

    /**
     * As a data class, equality and hashCode use only activity and idAd, not the settings below.
     * Defaults are a movable ICON ad with SIZE_3 icon and image sizes and no tint overrides.
     */
    data class Builder(private val activity: AppCompatActivity, private val idAd: String) {
        private var floatAdListener: EcoFloatAdListener? = null
        private var isMove = true
        private var closeTint: Int? = null
        private var closeBackgroundTint: Int? = null
        private var adTint: Int? = null
        private var adBackgroundTint: Int? = null
        private var textColor: Int? = null
        private var backgroundTint: Int? = null
        private var strokeTint: Int? = null
        private var floatIconSize = FloatIconSize.SIZE_3
        private var floatImageSize = FloatImageSize.SIZE_3
        private var floatAdsType = FloatAdsType.ICON

        fun setFloatAdListener(listener: EcoFloatAdListener): Builder {
            this.floatAdListener = listener
            return this
        }

        fun setFloatAdsType(type: FloatAdsType): Builder {
            this.floatAdsType = type
            return this
        }

        fun setIsMove(isMove: Boolean): Builder {
            this.isMove = isMove
            return this
        }

        fun setCloseTint(closeTint: Int?): Builder {
            this.closeTint = closeTint
            return this
        }

        fun setCloseBackgroundTint(closeBackgroundTint: Int?): Builder {
            this.closeBackgroundTint = closeBackgroundTint
            return this
        }

        fun setAdTint(adTint: Int?): Builder {
            this.adTint = adTint
            return this
        }

        fun setAdBackgroundTint(adBackgroundTint: Int?): Builder {
            this.adBackgroundTint = adBackgroundTint
            return this
        }

        fun setTextColor(textColor: Int?): Builder {
            this.textColor = textColor
            return this
        }

        fun setBackgroundTint(backgroundTint: Int?): Builder {
            this.backgroundTint = backgroundTint
            return this
        }

        fun setStrokeTint(strokeTint: Int?): Builder {
            this.strokeTint = strokeTint
            return this
        }

        fun setFloatIconSize(size: FloatIconSize): Builder {
            this.floatIconSize = size
            return this
        }

        fun setFloatImageSize(size: FloatImageSize): Builder {
            this.floatImageSize = size
            return this
        }

        /**
         * Each call makes a new instance that adds its own observer to the activity's lifecycle.
         */
        fun build(): EcoFloatAd {
            return EcoFloatAd(
                idAd,
                activity,
                floatAdListener,
                isMove,
                closeTint,
                closeBackgroundTint,
                adTint,
                adBackgroundTint,
                textColor,
                backgroundTint,
                strokeTint,
                floatIconSize,
                floatImageSize,
                floatAdsType
            )
        }


    }
}
