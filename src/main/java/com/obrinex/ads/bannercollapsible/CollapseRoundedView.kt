/*
 * A FrameLayout that clips its children so that either its top two corners or its bottom two
 * corners are rounded. A single shared Path holds the clip shape; it is rebuilt from the current
 * width and height whenever roundType is set or the size changes. dispatchDraw then clips to that
 * path before drawing the children. When roundType is TYPE_ROUND_NONE, or any value other than
 * TYPE_ROUND_TOP or TYPE_ROUND_BOTTOM, the path is reset and nothing is clipped.
 */
package com.obrinex.ads.bannercollapsible

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import com.intuit.sdp.R

class CollapseRoundedView : FrameLayout {
    companion object {
        const val TYPE_ROUND_NONE = 0
        const val TYPE_ROUND_TOP = 1
        const val TYPE_ROUND_BOTTOM = 2
    }

    /**
     * Read lazily because resources are needed, and the radius stays fixed after first use.
     */
    private val cornerRadius by lazy { resources.getDimensionPixelSize(R.dimen._10sdp).toFloat() }
    val path by lazy { Path() }
    var roundType: Int = TYPE_ROUND_NONE
        set(value) {
            field = value
            // Posted so the path is rebuilt after layout; before layout, width and height are
            // still zero.
            post {
                createCornerPath()
                invalidate()
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Software layer so that clipPath is applied when drawing children
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun createBottomRoundPath() {
        path.apply {
            reset()
            // Example with width 300, height 100 and radius 20: the bottom-right arc uses the oval
            // from (260, 60) to (300, 100), and the bottom-left arc uses the oval from (0, 60) to
            // (40, 100).
            moveTo(width.toFloat(), height - cornerRadius)
            addArc(
                width - 2 * cornerRadius, height - 2 * cornerRadius, width.toFloat(), height.toFloat(), 0f, 90f
            )
            lineTo(cornerRadius, height.toFloat())
            addArc(
                0f, height - 2 * cornerRadius, 2 * cornerRadius, height.toFloat(), 90f, 90f
            )
            lineTo(0f, 0f)
            lineTo(width.toFloat(), 0f)
            lineTo(width.toFloat(), height - cornerRadius)
            close()
        }
    }

    private fun createCornerPath() {
        when (roundType) {
            TYPE_ROUND_TOP -> createTopRoundPath()
            TYPE_ROUND_BOTTOM -> createBottomRoundPath()
            else -> path.reset()
        }
    }

    private fun createTopRoundPath() {
        path.apply {
            reset()
            moveTo(0f, cornerRadius)
            // Angles run clockwise because y grows downward, so sweeping from 180 to 270 goes from
            // (0, r) up to (r, 0).
            addArc(0f, 0f, 2 * cornerRadius, 2 * cornerRadius, 180f, 90f)
            lineTo(width - cornerRadius, 0f)
            addArc(width - 2 * cornerRadius, 0f, width.toFloat(), 2 * cornerRadius, -90f, 90f)
            lineTo(width.toFloat(), height.toFloat())
            lineTo(0f, height.toFloat())
            lineTo(0f, cornerRadius)
            close()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (roundType != TYPE_ROUND_NONE) {
            // Relies on the path being rebuilt for the current size, which onSizeChanged and the
            // roundType setter handle.
            canvas.clipPath(path)
        }
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every path point depends on width and height, so the path must be recomputed on each
        // resize.
        createCornerPath()
        invalidate()
    }
}
