/*
 * Extension functions for the reward interstitial activity. One routes back presses either to
 * closing the screen or to pausing playback and asking for confirmation. The other styles the
 * status bar.
 */
@file:JvmName("EcoRewardInterstitialExKt")

package com.obrinex.ads.rewardinterstitial

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import com.obrinex.ads.R

fun EcoRewardInterstitialActivity.registerCallbacks() {
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Once the reward time has ended, back closes the activity. Before that, the page
                // and the countdown are paused so the exit dialog appears without time running.
                if (isEndTimeReWard) {
                    finish()
                } else {
                    mWebview?.onPause()
                    countDownTimer?.pauseCountDownTimer()
                    dialogOutReward?.show()
                }
            }
        },
    )
}

fun EcoRewardInterstitialActivity.setStatusStyle(setDark: Boolean = true) {
    // Below API 23 the status icon appearance is not applied, so the top view is painted black
    // instead.
    if (Build.VERSION.SDK_INT >= 23) {
        WindowInsetsControllerCompat(window, window.decorView).let {
            it.isAppearanceLightStatusBars = setDark
        }
    } else {
        findViewById<View?>(R.id.topView)?.setBackgroundColor(Color.BLACK)
    }
}
