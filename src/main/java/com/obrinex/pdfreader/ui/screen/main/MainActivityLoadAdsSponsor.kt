/*
 * After three seconds, resets the sponsor counter and hides the sponsor text.
 */
package com.obrinex.pdfreader.ui.screen.main

import androidx.core.view.isVisible
import kotlinx.coroutines.delay

suspend fun MainActivity.hideSponsorAfterDelay() {
    delay(3000L)
    countSponsor = 0
    binding.txtSponsor.isVisible = false
}
