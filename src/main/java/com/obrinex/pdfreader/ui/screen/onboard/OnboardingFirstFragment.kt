/*
 * Shows the first onboarding page of the new layout as static content; its hooks are empty, and
 * the activity's continue button moves past it.
 */
package com.obrinex.pdfreader.ui.screen.onboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.viewmodel.CreationExtras

import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.FragmentOnboardingFirstBinding

class OnboardingFirstFragment : BaseFragment<FragmentOnboardingFirstBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboardingFirstBinding {
        // The supplied inflater and container are ignored, so the root's layout attributes are not
        // applied against a parent.
        return FragmentOnboardingFirstBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {

    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
}
