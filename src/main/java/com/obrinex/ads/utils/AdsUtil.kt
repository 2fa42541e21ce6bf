package com.obrinex.ads.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.obrinex.ads.EcoAds

object AdsUtil {
    /**
     * False before EcoAds.init, which sets the connectivity manager.
     */
    fun isNetworkConnected(): Boolean {
        @Suppress("DEPRECATION")
        return EcoAds.connectivityManager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * A light colour wants dark status-bar icons.
     */
    fun isLightColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5

    fun changeStatusBarColor(activity: Activity, hex: String) {
        activity.window.statusBarColor = Color.parseColor(hex)
    }
}
