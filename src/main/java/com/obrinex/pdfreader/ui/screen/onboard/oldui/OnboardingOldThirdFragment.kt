/*
 * Builds an onboarding title by formatting the _1_trusted_s resource with the app name, then
 * colors the app name inside it with color_1D1D27. The result goes into tvTitle.
 */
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
import com.obrinex.pdfreader.databinding.FragmentOnboardingOldThirdBinding

class OnboardingOldThirdFragment :BaseFragment<FragmentOnboardingOldThirdBinding>() {
    /**
     * Empty extras mean view models built from this fragment's defaults get no arguments or
     * saved-state entries.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboardingOldThirdBinding {
        // The layout is inflated without a parent, and the given inflater and container are not
        // used.
        return FragmentOnboardingOldThirdBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        // Get the text from resource
        val target = getString(R.string.app_name)

        // The app name is passed as the format argument, so it appears wherever the resource's
        // placeholder sits.
        val text =getString(R.string._1_trusted_s,target)
        // Find the start index of the app name
        val startIndex = text.indexOf(target)
        // If the formatted text does not contain the name, tvTitle keeps its layout text, and the
        // formatted string is never shown.
        if (startIndex != -1) {
            // Create a SpannableStringBuilder from the string
            val spannable = SpannableStringBuilder(text)
            // Apply the ForegroundColorSpan to the app name
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_1D1D27)),
                startIndex,
                startIndex + target.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Set the spannable string to the TextView
            binding.tvTitle.text = spannable
        }

    }
}
