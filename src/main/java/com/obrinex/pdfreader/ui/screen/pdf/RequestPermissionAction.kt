/*
 * Callback with no arguments that asks the activity to request its permission when invoked.
 */
package com.obrinex.pdfreader.ui.screen.pdf

private class RequestPermissionAction(private val activity: PdfActivity) : () -> Unit {
    override fun invoke() {
        activity.requestPermission()
    }
}
