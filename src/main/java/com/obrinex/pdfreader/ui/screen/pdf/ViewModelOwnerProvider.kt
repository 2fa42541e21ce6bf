/*
 * Builds Koin's ViewModelOwner from the component. The store-owner cast is required and throws if
 * it fails, while the saved-state owner becomes null when the component does not implement it.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val callbacks: ComponentCallbacks) : Function0<ViewModelOwner> {
    override fun invoke() = ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
}
