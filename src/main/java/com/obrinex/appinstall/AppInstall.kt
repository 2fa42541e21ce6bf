/*
 * Reads the Play install referrer and, if it carries the full set of UTM parameters with a source
 * platform containing "cross", logs those parameters to Firebase Analytics as an
 * Install_From_Cross event. start connects an InstallReferrerClient. On an OK setup it launches an
 * IO coroutine that fetches and URL-decodes the referrer and checks it with allowPostTracking. It
 * then sets the posted flag in SharedPreferences and passes the referrer to
 * handleReferrerTracking, which builds the event bundle and ends the connection. The flag is
 * written before the event is logged, so a failed log is not retried. Errors go to Crashlytics.
 */
package com.obrinex.appinstall

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URLDecoder

class AppInstall(private val context: Context) {

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("AppInstall", Context.MODE_PRIVATE)
    }

    /**
     * The client is kept here so that the coroutine and endConnection reach the same instance; it
     * is null until start connects.
     */
    private var referrerClient: InstallReferrerClient? = null

    fun start() {
        // The flag is set only after a referrer passes the check, so a referrer that does not
        // match leads to a fresh connection on every start.
        if (!preferences.getBoolean(KEY_INSTALL_REFERRER_POSTED, false)) {
            referrerClient = InstallReferrerClient.newBuilder(context.applicationContext).build().apply {
                startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                // Fetching the referrer runs on the IO dispatcher rather than on
                                // the setup callback.
                                CoroutineScope(Dispatchers.IO).launch {
                                    referrerClient?.let {
                                        runCatching {
                                            // If the client has disconnected in the meantime, the
                                            // coroutine returns without touching preferences.
                                            if (!it.isReady)
                                                return@launch
                                            val response: ReferrerDetails? = it.installReferrer
                                            // The raw referrer is URL-decoded, so
                                            // "utm_source%3Da%26utm_term%3Db" becomes
                                            // "utm_source=a&utm_term=b" before it is checked.
                                            response?.installReferrer?.let { rawReferrer ->
                                                URLDecoder.decode(
                                                    rawReferrer, "UTF-8"
                                                )
                                            }?.let { referrerUtm ->
                                                if (referrerUtm.isNotEmpty()) {
                                                    // The flag is committed before logging, so the event
                                                    // is posted at most once per install.
                                                    if (allowPostTracking(referrerUtm)) {
                                                        preferences.edit()
                                                            .putBoolean(KEY_INSTALL_REFERRER_POSTED, true)
                                                            .apply()
                                                        handleReferrerTracking(referrerUtm)
                                                    } else endConnection()
                                                } else endConnection()
                                            }
                                        }.onFailure { t ->
                                            FirebaseCrashlytics.getInstance()
                                                .recordException(Throwable("Error get referrer url: $t"))
                                        }
                                    }
                                }
                            }
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED, InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                                this@apply.endConnection()
                            }
                        }
                    }

                    // A disconnect is ignored, and no reconnect is attempted.
                    override fun onInstallReferrerServiceDisconnected() {

                    }
                })
            }
        }
    }

    private fun allowPostTracking(pstext: String): Boolean {
        // These are plain substring checks anywhere in the string, not checks on exact keys.
        var checkHasUtm = pstext.run {
            contains("utm_source") && contains("utm_term") &&
                    contains("utm_content") && contains("utm_campaign") &&
                    contains("utm_source_platform")
        }
        var isCrossPlat = false

        if (checkHasUtm) {
            // For example, "utm_source_platform=CrossPromo" lowercases to "crosspromo", which
            // contains "cross", so isCrossPlat becomes true.
            val fields = pstext.split("&")
            fields.forEach {
                val field = it.split("=")
                // Fields without "=" are skipped, and for "a=b=c" only "b" is taken as the value.
                if (field.size > 1) {
                    if (field[0] == "utm_source_platform") {
                        if (field[1].lowercase().contains("cross"))
                            isCrossPlat = true
                    }
                }
            }
        }

        // Both conditions are required: the UTM names must be present and the platform must be
        // cross.
        return checkHasUtm && isCrossPlat
    }

    private fun handleReferrerTracking(referrerUtm: String) {
        try {
            val fields = referrerUtm.split("&")
            if (fields.isEmpty())
                return
            val params = Bundle()
            fields.forEach {
                val field = it.split("=")
                if (field.size > 1) {
                    // A repeated key keeps its last value, because putString overwrites the
                    // earlier one.
                    params.putString(field[0], field[1])
                }
            }
            // The event carries every key=value pair from the referrer, not only the UTM fields.
            firebaseAnalytics.logEvent("Install_From_Cross", params)
            endConnection()
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Error convert referrer params: $t"))
        }
    }

    /**
     * This is a no-op when start never created a client.
     */
    private fun endConnection() {
        referrerClient?.endConnection()
    }

    companion object {
        const val KEY_INSTALL_REFERRER_POSTED = "key_install_referrer_posted"
    }
}
