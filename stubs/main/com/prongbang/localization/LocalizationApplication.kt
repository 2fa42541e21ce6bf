// Stand-in for com.github.prongbang:localization's LocalizationApplication (JitPack, not served
// here): the chosen locale is kept in the app's preferences, set as the default and applied to the
// application's resources, and wraps every context that attaches after a restart.
package com.prongbang.localization

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

abstract class LocalizationApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleStore.wrap(base))
    }

    /** Keeps [locale] for later starts and applies it to the running app's resources. */
    fun setLocale(locale: Locale) {
        LocaleStore.save(this, locale)
        Locale.setDefault(locale)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}

internal object LocaleStore {
    private const val PREFS = "localization"
    private const val KEY = "locale"

    fun save(context: Context, locale: Locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY, locale.toLanguageTag()).apply()
    }

    /** [base] with the kept locale in its configuration, or [base] itself when none was chosen. */
    fun wrap(base: Context): Context {
        val tag = base.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
            ?: return base
        val locale = Locale.forLanguageTag(tag)
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }
}
