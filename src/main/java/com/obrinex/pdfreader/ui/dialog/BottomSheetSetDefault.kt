/*
 * Cancelable dialog whose title formats the app name into the select-and-choose-always prompt.
 * onCreate sets the slide window animation, builds the view, fills the title and then wires the
 * buttons. Set default runs the caller's actionSetDefault and then dismisses, while close only
 * dismisses.
 */
package com.obrinex.pdfreader.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseAlertDialog
import com.obrinex.pdfreader.databinding.DialogBottomSheetSetDefaultBinding

class BottomSheetSetDefault(
    var activity: Activity,
    val actionSetDefault: () -> Unit,
) :
    BaseAlertDialog(activity) {
    private lateinit var binding: DialogBottomSheetSetDefaultBinding

    private fun initData() {
        binding.tvTitle.text = activity.getString(R.string.select_s_and_choose_always_to_set_as_default, activity.getString(R.string.app_name))
    }

    private fun initListener() {
        binding.imgClose.setOnClickListener { dismiss() }

        binding.tvSetDefault.setOnClickListener {
            actionSetDefault()
            dismiss()
        }
    }

    private fun initView() {
        binding = DialogBottomSheetSetDefaultBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        this.window?.attributes?.windowAnimations = R.style.DialogSlideAnimation
        // initView must run first because binding is lateinit, and both initData and initListener
        // read it.
        initView()
        initData()
        initListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
