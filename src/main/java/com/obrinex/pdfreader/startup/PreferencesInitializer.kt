/*
 * Startup initializer that hands the context to PreferencesUtils.init before returning an empty
 * string, and declares no dependencies on other initializers.
 */
package com.obrinex.pdfreader.startup

import android.content.Context
import androidx.startup.Initializer
import com.obrinex.pdfreader.utils.PreferencesUtils

class PreferencesInitializer : Initializer<String> {

    override fun create(context: Context): String {
        PreferencesUtils.init(context)
        return ""
    }

    override fun dependencies() = arrayListOf<Class<out Initializer<*>>>()

}
