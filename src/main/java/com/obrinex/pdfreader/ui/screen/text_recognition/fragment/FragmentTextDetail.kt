/*
 * Runs ML Kit Latin text recognition on a bitmap and shows the result in an editable field. It
 * shows an empty-state layout instead when there is no bitmap, recognition fails or no text is
 * found. initView starts recognition with the bitmap set by newInstance and attaches a watcher
 * that keeps content in step with the field. copyText and shareData therefore send whatever the
 * user has edited, and copying through the selection action bar is blocked.
 */
package com.obrinex.pdfreader.ui.screen.text_recognition.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.FragmentTextDetailBinding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity
import com.obrinex.pdfreader.utils.KeyboardUtils
import com.zendaria.tracker.analystic.AnalyticsManager
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import org.koin.android.ext.android.inject

@SuppressLint("NonConstantResourceId")
class FragmentTextDetail : BaseFragment<FragmentTextDetailBinding>() {

    /**
     * Set by newInstance and read once, in initView.
     */
    var bitmap: Bitmap? = null

    /**
     * Shared state: written by a successful recognition and by every edit in the field, and read
     * by copyText and shareData.
     */
    var content: String? = null

    val analyticsManager: AnalyticsManager by inject()


    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentTextDetailBinding {
        return FragmentTextDetailBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initData() {

    }

    override fun initListener() {
    }


    fun getTextResult(bitmap: Bitmap?) {
        // binding and requireActivity below need an attached fragment, so a call on a detached
        // fragment does nothing.
        if (!isAdded) {
            return
        }
        if (bitmap == null) {
            binding.progressBar.gone()
            showEmptyLayout()
            return
        }
        try {
            binding.progressBar.visible()
            // Clears and locks the field while recognition runs, so stale text can't be seen or
            // edited in the meantime.
            binding.edtContent.setText("")
            binding.edtContent.isEnabled = false
            // Rotation 0 treats the bitmap as already upright.
            val image = InputImage.fromBitmap(bitmap, 0)
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            // The first completion listener closes the recognizer whatever the outcome. The result
            // itself is handled in the activity-scoped completion listener further down.
            recognizer.process(image).addOnCompleteListener { recognizer.close() }.addOnSuccessListener { _ ->
            }.addOnFailureListener {
                binding.progressBar.gone()
                showEmptyLayout()
            }.addOnCompleteListener(requireActivity()) { task ->
                binding.progressBar.gone()
                // A failed task also reaches this listener, but the failure listener has already
                // shown the empty layout. For example, recognized text "" shows the empty layout,
                // while "Total 12" hides it, is stored in content and is put into the field.
                if (task.isSuccessful) {
                    if (task.result?.text?.isEmpty() == true) {
                        showEmptyLayout()
                    } else {
                        hideEmptyLayout()
                        content = task.result?.text
                    }
                    binding.edtContent.setText(content)
                    binding.edtContent.isEnabled = true
                }
                val bundle = Bundle()
                bundle.putString("Line", binding.edtContent.lineCount.toString())
            }.addOnCanceledListener(requireActivity()) {
                binding.progressBar.gone()
            }
        } catch (e: Exception) {
            binding.progressBar.gone()
            showEmptyLayout()
        }
    }

    private fun hideEmptyLayout() {
        binding.layoutEmpty.visibility = View.GONE
        binding.edtContent.visibility = View.VISIBLE
        binding.edtContent.isEnabled = true
    }

    private fun preventCopyText() {
        // Returning false from onCreateActionMode stops the selection action bar from appearing,
        // so selected text can't be copied or cut from that menu.
        binding.edtContent.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {}
        }
    }

    private fun showEmptyLayout() {
        // Logs an analytics event on every call before switching to the empty state.
        analyticsManager.trackEvent("OCRSCR_Empty_Show")
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.edtContent.visibility = View.GONE
        binding.edtContent.isEnabled = false
    }

    override fun initView() {
        // Recognition starts before the watcher is attached, but the result arrives later, so
        // writing it to the field also updates content.
        getTextResult(bitmap)
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                content = s.toString()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        preventCopyText()
        val activity = activity
        // Text turns white only when the host is a PdfActivity with either dark-mode flag set.
        if (activity is PdfActivity && (activity.isDark || activity.isDarkModeOutside)) {
            binding.edtContent.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
    }

    fun copyText() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", content)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), getString(R.string.lbl_copied), Toast.LENGTH_LONG).show()
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard opened for editing once the fragment leaves the foreground.
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    companion object {
        fun newInstance(bitmap: Bitmap?): FragmentTextDetail {
            val fragment = FragmentTextDetail()
            fragment.bitmap = bitmap
            return fragment
        }
    }

    fun shareData() {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_TEXT, content)
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, "Select one"))
    }
}
