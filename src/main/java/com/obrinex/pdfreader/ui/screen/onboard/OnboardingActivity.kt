/*
 * Runs a two- or three-step onboarding before handing off to the paywall. A stored flag chooses
 * the old layout with three fragments or the new one with two. currentFragment counts how far the
 * continue button has advanced and selects the next transaction. Each step removes the previous
 * fragment and adds the next one into a single container. Back presses, failed transactions and
 * the last continue all go through showPaywall, which opens the paywall and finishes this
 * activity.
 */
package com.obrinex.pdfreader.ui.screen.onboard

import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityOnboardingBinding
import com.obrinex.pdfreader.ui.screen.onboard.oldui.OnboardingOldFirstFragment
import com.obrinex.pdfreader.ui.screen.onboard.oldui.OnboardingOldSecondFragment
import com.obrinex.pdfreader.ui.screen.onboard.oldui.OnboardingOldThirdFragment
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.zendaria.tracker.analystic.AnalyticsManager
import com.orhanobut.hawk.Hawk

import org.koin.android.ext.android.inject

class OnboardingActivity : BaseActivity<ActivityOnboardingBinding>() {

    private val analyticsManager: AnalyticsManager by inject()
    private var isEnableOldUi = false
    /**
     * Index of the step on screen: 0 is the first page, 1 the second, and 2 the third, which only
     * the old layout has.
     */
    private var currentFragment = 0
    private var isFromOutside: Boolean = false

    /**
     * Koin resolves these lazily, so each fragment is created on first use and the same instance
     * is reused for this activity's lifetime.
     */
    private val firstFragment by inject<OnboardingFirstFragment>()
    private val secondFragment by inject<OnboardingSecondFragment>()
    private val oldFirstFragment by inject<OnboardingOldFirstFragment>()
    private val oldSecondFragment by inject<OnboardingOldSecondFragment>()
    private val oldThirdFragment by inject<OnboardingOldThirdFragment>()

    override fun beforeOnCreate() {

    }

    override fun viewBinding(): ActivityOnboardingBinding {
        return ActivityOnboardingBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.btnContinue.setOnClickListener {
            onContinueClick(it)
        }
    }

    override fun initView() {
        Log.d("LAM", "initView: ")
        analyticsManager.trackEvent("OnboardingSCR_Show")
        // Onboarding is marked as shown as soon as it is displayed, not when the user completes
        // it.
        PreferencesUtils.putBoolean(
            "IS_SHOWED_ONBOARDING", true
        )

        // The default is true, so the old three-step layout is used unless the stored flag is
        // explicitly false.
        isEnableOldUi = Hawk.get(
            "KEY_ENABLE_OLD_UI_ONBOARD",
            true
        )
        // Set when the activity is launched with an outside file; showPaywall then passes on the
        // file path and URI.
        isFromOutside = intent.getBooleanExtra("INTENT_OPEN_OUTSOURCE", false)
        addFragmentFirst()
    }

    override fun observable() {
    }

    private fun addFragmentFirst() {
        val ft = supportFragmentManager.beginTransaction()
        if (isEnableOldUi) {
            binding.main.setBackgroundColor(resources.getColor(R.color.white))
            ft.add(
                R.id.fragmentContainer, oldFirstFragment, "First"
            )
        } else {
            ft.add(
                R.id.fragmentContainer, firstFragment, "First"
            )
        }
        // commitAllowingStateLoss lets the first page be added even if the activity state has
        // already been saved.
        ft.commitAllowingStateLoss()
    }

    private fun addFragmentSecond() {
        try {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(R.anim.pull_screen_in_right, R.anim.push_screen_out_left, 0, 0)
            if (isEnableOldUi) {
                ft.remove(oldFirstFragment)
                binding.main.setBackgroundColor(resources.getColor(R.color.white))
                ft.add(
                    R.id.fragmentContainer,
                    oldSecondFragment,
                    "Second"
                )
            } else {
                ft.remove(firstFragment)
                ft.add(
                    R.id.fragmentContainer,
                    secondFragment,
                    "Second"
                )
            }
            ft.setReorderingAllowed(true)
            // commit throws IllegalStateException once state is saved; the catch sends the user to
            // the paywall instead of crashing.
            ft.commit()
        } catch (e: Exception) {
            showPaywall()
        }
    }

    private fun addFragmentThird() {
        try {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(R.anim.pull_screen_in_right, R.anim.push_screen_out_left, 0, 0)
            ft.remove(oldSecondFragment)
            ft.add(
                R.id.fragmentContainer,
                oldThirdFragment,
                "Third"
            )
            ft.setReorderingAllowed(true)
            ft.commit()
        } catch (e: Exception) {
            showPaywall()
        }
    }

    private fun onContinueClick(view: View?) {
        analyticsManager.trackEvent("OnboardingSCR_Continue_Clicked")
        // Example: with the old layout, taps go from step 0 to the second page, from step 1 to the
        // third, then to the paywall; with the new layout, the second tap already opens the
        // paywall.
        when (currentFragment) {
            0 -> {
                addFragmentSecond()
                currentFragment++
            }

            1 -> {
                if (isEnableOldUi) {
                    binding.main.setBackgroundColor(resources.getColor(R.color.white))
                    addFragmentThird()
                    currentFragment++
                } else {
                    // Returns early when isDoubleClick reports true, so a quick repeat tap does
                    // not open the paywall a second time.
                    if (isDoubleClick()) return
                    showPaywall()
                }
            }

            else -> {
                if (isDoubleClick()) return
                showPaywall()
            }
        }
    }

    private fun showPaywall() {
        if (isFromOutside) {
            openPaywall(
                screen = "Onboard_Activity",
                isFromOnboarding = true,
                pathInternalFile = intent?.getStringExtra("PATH_INTERNAL_FILE"),
                uri = intent.data.toString()
            )
        } else {
            openPaywall(
                screen = "Onboard_Activity",
                isFromOnboarding = true
            )
        }
        // finish() closes onboarding right after the paywall call, so this activity does not stay
        // behind it.
        finish()
    }

    /**
     * super is not called, so back never pops a fragment; any back press skips the remaining steps
     * and goes to the paywall.
     */
    override fun onBackPressed() {
        analyticsManager.trackEvent("OnboardingSCR_Back_Clicked")
        showPaywall()
    }

}
