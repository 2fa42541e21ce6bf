/*
 * Wraps Android's CountDownTimer so a countdown can pause. Each tick stores the time left, and
 * resuming builds a fresh CountDownTimer from that value.
 */
package com.obrinex.ads.utils.countdown

import android.os.CountDownTimer

/**
 * A CountDownTimer that can pause: resume goes on from the time left when it paused.
 */
abstract class EcoCountDownTimer(millisInFuture: Long, private val interval: Long) {
    private var millisLeft = millisInFuture
    private var timer: CountDownTimer? = null

    abstract fun onTimerTick(millisUntilFinished: Long)

    abstract fun onTimerFinish()

    fun startCountDownTimer() {
        // Cancelling first keeps two timers from ticking at once.
        timer?.cancel()
        timer = object : CountDownTimer(millisLeft, interval) {
            override fun onTick(millisUntilFinished: Long) {
                millisLeft = millisUntilFinished
                onTimerTick(millisUntilFinished)
            }

            override fun onFinish() {
                millisLeft = 0
                onTimerFinish()
            }
        }.start()
    }

    fun pauseCountDownTimer() {
        timer?.cancel()
        timer = null
    }

    fun resumeCountDownTimer() {
        // Does nothing while running, or once finished or cancelled, since millisLeft is then 0.
        if (timer == null && millisLeft > 0) startCountDownTimer()
    }

    fun cancelCountDownTimer() {
        timer?.cancel()
        timer = null
        millisLeft = 0
    }
}
