package com.obrinex.pdfreader.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class MagnifierView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint: Paint = Paint().apply {
        color = android.graphics.Color.BLACK
        isAntiAlias = true
    }

    private val borderPaint: Paint = Paint().apply {
        color = android.graphics.Color.BLACK // Màu của viền
        isAntiAlias = true
        strokeWidth = 1f // Độ dày của viền
        style = Paint.Style.STROKE
    }

    private val scaleMatrix: Matrix = Matrix()

    private val magnifierRadius: Float = 100f // Bán kính "lens" kính lúp
    private var magnifierCenter: PointF = PointF(0f, 0f)
    private var magnifierBitmap: Bitmap? = null
    private var shader: BitmapShader? = null

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Vẽ lens (kính lúp hình tròn)
        paint.shader = shader
        scaleMatrix.reset()
        // Doubles the bitmap around the lens center, so the point under the center stays put and
        // the 100 px lens shows a 50 px radius of the source.
        scaleMatrix.postScale(2f, 2f, magnifierCenter.x, magnifierCenter.y) // Phóng to lens
        paint.shader?.setLocalMatrix(scaleMatrix) // Áp dụng scale cho shader

        // Vẽ lens trên canvas
        canvas.drawCircle(magnifierCenter.x, magnifierCenter.y, magnifierRadius, paint)
        canvas.drawCircle(magnifierCenter.x, magnifierCenter.y, magnifierRadius, borderPaint)
        canvas.save()
        canvas.restore()
    }

    fun release() {
        // Giải phóng shader
        paint.shader = null

        // Giải phóng tài nguyên liên quan
        magnifierBitmap?.recycle()
        magnifierBitmap = null
        shader = null
    }

    fun updateMagnifierPosition(bm: Bitmap?, x: Float, y: Float) {
        // A null bitmap leaves the lens and its position unchanged.
        if (bm == null) return

            magnifierBitmap = bm
            magnifierCenter.set(x, y)

            // Tạo shader cho Bitmap
            shader = BitmapShader(magnifierBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

            invalidate()
        }
    }
