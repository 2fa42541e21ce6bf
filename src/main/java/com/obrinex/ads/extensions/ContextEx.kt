package com.obrinex.ads.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the link in the app that handles it (the store, a browser); nothing happens if none does.
 */
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * The colour in a form Color.parseColor accepts: the '#' added when missing, the short forms
 * #RGB and #ARGB written out in full.
 */
fun String.adjustHexColor(): String {
    val hex = trim().removePrefix("#")
    return "#" + if (hex.length == 3 || hex.length == 4) hex.map { "$it$it" }.joinToString("") else hex
}
