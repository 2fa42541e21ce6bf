/*
 * Third page of the new onboarding flow, which only inflates its layout. initView, initData and
 * initListener are empty, so everything shown comes from the layout. Its view model extras are
 * forced to Empty, and newInstance returns a new fragment with no arguments.
 */
package com.obrinex.pdfreader.ui.screen.onboard.newui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.FragmentOnboardingNewThirdBinding

class OnboardingNewThirdFragment : BaseFragment<FragmentOnboardingNewThirdBinding>() {

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboardingNewThirdBinding {
        return FragmentOnboardingNewThirdBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun initListener() {
    }


    companion object {

        fun newInstance(): OnboardingNewThirdFragment {
            return OnboardingNewThirdFragment()
        }

    }
}
