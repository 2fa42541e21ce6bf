/*
 * Callback with no arguments that forwards to the activity's clickExtractText each time it is
 * invoked.
 */
package com.obrinex.pdfreader.ui.screen.pdf

private class ClickExtractTextAction(private val activity: PdfActivity): () -> Unit {
    override fun invoke() {
        activity.clickExtractText()
    }
}
