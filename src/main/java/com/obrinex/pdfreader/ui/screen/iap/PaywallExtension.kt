package com.obrinex.pdfreader.ui.screen.iap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.view.WindowCompat
import com.obrinex.pdfreader.R

/** The unit of a plan's billing period ("P1W" gives the week word); any other text is shown as is. */
fun getTime(context: Context, time: String?): String = when (time?.lastOrNull()) {
    'D' -> context.getString(R.string.day)
    'W' -> context.getString(R.string.week_iap)
    'M' -> context.getString(R.string.month_iap)
    'Y' -> context.getString(R.string.year_iap)
    else -> time ?: ""
}

fun Activity.openLink(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** A click that runs action and gives the view a short press-scale animation. */
fun View.animClickScaleView(action: () -> Unit) {
    setOnClickListener {
        animate().scaleX(0.95f).scaleY(0.95f).setDuration(80)
            .withEndAction { animate().scaleX(1f).scaleY(1f).setDuration(80) }
        action()
    }
}

/** Lays the screen out under a transparent status bar (or back inside the system bars). */
fun Activity.setAppActivityFullScreenOverStatusBar(isFullScreen: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, !isFullScreen)
    if (isFullScreen) window.statusBarColor = Color.TRANSPARENT
}

fun formatBillingPeriod(billingPeriod: String, unitLabel: String? = null): String {
    var numLong = ""
    if (billingPeriod.isEmpty()) ""
    else if (unitLabel != null && billingPeriod == "P1Y" && unitLabel == "month") {
        numLong = billingPeriod.substring(1, billingPeriod.length - 1)
        numLong = (numLong.toInt() * 12).toString()
    } else {
        numLong = billingPeriod.substring(1, billingPeriod.length - 1)
    }
    return numLong
}

fun formatDayTrial(dayTrial: String): String {
    var numLong: String = ""
    if (dayTrial.isEmpty()) return ""
    val week = dayTrial.contains("W")
    val month = dayTrial.contains("M")
    // Weeks become 7 days and months 30: "P1W" gives "7", "P1M" gives "30", "P3D" gives "3".
    numLong = dayTrial.substring(1, dayTrial.length - 1)
    if (week) numLong = (numLong.toInt() * 7).toString()
    else if (month) numLong = (numLong.toInt() * 30).toString()
    return numLong
}

fun formatTime(time: Long): String {
    val total = String.format(
        "%02d  :  %02d  :  %02d",
        time / (1000 * 60) % 60,
        (time / 1000) % 60,
        time % 100
    )
    return total
}
