/*
 * Callback bound to one file; when invoked, it asks the activity for storage permission, passing
 * that file's path.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import com.obrinex.pdfreader.model.FileModel

private class RequestStoragePermissionAction(private val activity: PdfActivity, private val file: FileModel) : () -> Unit {
    override fun invoke() {
        activity.requestStoragePermission(file.path)
    }
}
