/*
 * Tests the float ad of type ICON_HEADLINE from load to close. After show places it at (0, 0),
 * touch events check that a drag moves it, that release snaps it to the nearer edge and that a tap
 * opens the chosen app's link. Then it reloads from the native endpoint after 30 s and the close
 * button hides it.
 */
package com.obrinex.ads.floatad

import android.content.Intent
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.obrinex.ads.AdsServerTest
import com.obrinex.ads.R
import com.obrinex.ads.floatad.listener.EcoFloatAdListener
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.floatad.type.FloatAdsType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EcoFloatAdTest : AdsServerTest() {

    @Test
    fun showsTheIconAndTitleSnapsToAnEdgeOpensTheLinkOnTapClosesAndRefreshes() {
        val activity = host()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val events = mutableListOf<String>()
        var ad: EcoFloatAd? = null
        EcoFloatAd.Builder(activity, "176").setFloatAdsType(FloatAdsType.ICON_HEADLINE)
            .setFloatAdListener(object : EcoFloatAdListener() {
                override fun onAdLoaded(ecoFloatAd: EcoFloatAd) { ad = ecoFloatAd; events += "loaded" }
                override fun onAdClicked() { events += "clicked" }
                override fun onAdClosed() { events += "closed" }
            }).build().load()
        await { ad != null }
        // The position lambda ignores its four arguments and always returns (0, 0).
        ad!!.show(root) { _, _, _, _ -> PointF(0f, 0f) }
        runFor(1)
        val view = root.getChildAt(0)
        // Sends a single-pointer event at height 10 with down time and event time 0. Only the
        // action and x change.
        fun touch(action: Int, x: Float) =
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))

        // Dragged a little to the right and let go: it snaps back to the nearer (left) edge.
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 40f)
        // translationX follows the drag: 40 - 10 = 30.
        assertEquals(30f, view.translationX)
        touch(MotionEvent.ACTION_UP, 40f)
        runFor(1)
        // At 30 px from the left edge, the nearer edge is the left one, so release animates
        // translationX back to 0.
        assertEquals(0f, view.translationX)

        // A tap opens the app's link.
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_UP, 10f)
        // A down and up at the same x counts as a tap, so "clicked" follows "loaded".
        assertEquals(listOf("loaded", "clicked"), events)
        val open = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The expected app index is floorMod("176".hashCode(), 3). The hash is 49*961 + 55*31 + 54
        // = 48848, and 48848 mod 3 = 2, so this is the third app.
        val app = server.apps()[Math.floorMod("176".hashCode(), 3)].asJsonObject
        assertEquals(app["linkTracking"].asString, open.dataString)

        // It reloads after its refreshTime (30 s), then the close button ends it.
        runFor(32)
        await { server.hits("/api/v1/ad/native") == 2 }
        view.findViewById<View>(R.id.cvClose)!!.performClick()
        // The close button hides the view and reports "closed" last.
        assertEquals(View.GONE, view.visibility)
        assertEquals("closed", events.last())
    }
}
