/*
 * Starts Koin during app startup, registering the application context and listModule synchronously
 * inside create so injected definitions exist once this initializer has run.
 */
package com.obrinex.pdfreader.startup

import android.content.Context
import androidx.startup.Initializer
import com.obrinex.pdfreader.di.listModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class KoinInitializer : Initializer<String> {
    private fun setupKoin(context: Context) {
        startKoin {
            androidContext(context)
            modules(listModule)
        }
    }

    override fun create(context: Context): String {
        setupKoin(context)
        return ""
    }

    /**
     * The empty list declares no ordering against the other initializers.
     */
    override fun dependencies() = arrayListOf<Class<out Initializer<*>>>()

}
