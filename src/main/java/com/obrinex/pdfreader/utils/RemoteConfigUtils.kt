package com.obrinex.pdfreader.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obrinex.pdfreader.model.ConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RemoteConfigUtils {
    /**
     * Shared with RemoteConfigUpdateListener, which also sets it true.
     */
    var isSetupIapConfigDone = false

    // Values used until the remote config has been fetched
    private val DEFAULTS: HashMap<String, Any> = hashMapOf(
        "CollapseBannerReadFile" to true,
        "CoolOfTime" to 20000,
        "is_enable_float_cross_main" to true,
        "is_enable_inter_paywall_outside" to true,
        "percent_height_banner_read_pdf" to 15,
        "is_enable_inter_after_paywall_onboard" to true,
        "enable_old_ui_onboard" to true,
        "enable_new_dialog_ask_permission" to true,
        "text_banner_iap_read_screen" to 3,
        "is_type_list_main" to true,
        "TypeShowCross" to 1,
        "enable_onboard_outside" to true,
        // The defaults the readers of these copied keys use.
        "ProductId" to "sub_1week_249",
        "ProductIdOffer" to "[\"sub_1week_discount\",\"sub_1week_249\"]",
        "PositionPaywall" to 6,
        "CountShowCollapseBannerReadFile" to 2,
        "InterReadFile" to true,
        "InterBackFile" to true,
        "InterBackFileOutsize" to true,
    )

    /**
     * Reads the whole stream as UTF-8 text through an 8 KB buffer; use closes the reader.
     */
    private fun convertStreamToString(`is`: InputStream): String {
        return BufferedReader(InputStreamReader(`is`, Charsets.UTF_8), 8192).use { it.readText() }
    }

    fun isEnableFloatAdsCross(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_enable_float_cross_main")
    }

    /**
     * Stored as a Long, unlike the Int-converted values such as TypeShowCross, so readers must
     * fetch it with a Long type.
     */
    fun getCoolOfTime() {
        Hawk.put("CoolOfTime", FirebaseRemoteConfig.getInstance().getLong("CoolOfTime"))
    }
    fun getTypeShowCross() {
        Hawk.put("TypeShowCross", FirebaseRemoteConfig.getInstance().getLong("TypeShowCross").toInt())
    }

    fun isDefaultTypeList(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_type_list_main")
    }


    fun getEnableOnboardOutside() {
        Hawk.put(
            "KEY_ENABLE_ONBOARD_OUTSIDE",
            FirebaseRemoteConfig.getInstance().getBoolean("enable_onboard_outside")
        )
    }

    /**
     * actionDone runs only on the success path, after the copies, the notification and the
     * registration of the update listener. A failed fetch never calls it.
     */
    fun initRemoteConfig(activity: AppCompatActivity, actionDone: () -> Unit) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = remoteConfigSettings {
                // Fetches made within 10 seconds of the last successful one are served from the
                // cache instead of the server.
                minimumFetchIntervalInSeconds = 10
            }
            // Neither async call is awaited; both are issued before fetchAndActivate is called
            // below.
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.setDefaultsAsync(DEFAULTS)
            isSetupIapConfigDone = false
            // The inner activate runs only when the fetch task succeeded, so the copies see the
            // newly fetched values.
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    remoteConfig.activate().addOnCompleteListener {
                        getEnableNewUiOnboard()
                        getEnableOnboardOutside()
                        getProductId()
                        getPositionPaywall()
                        getTypeTextBannerIapRead()
                        getCountShowCollapseBannerReadFile()
                        getProductIdOffer()
                        getCoolOfTime()
                        getTypeShowCross()
                        showInterBackFile()
                        showInterBackFileOutsize()
                        showInterReadFile()
                        isSetupIapConfigDone = true
                        ConfigManager.notifyConfigUpdate()
                        // Added only after the first successful fetch, so later pushed updates
                        // repeat these copies through RemoteConfigUpdateListener.
                        remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(remoteConfig))
                        actionDone.invoke()
                    }
                }
                // On failure ConfigManager is notified before the flag is raised, the reverse of
                // the success order.
                task.addOnFailureListener {
                    ConfigManager.notifyConfigUpdate()
                    isSetupIapConfigDone = true
                }
            }
        }
    }

    fun getPositionPaywall() {
        Hawk.put("PositionPaywall", FirebaseRemoteConfig.getInstance().getLong("PositionPaywall").toInt())
    }

    /**
     * getString gives an empty string when neither the server nor DEFAULTS has a value; here
     * DEFAULTS does have one.
     */
    fun getProductId() {
        val productId = FirebaseRemoteConfig.getInstance().getString("ProductId")
        Hawk.put("ProductId", productId)
    }

    /**
     * The value is a JSON string array, stored in Hawk as Array<String>; with the default the
     * array holds two ids.
     */
    fun getProductIdOffer() {
        val productId = FirebaseRemoteConfig.getInstance().getString("ProductIdOffer")
        val productIds = Gson().fromJson(productId, Array<String>::class.java)
        Hawk.put("ProductIdOffer", productIds)
    }

    fun getCountShowCollapseBannerReadFile() {
        Hawk.put(
            "CountShowCollapseBannerReadFile",
            FirebaseRemoteConfig.getInstance().getLong("CountShowCollapseBannerReadFile").toInt()
        )
    }

    /**
     * getLong yields 0 for an unset key, which is mapped to 1: 0 → 1, 3 → 3.
     */
    fun getButtonCross(): Int {
        val buttonCross = FirebaseRemoteConfig.getInstance().getLong("ButtonCross").toInt()
        return if (buttonCross == 0) 1 else buttonCross
    }

    /**
     * CrossScanner has no entry in DEFAULTS, so an unset key reads as empty and the built-in store
     * link is used.
     */
    fun getLinkCrossScanner(): String {
        var link = FirebaseRemoteConfig.getInstance().getString("CrossScanner")
        if (link.isEmpty()) {
            link =
                "https://play.google.com/store/apps/details?id=com.obrinex.ezscanner.scannertoscanpdf&listing=crosspixpdf"
        }
        return link
    }

    /**
     * With the default this returns 15.
     */
    fun getPercentHeightAdaptiveBannerReadPdf(): Long {
        return FirebaseRemoteConfig.getInstance().getLong("percent_height_banner_read_pdf")
    }

    fun getTypeTextBannerIapRead() {
        Hawk.put(
            "TYPE_TEXT_BANNER_IAP",
            FirebaseRemoteConfig.getInstance().getLong("text_banner_iap_read_screen").toInt()
        )
    }


    /**
     * Writes enable_old_ui_onboard under KEY_ENABLE_OLD_UI_ONBOARD.
     */
    fun getEnableNewUiOnboard() {
        Hawk.put(
            "KEY_ENABLE_OLD_UI_ONBOARD",
            FirebaseRemoteConfig.getInstance().getBoolean("enable_old_ui_onboard")
        )
    }

    fun isEnableNewUiPermission(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("enable_new_dialog_ask_permission")
    }


    /**
     * This key has no entry in DEFAULTS, so it reads false unless the server sets it.
     */
    fun isEnableRemoteBannerPlugin(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("remote_banner_plugin_in_pdf_screen")
    }

    /**
     * Reads assets/<name>.txt; any exception, such as a missing asset, leaves the result empty.
     */
    private fun readOffline(activity: Activity, name: String): String {
        var result = ""
        try {
            val assetManager = activity.assets
            val inputStream = assetManager.open("$name.txt")
            result = convertStreamToString(inputStream)
            inputStream.close()
        } catch (ignored: Exception) {
        }
        return result
    }
    /**
     * This copier and the two below write a boolean under the same key name they read.
     */
    fun showInterBackFile() {
        Hawk.put("InterBackFile", FirebaseRemoteConfig.getInstance().getBoolean("InterBackFile"))
    }
    fun showInterBackFileOutsize() {
        Hawk.put("InterBackFileOutsize", FirebaseRemoteConfig.getInstance().getBoolean("InterBackFileOutsize"))
    }
    fun showInterReadFile() {
        Hawk.put("InterReadFile", FirebaseRemoteConfig.getInstance().getBoolean("InterReadFile"))
    }
}
