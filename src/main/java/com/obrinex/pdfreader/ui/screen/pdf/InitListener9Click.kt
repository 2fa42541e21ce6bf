/*
 * Single shared click handler that ignores the clicked view and does nothing.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.view.View

object InitListener9Click : (View) -> Unit {
    override fun invoke(view: View) {

    }

}
