/*
 * Explains why storage access is needed and offers two actions, each of which runs an optional
 * callback and then dismisses the dialog. onCreate inflates the layout and sizes the window to 85%
 * of the screen width with a transparent background. onStart then fills in the title and text for
 * the running Android version. On Android 11 and later Cancel is hidden and Allow becomes a
 * go-to-settings button, so onAllow is the only button offered there.
 */
package com.obrinex.pdfreader.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.DialogStoragePermissionBinding

class DialogStoragePermission(context: Context) : AlertDialog(context) {
    private lateinit var binding: DialogStoragePermissionBinding
    var onAllow: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogStoragePermissionBinding.inflate(LayoutInflater.from(context))
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        Log.d("LAM", "initData: ${Build.VERSION.SDK_INT}")
    }

    private fun initListener() {
        binding.txtAllow.setOnClickListener {
            onAllow?.invoke()
            dismiss()
        }
        binding.txtCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
    }

    private fun initView() {
        binding = DialogStoragePermissionBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Example: on a 1080-pixel-wide screen the dialog is 918 pixels wide, and its height
        // follows the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the texts are set again each time the dialog is shown. The
        // pre-R branch leaves the Cancel and Allow labels from the layout untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.txtTitle.text = context.getString(R.string.pdf_reader_needs_all_files_access)
            binding.txtContent1.text = context.getString(R.string.the_app_needs_all_files_access_permission_to_import_pdf_files_and_be_able_to_convert_images_to_pdf)
            binding.txtCancel.visibility = View.GONE
            binding.txtAllow.text = context.getString(R.string.go_to_setting)

        } else {
            binding.txtTitle.text = context.getString(R.string.pdf_reader_needs_access_storage)
            binding.txtContent1.text =
                context.getString(R.string.the_app_needs_storage_permission_to_import_pdf_files_and_be_able_to_convert_images_to_pdf)
        }
    }
}
