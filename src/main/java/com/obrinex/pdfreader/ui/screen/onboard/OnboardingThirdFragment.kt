/*
 * Onboarding page that builds its title from a formatted string holding the app name, then
 * recolors the name inside it. initView finds the first place the name occurs and puts one
 * foreground color span over exactly those characters. The other hooks do nothing, and newInstance
 * only calls the constructor.
 */
package com.obrinex.pdfreader.ui.screen.onboard

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.FragmentOnboardingThirdBinding

class OnboardingThirdFragment : BaseFragment<FragmentOnboardingThirdBinding>() {

    /**
     * Returning Empty gives the default view model factory no extras from this fragment, such as
     * its arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboardingThirdBinding {
        return FragmentOnboardingThirdBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {
        val appName = getString(R.string.app_name)
        val text = getString(R.string._1_trusted_s, appName)

        // If the formatted text lacks the name, indexOf returns -1 and tvTitle keeps its layout
        // text. For example, a name of length 6 found at index 10 gets a span from 10 to 16, with
        // the end excluded.
        val startIndex = text.indexOf(appName)
        if (startIndex != -1) {
            val spannable = SpannableStringBuilder(text)
            val color = ContextCompat.getColor(requireContext(), R.color.color_1D1D27)
            spannable.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                startIndex + appName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvTitle.text = spannable
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }


    companion object {

        fun newInstance(): OnboardingThirdFragment {
            return OnboardingThirdFragment()
        }

    }
}
