package com.obrinex.pdfreader.ui.screen.main

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.obrinex.pdfreader.model.FileModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Result of removing a file's password from the "more" sheet: on success the dialogs close and
 * the list reloads; a rejected password shows the dialog's incorrect-password message and removes
 * the output that the writer created before the password was refused.
 */
internal class RemovalDoneCallback(
    private val activity: MainActivity, private val file: FileModel, private val output: File
) : (Boolean, Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean, isEncrypted: Boolean) {
        if (isSuccess) {
            activity.showSnackBar()
            activity.fileViewModel.getAllFilePDFReader(activity, activity.db, true)
        } else {
            if (output.exists()) output.delete()
            activity.dialogPassword?.setIsShowAgain(true)
        }
    }
}

/** Reloads the file lists after a file's password changed. */
internal suspend fun refreshFileList(activity: MainActivity) {
    activity.fileViewModel.getAllFilePDFReader(activity, activity.db, true)
}

/** Renders the file's first page off the main thread into the sheet's file icon. */
internal suspend fun loadPdfFirstPage(activity: MainActivity, file: FileModel) {
    // Like the list adapters, nothing is rendered before the icon has been laid out.
    val width = activity.binding.bottomSheet.icFile.width
    if (width == 0) return
    val bitmap: Bitmap? = withContext(Dispatchers.IO) { activity.getPdfThumbnail(File(file.path), width) }
    if (bitmap != null) Glide.with(activity).load(bitmap).into(activity.binding.bottomSheet.icFile)
}
