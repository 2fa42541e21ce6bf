/*
 * Lets the user pick an app language from a radio list. On create it inflates the layout and
 * checks the button for the stored language code, or for the device locale's language when none is
 * stored. Only then does it attach the change listener, so the preselection fires no callback.
 * Checking another button runs that language's callback, if set, and closes the dialog.
 */
package com.obrinex.pdfreader.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.LayoutDialogLanguageBinding
import com.orhanobut.hawk.Hawk

class DialogLanguage(context: Context, var style: Int) : AlertDialog(context, style) {

    private lateinit var binding: LayoutDialogLanguageBinding

    /**
     * Optional hooks, each run on a check change just before the dialog dismisses; a null hook
     * means the dialog only closes.
     */
    var onClickEnglish: (() -> Unit)? = null
    var onClickHindi: (() -> Unit)? = null
    var onClickVietnam: (() -> Unit)? = null
    var onClickPortuguese: (() -> Unit)? = null
    var onClickSpain: (() -> Unit)? = null
    var onClickKorea: (() -> Unit)? = null
    var onClickJapan: (() -> Unit)? = null
    var onClickItaly: (() -> Unit)? = null
    var onClickFrance: (() -> Unit)? = null
    var onClickGerman: (() -> Unit)? = null
    var onClickIndo: (() -> Unit)? = null

    private fun initData() {}

    private fun initListener() {
        // Fires only when the checked button changes, so tapping the already checked language
        // leaves the dialog open.
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.english -> {
                    onClickEnglish?.invoke()
                    dismiss()
                }

                R.id.hindi -> {
                    onClickHindi?.invoke()
                    dismiss()
                }

                R.id.vietnam -> {
                    onClickVietnam?.invoke()
                    dismiss()
                }

                R.id.portuguese -> {
                    onClickPortuguese?.invoke()
                    dismiss()
                }

                R.id.spanish -> {
                    onClickSpain?.invoke()
                    dismiss()
                }

                R.id.korean -> {
                    onClickKorea?.invoke()
                    dismiss()
                }

                R.id.japan -> {
                    onClickJapan?.invoke()
                    dismiss()
                }

                R.id.italiano -> {
                    onClickItaly?.invoke()
                    dismiss()
                }

                R.id.france -> {
                    onClickFrance?.invoke()
                    dismiss()
                }

                R.id.german -> {
                    onClickGerman?.invoke()
                    dismiss()
                }

                R.id.indonesia -> {
                    onClickIndo?.invoke()
                    dismiss()
                }
            }
        }
    }

    private fun initView() {
        binding = LayoutDialogLanguageBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        // A value saved under the "language" key wins; with none saved, a device set to Japanese
        // gives "ja" and checks binding.japan.
        val code = Hawk.get(
            "language",
            context.resources.configuration.locale.language
        )
        // Only these codes map to buttons; any other, such as "id" or "zh", checks English.
        val view = when (code) {
            "vi" -> binding.vietnam
            "hi" -> binding.hindi
            "pt" -> binding.portuguese
            "es" -> binding.spanish
            "ko" -> binding.korean
            "ja" -> binding.japan
            "it" -> binding.italiano
            "fr" -> binding.france
            "de" -> binding.german
            "in" -> binding.indonesia
            else -> binding.english
        }
        view.isChecked = true
        // Passes a focus request for the checked button up the view tree, letting a scrolling
        // ancestor bring it into view.
        view.parent.requestChildFocus(view, view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        initData()
        initView()
        // Must follow initView, which sets the lateinit binding and makes the preselection before
        // any listener exists.
        initListener()
    }
}
