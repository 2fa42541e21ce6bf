/*
 * Base for data-binding dialogs: the constructor removes the title bar, inflates the subclass
 * layout as the content view, and defers onView to a post on the root view.
 */
package com.obrinex.pdfreader.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDialog2<VB : ViewDataBinding>(context: Context) :
    Dialog(context) {
    lateinit var binding: VB

    init {
        // requestFeature must come before setContentView, so initWindow runs before initView.
        initWindow()
        initView(context)
    }

    private fun initView(context: Context) {
        val mInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(mInflater, getLayoutId(), null, false, null)
        setContentView(binding.root)
        // onView runs later, not inside the constructor, so subclass properties are initialized by
        // then.
        binding.root.post { onView(binding) }
    }

    abstract fun getLayoutId(): Int

    abstract fun onView(viewBinding: VB)

    private fun initWindow() {
        if (window != null) {
            window!!.requestFeature(1)
            window!!.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun show() {
        super.show()
        window!!.setLayout(-1, -1)
    }
}
