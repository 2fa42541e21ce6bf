/*
 * Fetches the AppDatabase from the component's Koin scope on each invoke, passing the stored
 * qualifier and parameter function through.
 */
package com.obrinex.pdfreader.ui.screen.main

import android.content.ComponentCallbacks
import com.obrinex.pdfreader.database.AppDatabase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppDatabaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?

) : () -> AppDatabase {
    /**
     * No instance is cached here; each call repeats the scope lookup.
     */
    override fun invoke() = callbacks.getKoinScope().get<AppDatabase>(qualifier, parameters)
}
