/*
 * Reads the Play install referrer once and reports it as an analytics event. startConnect opens a
 * client connection; on an OK response, a coroutine fetches the referrer string unless a stored
 * Hawk flag shows it was already posted. handleReferrerTracking splits the string into key/value
 * pairs in a Bundle, tracks one event and then sets that flag. Every listed response path ends by
 * closing the connection through the stored client.
 */
package com.obrinex.pdfreader.utils

import android.content.Context
import android.os.Bundle
import com.zendaria.tracker.analystic.AnalyticsManager
import com.zendaria.tracker.analystic.Event
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InstallReferrerManager(
    private val context: Context,
) : KoinComponent {

    /**
     * Assigned at the end of startConnect; until then endConnection does nothing.
     */
    private var referrerClient: InstallReferrerClient? = null
    val analyticsManager by inject<AnalyticsManager>()

    private fun endConnection() {
        referrerClient?.endConnection()
    }

    internal fun handleReferrerTracking(referrerString: String) {
        try {
            ArrayList<String>(referrerString.split("&")).let {
                if (it.isEmpty()) return
                val bundle = Bundle()
                // Each item is split on "=", and only the first two parts are used, so "a=b=c"
                // stores a→b. An item without "=" throws at split[1], which skips the whole
                // string, so no event is sent and the flag stays unset.
                it.forEach { item ->
                    item.split("=").let { split ->
                        bundle.putString(split[0], split[1])
                    }
                }
                analyticsManager.trackEvent(
                    Event("Install_Ref_Cross", bundle)
                )
                // This is set only after the event is tracked, so a failed parse leaves later
                // launches free to retry.
                Hawk.put("KEY_INSTALL_REFERRER_POSTED", true)
            }
        } catch (e: Throwable) {
            // Malformed referrer strings are ignored
        }
        // Runs after success or failure; the finally block in startConnect closes the connection
        // again.
        endConnection()
    }

    fun startConnect() {
        InstallReferrerClient.newBuilder(context).build().apply {
            startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // The referrer lookup and parsing run on the IO dispatcher, not on the
                            // callback's thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    if (!Hawk.get("KEY_INSTALL_REFERRER_POSTED", false) && installReferrer != null) {
                                        installReferrer.installReferrer?.let {
                                            if (it.isNullOrEmpty()) return@let
                                            handleReferrerTracking(it)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } finally {
                                    endConnection()
                                }
                            }
                        }

                        // Unlisted response codes match no branch and take no action.
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            endConnection()
                        }

                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            endConnection()
                        }
                    }
                }

                // A disconnect is ignored; no reconnect is attempted.
                override fun onInstallReferrerServiceDisconnected() {}
            })
            referrerClient = this
        }
    }

}
