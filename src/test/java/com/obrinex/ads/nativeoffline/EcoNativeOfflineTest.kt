/*
 * Checks that a native offline ad first loaded online can be loaded again from its cache after the
 * server stops, and that this marks its ad id as shown. initAd() builds the ad, calls init and
 * returns only after onAdInitialized.
 */
package com.obrinex.ads.nativeoffline

import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.EcoAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EcoNativeOfflineTest : AdsServerTest() {

    private fun initAd(): EcoNativeOffline {
        var ready = false
        return EcoNativeOffline.Builder(app).setAdId("902").includeHeadline().includeIcon().build().apply {
            listener = object : EcoNativeOfflineListener() {
                override fun onAdInitialized() { ready = true }
            }
            init()
            await { ready }
        }
    }

    @Test
    fun loadsTheAdOnlineThenFromItsCacheWithTheServerDownAndMarksItShown() {
        // The online load fills the cache that the second load relies on.
        initAd()
        server.stop()
        val cached = initAd()
        // "902" hashes to 56315, so the app at index 2.
        val headline = server.apps()[Math.floorMod("902".hashCode(), 3)].asJsonObject["headline"].asString
        assertEquals(headline, cached.getNativeAd()!!.app.appHeadline)
        assertTrue(EcoAds.getStateShowedNativeOffline("902"))
    }
}
