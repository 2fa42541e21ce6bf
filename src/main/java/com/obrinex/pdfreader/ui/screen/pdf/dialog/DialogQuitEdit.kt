/*
 * Asks whether to quit editing and reports the outcome through three optional callbacks.
 * listenerYes is for Quit, listenerNo is for Cancel, and listenerDismiss is for any other close.
 * Both buttons set isIgnoreDismiss before calling dismiss. The overridden dismiss therefore skips
 * listenerDismiss for button closes but still calls it for other closes, such as a back-press
 * cancel. The binding is inflated in onCreate and must exist before the click listeners are
 * attached.
 */
package com.obrinex.pdfreader.ui.screen.pdf.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.obrinex.pdfreader.databinding.LayoutDialogQuitEditBinding

class DialogQuitEdit(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    var listenerYes: (() -> Unit)? = null
    var listenerNo: (() -> Unit)? = null
    var listenerDismiss: (() -> Unit)? = null
    /**
     * Once set to true it is never reset, so after any button click this instance never calls
     * listenerDismiss again.
     */
    private var isIgnoreDismiss = false
    private lateinit var binding: LayoutDialogQuitEditBinding

    private fun initListener() {
        binding.run {
            tvCancel.setOnClickListener {
                onNoClick(it)
            }
            tvQuit.setOnClickListener {
                onYesClick(it)
            }
        }
    }

    private fun initData() {}

    private fun onYesClick(view: View) {
        listenerYes?.invoke()
        // This is set after the callback runs but before dismiss, so the override below sees it.
        isIgnoreDismiss = true
        dismiss()
    }

    private fun onNoClick(view: View) {
        listenerNo?.invoke()
        isIgnoreDismiss = true
        dismiss()
    }

    private fun initView() {
        binding = LayoutDialogQuitEditBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
    }

    /**
     * Every close passes through this override, including a cancel, because Dialog.cancel ends by
     * calling dismiss().
     */
    override fun dismiss() {
        Log.d("DialogQuitEdit", "dismiss: quit")
        // Only report a plain dismiss when neither button closed the dialog
        if (!isIgnoreDismiss) {
            listenerDismiss?.invoke()
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        initView()
        initData()
        initListener()
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        super.setOnShowListener(listener)
    }
}
