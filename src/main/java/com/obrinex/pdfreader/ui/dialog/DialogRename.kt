/*
 * Shows a rename prompt pre-filled with the current name and fully selected, and passes the typed
 * text to listenerYes or reports cancellation through listenerNo. Neither button dismisses the
 * dialog, so the callbacks must do that. onCreate builds the view first and then wires the
 * listeners, so binding exists before any listener uses it. A text watcher greys out and disables
 * Save whenever the trimmed input is empty.
 */
package com.obrinex.pdfreader.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.LayoutDialogRenameFileBinding
import com.obrinex.pdfreader.tracking.EventManager
import com.zendaria.tracker.analystic.AnalyticsManager

class DialogRename(
    var screen: String, context: Context, var name: String, themeResId: Int,
    var analyticsManager: AnalyticsManager
) :
    Dialog(context, themeResId) {
    private lateinit var binding: LayoutDialogRenameFileBinding
    // Only the first tap on the input field is tracked
    private var isClickFirst = true
    var listenerYes: ((String) -> Unit)? = null
    var listenerNo: (() -> Unit)? = null
    /**
     * Set to true before listenerNo runs, so code reacting to the close can tell a Cancel tap from
     * other ways of leaving the dialog; nothing here resets it.
     */
    var isDismissFromCancel = false

    private fun initData() {
    }

    private fun initListener() {
        binding.tvCancel.setOnClickListener {
            isDismissFromCancel = true
            listenerNo?.invoke()
        }
        binding.tvSave.setOnClickListener {
            listenerYes?.invoke(binding.edtInput.text.toString())
        }
        binding.edtInput.setOnClickListener {
            if (isClickFirst) {
                // Any screen value other than SCREEN_MAIN is tracked as the PDF reader event.
                if (screen == "SCREEN_MAIN") {
                    analyticsManager.trackEvent(EventManager.mainRenameTextFieldClick())
                } else {
                    analyticsManager.trackEvent(EventManager.readPdfRenameTextFiledClick())
                }
                isClickFirst = false
            }
        }

        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Whitespace-only text counts as empty, so a name like "   " disables Save. The
                // check runs only on edits, not on the initial name set in initView, because the
                // watcher is added after that text.
                if (editable.toString().trim().isEmpty()) {
                    binding.tvSave.isClickable = false
                    binding.tvSave.setTextColor(context.resources.getColor(R.color.color_B6B7B9))
                } else {
                    binding.tvSave.isClickable = true
                    binding.tvSave.setTextColor(context.resources.getColor(R.color.color_1867F3_5091FF))
                }
            }
        })
    }

    private fun initView() {
        binding = LayoutDialogRenameFileBinding.inflate(LayoutInflater.from(context))
        binding.edtInput.setText(name)
        // Selecting everything lets the first keystroke replace the old name.
        binding.edtInput.selectAll()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        initView()
        initData()
        initListener()
    }
}
