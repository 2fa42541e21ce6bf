/*
 * Base for full-screen alert dialogs with a transparent background and a hidden navigation bar,
 * plus a double-click check and a delayed-callback helper.
 */
package com.obrinex.pdfreader.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog

abstract class BaseAlertDialog(context: Context) :
    AlertDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window?.decorView
        val uiOption = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView?.systemUiVisibility = uiOption
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // -1 means MATCH_PARENT, so the window fills the screen in both directions.
        window?.setLayout(-1, -1)
    }

    private var lastTimeClicked: Long = 0
    private fun isDoubleClick(): Boolean {
        // Calls within 450 ms of the last accepted click count as double clicks and do not move
        // that timestamp.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 450) {
            return true
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        return false
    }

    open fun delay(millis: Long, done: () -> Unit) {
        Handler().postDelayed({ done.invoke() }, millis)
    }
}
