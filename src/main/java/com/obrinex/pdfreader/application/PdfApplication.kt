package com.obrinex.pdfreader.application

import android.os.Handler
import androidx.startup.AppInitializer
import com.obrinex.ads.offline.EcoOffline
import com.obrinex.pdfreader.startup.AdsInitializer
import com.obrinex.pdfreader.startup.KoinInitializer
import com.obrinex.pdfreader.startup.PreferencesInitializer
import com.obrinex.pdfreader.startup.WorkManagerInitializer
import com.obrinex.pdfreader.utils.ScreenshotObserver
import com.obrinex.pdfreader.utils.ads.AppOpenManager
import com.google.firebase.FirebaseApp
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
        // On a phone InitializationProvider runs the manifest's initializers before onCreate:
        // AppOpenManager reads PreferencesUtils, EcoOffline needs EcoAds.init, the screens need
        // Koin and WorkManager. A host that creates the provider late, or only when it is
        // queried, would run them too late, so they run here; AppInitializer remembers them and
        // the provider does not run them again. (ProcessLifecycleInitializer refuses to run
        // other than from the provider.)
        AppInitializer.getInstance(this).apply {
            initializeComponent(PreferencesInitializer::class.java)
            initializeComponent(KoinInitializer::class.java)
            initializeComponent(WorkManagerInitializer::class.java)
            initializeComponent(AdsInitializer::class.java)
            initializeComponent(androidx.work.WorkManagerInitializer::class.java)
        }
        // Hawk must be initialised before setFirstLanguage, which reads and writes the first-open
        // flag.
        Hawk.init(this).build()
        setFirstLanguage()

        openManager = AppOpenManager(this)
        // FirebaseInitProvider does this on a phone; like the initializers above, it runs here for
        // a host that creates the providers late. An app already set up is returned as it is.
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        openManager.fetchAd()
        initScreenshotObserver()

        EcoOffline.Builder(this).build().load()
    }
}
