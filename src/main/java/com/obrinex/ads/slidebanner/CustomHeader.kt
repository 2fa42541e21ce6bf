/*
 * Draws a filled white tab with a soft shadow whose curved edge bulges toward one side. setOrigin
 * picks the side and setColor the fill, and both trigger a redraw. onDraw rebuilds the path from
 * the current size on every pass.
 */
package com.obrinex.ads.slidebanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class CustomHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint: Paint
    private val path: Path
    /**
     * True puts the bulge on the right edge; false mirrors it to the left.
     */
    private var isFromLeftScreen: Boolean

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isFromLeftScreen = true
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE  // Set opaque color
            setShadowLayer(15f, 0f, 0f, Color.argb(64, 0, 0, 0)) // Add shadow with 25% opacity
        }
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()

        if (isFromLeftScreen) {
            // The 15 px padding on the bulge side equals the shadow radius. Example: a width of
            // 115 gives w 100 and halfWidth 50. The path runs from (0,0) curving to (50,50), then
            // to (100,100), down to (100,h-100), and back through (50,h-50) to (0,h).
            setPadding(0, 0, 15, 0)
            val w = width.toFloat() - paddingRight
            val h = height.toFloat()
            val halfWidth = w / 2
            path.moveTo(0f, 0f)
            path.quadTo(0f, halfWidth, halfWidth, halfWidth)
            path.quadTo(w, halfWidth, w, 2 * halfWidth)
            // The straight edge only runs downward when the height is at least twice w; in shorter
            // views the curves overlap.
            path.lineTo(w, h - 2 * halfWidth)
            path.quadTo(w, h - halfWidth, w - halfWidth, h - halfWidth)
            path.quadTo(0f, h - halfWidth, 0f, h)
        } else {
            // In the mirror case the padding moves to the left, and the drawn x range is
            // paddingLeft to width.
            setPadding(15, 0, 0, 0)
            val w = width.toFloat()
            val h = height.toFloat()
            val halfWidth = (w - (paddingLeft)) / 2
            path.moveTo(w, 0f)
            path.quadTo(w, halfWidth, w - halfWidth, halfWidth)
            path.quadTo(paddingLeft.toFloat(), halfWidth, paddingLeft.toFloat(), 2 * halfWidth)
            path.lineTo(paddingLeft.toFloat(), h - 2 * halfWidth)
            path.quadTo(paddingLeft.toFloat(), h - halfWidth, paddingLeft + halfWidth, h - halfWidth)
            path.quadTo(w, h - halfWidth, w, h)
        }

        path.close()
        canvas.drawPath(path, paint)
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setOrigin(isFromLeftScreen: Boolean) {
        this.isFromLeftScreen = isFromLeftScreen
        invalidate()
    }
}
