/*
 * Checks that a real touch on the paywall's switch moves the selected plan from 1 to 2. The
 * activity is built with a FROM_SCREEN_TO_PAYWALL extra and its price layout is made visible. The
 * private currentPositionBtn field is read by reflection before and after the touch. A down and up
 * pair goes through the window's decor view, so the touch passes the view tree's hit testing
 * instead of calling the switch's click directly.
 */
package com.obrinex.pdfreader.ui.screen.iap.paywall6

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.endAppProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Paywall6ActivityTest {
    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun tapOnTheSwitchChangesThePlanThatBuyPurchases() {
        val intent = Intent(RuntimeEnvironment.getApplication(), Paywall6Activity::class.java)
            .putExtra("FROM_SCREEN_TO_PAYWALL", "block_add_text")
        val activity = Robolectric.buildActivity(Paywall6Activity::class.java, intent).setup().get()
        // The plans show as they do once prices load.
        activity.requireViewById<View>(R.id.layout_price).visibility = View.VISIBLE
        // Runs posted main-looper work so the newly visible layout settles before the plan is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The field is private, so it is read by reflection; renaming it in the activity makes
        // getDeclaredField throw NoSuchFieldException here.
        val plan = Paywall6Activity::class.java.getDeclaredField("currentPositionBtn").apply { isAccessible = true }
        assertEquals(1, plan.getInt(activity))

        // A finger's tap at the switch's centre, through the window as the screen gets it.
        val switch = activity.requireViewById<View>(R.id.switchBtn)
        // Window coordinates are used because the decor view is the window's root and hit-tests
        // touches in those coordinates.
        val at = IntArray(2).also { switch.getLocationInWindow(it) }
        val x = at[0] + switch.width / 2f
        val y = at[1] + switch.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, plan.getInt(activity))
    }
}
