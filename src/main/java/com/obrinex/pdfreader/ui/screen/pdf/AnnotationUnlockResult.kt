/*
 * Callback taking a success flag and an encrypted flag: on success it fills the editor intent with
 * the copied path, url as the root path and the PDF view's current page, then starts it through
 * the activity's editor launcher; on failure it shows a cannot-open toast.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.Intent
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.utils.Util

class AnnotationUnlockResult(
    private val intent: Intent,
    private val savedPath: String,
    private val url: String?,
    private val activity: PdfActivity
) : (Boolean, Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean, isEncrypted: Boolean) {
        // A false isEncrypted ends the call with neither a launch nor a toast, whatever isSuccess
        // is.
        if (isEncrypted) {
            if (isSuccess) {
                intent.putExtra("INTENT_FILE", savedPath)
                intent.putExtra(
                    "INTENT_FILE_PATH_ROOT",
                    url
                )
                intent.putExtra(
                    "INTENT_CURRENT_PAGE",
                    activity.binding.pdfView.currentPage
                )
                activity.editPdfLauncher.launch(intent)
            } else {
                Util.showToast(
                    activity,
                    activity.getString(R.string.cannot_open_document)
                )
            }
        }
    }

}
