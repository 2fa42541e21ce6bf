/*
 * Password entry dialog with two modes, told apart only by comparing the OK button's text with the
 * remove string; setTitle switches it to remove mode. That same comparison picks which analytics
 * event is sent on show, on OK and on error. OK passes a non-blank password to listenerYes but
 * leaves the dialog open, so the caller either dismisses it or calls setIsShowAgain(true) to show
 * the incorrect-password note. Cancel and the back key both report listenerNo. The analytics
 * manager comes from Koin injection.
 */
package com.obrinex.pdfreader.ui.screen.pdf.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.LayoutDialogPasswordBinding
import com.obrinex.pdfreader.tracking.EventManager
import com.zendaria.tracker.analystic.AnalyticsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DialogPassword(context: Context, themeResId: Int) : Dialog(context, themeResId),
    KoinComponent {

    private lateinit var binding: LayoutDialogPasswordBinding
    /**
     * Called with the typed password, including any surrounding spaces; the dialog is not
     * dismissed afterwards.
     */
    var listenerYes: ((path: String) -> Unit)? = null
    var listenerNo: (() -> Unit)? = null
    var pathFile: String?=null

    /**
     * Resolved lazily through Koin on first access, which is the first click or show event.
     */
    val analyticsManager: AnalyticsManager by inject()

    private fun initView() {
        binding = LayoutDialogPasswordBinding.inflate(LayoutInflater.from(context))
        binding.edtInput.selectAll()
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        setContentView(binding.root)
        // Outside touches do not close the dialog, but the back key still can, and onBackPressed
        // then reports listenerNo.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

    private fun initListener() {
        binding.tvOk.setOnClickListener {


            if (binding.tvOk.text == context.getString(R.string.remove))
                analyticsManager.trackEvent(EventManager.dialogRemovePasswordRemove())
            else
                analyticsManager.trackEvent(EventManager.dialogPasswordOk())

            val password = binding.edtInput.text.toString()
            // Whitespace-only input such as "   " counts as blank, so it shows the toast and does
            // not call the listener.
            if (password.isBlank()) {
                Toast.makeText(
                    context,
                    context.getString(R.string.enter_password),
                    Toast.LENGTH_LONG
                ).show()

            } else {
                listenerYes?.invoke(password)
            }
        }

        binding.tvCancel.setOnClickListener {
            analyticsManager.trackEvent(EventManager.dialogRemovePasswordCancel())
            listenerNo?.invoke()
            dismiss()
        }

        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank text disables OK in grey. Otherwise OK is tinted red in remove mode or
                // blue in normal mode, and any incorrect-password note is hidden as soon as the
                // user edits.
                if (s.isNullOrBlank()) {
                    binding.tvOk.setTextColor(ContextCompat.getColor(context, R.color.color_B6B7B9))
                    binding.tvOk.isEnabled = false
                } else {
                    if (binding.tvOk.text.toString() == context.getString(R.string.remove))
                        binding.tvOk.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_DB3A1D
                            )
                        )
                    else
                        binding.tvOk.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_1867F3_5091FF
                            )
                        )
                    binding.tvOk.isEnabled = true
                    binding.tvIncorrectPassword.visibility = View.GONE
                }
            }
        })
        binding.tgShowPassword.setOnClickListener {
            if (binding.tgShowPassword.isChecked) {
                binding.edtInput.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                binding.edtInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT);
            }
            // Moves the cursor back to the end of the text after the input type is switched; this
            // is skipped when the field is blank.
            val editable = binding.edtInput.text.toString()
            if (!editable.isNullOrBlank()) {
                binding.edtInput.setSelection(editable.length)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    override fun show() {
        super.show()
        // Because the check waits 250 ms, it sees the button text as it stands then, including a
        // setTitle call made right after show.
        Handler().postDelayed({
            if (binding.tvOk.text == context.getString(R.string.remove))
                analyticsManager.trackEvent(EventManager.dialogRemovePasswordShow())
            else
                analyticsManager.trackEvent(EventManager.dialogPasswordShow())
        },  250)
    }

    override fun onBackPressed() {
        // The dialog is cancelable, so the super call closes it before listenerNo runs.
        super.onBackPressed()
        listenerNo?.invoke()
    }

    fun setIsShowAgain(isShowAgain: Boolean) {
        // Does nothing until onCreate has inflated the binding. Afterwards it logs an error event
        // on every call, even when isShowAgain is false.
        if (!this::binding.isInitialized) return
        if (binding.tvOk.text == context.getString(R.string.remove))
            analyticsManager.trackEvent(EventManager.dialogRemovePasswordError())
        else
            analyticsManager.trackEvent(EventManager.dialogPasswordError())
        binding.tvIncorrectPassword.visibility = if (isShowAgain) View.VISIBLE else View.GONE
    }

    /**
     * Requires the binding, so call it only after show has run onCreate. Clearing the field fires
     * the text watcher, which disables OK until new text is typed.
     */
    fun setTitle(title:String){
        binding.tvTitle.text=title
        binding.edtInput.setText("")
        binding.tvOk.setText(R.string.remove)
    }




}
