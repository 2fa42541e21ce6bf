/*
 * Opens the paywall with the extras that openPaywall passes. It checks that the paywall keeps its
 * source screen and shows three price rows and the continue button, and that the exit button
 * closes it with RESULT_OK.
 */
package com.obrinex.pdfreader.ui.screen.iap

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.endAppProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaywallActivityTest {
    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun opensWithItsPlansAndClosesWithResultOk() {
        // The extras that openPaywall gives a paywall; PaywallActivity reads FROM_SCREEN_TO_PAYWALL.
        val intent = Intent(RuntimeEnvironment.getApplication(), PaywallActivity::class.java)
            .putExtra("IS_FROM_SPLASH", false)
            .putExtra("IS_FROM_ONBOARDING", false)
            .putExtra("FROM_SCREEN_TO_PAYWALL", "Main")
        val activity = Robolectric.buildActivity(PaywallActivity::class.java, intent).setup().get()
        // Idles the main looper so work posted during setup runs before the views are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Main", activity.fromScreen)
        for (id in intArrayOf(R.id.layoutPrice1, R.id.layoutPrice2, R.id.layoutPrice3, R.id.tvContinue)) {
            // isShown needs the view and all its parents visible, so a hidden container fails too.
            assertTrue(activity.requireViewById<View>(id).isShown)
        }

        activity.requireViewById<View>(R.id.imgExit).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
