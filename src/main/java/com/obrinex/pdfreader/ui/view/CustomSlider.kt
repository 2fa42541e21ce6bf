package com.obrinex.pdfreader.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import com.google.android.material.slider.Slider

class CustomSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Slider(context, attrs, defStyleAttr) {

    private val trackPaint = Paint().apply {
        color = Color.BLACK // Đổi màu đường ray
        style = Paint.Style.FILL
        strokeWidth = 4f // Độ dày đường ray
    }

    private val tickPaint = Paint().apply {
        color = Color.BLACK // Đổi màu các sọc
        style = Paint.Style.FILL
        strokeWidth = 4f // Độ dày của các sọc
    }

    private val normalTickHeight = 16f // Chiều cao bình thường của các sọc
    private val tallTickHeight = 24f   // Chiều cao tăng lên của sọc mỗi 3 sọc

    init {
        // With the built-in track and tick marks hidden, only the lines drawn here show.
        trackHeight = 0  // Ẩn thanh mặc định
        isTickVisible = false // Ẩn các điểm mặc định
    }

    private fun drawTrackAndTicks(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        val startX = paddingLeft.toFloat()
        val endX = width - paddingRight.toFloat()
        val centerY = height / 2

        // Vẽ đường ray
        canvas.drawLine(startX, centerY, endX, centerY, trackPaint)

        // Vẽ các điểm tick
        val numberOfTicks = ((valueTo - valueFrom) / stepSize).toInt() + 1
        // One tick per step, both ends included: from 0 to 10 with step 1 gives 11 ticks and 10
        // gaps.
        val tickSpacing = (endX - startX) / (numberOfTicks - 1)

        // Ticks 0, 3, 6, 9 and so on use the taller height, counting from the left end.
        for (i in 0 until numberOfTicks) {
            val tickX = startX + i * tickSpacing

            // Kiểm tra xem đây có phải là sọc thứ 3 không
            val tickHeight = if (i % 3 == 0) tallTickHeight else normalTickHeight

            canvas.drawLine(tickX, centerY - tickHeight / 2, tickX, centerY + tickHeight / 2, tickPaint)
        }
    }

    /**
     * Drawn before super so the thumb paints over the track and ticks.
     */
    public override fun onDraw(canvas: Canvas) {
        drawTrackAndTicks(canvas)
        super.onDraw(canvas)
    }
}
