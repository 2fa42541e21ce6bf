/*
 * Shows a loading layout in a dialog whose window background is transparent, so only the inflated
 * view appears. onCreate inflates and sets that view.
 */
package com.obrinex.pdfreader.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import com.obrinex.pdfreader.databinding.LayoutDialogLoadingBinding

class DialogLoading(context: Context) : AlertDialog(context) {

    private lateinit var binding: LayoutDialogLoadingBinding

    private fun initData() {}

    private fun initListener() {}

    private fun initView() {
        binding = LayoutDialogLoadingBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close it, so the caller must call dismiss.
        setCancelable(false)
        initData()
        initView()
        initListener()
    }
}
