/*
 * Wraps a click handler so that clicks within defaultInterval milliseconds (750 by default) of the
 * last accepted click are dropped.
 */
package com.obrinex.pdfreader.extension

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 750,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // With 750 ms, a click 500 ms after an accepted one returns early, and lastTimeClicked
        // moves only on accepted clicks.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
