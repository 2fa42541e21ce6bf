package com.obrinex.pdfreader.utils

import android.os.Handler
import android.os.Looper

/**
 * The splash timer: reports progress 0..100 on the main thread, one step per tick. stopJob keeps
 * the progress reached, so startJob goes on from there.
 */
class JobScreen {
    interface JobProgress {
        fun onProgress(progress: Int)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var progress = 0
    private var listener: JobProgress? = null

    private val tick = object : Runnable {
        override fun run() {
            if (progress < 100) progress++
            listener?.onProgress(progress)
            if (progress < 100) handler.postDelayed(this, STEP_MS)
        }
    }

    fun startJob(listener: JobProgress) {
        stopJob()
        this.listener = listener
        handler.postDelayed(tick, STEP_MS)
    }

    fun stopJob() {
        handler.removeCallbacks(tick)
        listener = null
    }

    companion object {
        // 100 steps: the splash waits at most about 8 seconds for an ad.
        private const val STEP_MS = 80L
    }
}
