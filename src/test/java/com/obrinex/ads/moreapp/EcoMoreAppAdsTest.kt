/*
 * Drives the more-apps full-screen ad against the local ads server through its activity. show()
 * builds the ad with a callback that records events, shows it from the host activity and returns
 * the activity built from the intent it started. One test checks paging, the large first row and
 * closing from the button; the other stops the server first and waits for the error view.
 */
package com.obrinex.ads.moreapp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EcoMoreAppAdsTest : AdsServerTest() {
    /**
     * Filled by the callback in show(), in the order the ad calls it; JUnit makes a new instance
     * per test, so it starts empty.
     */
    private val events = mutableListOf<String>()

    private fun show(): EcoEcoMoreAppActivity {
        EcoMoreAppAds.Builder().setAdId("1301")
            .setFullScreenCallback(object : EcoFullScreenCallback() {
                override fun onAdShowedFullScreenContent() { events += "showed" }
                override fun onAdDismissedFullScreenContent() { events += "dismissed" }
            }).build().show(host())
        // The activity is built from the intent that show() started, so the test holds the same
        // screen the ad opened.
        return launch(EcoEcoMoreAppActivity::class.java, nextStarted())
    }

    @Test
    fun pagesTheAppsWithALargeFirstRowAndClosesFromItsButton() {
        val activity = show()
        val list = activity.findViewById<RecyclerView>(R.id.rvApp)!!
        await { (list.adapter?.itemCount ?: 0) == 3 }
        // Runs one more second once three rows are there, so a further page request would still
        // show in the hit count below.
        runFor(1)
        assertEquals(3, list.adapter!!.itemCount)
        // The first row is the large one, with the video and screenshots of the first app.
        val media = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvMedia)!!
        assertEquals(3, media.adapter!!.itemCount)
        assertEquals(2, server.hits("/api/v1/ad/more-apps")) // the page and the empty next one

        activity.findViewById<View>(R.id.layoutCloseAd)!!.performClick()
        assertEquals(listOf("showed", "dismissed"), events)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun showsTheErrorViewWhenTheServerIsDown() {
        // Stopped before show(), so the very first request fails.
        server.stop()
        val activity = show()
        await { activity.findViewById<View>(R.id.layoutError)!!.visibility == View.VISIBLE }
    }
}
