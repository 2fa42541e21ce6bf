/*
 * View click handler that ignores the clicked view and does nothing.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.view.View

private object NoOpViewClickListener : (View) -> Unit {
    override fun invoke(it: View) {}
}
