/*
 * Extension helpers for EcoEcoMoreAppActivity that handle window insets, back navigation and
 * close-button tinting, each reading the activity's ecoMoreAppAds where it needs ad settings.
 */
package com.obrinex.ads.moreapp

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.obrinex.ads.R

fun EcoEcoMoreAppActivity.consumeSystemBars(block: ((Int, Int) -> Unit)? = null) {
    // Passes the status bar's top inset and the navigation bar's bottom inset, in pixels, to
    // block. It then returns CONSUMED, so child views get no insets and the padding has to be
    // applied through block.
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        block?.invoke(statusBar.top, navigationBar.bottom)
        WindowInsetsCompat.CONSUMED
    }
}

fun EcoEcoMoreAppActivity.registerCallbacks() {
    // Passing the activity as lifecycle owner removes the callback when the activity is destroyed,
    // and enabled = true sends every system back press here.
    onBackPressedDispatcher.addCallback(this@registerCallbacks, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The dismiss callback runs before finish. When ecoMoreAppAds is null the
                    // callback is skipped, but the activity still closes.
                    ecoMoreAppAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
                    finish()
                }
            })
}

fun EcoEcoMoreAppActivity.loadIcons() {
    ecoMoreAppAds?.let {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour. Nothing is tinted
        // when ecoMoreAppAds, a view or its background is null.
        findViewById<View>(R.id.bgButtonClose)?.background?.apply {
            colorFilter =
                PorterDuffColorFilter(
                    Color.parseColor(it.closeButtonBackgroundColor),
                    PorterDuff.Mode.SRC_IN
                )
        }
        findViewById<AppCompatImageView>(R.id.ivCloseAd)?.apply {
            colorFilter =
                PorterDuffColorFilter(
                    Color.parseColor(it.closeButtonColor),
                    PorterDuff.Mode.SRC_IN
                )
        }
    }
}
