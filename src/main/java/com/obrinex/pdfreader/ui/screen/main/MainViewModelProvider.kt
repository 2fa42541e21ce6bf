/*
 * Fetches a MainViewModel with a plain Koin scope get on each invoke, not through the view-model
 * store API.
 */
package com.obrinex.pdfreader.ui.screen.main

import android.content.ComponentCallbacks
import com.obrinex.pdfreader.ui.screen.main.viewmodel.MainViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainViewModelProvider(
    private val callbacks: ComponentCallbacks,
private val qualifier: Qualifier?,
private val parameters: (() -> ParametersHolder)?

) : () -> MainViewModel {
    /**
     * How long the instance lives depends on how it is registered with Koin.
     */
    override fun invoke() = callbacks.getKoinScope().get<MainViewModel>(qualifier, parameters)
}
