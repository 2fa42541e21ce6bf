/*
 * Shows a permission prompt that cannot be cancelled, with wording that depends on the Android
 * version. Each of its two buttons runs its optional callback and then dismisses the dialog.
 * onView sets up the views, and show also starts a shine animation on the Allow button once the
 * dialog is shown.
 */
package com.obrinex.pdfreader.ui.dialog

import android.app.Activity
import android.graphics.Paint
import android.os.Build
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseDialog2
import com.obrinex.pdfreader.databinding.DialogRequestPermissionBinding
import com.obrinex.pdfreader.utils.shineAnimationView

class DialogRequestPermission(private val activity: Activity) :
    BaseDialog2<DialogRequestPermissionBinding>(activity) {

    var onCloseClick: (() -> Unit)? = null
    var onAllowClick: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_request_permission

    override fun onView(binding: DialogRequestPermissionBinding) {
        setCancelable(false)

        // Android 11 (API 30, R) and later asks for access to all files, while older versions ask
        // for storage access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.txtAllowPermission.text = activity.getString(R.string.allow_access_all_file)
        } else {
            binding.txtAllowPermission.text = activity.getString(R.string.allow_access_storage)
        }

        // Underlines the close label so it reads as a text link.
        binding.icClose.paintFlags = binding.icClose.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.btnAllow.setOnClickListener {
            onAllowClick?.invoke()
            dismiss()
        }

        binding.icClose.setOnClickListener {
            onCloseClick?.invoke()
            dismiss()
        }
    }

    override fun show() {
        super.show()
        binding.btnAllow.shineAnimationView(activity)
    }
}
