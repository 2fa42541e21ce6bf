/*
 * Extension helpers for EcoListAppActivity. One passes system bar insets to a layout callback; the
 * other connects every dismissal path and the load callback to the activity's current
 * ecoListAppAds.
 */
package com.obrinex.ads.listapp

import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.obrinex.ads.R

fun EcoListAppActivity.consumeSystemBars(onInsetsChanged: ((top: Int, bottom: Int) -> Unit)? = null) {
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
        onInsetsChanged?.invoke(
            insets
                .getInsets(WindowInsetsCompat.Type.statusBars())
                .top,
            insets
                .getInsets(WindowInsetsCompat.Type.navigationBars())
                .bottom
        )
        // Returning CONSUMED stops the insets from reaching child views, so the callback is the
        // only place they are applied.
        WindowInsetsCompat.CONSUMED
    }
}

fun EcoListAppActivity.registerCallbacks() {
    // Back, the close layout, the back icon and the ads object's close callback all report
    // dismissal before finishing.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ecoListAppAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
                finish()
            }
        })
    findViewById<View>(R.id.layoutCloseAd)?.setOnClickListener {
        ecoListAppAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
        finish()
    }
    findViewById<View>(R.id.ivBack)?.setOnClickListener {
        ecoListAppAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
        finish()
    }

    // More app callbacks
    ecoListAppAds?.let { ads ->
        ads.setCloseCallback {
            ads.fullScreenCallback?.onAdDismissedFullScreenContent()
            finish()
        }

        // appAds is stored before initView runs because initView loads content only when appAds is
        // non-null.
        ads.loadedCallback = {
            this.appAds = it
            initView()
        }
    }
}
