/*
 * Creates the FileViewModel through Koin's Android view-model lookup. Calls that resolve to the
 * same ViewModelStore get the same instance while that store lives.
 */
package com.obrinex.pdfreader.ui.screen.main

import android.content.ComponentCallbacks
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FileViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> FileViewModel {
    override fun invoke(): FileViewModel {

        // The owner function is passed as is, so the owner is resolved inside the lookup rather
        // than here.
        return callbacks.getViewModel(
            qualifier = qualifier,
            clazz = FileViewModel::class,
            owner = owner,
            parameters = parameters
        )
    }
}
