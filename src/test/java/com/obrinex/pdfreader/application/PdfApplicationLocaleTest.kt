/*
 * Checks that a language chosen with setLocale outlives a restart. The test puts the device locale
 * back to English and attaches a new PdfApplication to the same base context, which must still
 * come up in French. So the French locale must come from what setLocale left outside the
 * configuration.
 */
package com.obrinex.pdfreader.application

import android.content.Context
import android.content.res.Configuration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.obrinex.pdfreader.endAppProcess
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PdfApplicationLocaleTest {

    @After
    fun tearDown() {
        // Ends Koin, Firebase and the other static state this application started, so the next
        // test's application starts as a new process would.
        endAppProcess()
    }

    @Test
    fun chosenLanguageAppliesAfterRestart() {
        val app = RuntimeEnvironment.getApplication() as PdfApplication
        app.setLocale(Locale("fr"))

        // A restart: the new process has the device's configuration again, then the system makes
        // a new PdfApplication and attaches it to the base context.
        val device = Configuration(app.resources.configuration).apply { setLocale(Locale.ENGLISH) }
        @Suppress("DEPRECATION")
        app.resources.updateConfiguration(device, app.resources.displayMetrics)
        val restarted = PdfApplication()
        // attach is not public, so it is called by reflection with the old base context, as the
        // system would.
        ReflectionHelpers.callInstanceMethod<Any?>(
            restarted, "attach", ClassParameter.from(Context::class.java, app.baseContext)
        )

        assertEquals("fr", restarted.resources.configuration.locales[0].language)
    }
}
