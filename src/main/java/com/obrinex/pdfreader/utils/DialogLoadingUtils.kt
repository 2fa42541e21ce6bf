/*
 * Keeps one loading dialog in a shared field: showing replaces it with a new dialog, and hiding
 * dismisses the current one.
 */
package com.obrinex.pdfreader.utils

import android.app.Activity
import android.content.Context
import android.view.Window
import com.obrinex.pdfreader.ui.dialog.DialogLoading

object DialogLoadingUtils {
    private var dialogHiding: DialogLoading? = null
    fun showDialogLoading(context: Context, isShow: Boolean) {
        if (isShow) {
            // Dismiss before replacing, since the field is overwritten next and the old dialog
            // could no longer be reached.
            if (dialogHiding?.isShowing == true) dialogHiding?.dismiss()
            dialogHiding = DialogLoading(context)
            dialogHiding!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogHiding?.show()
        } else {
            if (context is Activity && !context.isFinishing) {
                dialogHiding?.dismiss()
            } else {
                if (dialogHiding != null) {
                    if (dialogHiding!!.isShowing) {
                        dialogHiding?.dismiss()
                    }
                }
            }
        }
    }
}
