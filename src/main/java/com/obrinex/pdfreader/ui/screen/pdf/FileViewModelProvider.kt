/*
 * Resolves the FileViewModel through Koin's getViewModel on each invoke. The owner lambda supplies
 * the store that keeps the instance, and qualifier and parameters are passed through and may be
 * null.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.ComponentCallbacks
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FileViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: (() -> ViewModelOwner),
    private val parameters: (() -> ParametersHolder)?
) : Function0<FileViewModel> {
    override fun invoke() = callbacks.getViewModel<FileViewModel>(qualifier, owner, parameters = parameters)
}
