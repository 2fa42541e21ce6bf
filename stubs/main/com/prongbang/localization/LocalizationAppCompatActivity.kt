// Stand-in for com.github.prongbang:localization's LocalizationAppCompatActivity (JitPack, not
// served here): an AppCompatActivity whose context carries the locale the app has kept.
package com.prongbang.localization

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

abstract class LocalizationAppCompatActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleStore.wrap(newBase))
    }

    /** Keeps [locale] and recreates this activity in it. */
    fun setLocale(locale: Locale) {
        (application as? LocalizationApplication)?.setLocale(locale) ?: LocaleStore.save(this, locale)
        recreate()
    }
}
