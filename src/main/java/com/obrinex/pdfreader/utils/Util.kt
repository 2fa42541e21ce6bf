/*
 * Gathers small stateless helpers for activities: a short toast, a connectivity check, a clickable
 * policy or terms link in a SpannableString, the status bar colour and icon contrast, the status
 * bar height, and showing the navigation bar.
 */
package com.obrinex.pdfreader.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object Util {
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when an active network exists and reports itself connected; no active network
        // gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Makes word inside content (the text of spannable) an underlined link: the privacy policy
     * when isPrivacy, else the terms. A word that content lacks is left unlinked.
     */
    fun getWorkSpannable(spannable: SpannableString, content: String, word: String, isPrivacy: Boolean): SpannableString {
        // Only the first occurrence is linked. content and spannable must hold the same text,
        // because the index found in content is applied to spannable.
        val start = content.indexOf(word)
        if (start < 0) return spannable
        val link = if (isPrivacy) Constants.POLICY_LINK else Constants.TERM_LINK
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Colours the status bar; on a dark one the icons turn light.
     */
    fun setBackgroundStatusBar(activity: Activity, color: Int, isDark: Boolean) {
        activity.window.statusBarColor = color
        // A light status bar appearance means dark icons, so it is set to the inverse of isDark.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = !isDark
    }

    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform dimension by name and falls back to 0 when that resource is
        // absent.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun showNavigationBar(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).show(WindowInsetsCompat.Type.navigationBars())
    }
}
