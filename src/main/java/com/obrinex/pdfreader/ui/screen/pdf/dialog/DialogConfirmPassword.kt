/*
 * Shows a dialog that asks for a password twice and passes it on only when both entries match. The
 * OK button is enabled only while both fields are non-empty. On a mismatch it shows an error
 * label, and on a match it calls listenerYes. onCreate inflates the binding and then wires the
 * listeners, so resetEditText and setIsShowAgain only work after the dialog has been shown once.
 * The companion helpers take the dialog as a parameter so they can reach its private binding, and
 * they log analytics events for the done, mismatch and cancel actions.
 */
package com.obrinex.pdfreader.ui.screen.pdf.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.LayoutDialogConfirmPasswordBinding
import com.obrinex.pdfreader.tracking.EventManager
import com.zendaria.tracker.analystic.AnalyticsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent lets analyticsManager be resolved through inject(). The theme is passed straight
 * to Dialog.
 */
class DialogConfirmPassword(context: Context, theme: Int) : Dialog(context, theme), KoinComponent {
    /**
     * Receives the password when both fields are non-blank and equal. This class does not dismiss
     * itself on success, so the caller must do that.
     */
    var listenerYes: ((String) -> Unit)? = null
    var listenerNo: (() -> Unit)? = null
    private lateinit var binding: LayoutDialogConfirmPasswordBinding
    var pathFile: String? = null
    /**
     * Lazily resolved from Koin on first access, which is normally the first show().
     */
    val analyticsManager: AnalyticsManager by inject()

    private fun initListener() {
        binding.tvOk.setOnClickListener { v: View? -> confirmPassword(this, v) }
        binding.tvCancel.setOnClickListener { v: View? -> cancelDialog(this, v) }
        // Both watchers apply the same rule because a change in either field can flip whether OK
        // is enabled. The check is on length, so whitespace such as "  " in both fields enables
        // OK, and confirmPassword then rejects it with the enter_password toast.
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtYourPassword.text.toString().length == 0 || binding.edtInput.text.toString().length == 0) {
                    binding.tvOk.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_B6B7B9
                        )
                    )
                    binding.tvOk.isEnabled = false
                } else {
                    binding.tvOk.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_1867F3_5091FF
                        )
                    )
                    binding.tvOk.isEnabled = true
                    // Editing either field hides any earlier mismatch message.
                    binding.tvIncorrectPassword.visibility = View.GONE
                }
            }
        })
        binding.tgShowPassword.setOnClickListener { v: View? ->
            toggleInputPasswordVisibility(
                this,
                v
            )
        }
        binding.edtYourPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtYourPassword.text.toString().length == 0 || binding.edtInput.text.toString().length == 0) {
                    binding.tvOk.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_B6B7B9
                        )
                    )
                    binding.tvOk.isEnabled = false
                } else {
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
        binding.tgYourPassword.setOnClickListener { v: View? ->
            toggleYourPasswordVisibility(
                this,
                v
            )
        }
    }

    private fun initView() {
        // The binding is created here, so initListener must run after this call. Touching the
        // lateinit binding earlier throws.
        binding = LayoutDialogConfirmPasswordBinding.inflate(LayoutInflater.from(context))
        binding.edtInput.selectAll()
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        window?.setBackgroundDrawable(colorDrawable)
        setContentView(binding.root)
        // Outside taps are ignored, but Back still cancels the dialog, and onBackPressed then
        // notifies listenerNo.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

    /**
     * Clearing both texts fires the watchers, which disable OK and grey it out.
     */
    fun resetEditText() {
        binding.edtYourPassword.setText("")
        binding.edtYourPassword.requestFocus()
        binding.edtInput.setText("")
        binding.tgShowPassword.isChecked = false
        binding.tgYourPassword.isChecked = false
    }

    /**
     * Lets the caller show the mismatch label from outside, for example after an earlier failed
     * attempt.
     */
    fun setIsShowAgain(isShowAgain: Boolean) {
        binding.tvIncorrectPassword.visibility = if (isShowAgain) View.VISIBLE else View.GONE
    }

    /**
     * The superclass cancels the dialog first, because it is cancelable, and then the no-listener
     * runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        listenerNo?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    override fun show() {
        // Logged on every show() call before the dialog appears. The first call also triggers
        // onCreate.
        analyticsManager.trackEvent(EventManager.dialogSetpasswordShow())
        super.show()
    }

    companion object {
        private fun toggleYourPasswordVisibility(password: DialogConfirmPassword, v: View?) {
            // When checked, plain text is shown. When unchecked, the password variation masks the
            // characters.
            val flag =
                if (password.binding.tgYourPassword.isChecked) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            password.binding.edtYourPassword.inputType = flag
            val s = password.binding.edtYourPassword.text.toString()
            // Puts the cursor back at the end after inputType changes. A blank text such as "   "
            // skips this step.
            if (!s.isBlank()) password.binding.edtYourPassword.setSelection(
                s.length
            )
        }

        private fun toggleInputPasswordVisibility(password: DialogConfirmPassword, v: View?) {
            // Same toggle logic as above, applied to the second field and its own toggle.
            val flag =
                if (password.binding.tgShowPassword.isChecked) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            password.binding.edtInput.inputType = flag
            val s = password.binding.edtInput.text.toString()
            if (!s.isBlank()) password.binding.edtInput.setSelection(
                s.length
            )
        }

        private fun confirmPassword(password: DialogConfirmPassword, v: View?) {
            // The done event is logged on every tap, before any validation.
            password.analyticsManager.trackEvent(EventManager.dialogSetpasswordDone())
            val yourPassword = password.binding.edtYourPassword.text.toString()
            val inputPassword = password.binding.edtInput.text.toString()
            if (!yourPassword.isBlank() && !inputPassword.isBlank()) {
                // Example: "abc" and "abd" log the mismatch event, show the label and select the
                // second field for retyping. "abc" and "abc" call listenerYes("abc").
                if (yourPassword != inputPassword) {
                    password.analyticsManager.trackEvent(EventManager.dialogSetpasswordNotMatch())
                    password.binding.tvIncorrectPassword.visibility = View.VISIBLE
                    password.binding.edtInput.selectAll()
                } else {
                    if (password.listenerYes != null) {
                        password.listenerYes!!.invoke(yourPassword)
                    }
                }
            } else {
                Toast.makeText(
                    password.context,
                    password.context.getString(R.string.enter_password),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        private fun cancelDialog(password: DialogConfirmPassword, v: View?) {
            // listenerNo runs before dismiss, so the caller still sees the dialog as showing
            // inside the callback.
            password.analyticsManager.trackEvent(EventManager.dialogSetpasswordCancel())
            password.listenerNo?.invoke()
            password.dismiss()
        }
    }
}
