/*
 * Processing dialog with no inputs or callbacks. onCreate inflates the processing layout onto a
 * transparent window background and blocks outside touches, while the back key can still cancel
 * it. The only state is the binding, and the caller controls when the dialog is shown and
 * dismissed.
 */
package com.obrinex.pdfreader.ui.screen.pdf.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import com.obrinex.pdfreader.databinding.LayoutDialogProcessingBinding
import org.koin.core.component.KoinComponent

class DialogProcessFile(context: Context, themeResId: Int) : Dialog(context, themeResId),
    KoinComponent {

    private lateinit var binding: LayoutDialogProcessingBinding


    private fun initView() {
        binding = LayoutDialogProcessingBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

    private fun initListener() {


    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }



}
