/*
 * SeekBar that paints its own black horizontal track with evenly spaced vertical tick marks under
 * the standard seek bar drawing. onDraw draws the track and ticks first and then calls the
 * superclass, so the platform's progress and thumb are painted over them.
 */
package com.obrinex.pdfreader.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

class CustomSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val trackPaint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        strokeWidth = 4f
    }

    private val tickPaint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        strokeWidth = 4f
    }

    /**
     * Full tick length in pixels, split evenly above and below the track line.
     */
    private val tickHeight = 16f
    private val numberOfTicks = 10 // Số lượng sọc

    private fun drawTrackAndTicks(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        val startX = paddingLeft.toFloat()
        val endX = width - paddingRight.toFloat()
        // Centre of the full view height; top and bottom padding are ignored.
        val centerY = height / 2

        // Vẽ đường ray
        canvas.drawLine(startX, centerY, endX, centerY, trackPaint)

        // Tính toán spacing để số lượng sọc là numberOfTicks
        val availableWidth = endX - startX
        // Dividing by numberOfTicks - 1 puts the first tick at startX and the last at endX; for
        // example, 900 px of track gives 100 px spacing for 10 ticks.
        val tickSpacing = availableWidth / (numberOfTicks - 1)

        // Vẽ sọc dựa trên số lượng đã xác định
        for (i in 0 until numberOfTicks) {
            val tickX = startX + i * tickSpacing
            canvas.drawLine(
                tickX,
                centerY - tickHeight / 2,
                tickX,
                centerY + tickHeight / 2,
                tickPaint
            )
        }
    }

    public override fun onDraw(canvas: Canvas) {
        drawTrackAndTicks(canvas)
        super.onDraw(canvas)
    }
}
