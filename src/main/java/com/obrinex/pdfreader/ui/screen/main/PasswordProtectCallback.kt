/*
 * Handles the password chosen in the confirm dialog by swapping that dialog for a progress dialog
 * and writing a protected copy of the selected PDF beside the original under a timestamp-prefixed
 * name. On success it updates the list item, shows a toast and reloads the file list; on failure
 * it deletes any output and shows an error.
 */
package com.obrinex.pdfreader.ui.screen.main

import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.extension.showToastForRate
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.utils.createPasswordProtectedPDF
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class PasswordProtectCallback(
    private val activity: MainActivity, private val file: FileModel
) : (String) -> Unit {
    override fun invoke(password: String) {
        activity.dialogConfirmPassword?.dismiss()
        activity.dialogProcessFile?.show()

        val pathFile = activity.dialogConfirmPassword?.pathFile!!
        val fileName = pathFile.substring(activity.dialogConfirmPassword?.pathFile!!.lastIndexOf("/") + 1)
        // For /docs/a.pdf this gives /docs/<millis>a.pdf; replace acts on every occurrence of the
        // name in the path.
        val newPathFile = activity.dialogConfirmPassword?.pathFile!!.replace(fileName, "${System.currentTimeMillis()}$fileName")
        val endFile = File(newPathFile)

        createPasswordProtectedPDF(
            activity, activity.dialogConfirmPassword?.pathFile!!, password, endFile.path
        ) { isCompleted ->
            if (isCompleted) {
                if (activity.binding.viewPager.currentItem == 0) activity.fragmentAll.notifyItemChanged(
                    file
                )

                activity.showToastForRate(activity.getString(R.string.password_added))
                activity.dialogProcessFile?.dismiss()
                // runBlocking holds the calling thread until refreshFileList returns.
                runBlocking {
                    launch {
                        refreshFileList(activity)
                    }
                }

            } else {
                if (endFile.exists()) endFile.delete()
                activity.showToastForRate(activity.getString(R.string.error))
                activity.dialogProcessFile?.dismiss()
            }

        }
    }
}
