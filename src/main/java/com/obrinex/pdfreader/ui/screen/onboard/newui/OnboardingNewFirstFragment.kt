/*
 * First page of the new onboarding flow, showing the app name with its opening characters in a
 * separate color. Only initView does any work. It wraps the name string in a builder, resolves the
 * color resource against the fragment context and assigns the result to tvAppName.
 */
package com.obrinex.pdfreader.ui.screen.onboard.newui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.FragmentOnboardingNewFirstBinding

class OnboardingNewFirstFragment : BaseFragment<FragmentOnboardingNewFirstBinding>() {

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboardingNewFirstBinding {
        return FragmentOnboardingNewFirstBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {
        val text = getString(R.string.app_name)

        val spannable = SpannableStringBuilder(text)

        val color = ContextCompat.getColor(requireContext(), R.color.color_ED090A)

        // The span is fixed to indices 0 until 3, so the first three characters are colored
        // whatever the name is. A name shorter than three characters makes setSpan throw.
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvAppName.text = spannable
    }


    override fun initData() {
    }

    override fun initListener() {
    }


    companion object {

        fun newInstance(): OnboardingNewFirstFragment {
            return OnboardingNewFirstFragment()
        }

    }
}
