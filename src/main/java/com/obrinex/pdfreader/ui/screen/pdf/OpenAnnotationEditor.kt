/*
 * Opens the annotation editor on a copy of the current document, called as a suspending extension
 * on a CoroutineScope. After the copy, if the activity's needPassword flag is set, the copy goes
 * to removePassword with AnnotationUnlockResult as the callback that may launch the editor;
 * otherwise the intent gets the copy path, url as the root path and the current page, and is
 * launched at once.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.Intent
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.removePassword
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenAnnotationEditor(
    private val activity: PdfActivity,
    private val url: String?,
    private val intent: Intent
){
    suspend operator fun CoroutineScope.invoke(){
        // The copy runs on the IO dispatcher before anything else here; a failed copy shows a toast.
        val savedPath = try {
            withContext(Dispatchers.IO) { CopyFileForEditor(activity,url)() }
        } catch (e: Exception) {
            Util.showToast(activity, activity.getString(R.string.cannot_open_document))
            // Returning here means a failed copy never reaches the password check or the launch.
            return
        }
        if (activity.needPassword) {
            // For a copy at /d/x.pdf, lastIndexOf gives 2, fileName is x.pdf and newPath becomes
            // /d/<millis>x.pdf, passed to removePassword as file.path.
            val lastIndexOf = savedPath.lastIndexOf("/")
            val fileName = savedPath.substring(lastIndexOf + 1)
            // String.replace swaps every occurrence of fileName in savedPath, not only the last
            // segment.
            val newPath = savedPath.replace(
                fileName,
                System.currentTimeMillis().toString() + fileName
            )
            val file = File(newPath)
            removePassword(
                activity,
                savedPath,
                activity.password,
                file.path,
                AnnotationUnlockResult(intent, savedPath, url, activity)
            )
        } else {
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
        }
    }

}
