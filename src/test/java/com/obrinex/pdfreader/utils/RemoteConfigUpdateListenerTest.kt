/*
 * Sets remote config defaults of true, writes false copies into Hawk, then sends an update naming
 * both keys and waits until RemoteConfigUtils.isSetupIapConfigDone turns true before checking
 * Hawk.
 */
package com.obrinex.pdfreader.utils

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A realtime config change copies the values into Hawk again, the interstitial flags among them. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigUpdateListenerTest {

    @Test
    fun anUpdateRefreshesTheInterstitialFlags() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        var ready = false
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("InterReadFile" to true, "InterBackFile" to true))
            .addOnCompleteListener { ready = true }
        // The defaults task completes through its listener, so await drives the main looper until
        // it has fired.
        TestPdfs.await { ready }
        Hawk.put("InterReadFile", false) // stale copies
        Hawk.put("InterBackFile", false)
        // Reset so the wait below ends only once the update's own setup has run, not on a flag
        // left true earlier.
        RemoteConfigUtils.isSetupIapConfigDone = false

        RemoteConfigUpdateListener(remoteConfig).onUpdate(ConfigUpdate.create(setOf("InterReadFile", "InterBackFile")))
        TestPdfs.await { RemoteConfigUtils.isSetupIapConfigDone }
        assertTrue(Hawk.get("InterReadFile", false))
        assertTrue(Hawk.get("InterBackFile", false))
    }
}
