/*
 * Supplies the MainViewModel from the component's Koin scope, using an optional qualifier and
 * parameters. The lookup runs on each call rather than when the object is created.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.ComponentCallbacks
import com.obrinex.pdfreader.ui.screen.main.viewmodel.MainViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainViewModelInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<MainViewModel> {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke() = callbacks.getKoinScope().get<MainViewModel>(qualifier = qualifier, parameters = parameters)
}
