/*
 * Helpers for text and view effects: gradient-filled text drawn through a paint shader, a looping
 * shake animation, and short linear slide animations. The shake loop restarts the same Animation
 * instance one second after each run ends, but only while the host activity is alive and the view
 * is still VISIBLE. The functions are independent and share no state.
 */
package com.obrinex.pdfreader.utils

import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.extension.isActive

/**
 * Sets the plain color first, then a gradient shader running from (0, 0) to (measured text width,
 * text size); the shader is sized for the current text only, so text changed later needs another
 * call.
 */
fun TextView.setTextGradientColor(startColor: Int, endColor: Int) {
    this.setTextColor(startColor)
    val textShader: Shader = LinearGradient(
        0f,
        0f,
        this.paint.measureText(this.text.toString()),
        this.textSize,
        intArrayOf(
            startColor,
            endColor
        ),
        floatArrayOf(0f, 1f),
        Shader.TileMode.CLAMP
    )
    this.paint.shader = textShader
}
/**
 * Hiding the view ends the loop: the restart check fails at the next animation end and the
 * animation is not restarted.
 */
fun View.shineAnimationView(activity: BaseActivity<*>) {
    this.clearAnimation()
    val animCycle = AnimationUtils.loadAnimation(activity, R.anim.shake_continue)

    this.startAnimation(animCycle)
    animCycle.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            activity.delay(1000) {
                if (activity.isActive())
                    if (this@shineAnimationView.visibility == View.VISIBLE) this@shineAnimationView.startAnimation(
                        animCycle
                    )
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
}

/**
 * Moves the view down by its own height relative to its layout position; slideUp undoes this by
 * returning the translation to 0.
 */
fun View.slideDown() {
    this.animate()
        .translationY(this.height.toFloat())
        .setInterpolator(LinearInterpolator())
        .setDuration(200)
}

/**
 * Animates the absolute y over 300 ms, unlike slideDown, which uses relative translation.
 */
fun View.slideDownFromTop(y: Float) {
    this.animate()
        .y(y)
        .setInterpolator(LinearInterpolator())
        .setDuration(300)
}

fun View.slideUp() {
    this.animate()
        .translationY(0f)
        .setInterpolator(LinearInterpolator())
        .setDuration(200)
}

/**
 * Places the bottom edge at y: for y = 500 and a height of 120, the top ends at 380.
 */
fun View.slideUpToTop(y: Float) {
    this.animate()
        .y(y - this.height)
        .setInterpolator(LinearInterpolator())
        .setDuration(300)
}

/**
 * Same loop as the BaseActivity overload, but the restart is posted through a Handler on the
 * calling thread's looper, and this overload checks isFinishing and isDestroyed itself.
 */
fun View.shineAnimationView(activity: Activity) {
    this.clearAnimation()
    val animCycle = AnimationUtils.loadAnimation(activity, R.anim.shake_continue)

    this.startAnimation(animCycle)
    animCycle.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            Handler().postDelayed({
                if (!activity.isFinishing && !activity.isDestroyed)
                    if (this@shineAnimationView.visibility == View.VISIBLE) {
                        this@shineAnimationView.startAnimation(animCycle)
                    }
            }, 1000)
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
}

/**
 * Colors are spread evenly because the positions array is null. An array with fewer than two
 * colors makes the gradient constructor throw, and the catch swallows the error. With one color
 * the text keeps only that plain color; with an empty array nothing changes.
 */
fun TextView.setTextGradientColor(colors: IntArray) {
    try {
        this.setTextColor(colors[0])
        val textShader: Shader = LinearGradient(
            0f,
            0f,
            this.paint.measureText(this.text.toString()),
            this.textSize,
            colors,
            null,
            Shader.TileMode.CLAMP
        )
        this.paint.shader = textShader
    } catch (e: Exception) {

    }
}
