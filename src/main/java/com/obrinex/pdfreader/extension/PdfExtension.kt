/*
 * Extension functions on PdfActivity that drive the reader's options: switching scroll
 * orientation, night mode, rename, delete, go-to-page, favorites and the saved page. They read and
 * write activity state such as isPageByPage, isDark, isInRenameMode and dialogGotoPage. Results
 * reach other screens through LiveData values set on mainViewModel for delete, rename and
 * favorite. Stored data goes through AppDatabase's serverDao, where file records are looked up by
 * path, and settings go through PreferencesUtils. FileUtils callbacks are moved onto the UI thread
 * before they touch LiveData or views.
 */
package com.obrinex.pdfreader.extension

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogGotoPage
import com.obrinex.pdfreader.utils.DialogLoadingUtils
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.KeyboardUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The new orientation is the opposite of the current one: a vertically swiping view logs the
 * horizontal event, sets isPageByPage, and passes true with nb to gotoPage(Boolean, Int). The
 * loading dialog shown first is not dismissed here.
 */
fun PdfActivity.continuous(nb: Int) {
    DialogLoadingUtils.showDialogLoading(this, true)
    if (binding.pdfView.isSwipeVertical) {
        analyticsManager.trackEvent("ReadPDFSCR_MoreOtp_Horizontal_Clicked")
        isPageByPage = true
        gotoPage(true, nb)
    } else {
        analyticsManager.trackEvent("ReadPDFSCR_MoreOtp_Vertical_Clicked")
        isPageByPage = false
        gotoPage(false, nb)
    }
}

fun PdfActivity.darkMode(isCheck: Boolean) {
    PreferencesUtils.putBoolean("NIGHT_MODE", isCheck)
    isDark = isCheck
    binding.pdfView.setNightMode(isCheck)
    binding.pdfView.loadPages()
    // Turning night mode on always darkens the surrounding theme. Turning it off restores the
    // light theme only when isDarkModeOutside is false, so a dark outside theme is kept.
    if (isDark)
        updateDarkThemeOutside(true)
    else
        if (!isDarkModeOutside) {
            updateDarkThemeOutside(false)
        }
}

fun PdfActivity.deleteFileEx(fileModel: FileModel, context: Context) {
    FileUtils.showDeleteFile(
        "DELETE_PDF",
        fileModel,
        context,
        analyticsManager
    ) { delSucess ->
        runOnUiThread {
            // On success the reader is closed first, and then the deleted model is posted to
            // dataBottomSheetDelete. The runOnUiThread wrapper is needed because LiveData.value
            // may only be set on the main thread.
            if (delSucess) {
                onBackPressed()
                mainViewModel.dataBottomSheetDelete.value =
                    fileModel
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.delete_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}

fun PdfActivity.getCurrentPage(mFileModel: FileModel, db: AppDatabase): Int {
    // Falls back to 0 when the database holds no record for the file's path.
    return db.serverDao().getFileById(mFileModel.path)?.currentPage ?: 0
}

fun PdfActivity.getDarkMde(): Boolean {
    return PreferencesUtils.getBoolean("DARK_MODE", false)
}

fun PdfActivity.gotoPage(listenerCallBack: (idx: Long, isYes: Boolean) -> Unit) {
    // A new dialog is built on each call and replaces any earlier reference held in
    // dialogGotoPage.
    dialogGotoPage = DialogGotoPage(this, R.style.dialog)
    dialogGotoPage?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    dialogGotoPage?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // Paired with changeStatusDialog(false) in the dismiss listener below.
    changeStatusDialog(true)
    dialogGotoPage?.show()
    analyticsManager.trackEvent(
        EventManager.readPdfGotoPageDilgShow()
    )

    // Only the OK path invokes listenerCallBack, with the entered page widened to Long and isYes
    // set to true. Cancel just hides the keyboard and logs an event.
    dialogGotoPage?.listenerYes = { numberPage ->
        analyticsManager.trackEvent(
            EventManager.readPdfBtnOKDilgClick()
        )
        listenerCallBack(numberPage.toLong(), true)
    }
    dialogGotoPage?.listenerNo = {
        KeyboardUtils.hideKeyboard(this)
        analyticsManager.trackEvent(
            EventManager.readPdfCancelDilgClick()
        )
    }
    dialogGotoPage?.listenerTextClick = {
        analyticsManager.trackEvent(
            EventManager.readPdfInputTextClick()
        )
    }
    dialogGotoPage?.setOnDismissListener {
        analyticsManager.trackEvent(
            EventManager.readPdfOutDilgGotoPageClick()
        )
        changeStatusDialog(false)
        KeyboardUtils.hideKeyboard(this)
    }

}

fun PdfActivity.renameEx(fileModel: FileModel, db: AppDatabase) {
    FileUtils.reNameFile(
        "SCREEN_PDF",
        this,
        fileModel,
        analyticsManager
    ) { newName, newPath ->
        runOnUiThread {
            // The old path is copied into a local before fileModel is changed below, because the
            // IO coroutine may run only after that change.
            val oldPath = fileModel.path
            lifecycleScope.launch(Dispatchers.IO) {
                // The record is deleted and inserted again under the new path rather than edited
                // in place, since getFileById finds records by path. A file with no record is left
                // untouched.
                db.serverDao().getFileById(oldPath)?.let {
                    db.serverDao().delete(it)
                    it.path = newPath
                    it.name = newName
                    db.serverDao().insert(it)
                }
            }
            // The lookup above uses the old path, which fileModel no longer holds from here on.
            fileModel.name = newName
            fileModel.path = newPath
            mainViewModel.dataBottomSheetRename.value = fileModel
            DialogLoadingUtils.showDialogLoading(
                this,
                false
            )
            // isInRenameMode stays true for 500 ms after the rename completes.
            Handler(Looper.getMainLooper()).postDelayed({
                isInRenameMode = false
            }, 500)

        }
    }
}

fun PdfActivity.setDarkModeForBottomSheet(isDarkMode: Boolean) {
    // Dark mode uses white text and icons on a color_25252D background tint. Light mode clears the
    // tint to null, so the layout's own background shows.
    val color = if (isDarkMode) {
        ContextCompat.getColor(this, com.obrinex.pdfreader.R.color.white)
    } else {
        ContextCompat.getColor(this, com.obrinex.pdfreader.R.color.color_1D1D27_FFFFFF)
    }
    val colorStateList = ColorStateList.valueOf(color)
    binding.bottomSheet.let { option ->
        if (isDarkMode) {
            option.layout.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.color_25252D
                )
            )
        } else {
            option.layout.backgroundTintList = null
        }
        option.tvOptions.setTextColor(color)
        option.tvPrint.setTextColor(color)
        option.tvSaveImage.setTextColor(color)
        option.tvGoToPage.setTextColor(color)
        option.tvNightMode.setTextColor(color)
        option.txtContinuous.setTextColor(color)
        option.tvRename.setTextColor(color)
        option.icPrint.setImageTintList(colorStateList)
        option.icSaveImage.setImageTintList(colorStateList)
        option.icGotoPage.setImageTintList(colorStateList)
        option.icDarkMode.setImageTintList(colorStateList)
        option.icContinuous.setImageTintList(colorStateList)
        option.imgRename.imageTintList = colorStateList
    }
    // The share sheet gets the same text color and background handling, but only its print and
    // email icons are tinted.
    binding.bottomSheetShare.let { share ->
        if (isDarkMode) {
            share.layout2.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.color_25252D
                )
            )
        } else {
            share.layout2.backgroundTintList = null
        }
        share.tvShareAs.setTextColor(color)
        share.tvPrint.setTextColor(color)
        share.tvEmail.setTextColor(color)
        share.tvPdf.setTextColor(color)
        share.tvImage.setTextColor(color)
        share.tvWord.setTextColor(color)
        share.icPrint.setImageTintList(colorStateList)
        share.imgEmail.setImageTintList(colorStateList)
    }
}

fun PdfActivity.stateCurrentPage(
    fileViewModel: FileViewModel,
    mFileModel: FileModel,
    db: AppDatabase,
    page: Int
) {
    fileViewModel.updateCurrentPagePdf(mFileModel, db, page)
}

fun PdfActivity.stateFavorite(
    fileViewModel: FileViewModel,
    mFileModel: FileModel,
    db: AppDatabase
) {
    fileViewModel.updateFavoritePdf(this, mFileModel, db) { }
    // The model is posted right away without waiting for updateFavoritePdf, whose completion
    // callback is empty.
    mainViewModel.dataBottomSheetFavorite.value = mFileModel
}
