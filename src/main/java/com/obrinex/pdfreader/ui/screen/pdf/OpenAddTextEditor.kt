/*
 * Launches the editor through the activity's launcher with rootPath as both file and root path,
 * plus the PDF view's current page.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.Intent

class OpenAddTextEditor(private val activity: PdfActivity, private val intent: Intent, private val rootPath : String){
    operator fun invoke(){
        // The PASSWORD extra is sent only when the password is non-empty.
        if (activity.password.isNotEmpty()) {
            intent.putExtra("PASSWORD", activity.password)
        }
        intent.putExtra("INTENT_FILE", rootPath)
        intent.putExtra("INTENT_FILE_PATH_ROOT", rootPath)
        intent.putExtra(
            "INTENT_CURRENT_PAGE",
            activity.binding.pdfView.currentPage
        )
        activity.editPdfLauncher.launch(intent)
    }
}
