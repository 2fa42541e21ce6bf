/*
 * Process-wide ad SDK state. init stores the package name, package manager, connectivity service,
 * cache directory, a private preferences file and the debug flag, and the other members read them
 * afterwards. Loaded and showed flags live in preferences under keys built from an ad id. An
 * offline ad counts as cached when a file named after the default ad id exists in the cache
 * directory. Until init sets preferences, every preference read returns its default and every
 * write is dropped.
 */
package com.obrinex.ads

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager

import com.obrinex.ads.offline.EcoOffline
import com.obrinex.ads.offline.EcoOfflineListener

import java.io.File

/**
 * @description Main SDK.
 */
object EcoAds {
    /**
     * Reading this or the next two fields before init throws UninitializedPropertyAccessException.
     */
    lateinit var cacheDir: File
    lateinit var packageName: String
    lateinit var packageManager: PackageManager

    var connectivityManager: ConnectivityManager? = null
    private var preferences: SharedPreferences? = null

    /**
     * Returns "" both before init and when no token has been saved.
     */
    val accessToken: String? get() = if (preferences == null) "" else preferences?.getString(ACCESS_TOKEN, "")

    var defaultAdId: String = ""

    /**
     * The app as the ad server knows it: its package name.
     */
    val appId: String get() = packageName

    private var enableDebug = false
    val isDebugging get() = enableDebug

    /**
     * An empty defaultAdId gives false without touching cacheDir, so this is readable before init.
     */
    val isHasCachedOffline get() = if (defaultAdId.isEmpty()) false else File(cacheDir, defaultAdId).exists()

    /**
     * Key is "loaded" plus defaultAdId, for example "loadedabc" for id "abc"; the showed flag
     * below uses "showed" the same way.
     */
    var stateOfflineAdsLoaded: Boolean get() = preferences?.getBoolean("loaded$defaultAdId", false) ?: false
        set(value) = preferences?.edit()?.putBoolean("loaded$defaultAdId", value)?.apply() ?: Unit

    var stateOfflineAdsShowed: Boolean get() = preferences?.getBoolean("showed$defaultAdId", false) ?: false
        set(value) = preferences?.edit()?.putBoolean("showed$defaultAdId", value)?.apply() ?: Unit

    /**
     * Must run before any member that reads the lateinit fields; calling it again replaces every
     * stored value.
     */
    fun init(context: Context, defaultAdId: String, enableDebug: Boolean = false) {
        this.defaultAdId = defaultAdId
        this.packageManager = context.packageManager
        this.packageName = context.packageName
        this.connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        this.cacheDir = context.cacheDir
        this.preferences = context.getSharedPreferences("EcoCrossSDK", Context.MODE_PRIVATE)
        this.enableDebug = enableDebug
    }

    fun saveAccessToken(accessToken: String) {
        preferences?.edit()?.putString(ACCESS_TOKEN, accessToken)?.apply()
    }

    /**
     * Uses idAds itself as the key, so it does not share storage with stateOfflineAdsLoaded, which
     * adds the "loaded" prefix.
     */
    fun setStateLoaded(idAds: String, value: Boolean) {
        preferences?.edit()?.putBoolean(idAds, value)?.apply()
    }

    fun getStateLoaded(idAds: String) = preferences?.getBoolean(idAds, false) ?: false

    /**
     * The "show" prefix keeps these keys apart from the "showed" keys used by
     * stateOfflineAdsShowed.
     */
    fun setStateShowedNativeOffline(idAds: String, value: Boolean) {
        preferences?.edit()?.putBoolean("show$idAds", value)?.apply()
    }

    fun getStateShowedNativeOffline(idAds: String) = preferences?.getBoolean("show$idAds", false) ?: false

    private fun finalize() {
        connectivityManager = null
    }

    /**
     * Builds a new EcoOffline on each call and sets the listener before calling loadCache.
     */
    fun loadCacheAndShowAdsOffline(context: Context, ecoOfflineListener: EcoOfflineListener) {
        val ecoOffline: EcoOffline = EcoOffline.Builder(context).build()
        ecoOffline.listener = ecoOfflineListener
        ecoOffline.loadCache()
    }
}
