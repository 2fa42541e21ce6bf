/*
 * Supplies the AppDatabase on demand by resolving it from the component's Koin scope. Qualifier
 * and parameters may be null, and each invoke runs a new lookup.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.ComponentCallbacks
import com.obrinex.pdfreader.database.AppDatabase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppDatabaseInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AppDatabase> {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke() = callbacks.getKoinScope().get<AppDatabase>(qualifier = qualifier, parameters = parameters)
}
