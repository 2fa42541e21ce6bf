/*
 * Base for a floating ad view that shows either an offline ad or a server float-ad response;
 * subclasses supply the content loading and sizing. A caller passes the ad and its config to
 * addToWindow, which stores them and runs setupView. That applies tints and wires the close
 * button, then waits for the subclass's sizing step; once sizing is done the view is positioned
 * through the optional onConfigPosition lambda and the content is loaded on a posted runnable. The
 * shared callback routes close, failure and ready events to the EcoFloatAd and its listener. Touch
 * handling opens the tracking link on a tap and, when the config allows moving, drags the view
 * inside its parent and snaps it to the nearer side edge on release.
 */
package com.obrinex.ads.floatad.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.obrinex.ads.R
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.visible
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.model.response.FloatAdResponse
import com.obrinex.ads.offline.OfflineAd

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Nothing in this class calls callback.onReady, so the view is turned visible only when a subclass
 * does so after its content is shown.
 */
internal abstract class ResourceAdView(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    abstract fun loadResourceAd(offlineAd: OfflineAd)
    abstract fun loadResourceAd(floatAds: FloatAdResponse)
    abstract fun configSize(ecoFloatAd: EcoFloatAd, doneConfig: () -> Unit)
    /**
     * Each color is applied only when its field is non-null, converted with toInt into a color
     * int; a null field leaves the layout's own color in place.
     */
    open fun configTint(ecoFloatAd: EcoFloatAd) {
        ecoFloatAd.closeTint?.let {
            ivClose.imageTintList = ColorStateList.valueOf(it.toInt())
        }
        ecoFloatAd.closeBackgroundTint?.let {
            cvClose.setCardBackgroundColor(it.toInt())
        }
        ecoFloatAd.adTint?.let {
            tvAd.setTextColor(it.toInt())
        }
        ecoFloatAd.adBackgroundTint?.let {
            tvAd.setBackgroundColor(it.toInt())
        }
    }

    /**
     * Looked up by findViewById on first use, so the subclass layout must hold these ids by the
     * time configTint or the close wiring runs.
     */
    private val tvAd: TextView by lazy { findViewById(R.id.tvAd) }

    private val cvClose: CardView by lazy { findViewById(R.id.cvClose) }

    private val ivClose: ImageView by lazy { findViewById(R.id.ivClose) }

    /**
     * Shared by the setup and load paths so close, failure, ready and sizing events all reach the
     * same EcoFloatAd and onReady action.
     */
    val callback: EcoFloatViewCallback by lazy {
        object : EcoFloatViewCallback() {
            override fun onClose() {
                super.onClose()
                ecoFloatAd?.onCloseAd()
            }

            override fun onFailed(e: Exception?) {
                ecoFloatAd?.floatAdListener?.onAdFailToShow(e?.message)
            }

            override fun onReady() {
                super.onReady()
                this@ResourceAdView.onReady?.invoke()
            }

            override fun onSizeConfigDone() {
                // Gets the position from onConfigPosition with this view's size and the parent's
                // inner size; for example, a lambda returning (0, 800) moves the view to the left
                // edge, 800 px down. Without a lambda the translation stays unchanged.
                onConfigPosition?.invoke(width, height, rootWidth, rootHeight)?.let {
                    translationX = it.x
                    translationY = it.y
                }
            }
        }
    }

    /**
     * Receives every touch before the drag logic, so a tap still counts as a click when moving is
     * off.
     */
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(
            context, object : GestureDetector.SimpleOnGestureListener() {

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    floatAdsResponse?.linkTracking?.let {
                        context.openUrl(it)
                    }
                    ecoFloatAd?.floatAdListener?.onAdClicked()
                    return super.onSingleTapUp(e)
                }
            }
        )
    }

    private var ecoFloatAd: EcoFloatAd? = null
    private var floatAdsResponse: FloatAdResponse? = null
    private var offlineAd: OfflineAd? = null

    /**
     * The parent's width minus its horizontal padding, or 0 when the parent is not a View.
     */
    private val rootWidth: Int
        get() {
            return (parent as? View)?.let { view ->
                view.width - view.paddingStart - view.paddingEnd
            } ?: 0
        }

    private val rootHeight: Int
        get() {
            return (parent as? View)?.let { view ->
                view.height - view.paddingTop - view.paddingBottom
            } ?: 0
        }

    private var lastX = 0f
    private var lastY = 0f
    private var minX = 0f
    private var minY = 0f
    /**
     * The largest translation that keeps the view inside the parent; with rootWidth 1000 and width
     * 200 the view can slide from minX 0 to 800.
     */
    private val maxX: Float
        get() = (rootWidth - width).toFloat()
    private val maxY: Float
        get() = (rootHeight - height).toFloat()

    /**
     * In raw pixels; smaller moves on both axes do not drag the view.
     */
    private val moveThreshold = 3

    private var onReady: (() -> Unit)? = null
    private var onConfigPosition: ((Int, Int, Int, Int) -> PointF)? = null

    fun getFloatAdsResponse(): FloatAdResponse? {
        return floatAdsResponse
    }

    fun getOfflineAd(): OfflineAd? {
        return offlineAd
    }

    fun setFloatAdsResponse(floatAdsResponse: FloatAdResponse?) {
        this.floatAdsResponse = floatAdsResponse
    }

    fun setOfflineAd(offlineAd: OfflineAd?) {
        this.offlineAd = offlineAd
    }

    /**
     * The shorter side of the display, so a 1080 x 2340 screen gives 1080 whatever the
     * orientation.
     */
    val rootSize: Int get() {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        return min(height, width)
    }

    /**
     * Always returns true so this view keeps receiving the MOVE and UP events of a gesture it has
     * started.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            gestureDetector.onTouchEvent(it)
            if (ecoFloatAd?.isMove == true) {
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = it.rawX
                        lastY = it.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx: Float = it.rawX - lastX
                        val dy: Float = it.rawY - lastY

                        // lastX and lastY change only when the move passes the threshold, so
                        // several small moves add up until one crosses it.
                        if (abs(dx) > moveThreshold || abs(dy) > moveThreshold) {
                            val newX = max(minX, min(maxX, this.translationX + dx))
                            val newY = max(minY, min(maxY, this.translationY + dy))
                            this.translationX = newX
                            this.translationY = newY
                            lastX = it.rawX
                            lastY = it.rawY
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // Snap to whichever horizontal edge is closer
                        val halfWidth = rootWidth - (this.translationX + this.width)
                        if (this.translationX < halfWidth) {
                            this.animate().translationX(minX).setDuration(200)
                                .start()
                        } else {
                            this.animate().translationX(maxX).setDuration(200)
                                .start()
                        }
                    }
                }
            }
        }
        return true
    }

    fun updateContentView(floatAdsResponse: FloatAdResponse) {
        // Clearing onReady means a reload through this path does not make the view visible again.
        this.onReady = null
        this.floatAdsResponse = floatAdsResponse
        load(floatAdsResponse)
    }

    private fun setupView(offlineAd: OfflineAd, ecoFloatAd: EcoFloatAd) {
        // Content loads only after sizing and positioning are done; an exception from either step
        // goes to onFailed.
        onReady = { visible() }
        configTint(ecoFloatAd)
        cvClose.setOnClickListener {
            gone()
            callback.onClose()
        }
        configSize(ecoFloatAd) {
            try {
                callback.onSizeConfigDone()
                load(offlineAd)
            } catch (e: Exception) {
                callback.onFailed(e)
            }
        }
    }

    private fun load(offlineAd: OfflineAd) {
        // Posting runs loadResourceAd on a later pass of the UI queue, after the current layout
        // work. Any exception it throws is reported through onFailed instead of escaping the
        // runnable.
        post {
            try {
                loadResourceAd(offlineAd)
            } catch (e: Exception) {
                callback.onFailed(e)
            }
        }
    }

    private fun setupView(floatAdsResponse: FloatAdResponse, ecoFloatAd: EcoFloatAd) {
        onReady = { visible() }
        configTint(ecoFloatAd)
        cvClose.setOnClickListener {
            gone()
            callback.onClose()
        }
        configSize(ecoFloatAd) {
            try {
                callback.onSizeConfigDone()
                load(floatAdsResponse)
            } catch (e: Exception) {
                callback.onFailed(e)
            }
        }
    }

    private fun load(floatAdsResponse: FloatAdResponse) {
        post {
            try {
                loadResourceAd(floatAdsResponse)
            } catch (e: Exception) {
                callback.onFailed(e)
            }
        }
    }


    /**
     * The ad, config and position lambda are stored before setupView runs, because the callbacks
     * read them as soon as sizing completes.
     */
    fun addToWindow(offlineAd: OfflineAd, ecoFloatAd: EcoFloatAd, onConfigPosition: ((Int, Int, Int, Int) -> PointF)? = null) {
        this.offlineAd = offlineAd
        this.ecoFloatAd = ecoFloatAd
        this.onConfigPosition = onConfigPosition
        setupView(offlineAd, ecoFloatAd)
    }

    fun addToWindow(
        floatAdsResponse: FloatAdResponse,
        ecoFloatAd: EcoFloatAd,
        onConfigPosition: ((Int, Int, Int, Int) -> PointF)? = null
    ) {
        this.floatAdsResponse = floatAdsResponse
        this.ecoFloatAd = ecoFloatAd
        this.onConfigPosition = onConfigPosition
        setupView(floatAdsResponse, ecoFloatAd)
    }

    /**
     * Every hook is a no-op by default, so an override only needs the events it cares about.
     */
    open class EcoFloatViewCallback {
        open fun onClose() {}

        open fun onFailed(e: Exception?) {}

        open fun onReady() {}

        open fun onSizeConfigDone() {}
    }
}
