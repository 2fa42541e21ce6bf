/*
 * Starts a system chooser titled Share for the given intent.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.Intent

class ShareBitmapChooser(
    private val activity: PdfActivity,
    private val intent: Intent
) {
    operator fun invoke(){
        activity.startActivity(Intent.createChooser(intent, "Share"))
    }

}
