/*
 * Checks the offline ad path: a preload while the server is up caches the default ad, and
 * replaying the cache after the server stops yields that ad's app.
 */
package com.obrinex.ads.offline

import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.EcoAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EcoOfflineTest : AdsServerTest() {

    @Test
    fun preloadKeepsTheDefaultAdAndReplaysItWithTheServerDown() {
        // Nothing is cached at the start, so the true below comes from the preload.
        assertFalse(EcoAds.isHasCachedOffline)
        preloadOfflineThenGoDown()
        assertTrue(EcoAds.isHasCachedOffline)
        assertTrue(EcoAds.stateOfflineAdsLoaded)

        var replayed: OfflineAd? = null
        EcoAds.loadCacheAndShowAdsOffline(app, object : EcoOfflineListener() {
            override fun onAdLoaded(offlineAd: OfflineAd) { replayed = offlineAd }
        })
        await { replayed != null }
        val expected = server.apps()[Math.floorMod(DEFAULT_AD_ID.hashCode(), 3)].asJsonObject
        assertEquals(expected["headline"].asString, replayed!!.app.appHeadline)
        // A single native request in all: the replay is served from the cache.
        assertEquals(1, server.hits("/api/v1/ad/native"))
    }
}
