/*
 * Keeps Hawk in step with real-time Remote Config changes once initRemoteConfig has registered
 * this listener after its first successful fetch. On each pushed update it fetches and activates,
 * then copies the same values into Hawk that initRemoteConfig copies. It then raises
 * isSetupIapConfigDone and tells ConfigManager.
 */
package com.obrinex.pdfreader.utils

import com.obrinex.pdfreader.model.ConfigManager
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class RemoteConfigUpdateListener(private val remoteConfig: FirebaseRemoteConfig) : ConfigUpdateListener {

    /**
     * Only raises the flag, so code waiting on it still proceeds when real-time updates fail; the
     * values already in Hawk stay as they are.
     */
    override fun onError(error: FirebaseRemoteConfigException) {
        RemoteConfigUtils.isSetupIapConfigDone = true
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                RemoteConfigUtils.getEnableNewUiOnboard()
                RemoteConfigUtils.getEnableOnboardOutside()
                RemoteConfigUtils.getProductId()
                RemoteConfigUtils.getPositionPaywall()
                RemoteConfigUtils.getTypeTextBannerIapRead()
                RemoteConfigUtils.getCountShowCollapseBannerReadFile()
                RemoteConfigUtils.getProductIdOffer()
                RemoteConfigUtils.getCoolOfTime()
                RemoteConfigUtils.getTypeShowCross()
                RemoteConfigUtils.showInterBackFile()
                RemoteConfigUtils.showInterBackFileOutsize()
                RemoteConfigUtils.showInterReadFile()
                // Set only after every copy above, so a reader that sees true also sees the new
                // Hawk values.
                RemoteConfigUtils.isSetupIapConfigDone = true
                ConfigManager.notifyConfigUpdate()
            }
    }
}
