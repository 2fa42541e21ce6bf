/*
 * Starts MainActivity as a phone would and checks that showToastForRate puts its message in a
 * Material Snackbar.
 */
package com.obrinex.pdfreader.extension

import android.os.Looper
import android.widget.TextView
import com.obrinex.pdfreader.ui.screen.main.MainActivity
import com.obrinex.pdfreader.endAppProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityExtensionTest {
    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun showToastForRateShowsTheMessageInASnackbar() {
        ShadowEnvironment.addExternalDir("sdcard") // a phone's shared storage
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.showToastForRate("Thanks for rating")
        // The Snackbar is shown through the main looper, so the looper is idled before the view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // requireViewById throws if no Snackbar text is in the window, so a missing Snackbar fails
        // here.
        val text = activity.window.decorView.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Thanks for rating", text.text.toString())
    }
}
