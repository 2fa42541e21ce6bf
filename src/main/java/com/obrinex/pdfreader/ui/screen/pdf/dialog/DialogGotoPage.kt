/*
 * Shows a modal box where the user types a page number and reports what happens through three
 * optional callbacks. onCreate inflates the view first, because the listeners it then wires all
 * read the binding. A text watcher turns the OK button on or off according to whether the input
 * parses. The first edit fires listenerTextClick once. OK and Cancel each hand off to their
 * callback and close the dialog. The callbacks are read only when events fire, so they can be
 * assigned at any time before the user acts.
 */
package com.obrinex.pdfreader.ui.screen.pdf.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.LayoutDialogGotoPageBinding

class DialogGotoPage(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private lateinit var binding: LayoutDialogGotoPageBinding
    /**
     * Latch that limits listenerTextClick to the first text change in this dialog instance; it is
     * never reset.
     */
    private var isTextClick = false

    var listenerTextClick: (() -> Unit)? = null
    /**
     * Receives the typed text exactly as entered, as a String; it is not parsed into a number.
     */
    var listenerYes: ((path: String) -> Unit)? = null
    var listenerNo: (() -> Unit)? = null


    private fun initData() {
    }

    private fun initListener() {
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // On empty text the OK button keeps its last color and enabled state; any other text
            // that fails to parse turns it off.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Parsing as Long lets out-of-range numbers be caught instead of throwing:
                    // "3000000000" parses and exceeds 2147483647, so OK is greyed out.
                    val number = s.toString().toLong()
                    if (number > Int.MAX_VALUE) {
                        binding.tvOk.setTextColor(context.resources.getColor(R.color.color_B6B7B9))
                        binding.tvOk.isEnabled = false
                    } else {
                        binding.tvOk.setTextColor(context.resources.getColor(R.color.color_1867F3))
                        binding.tvOk.isEnabled = true
                    }

                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    if (!s.isNullOrEmpty()) {
                        binding.tvOk.setTextColor(context.resources.getColor(R.color.color_B6B7B9))
                        binding.tvOk.isEnabled = false
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {
                // afterTextChanged runs after every edit, so without the latch the callback would
                // fire on each keystroke.
                if (!isTextClick) {
                    listenerTextClick?.invoke()
                    isTextClick = true
                }
            }
        })
        binding.tvOk.setOnClickListener {
            // With an empty field the callback is skipped, but the dialog still closes.
            if (binding.edtInput.text.toString().isNotEmpty()) {
                listenerYes?.invoke(binding.edtInput.text.toString())
            }
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            listenerNo?.invoke()
            dismiss()
        }
    }

    private fun initView() {
        binding = LayoutDialogGotoPageBinding.inflate(LayoutInflater.from(context))
        // A transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        setContentView(binding.root)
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
