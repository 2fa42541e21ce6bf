/*
 * Lazily supplies the AnalyticsManager by looking it up in the Koin scope of the given component,
 * with an optional qualifier and parameters, each time invoke is called.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.ComponentCallbacks
import com.zendaria.tracker.analystic.AnalyticsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticsManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AnalyticsManager> {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke() = callbacks.getKoinScope().get<AnalyticsManager>(qualifier = qualifier, parameters = parameters)
}
