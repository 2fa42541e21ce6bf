/*
 * Small view and window helpers: visibility setters that skip unchanged states, status bar color
 * and icon-style setters for an Activity, and a check that a view is actually on screen.
 */
package com.obrinex.ads.extensions

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import com.obrinex.ads.R

/**
 * This and the next two helpers assign visibility only when it differs from the current value.
 */
fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun setStatusBarColor(
    activity: Activity,
    color: Int,
) {
    val window: Window = activity.window
    window.statusBarColor = color
}

fun Activity.setStatusBarColor(colorHex: String) {
    val window: Window = this.window
    // Color.parseColor throws IllegalArgumentException for a color string it cannot recognise.
    window.statusBarColor = Color.parseColor(colorHex)
}

fun Activity.setStatusStyle(
    lightStyle: Boolean = true,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Apply the status bar style through the window's insets controller
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightStyle
    } else {
        // Below API 23 no light-status-bar flag is used; a view with id topView, if the layout has
        // one, is painted black instead.
        val topView = findViewById<View>(R.id.topView)
        topView?.setBackgroundColor(Color.BLACK)
    }
}

fun View.isShowedOnScreen(): Boolean {
    if (!isShown) return false
    val actualPosition = Rect()
    val isVisible = getGlobalVisibleRect(actualPosition)
    // Example: on a 1080x1920 display a visible rect of (0,2000,100,2100) misses this screen rect,
    // so the result is false.
    val screen = Rect(0, 0, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
    return isVisible && Rect.intersects(actualPosition, screen)
}
