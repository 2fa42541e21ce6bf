/*
 * Callback that asks the activity to request permission each time it runs.
 */
package com.obrinex.pdfreader.ui.screen.pdf

class InitListener8Permission(private val activity: PdfActivity) : () -> Unit {
    override fun invoke() {
        activity.requestPermission()
    }

}
