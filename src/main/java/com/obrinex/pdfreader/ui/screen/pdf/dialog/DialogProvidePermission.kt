/*
 * Shows a permission prompt with a transparent window background and reports the user's choice
 * through two optional callbacks that the caller sets. The layout binding is inflated only in
 * onCreate, so setTextContent must be called after the dialog has been created, for example after
 * show(). Calling it earlier reads the lateinit binding before it is set and throws. Cancel calls
 * listenerNo and then closes the dialog. Allow closes the dialog at once and calls listenerYes 500
 * ms later on the main thread.
 */
package com.obrinex.pdfreader.ui.screen.pdf.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View

import com.obrinex.pdfreader.databinding.LayoutDialogProvidePermissionBinding

class DialogProvidePermission(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    var listenerYes: (() -> Unit)? = null
    var listenerNo: (() -> Unit)? = null
    private lateinit var binding: LayoutDialogProvidePermissionBinding

    private fun initListener() {
        binding.run {
            tvCancel.setOnClickListener { onCancelClick(it) }
            tvAllow.setOnClickListener { onAllowClick(it) }
        }
    }

    private fun onCancelClick(view: View) {
        listenerNo?.invoke()
        dismiss()
    }

    private fun onAllowClick(view: View) {
        // Notify after the dialog has had time to close
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            invokeListenerYes()
        }, 500)
        dismiss()
    }

    private fun invokeListenerYes() {
        listenerYes?.invoke()
    }

    fun setTextContent(text: String) {
        binding.tvContent.text = text
    }

    private fun initView() {
        binding = LayoutDialogProvidePermissionBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A back press closes the dialog without calling either listener.
        setCancelable(true)
        initView()
        initListener()
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        super.setOnShowListener(listener)
    }
}
