/*
 * Adapts a Kotlin lambda to the platform OnBackInvokedCallback, calling it on each back
 * invocation.
 */
package androidx.activity

import android.window.OnBackInvokedCallback

class OnBackInvokedAdapter(
    @JvmField val callback: () -> Unit
) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        val backAction = callback
        backAction.invoke()
    }
}
