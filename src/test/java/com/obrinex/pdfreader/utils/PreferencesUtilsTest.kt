/*
 * Checks, under Robolectric, that values written through PreferencesUtils and Hawk are read back
 * after both stores are initialized again against the same application, as on a cold start. The
 * first two asserts expect the defaults, so no DARK_MODE or SORT_BY value may be left in the store
 * when the test begins.
 */
package com.obrinex.pdfreader.utils

import android.app.Application
import com.orhanobut.hawk.Hawk
import com.obrinex.pdfreader.endAppProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesUtilsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun settingsPersistAcrossARestart() {
        assertFalse(PreferencesUtils.getBoolean("DARK_MODE", false))
        assertEquals("SORT_DATE", PreferencesUtils.getString("SORT_BY", "SORT_DATE"))
        PreferencesUtils.putBoolean("DARK_MODE", true)
        PreferencesUtils.putBoolean("PREF_IS_TYPE_LIST_MAIN", false)
        PreferencesUtils.putString("SORT_BY", "SORT_NAME_Z_A")
        PreferencesUtils.putBoolean("PAGE_BY_PAGE", true)
        PreferencesUtils.putLong(Constants.OPEN_N_TH, 3)
        Hawk.put(Constants.LANGUAGE, "fr")

        // As after a restart: the initializers open the stores again.
        PreferencesUtils.init(context)
        Hawk.init(context).build()

        assertTrue(PreferencesUtils.getBoolean("DARK_MODE", false))
        assertFalse(PreferencesUtils.getBoolean("PREF_IS_TYPE_LIST_MAIN", true))
        assertEquals("SORT_NAME_Z_A", PreferencesUtils.getString("SORT_BY", "SORT_DATE"))
        assertTrue(PreferencesUtils.getBoolean("PAGE_BY_PAGE", false))
        // Each default passed in these reads differs from the stored value (1 against 3 here), so
        // a lost value fails rather than passing by chance.
        assertEquals(3L, PreferencesUtils.getLong(Constants.OPEN_N_TH, 1))
        assertEquals("fr", Hawk.get(Constants.LANGUAGE, "en"))
    }
}
