/*
 * Adds back-press handling and status-bar styling to EcoRewardActivity.
 */
package com.obrinex.ads.reward

import android.graphics.Color
import android.os.Build
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat

import com.obrinex.ads.R

internal fun EcoRewardActivity.registerCallbacks() {
    this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // After the reward timer ends, back simply closes the activity. Before that, the
            // webview and countdown pause and the exit dialog appears, leaving resume or close to
            // its buttons.
            if (isEndTimeReWard) {
                finish()
            } else {
                mWebview?.onPause()
                countDownTimer?.pauseCountDownTimer()
                dialogOutReward?.show()
            }
        }
    })
}

fun EcoRewardActivity.setStatusStyle(isLight: Boolean = true) {
    // API 23 and later can switch the status bar to light icons. Older versions instead paint
    // topView black and ignore isLight.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        WindowInsetsControllerCompat(this.window, this.window.decorView).apply {
            this.isAppearanceLightStatusBars = isLight
        }
    } else {
        val view = this.findViewById<View>(R.id.topView)
        if (view != null) {
            view.setBackgroundColor(Color.BLACK)
        }
    }
}
