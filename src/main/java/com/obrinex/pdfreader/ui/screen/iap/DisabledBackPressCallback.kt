/*
 * A back-press callback, enabled on creation, whose handler ignores every press.
 */
package com.obrinex.pdfreader.ui.screen.iap

import androidx.activity.OnBackPressedCallback

class DisabledBackPressCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Do nothing
    }
}
