package com.obrinex.pdfreader.ui.screen.onboard.oldui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.FragmentOnboardingOldSecondBinding

class OnboardingOldSecondFragment :BaseFragment<FragmentOnboardingOldSecondBinding>() {
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboardingOldSecondBinding {
        return FragmentOnboardingOldSecondBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        // Get the text from resource
        val text = getString(R.string.all_pdf_in_one_tap)

        // Find the start index of the word "PDF"
        val startIndex = text.indexOf("PDF")
        // If the string has no "PDF", for example in a translation that spells it differently,
        // tvTitle is never set and keeps its layout text. The search is case-sensitive, and only
        // the first match gets the red color.
        if (startIndex != -1) {
            // Create a SpannableStringBuilder from the string
            val spannable = SpannableStringBuilder(text)
            // Apply the ForegroundColorSpan to the word "PDF"
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_ED090A)),
                startIndex,
                startIndex + "PDF".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Set the spannable string to the TextView
            binding.tvTitle.text = spannable
        }
    }
}
