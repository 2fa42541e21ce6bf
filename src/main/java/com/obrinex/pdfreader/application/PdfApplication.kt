package com.obrinex.pdfreader.application

import android.os.Handler
import com.obrinex.ads.offline.EcoOffline
import com.obrinex.pdfreader.utils.ScreenshotObserver
import com.obrinex.pdfreader.utils.ads.AppOpenManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.hawk.Hawk
import com.prongbang.localization.LocalizationApplication
import java.util.Locale

class PdfApplication : LocalizationApplication() {
    var isCreatedPdf: Boolean = false
    var screenshotObserver: ScreenshotObserver? = null
    lateinit var openManager: AppOpenManager

    private fun initScreenshotObserver() {
        val handler = Handler()
        screenshotObserver = ScreenshotObserver(handler)
    }

    // On the very first launch, use the device language as the app locale
    private fun setFirstLanguage() {
        // A missing key counts as a first launch. The flag is then stored as false, so later
        // launches keep whatever locale was set.
        val isFirst = Hawk.get("IS_FIRST_OPEN_APP", true)
        if (isFirst) {
            val language = Locale.getDefault().language
            // Only the language code is kept; the device's country is dropped.
            setLocale(Locale(language))
            Hawk.put("IS_FIRST_OPEN_APP", false)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Hawk must be initialised before setFirstLanguage, which reads and writes the first-open
        // flag.
        Hawk.init(this).build()
        setFirstLanguage()

        openManager = AppOpenManager(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        openManager.fetchAd()
        initScreenshotObserver()

        EcoOffline.Builder(this).build().load()
    }
}
