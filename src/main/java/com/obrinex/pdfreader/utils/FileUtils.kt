/*
 * Gathers the app's file helpers in one singleton: it maps extensions to type codes, turns
 * document URIs into filesystem paths, renders PDF pages with Pdfium and unlocks password PDFs
 * with iText. Opening a file builds an explicit intent to PdfActivity, with options passed as
 * extras. Renaming runs reNameFile, which shows the dialog; its confirm handler calls reName,
 * which scans the old and then the new path before calling back. The rename and delete dialogs
 * live in shared fields that each call replaces. Their listener lambdas read the field when they
 * run, not the dialog they were attached to.
 */
package com.obrinex.pdfreader.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.FileProvider
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.dialog.DialogDelete
import com.obrinex.pdfreader.ui.dialog.DialogRename
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity
import com.zendaria.tracker.analystic.AnalyticsManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

object FileUtils {
    /**
     * Only the latest rename dialog is kept here; reNameFile overwrites it on every call.
     */
    private var dialogRename: DialogRename? = null
    private var dialogDelete: DialogDelete? = null

    /**
     * The model goes to preferences as JSON, and the URI key is reset to an empty string alongside
     * it. Serialization or storage errors are recorded to Crashlytics and swallowed.
     */
    private fun saveRecentFile(fileModel: FileModel) {
        try {
            val json = Gson().toJson(fileModel)
            PreferencesUtils.putString("JSON_RECENT_FILE", json)
            PreferencesUtils.putString("URI_RECENT_FILE", "")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Expects the extension with its leading dot and matches it exactly. The branches are tried in
     * order, so an extension listed in both the doc and PowerPoint arrays yields 2. Codes are pdf
     * 1, doc 2, excel 3, PowerPoint 4, and -1 for anything else.
     */
    fun checkTypeFile(type: String): Long {
        return when (type) {
            ".pdf" -> 1L
            in Constants.ARRAY_EXTENSION_FILE_DOC -> 2L
            in Constants.ARRAY_EXTENSION_FILE_POWERPOINT -> 4L
            in Constants.ARRAY_EXTENSION_FILE_EXCEL -> 3L
            else -> -1L
        }
    }

    /**
     * Commons IO removes the directory with its contents; any exception becomes false instead of
     * propagating.
     */
    fun deleteDirectory(directory: File?): Boolean {
        return try {
            org.apache.commons.io.FileUtils.deleteDirectory(directory)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * The listener fires only when the file exists: true if it was deleted, false if deletion
     * failed. For a missing path it is never called, so callers waiting on it get no answer.
     */
    fun deleteFile(context: Context, filePath: String, listener: (Boolean) -> Unit) {
        val file = File(filePath)
        if (file.exists()) {
            if (file.delete()) {
                listener.invoke(true)
            } else {
                listener.invoke(false)
            }
        }
    }

    fun getFileFromUri(context: Context, uri: Uri?): File? {
        if (uri == null) return null
        if (uri.path == null) return null
        // Download-provider document URIs are queried through the media provider instead
        val newUri = Uri.parse(uri.toString().replace("content://com.android.providers.downloads.documents/", "content://com.android.providers.media.documents/").replace("/msf%3A","/image%3A"))
        var realPath: String? = ""

        var queryUri: Uri = newUri
        var selection: String? = null
        var selectionArgs: Array<String?>? = null

        // For a document ID like "image:1234", split(":")[1] gives "1234", which is looked up by
        // _ID in the external Files table. Any other URI is queried as is.
        if (newUri.path?.startsWith("/document/image:") == true) {
            queryUri = MediaStore.Files.getContentUri("external")
            selection = "${MediaStore.Images.ImageColumns._ID}=?"
            selectionArgs = arrayOf(DocumentsContract.getDocumentId(newUri).split(":")[1])
        }

        try {
            val columnName = arrayOf(MediaStore.Images.ImageColumns.DATA)
            // Only the DATA column is requested. A query that throws, finds no row or lacks the
            // column is logged and leaves realPath empty, which triggers the fallback.
            val cursor = context.contentResolver.query(queryUri, columnName, selection, selectionArgs, null)
            cursor?.use { it.apply {
                if (moveToFirst()) {
                    val columnIndex = getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                    val data: String = getString(columnIndex)
                    realPath = data
                }
                close()
            } }
        } catch (ex: Exception) {
            Log.i("GetFileUri Exception:", ex.message ?: "")
        }

        // Fall back to building the path from raw or primary-storage document ids
        if (realPath?.isEmpty() == true) {
            realPath = when {
                newUri.path?.startsWith("/document/raw:") == true -> {
                    // For example, "/document/raw:/storage/emulated/0/Download/a.pdf" becomes
                    // "/storage/emulated/0/Download/a.pdf".
                    newUri.path?.replace("/document/raw:", "")
                }
                newUri.path?.startsWith("/document/primary:") == true -> {
                    // For example, "/document/primary:Documents/a.pdf" becomes
                    // "/storage/emulated/0/Documents/a.pdf".
                    newUri.path?.replace("/document/primary:", "/storage/emulated/0/")
                }
                else -> {
                    null
                }
            }
        }
        // Null or empty paths yield null; a non-empty path is wrapped without checking that the
        // file exists.
        return realPath?.let {
            if (it.isEmpty()) null else File(realPath)
        }
    }

    /**
     * The page is opened before it is measured and rendered. Its size in points is used directly
     * as its size in pixels, so a 612×792 pt page gives a 612×792 ARGB_8888 bitmap of about 1.9
     * MB. Any failure is logged and reported, and the method returns null.
     */
    fun getBitmapFromPdfPage(pdfiumCore: PdfiumCore, pdfDocument: PdfDocument, pageIndex: Int): Bitmap? {
        return try {
            pdfiumCore.openPage(pdfDocument, pageIndex)
            val width = pdfiumCore.getPageWidthPoint(pdfDocument, pageIndex)
            val height = pdfiumCore.getPageHeightPoint(pdfDocument, pageIndex)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageIndex, 0, 0, width, height)
            bitmap
        } catch (e: Exception) {
            Log.e("LAM", "Error rendering page $pageIndex: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Takes the bare type, "pdf" without a dot, unlike checkTypeFile. Only that value yields a
     * LIKE filter on the DATA column; SQLite LIKE ignores ASCII case, so "a.PDF" also matches.
     * Every other type gets an empty selection.
     */
    fun getQuery(type: String): String {
        return when (type) {
            "pdf" -> "${MediaStore.Images.ImageColumns.DATA} LIKE '%.pdf' "
            else -> {
                ""
            }
        }
    }

    /**
     * Sets the global openFile flag, stores the recent file in preferences only for in-app opens,
     * and updates the recent entry in the database through the view model. It then publishes the
     * model to live data and launches PdfActivity with every option as an extra.
     */
    fun openFileDetail(
        context: Context,
        fileModel: FileModel,
        fileViewModel: FileViewModel,
        db: AppDatabase,
        isOpenOutsource: Boolean = false,
        showRate: Boolean = false,
        showInter: Boolean = false,
        isCreatedPdf: Boolean = false,
        isShowAdsConvert: Boolean = false

    ) {
        Log.d("LAM", "openFileDetail:isOutApp $isOpenOutsource")
        Constants.openFile = true
        if (!isOpenOutsource) {
            saveRecentFile(fileModel)
        }
        fileViewModel.updateFileRecentPdf(fileModel, db)
        // Assigning value on LiveData requires the main thread, so this method must be called from
        // it.
        fileViewModel.liveDataFileRecent.value = fileModel
        val intent = Intent()
        intent.type = "application/pdf"
        intent.setClass(context, PdfActivity::class.java)
        intent.putExtra("INTENT_FILE", fileModel)
        intent.putExtra("INTENT_OPEN_OUTSOURCE", isOpenOutsource)
        intent.putExtra("INTENT_SHOW_RATE", showRate)
        intent.putExtra("INTENT_SHOW_INTER", showInter)
        intent.putExtra("INTENT_IS_CREATED_PDF", isCreatedPdf)
        intent.putExtra("INTENT_IS_SHOW_ADS_CONVERT", isShowAdsConvert)

        // With showRate the context must be an Activity, otherwise the cast throws. Request code
        // REQUEST_CODE_MAIN identifies the returned result.
        if (showRate) {
            (context as Activity).startActivityForResult(intent, Constants.REQUEST_CODE_MAIN)
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Skips the recent-file bookkeeping and database update, passing only the file and the
     * outside-open flag.
     */
    fun openFileDetailWithOutPermission(
        context: Context, fileModel: FileModel, isOpenOutsource: Boolean = false
    ) {
        Constants.openFile = true
        val intent = Intent()
        intent.type = "application/pdf"
        intent.setClass(context, PdfActivity::class.java)
        intent.putExtra("INTENT_FILE", fileModel)
        intent.putExtra("INTENT_OPEN_OUTSOURCE", isOpenOutsource)
        context.startActivity(intent)
    }

    /**
     * The intent carries ACTION_GET_CONTENT but is made explicit to PdfActivity, so no chooser is
     * shown. The outside-open flag is always true, and the URI travels as a Parcelable extra next
     * to the model.
     */
    fun openFileFormUri(
        context: Context, uri: Uri, fileModel: FileModel
    ) {
        Log.d("LAM", "openFileFormUri: ")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra("INTENT_OPEN_OUTSOURCE", true)
        intent.setClass(context, PdfActivity::class.java)
        intent.setClassName(context, "com.obrinex.pdfreader.ui.screen.pdf.PdfActivity")
        intent.putExtra("INTENT_FILE", fileModel)
        intent.putExtra("INTENT_URI", uri)
        context.startActivity(intent)
    }

    fun reName(
        context: Context, file: File, newName: String, listener: (status: String) -> Unit,pathNewListener: (pathNew:String) -> Unit
    ) {
        // File name is the part after the last path separator
        val oldName = file.path.substring(file.path.lastIndexOf("/") + 1)
        // With "/sdcard/Docs/old.pdf" and newName "report", oldName is "old.pdf", the prefix is
        // "/sdcard/Docs/", and newPath is "/sdcard/Docs/report.pdf". ".pdf" is always appended, so
        // a name that already ends in ".pdf" gets a doubled extension.
        val newPath = file.path.substring(0, file.path.length - oldName.length) + "$newName.pdf"
        val newNameFile = File(newPath)
        // An existing target is reported as "STATUS_EXIT" and neither file is touched.
        if (newNameFile.exists()) {
            listener.invoke("STATUS_EXIT")
        } else {
            if (file.renameTo(newNameFile)) {
                // The old path is scanned first so the index drops it, then the new one. Only
                // after the second scan completes are pathNewListener and then "STATUS_SUCCESS"
                // delivered.
                scanFile(context, file.path) {
                    scanFile(context, newNameFile.path) {
                        pathNewListener.invoke(newNameFile.path)
                        listener.invoke("STATUS_SUCCESS")
                    }
                }
            } else {
                listener.invoke("STATUS_FAIL")
            }
        }
    }

    /**
     * Nothing happens when the model is null. The screen value "SCREEN_MAIN" selects the
     * main-screen analytics events; any other value selects the reader events.
     */
    fun reNameFile(
        screen: String,
        activity: Activity,
        fileModel: FileModel?,
        analyticsManager: AnalyticsManager,
        listener: (name: String, pathNew: String) -> Unit
    ) {
        fileModel?.let { model ->
            dialogRename = DialogRename(screen, activity, model.name ?: "", R.style.dialog, analyticsManager)
            dialogRename?.apply {
                setCancelable(true)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                show()
            }.also {
                // PdfActivity is told a dialog is open here and told it is closed in the dismiss
                // listener, so the two calls always pair.
                if (activity is PdfActivity) {
                    activity.changeStatusDialog(true)
                }
            }
            if (screen == "SCREEN_MAIN"){
                analyticsManager.trackEvent(EventManager.mainRenameDilgShow())
            }else{
                analyticsManager.trackEvent(EventManager.readPdfDilgRenameShow())
            }

            dialogRename?.listenerYes = { name ->
                if (screen == "SCREEN_MAIN"){
                    analyticsManager.trackEvent(EventManager.mainRenameBtnSaveDilg())
                }else{
                    analyticsManager.trackEvent(EventManager.readPdfDilgRenameSaveClick())
                }
                if (name == model.name) {
                    dialogRename?.dismiss()
                } else {
                    // The loading dialog is hidden here only on the exist and fail statuses; the
                    // success path does not hide it in this method.
                    DialogLoadingUtils.showDialogLoading(activity, true)
                    val file = File(model.path)
                    reName(
                        activity, file, name, { status ->
                            if (status == "STATUS_EXIT") {
                                Toast.makeText(
                                    activity, activity.resources.getString(R.string.file_exit), Toast.LENGTH_SHORT
                                ).show()
                                DialogLoadingUtils.showDialogLoading(activity, false)
                            } else if (status == "STATUS_FAIL") {
                                Toast.makeText(
                                    activity, activity.resources.getString(R.string.rename_fail), Toast.LENGTH_SHORT
                                ).show()
                                DialogLoadingUtils.showDialogLoading(activity, false)
                            }
                        }
                    ) {
                        // This trailing lambda is reName's pathNewListener; the caller gets the
                        // typed name, without ".pdf", and the new full path.
                        listener.invoke(name,it)
                    }
                }
                dialogRename?.dismiss()
            }

            dialogRename?.listenerNo = {
                if (screen == "SCREEN_MAIN"){
                    analyticsManager.trackEvent(EventManager.mainRenameBtnCancelDilg())
                }else{
                    analyticsManager.trackEvent(EventManager.readPdfDilgRenameCancelClick())
                }
                KeyboardUtils.hideKeyboard(activity)
                dialogRename?.dismiss()
            }

            // Runs for every way the dialog closes. The "out of dialog" event is tracked unless
            // isDismissFromCancel is true, and the PdfActivity state and keyboard are reset every
            // time.
            dialogRename?.setOnDismissListener {
                if (dialogRename?.isDismissFromCancel != true){
                    if (screen == "SCREEN_MAIN"){
                        analyticsManager.trackEvent(EventManager.mainRenameOutDilgClick())
                    }else{
                        analyticsManager.trackEvent(EventManager.readPdfOutDilgRenameClick())
                    }
                }
                if (activity is PdfActivity) {
                    activity.changeStatusDialog(false)
                }
                KeyboardUtils.hideKeyboard(activity)
            }
        }
    }

    /**
     * Sends the legacy scan broadcast and also requests a MediaScannerConnection scan. Only the
     * latter invokes the callback, whose path and URI arguments are ignored; with the default
     * null, the scan is fire-and-forget.
     */
    fun scanFile(
        context: Context,
        pathFile: String,
        callback: (() -> Unit)? = null
    ) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(File(pathFile))
        context.sendBroadcast(intent)
        MediaScannerConnection.scanFile(
            context, arrayOf(pathFile), null
        ) { pathUri, uri -> callback?.invoke() }
    }

    /**
     * Does nothing when the model is null or the file is missing. The content URI comes from the
     * FileProvider authority packageName + ".files.provider"; getUriForFile throws if that
     * authority or the file's directory is not configured.
     */
    fun shareFile(context: Context, fileModel: FileModel?, uri: Uri? = null) {
        fileModel?.let { model ->
            val file = File(model.path)
            if (file.exists()) {
                val uriShare = FileProvider.getUriForFile(
                    context, context.packageName + ".files.provider", file
                );
                val mimeType = "application/pdf"
                val intent = Intent();
                intent.action = Intent.ACTION_SEND;
                intent.type = mimeType
                intent.putExtra(Intent.EXTRA_STREAM, uriShare)
                context.startActivity(Intent.createChooser(intent, "Select one"))
            }
        }
    }

    /**
     * An empty list only shows a toast. Otherwise each path is turned into a FileProvider URI, and
     * a single path outside the provider's roots makes getUriForFile throw before anything is
     * shared.
     */
    fun shareFileSelected(listFile: List<FileModel>, activity: BaseActivity<*>) {
        if (listFile.size <= 0) {
            Toast.makeText(activity, activity.getString(R.string.no_file_selected), Toast.LENGTH_SHORT)
                .show()
        } else {
            val listUri = arrayListOf<Uri>()
            listFile.forEach {
                listUri.add(
                    FileProvider.getUriForFile(
                        activity, activity.packageName + ".files.provider", File(it.path)
                    )
                )
            }

            val intent = Intent()
            with(intent) {
                action = Intent.ACTION_SEND_MULTIPLE
                this.putExtra(
                    Intent.EXTRA_SUBJECT, activity.getString(R.string.share_selected_file_subject)
                )
                type = "application/pdf"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, listUri)
            }
            activity.startActivity(
                Intent.createChooser(
                    intent, "Select one"
                )
            )
        }
    }

    fun showDeleteFile(
        type: String,
        fileModel: FileModel?,
        context: Context,
        analyticsManager: AnalyticsManager,
        done: ((Boolean) -> Unit)? = null
    ) {
        // Replaces any previous delete dialog; the yes and no handlers below read the field when
        // they run.
        dialogDelete = DialogDelete(
            type, context, R.style.dialog, context.getString(R.string.delete_file), analyticsManager
        )
        dialogDelete?.listenerYes = {
            fileModel?.let { model ->
                model.path?.let { path ->
                    FileUtils.deleteFile(context, path) {
                        // Forwards deleteFile's result unchanged. When the model, its path or the
                        // file is missing, done is never called, yet the dialog still closes.
                        if (it) {
                            done?.invoke(true)
                        } else {
                            done?.invoke(false)
                        }
                    }
                }
            }
            dialogDelete?.dismiss()
        }
        dialogDelete?.listenerNo = {
            dialogDelete?.dismiss()
        }
        dialogDelete?.show()
    }

    /**
     * The password unlocks the source. If building the document fails, for example on a wrong
     * password, the reader is closed and the error falls through to the outer catch, which returns
     * null.
     */
    fun unlockPdf(context: Context, file: File, password: String): InputStream? {
        return try {
            val reader =
                PdfReader(file.path, ReaderProperties().setPassword(password.toByteArray()))
            val pdfDocument = try {
                com.itextpdf.kernel.pdf.PdfDocument(reader)
            } catch (e: Exception) {
                reader.close()
                throw e
            }

            val outputStream = ByteArrayOutputStream()
            val writer = PdfWriter(outputStream)

            try {
                // iText pages are 1-based, so 1..numberOfPages copies every page. The writer has
                // no encryption settings, so the copy is written without a password; use closes
                // it, flushing all bytes into outputStream before toByteArray reads them.
                com.itextpdf.kernel.pdf.PdfDocument(writer).use { pdfDocument2 ->
                    pdfDocument.copyPagesTo(1, pdfDocument.numberOfPages, pdfDocument2)
                }
            } finally {
                // Closing the source document in finally releases the reader even if copying
                // fails.
                pdfDocument.close()
            }

            // The whole unlocked PDF is held in memory, and toByteArray makes a second copy for
            // the returned stream.
            ByteArrayInputStream(outputStream.toByteArray())

        } catch (e: Exception) {
            Log.e("PDFUnlockError", "Error unlocking PDF: ${e.message}")
            null
        }

    }
}
