/*
 * Shows an onboarding page whose app-name label has its first three characters colored with
 * color_ED090A. getViewBinding supplies the binding, and initView writes the styled text into its
 * tvAppName view; the data and listener hooks do nothing.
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
import com.obrinex.pdfreader.databinding.FragmentOnboardingOldFirstBinding

class OnboardingOldFirstFragment : BaseFragment<FragmentOnboardingOldFirstBinding>() {
    /**
     * The usual default extras are swapped for an empty set, so view models created with this
     * fragment's defaults get no arguments or saved-state keys from it.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboardingOldFirstBinding {
        // The inflater and container passed in are ignored, and the layout is inflated with no
        // parent.
        return FragmentOnboardingOldFirstBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        // Get the text from resource
        val text = getString(R.string.app_name)

        val spannable = SpannableStringBuilder(text)

        // The span covers indices 0 to 3, exclusive, so app_name needs at least three characters
        // or setSpan throws.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.color_ED090A)),
            0,
            3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvAppName.text = spannable
    }
}
