/*
 * Handles the password typed for a locked PDF by building a timestamp-prefixed output path beside
 * the original, then asking removePassword to write an unlocked copy there, with
 * RemovalDoneCallback finishing up.
 */
package com.obrinex.pdfreader.ui.screen.main

import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.utils.removePassword
import java.io.File

internal class PasswordRemovalCallback(
    private val activity: MainActivity, private val file: FileModel
) : (String) -> Unit {
    override fun invoke(password: String) {
        val originalPath = activity.dialogPassword?.pathFile!!
        var fileName = originalPath.substring(activity.dialogPassword?.pathFile!!.lastIndexOf("/") + 1)
        val newPath = activity.dialogPassword?.pathFile!!.replace(fileName, "${System.currentTimeMillis()}$fileName")
        val file = File(newPath)

        // The local file shadows the model property, so this.file below is the FileModel.
        removePassword(
            activity,
            activity.dialogPassword?.pathFile!!,
            password,
            file.path,
            RemovalDoneCallback(activity, this.file, file)
        )
    }
}
