/*
 * Shows a dialog where the user types a short text and picks one of seven fixed text colors. The
 * caller sets `listenerDone` and the other callbacks, calls `setContent` with the starting text
 * and palette index, then calls `show`. `onCreate` builds the view, the palette and the listeners
 * once. `onStart` fills the input again each time the dialog is shown. On Done, the palette index,
 * the text and the color go to `listenerDone`, and the dialog closes. Analytics events are logged
 * for showing, color taps, input, Done and close.
 */
package com.obrinex.pdfreader.ui.screen.pdf.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.LayoutDialogAddTextBinding
import com.obrinex.pdfreader.extension.hideKeyboard
import com.obrinex.pdfreader.extension.showKeyboard
import com.obrinex.pdfreader.ui.screen.pdf.adapter.ColorAdapter
import com.obrinex.pdfreader.ui.screen.pdf.model.Color
import com.zendaria.tracker.analystic.AnalyticsManager

class DialogAddText(val mContext: AppCompatActivity, theme: Int) : Dialog(
    mContext, theme
) {
    private lateinit var binding: LayoutDialogAddTextBinding
    /**
     * Gets the palette index, the typed text and the chosen color. It is called only when the text
     * is not empty.
     */
    var listenerDone: ((position: Int, text: String, color: Color) -> Unit)? = null
    var listenerNo: (() -> Unit)? = null
    /**
     * Fires once per dialog instance, on the first text change. Because `onStart` calls `setText`,
     * that first change can come from the prefill rather than from the user.
     */
    var listenerTextClick: (() -> Unit)? = null
    /**
     * Index into `colors`. For example, 0 is black and 6 is white.
     */
    var selectedPosition = 0
    var colorAdapter: ColorAdapter? = null
    val colors = mutableListOf<Color>()
    /**
     * Text put into the input on every `onStart`.
     */
    var textEdit = ""
    private var isTextClick = false
    /**
     * Text at the last Done or `setContent`. The Text_Input event is logged only when the text
     * differs from it.
     */
    var lastText: String = ""
    private val analyticsManager by lazy { AnalyticsManager(mContext) }

    /**
     * Needs `binding`, so it must run after `initView`. Setting the grid span to `colors.size`
     * puts all seven swatches in one row.
     */
    private fun initData() {
        colors.add(Color(mContext.resources.getColor(R.color.black)))
        colors.add(Color(mContext.resources.getColor(R.color.color_9D9D9D)))
        colors.add(Color(mContext.resources.getColor(R.color.color_1867F3)))
        colors.add(Color(mContext.resources.getColor(R.color.color_3E8911)))
        colors.add(Color(mContext.resources.getColor(R.color.color_FFCD01)))
        colors.add(Color(mContext.resources.getColor(R.color.color_F13F23)))
        colors.add(Color(mContext.resources.getColor(R.color.white)))
        colorAdapter = ColorAdapter(mContext, colors)
        colorAdapter?.setSelectedPosition(selectedPosition)
        binding.rcvColor.adapter = colorAdapter
        binding.rcvColor.layoutManager = GridLayoutManager(mContext, colors.size)
        // Starts the input in the color at `selectedPosition`.
        binding.edtInput.setTextColor(colorAdapter!!.selectedColor().color)
        // A swatch tap updates the index that Done reports and recolors the input right away.
        colorAdapter?.listener = { position, color ->
            selectedPosition = position
            binding.edtInput.setTextColor(color.color)
            analyticsManager.trackEvent("EditTextDlg_Color_Clicked")
        }
    }

    private fun initListener() {
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                try {
                    p0.toString().toLong()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // `isTextClick` is never reset, so `listenerTextClick` runs only once for this
                // instance.
                if (!isTextClick) {
                    listenerTextClick?.let { it() }
                    isTextClick = true
                }
            }

        })
        binding.tvDone.setOnClickListener { view: View -> handleDoneClick(view) }

        binding.imgDeleteText.setOnClickListener { view: View -> handleDeleteClick(view) }

        // Long press removes everything before the cursor
        binding.imgDeleteText.setOnLongClickListener {
            val editable = binding.edtInput.text!!
            val start = binding.edtInput.selectionStart
            if (editable.isNotEmpty() && start >= 0) {
                editable.delete(0, start)
            }
            true
        }
    }

    /**
     * The Done event is logged before the Text_Input event. Because `dismiss` is overridden, the
     * Close event is logged after both.
     */
    private fun handleDoneClick(view: View) {
        analyticsManager.trackEvent("EditTextDlg_Done_Clicked")
        val currentText = binding.edtInput.text.toString()
        if (lastText != currentText) {
            lastText = currentText
            analyticsManager.trackEvent("EditTextDlg_Text_Input")
        }
        // Empty text skips the callback, but the dialog still closes.
        if (currentText.isNotEmpty()) {
            listenerDone?.invoke(
                selectedPosition,
                binding.edtInput.text.toString(),
                colorAdapter!!.selectedColor()
            )
        }
        dismiss()
    }

    /**
     * With a selection, this removes the selected range. With a plain cursor, it removes one
     * character before it, so "abc" with the cursor at 2 becomes "ac". With the cursor at 0,
     * nothing is removed.
     */
    private fun handleDeleteClick(view: View) {
        val text = binding.edtInput.text
        val start = binding.edtInput.selectionStart
        val end = binding.edtInput.selectionEnd

        if (text.isNotEmpty() && start >= 0) {
            if (start != end) {
                text.delete(start, end)
            } else {
                if (start > 0) {
                    text.delete(start - 1, start)
                }
            }
        }
    }

    private fun initView() {
        binding = LayoutDialogAddTextBinding.inflate(LayoutInflater.from(mContext))
        // Makes the window background transparent, so only the inflated layout's own background
        // shows.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        setContentView(binding.root)
    }

    /**
     * Every close through `dismiss`, Done included, logs Close and hides the keyboard first.
     */
    override fun dismiss() {
        analyticsManager.trackEvent("EditTextDlg_Close_Clicked")
        mContext.hideKeyboard(binding.edtInput)
        super.dismiss()
    }

    /**
     * `initView` has to come first, because `initData` and `initListener` both read `binding`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        initView()
        initData()
        initListener()
    }

    /**
     * Runs on every show, so the values from `setContent` made after `onCreate` still take effect.
     */
    override fun onStart() {
        super.onStart()
        colorAdapter?.let {
            it.setSelectedPosition(selectedPosition)
            binding.edtInput.setTextColor(it.selectedColor().color)
        }
        binding.edtInput.requestFocus()
        binding.edtInput.setText(textEdit)
        // Puts the cursor at the end of the prefilled text.
        binding.edtInput.setSelection(textEdit.length)
        // The 500 ms delay asks for focus and the keyboard again once the dialog has had time to
        // appear.
        binding.edtInput.postDelayed(
            {
                binding.edtInput.requestFocus()
                mContext.showKeyboard(binding.edtInput)
            }, 500
        )
    }

    /**
     * Call this before `show`. The values are applied in the next `onStart`.
     */
    fun setContent(
        textEdit: String,
        selectedPosition: Int
    ) {
        this.textEdit = textEdit
        lastText = textEdit
        this.selectedPosition = selectedPosition
    }

    override fun show() {
        analyticsManager.trackEvent("EditTextDlg_Show")
        Log.d("DialogAddText", "show: ")
        super.show()
    }
}
