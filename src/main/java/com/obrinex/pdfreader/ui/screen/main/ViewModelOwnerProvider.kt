/*
 * Wraps a component as the Koin ViewModelOwner for view-model lookup.
 */
package com.obrinex.pdfreader.ui.screen.main

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val callbacks: ComponentCallbacks) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {

        // A component that is not a ViewModelStoreOwner throws ClassCastException; a missing
        // SavedStateRegistryOwner becomes null.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner,
        )
    }
}
