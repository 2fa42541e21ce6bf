/*
 * Starts the Google Mobile Ads SDK at app startup through androidx.startup, launching the work on
 * an IO coroutine so create returns its empty string without waiting.
 */
package com.obrinex.pdfreader.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdsInitializer() : Initializer<String> {
    /**
     * A per-instance flag that is set only after initialize returns.
     */
    private var isCalled = false

    override fun create(context: Context): String {
        CoroutineScope(Dispatchers.IO).launch {
            if (isCalled == false) {
                MobileAds.initialize(context)
                isCalled = true
            }
        }
        return ""
    }

    override fun dependencies() = arrayListOf<Class<out Initializer<*>>>()
}
