/*
 * Reacts to a selected FileModel by filling in and toggling the main activity's file-options
 * bottom sheet. A null file does nothing. When the sheet is collapsed it shows the file's name,
 * size, date, favorite and lock state, then expands. When it is expanded it collapses. On every
 * non-null emission the action buttons are rebound to the current file. Each action calls a file
 * extension or dialog, calls animBg(false) and collapses the sheet, so the sheet closes after any
 * choice.
 */
package com.obrinex.pdfreader.ui.screen.main

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.extension.deleteFileEx
import com.obrinex.pdfreader.extension.renameEx
import com.obrinex.pdfreader.extension.shareEx
import com.obrinex.pdfreader.extension.stateFavorite
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.utils.PermissionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class FileMoreSheetObserver(private val activity: MainActivity) : (FileModel?) -> Unit {
    override fun invoke(file: FileModel?) {
        // Only a non-null file reaches the sheet; with apply, bare names like path refer to the
        // file.
        file?.apply {
            // Cached files or a missing permission hide the actions that change the file
            val isReadOnly =
                this.path.contains(Constants.CACHE_PDF) || !PermissionUtils.isCheckPermission(
                    activity
                )
            // Rename, delete, password and favorite are hidden together, while share stays visible
            // for read-only files.
            activity.binding.bottomSheet.layoutRename.isVisible = !isReadOnly
            activity.binding.bottomSheet.layoutDelete.isVisible = !isReadOnly
            activity.binding.bottomSheet.layoutPassword.isVisible = !isReadOnly
            activity.binding.bottomSheet.icFavorite.isVisible = !isReadOnly
            activity.dialogPermission?.dismiss()
            activity.binding.bottomSheet.nameFile.text = file.name
            activity.binding.bottomSheet.txtSize.text = file.sizeString
            // Date(file.date) reads the value as milliseconds since the epoch and formats it in
            // the default locale and time zone.
            activity.binding.bottomSheet.txtDate.text =
                SimpleDateFormat("dd/MM/yyyy").format(Date(file.date))

            // A file that is already a favorite gets the unfavorite icon, so the button shows the
            // action a tap will take.
            if (activity.fileViewModel.isFavorite(file, activity.db)) {
                activity.binding.bottomSheet.icFavorite.setImageResource(R.drawable.ic_unfavorite)
            } else {
                activity.binding.bottomSheet.icFavorite.setImageResource(R.drawable.ic_favorite_bottom_sheet)
            }
            // Only the collapsed and expanded states change the sheet. Other states, such as
            // dragging or settling, leave it as it is, but the listeners below are still rebound.
            when (activity.bottomSheetBehavior.state) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    activity.animBg(true)
                    // Encrypted files show the unlock icon and the "remove password" label; other
                    // files show the lock icon and the "set password" label.
                    Glide.with(activity)
                        .load(if (file.isEncrypted) R.drawable.ic_unlock else R.drawable.ic_lock)
                        .into(activity.binding.bottomSheet.icAddPassword)

                    if (file.isEncrypted) {
                        activity.binding.bottomSheet.txtAddPassword.setText(R.string.remove_password)
                        Glide.with(activity).load(R.drawable.ic_pdffile_lock)
                            .into(activity.binding.bottomSheet.icFile)
                    } else {
                        activity.binding.bottomSheet.txtAddPassword.setText(R.string.set_password)
                        // An encrypted file gets a fixed lock icon, while other files load their
                        // first page in a coroutine on the main dispatcher. That load can finish
                        // after the sheet has expanded.
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            loadPdfFirstPage(activity, file)
                        }
                    }
                    activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    activity.analyticsManager.trackEvent(EventManager.mainMoreOtpShow())
                    activity.animBg(false)
                    activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            // Listeners are replaced on each emission, so each lambda captures this file rather
            // than an earlier selection.
            activity.binding.bottomSheet.layoutDelete.setOnClickListener {
                activity.analyticsManager.trackEvent(EventManager.mainMoreOtpBtnDelete())
                activity.deleteFileEx(file, activity)
                activity.animBg(false)
                activity. bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            activity.binding.bottomSheet.icFavorite.setOnClickListener {
                // The empty trailing lambda means nothing runs here after the favorite state
                // changes.
                activity.stateFavorite(activity.fileViewModel, file, activity.db) { }
                activity.animBg(false)
                activity. bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            activity.binding.bottomSheet.layoutPassword.setOnClickListener {
                // An encrypted file opens the removal dialog with PasswordRemovalCallback; any
                // other file opens the confirm dialog with PasswordProtectCallback.
                if (file.isEncrypted) {
                    activity.analyticsManager.trackEvent(EventManager.mainSetpasswordOtpOutDilg())

                    // Both dialogs are nullable, so if one is not set the safe calls skip it and
                    // the sheet still collapses.
                    activity.dialogPassword?.pathFile = file.path
                    activity.dialogPassword?.show()
                    activity.dialogPassword?.setIsShowAgain(false)
                    activity.dialogPassword?.setTitle(activity.getString(R.string.remove_password))
                    activity.animBg(false)
                    // The yes-listener is set after show but inside this click handler, so it is
                    // in place before the user can confirm.
                    activity.dialogPassword?.listenerYes = PasswordRemovalCallback(activity, file)
                } else {
                    activity.analyticsManager.trackEvent(EventManager.mainRemovePasswordOtpOutDilg())
                    activity.dialogConfirmPassword?.pathFile = file.path
                    activity.dialogConfirmPassword?.show()
                    activity.dialogConfirmPassword?.setIsShowAgain(false)
                    // Clears any text left from an earlier use before the user types a new
                    // password.
                    activity.dialogConfirmPassword?.resetEditText()
                    activity.animBg(false)
                    activity.dialogConfirmPassword?.listenerYes = PasswordProtectCallback(activity, file)
                }
                activity. bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            activity.binding.bottomSheet.layoutShare.setOnClickListener {
                activity.analyticsManager.trackEvent(EventManager.mainMoreOtpBtnShare())
                activity.shareEx(activity, file)
                activity.animBg(false)
                activity. bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            activity.binding.bottomSheet.layoutRename.setOnClickListener {
                activity.analyticsManager.trackEvent(EventManager.mainMoreOtpBtnRename())
                activity.renameEx(file, activity.db)
                activity.animBg(false)
                activity. bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            activity.binding.bottomSheet.layoutInfoFile.setOnClickListener {
            }
        }
    }
}
