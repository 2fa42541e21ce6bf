/*
 * Resolves an AnalyticsManager from the Koin scope tied to the given component each time it is
 * invoked, so callers can hold the provider and fetch the instance later.
 */
package com.obrinex.pdfreader.ui.screen.main

import android.content.ComponentCallbacks
import com.zendaria.tracker.analystic.AnalyticsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticsManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?

) : () -> AnalyticsManager {
    /**
     * A null qualifier or parameters function passes through to Koin unchanged.
     */
    override fun invoke() = callbacks.getKoinScope().get<AnalyticsManager>(qualifier, parameters)
}
