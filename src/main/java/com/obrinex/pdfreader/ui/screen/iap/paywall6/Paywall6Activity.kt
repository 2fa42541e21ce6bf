/*
 * Shows a two-plan purchase screen: a subscription whose id is read from Hawk (default
 * "sub_1week_249") and the one-time product "iap_1499". setupProductPaywall6 starts IAPUtils, then
 * fetches both prices asynchronously; the subscription result goes to showProductHaveTrial or
 * showProductNotHaveTrial, and the one-time price goes to handlePriceLifetime. Tapping a plan card
 * sets currentPositionBtn and swaps in that plan's cached description from textDescriptionBtn1 or
 * textDescriptionBtn2. The buy button then launches the purchase that matches currentPositionBtn.
 * Any price failure hides the price area and shows a reload button, which reruns the whole setup.
 */
package com.obrinex.pdfreader.ui.screen.iap.paywall6

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.ActivityPaywall6Binding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.invisible
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.ui.screen.iap.BasePaywallActivity
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.shineAnimationView
import com.orhanobut.hawk.Hawk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Paywall6Activity : BasePaywallActivity<ActivityPaywall6Binding>(), View.OnClickListener {
    /**
     * Plan 1 description, written by the show* methods and restored by onFirstPlanClicked; it
     * stays empty until a price arrives, so selecting plan 1 earlier blanks the description.
     */
    private var textDescriptionBtn1 = ""
    private var textDescriptionBtn2 = ""
    /**
     * Decides the buy label when plan 1 is reselected; it starts true and is overwritten by
     * whichever show* method runs last.
     */
    private var isHaveTrial = true
    /**
     * 1 selects the subscription and 2 the one-time product; any other value makes the buy button
     * only log its event.
     */
    private var currentPositionBtn = 1

    override fun beforeOnCreate() {
    }

    override fun initView() {
        setupView()
    }

    override fun initListener() {
        // Close, buy and reload go through the singleClick extension into onClick, while the plan
        // cards and toggle use plain listeners.
        binding.imgClose.singleClick(::onClick)
        binding.layoutBuy.singleClick(::onClick)
        binding.tvReload.singleClick(::onClick)
        binding.btnIap1.setOnClickListener(this::onFirstPlanClicked)
        binding.btnIap2.setOnClickListener(this::onSecondPlanClicked)
        binding.layoutToggle.setOnClickListener(this::onSwitchToggleClicked)
    }

    override fun initData() {
    }

    override fun observable() {

    }

    override fun onClick(view: View?) {
        // The !! throws if a null view is ever passed.
        when (view!!.id) {
            binding.imgClose.id -> {
                analyticsManager.trackEvent("Paywall6_New_Close_Clicked")
                onBackPressed()
            }
            binding.layoutBuy.id -> {
                // The logged product_id is the stored subscription id even when plan 2 is
                // selected.
                analyticsManager.trackEvent(
                    "Paywall6_New_CTA_Clicked",
                    "product_id",
                    Hawk.get<String>("ProductId", "sub_1week_249").toString()
                )
                when (currentPositionBtn) {
                    1 -> {
                        // Only failure is handled here, with the toast posted through
                        // runOnUiThread in case the callback arrives off the main thread.
                        IAPUtils.getInstance().callPurchaseSub(
                            this, Hawk.get<String>("ProductId", "sub_1week_249")
                        ) { success: Boolean ->
                            if (!success) {
                                runOnUiThread {
                                    Util.showToast(
                                        this, getString(R.string.connection_error)
                                    )
                                }
                            }
                        }
                    }
                    2 -> {
                        // The one-time product id is fixed here and must match the one priced in
                        // setupProductPaywall6.
                        IAPUtils.getInstance().callPurchaseOnetime(
                            this, "iap_1499"
                        ) { success: Boolean ->
                            if (!success) {
                                runOnUiThread {
                                    Util.showToast(
                                        this, getString(R.string.connection_error)
                                    )
                                }
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
            binding.tvReload.id -> {
                // Reload starts over from IAPUtils init, so both prices are fetched again.
                setupProductPaywall6()
            }
            else -> {}
        }
    }

    override fun viewBinding(): ActivityPaywall6Binding {
        return ActivityPaywall6Binding.inflate(LayoutInflater.from(this))
    }

    /**
     * Either price fetch can call this, so one failed product hides both plans until reload.
     */
    override fun onFailedGetPrice() {
        binding.loadingView.visibility = View.GONE
        binding.layoutPrice.visibility = View.GONE
        binding.tvReload.visible()
    }

    /**
     * Fills plan 1 as a trial offer and caches the formatted description so the plan toggle can
     * restore it later.
     */
    fun showProductHaveTrial(totalDay: String?, priceCode: Long, priceFomatted: String, time: String) {
        isHaveTrial = true
        binding.tvReload.gone()
        binding.loadingView.visibility = View.GONE
        binding.tvTitleIap1.text = getString(R.string.day_free_trial, totalDay)
        binding.layoutPrice.visibility = View.VISIBLE

        binding.tvBuy.text = getString(R.string.start_free_trial)
        textDescriptionBtn1 = getString(R.string.text_des_paywall6, totalDay, priceFomatted, time)
        binding.tvDesPrice.text = textDescriptionBtn1
        binding.tvTimeIap1.text = getString(R.string.per_s, time)
        binding.tvPriceIap1.text = priceFomatted
    }

    /**
     * Fills plan 1 without a trial, titling it through getTimely, and hides the plan toggle row.
     */
    fun showProductNotHaveTrial(priceCode: Long, priceFomatted: String, time: String) {
        isHaveTrial = false
        binding.tvReload.gone()
        binding.loadingView.visibility = View.GONE
        binding.layoutPrice.visibility = View.VISIBLE
        binding.tvBuy.text = getString(R.string.get_premium)
        binding.tvPriceIap1.text = priceFomatted
        binding.tvTimeIap1.text = getString(R.string.per_s, time)
        binding.tvTitleIap1.text = getString(R.string.s_plan, getTimely(time))
        textDescriptionBtn1 = getString(R.string.only_per_s, priceFomatted, time)
        binding.tvDesPrice.text = textDescriptionBtn1
        binding.layoutToggle.gone()
    }

    /**
     * These base hooks stay empty because setupProductPaywall6 calls this screen's own
     * showProduct* methods directly.
     */
    override fun showProductTrial(totalDay: String?, priceCode: Long, priceFomatted: String, time: String) {}

    override fun showProductNotTrial(priceCode: Long, priceFomatted: String, time: String) {}

    private fun setupView() {
        binding.layoutBuy.shineAnimationView(this)
        setupWordSpannable()
        setupProductPaywall6()
    }

    /**
     * Builds the legal line from two substituted strings; LinkMovementMethod is required for the
     * clickable spans to receive taps.
     */
    private fun setupWordSpannable() {
        val pp = getString(R.string.privacy_policy)
        val terms = getString(R.string.terms)
        val content = getString(R.string.content_iap, pp, terms)
        var spannable = SpannableString(content)
        spannable = Util.getWorkSpannable(spannable, content, pp, true)
        spannable = Util.getWorkSpannable(spannable, content, terms, false)
        binding.layoutPrivacyPolicy.tvContent.text = spannable
        binding.layoutPrivacyPolicy.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The first lambda gets the init result: true fetches both prices, false shows the reload
     * state. The second tracks the subscribed events and shows the congratulation dialog. The
     * third does nothing.
     */
    private fun setupProductPaywall6() {
        IAPUtils.getInstance().init(this, {
            runOnUiThread {
                if (it) {
                    val productId = Hawk.get<String>("ProductId", "sub_1week_249")

                    // The Hawk key is read a second time here rather than reusing productId, so
                    // both reads must agree.
                    convertHtmlPriceSubScripting(Hawk.get<String>("ProductId", "sub_1week_249")) { dayTrial, priceMicro, priceCode, priceFomatted, time ->
                        if (dayTrial.isNotEmpty()) {
                            // A trial is advertised only if queryHistoryBill reports false; a true
                            // result shows the same product without the trial.
                            IAPUtils.getInstance().queryHistoryBill(productId) { hasPremium ->
                                runOnUiThread {
                                    if (hasPremium) {
                                        showProductNotHaveTrial(priceMicro, priceFomatted, time)
                                    } else {
                                        showProductHaveTrial(dayTrial, priceMicro, priceFomatted, time)
                                    }
                                }
                            }
                        } else {
                            showProductNotHaveTrial(priceMicro, priceFomatted, time)
                        }
                    }
                    convertHtmlPriceLifeTime("iap_1499") { price ->
                        handlePriceLifetime(price)
                    }
                } else {
                    onFailedGetPrice()
                }
            }
        },
            {
                runOnUiThread {
                    try {
                        // Skips duplicate events and dialogs while a congratulation dialog is
                        // already on screen; any exception in this block is swallowed.
                        if (isDialogCongratShowing) return@runOnUiThread
                        val bundle = Bundle().apply {
                            putString("from_screen", fromScreen)
                            putString("product_id", Hawk.get<String>("ProductId", "sub_1week_249").toString())
                            // The reported count is one less than paywallCount.
                            putString("paywall_count", (paywallCount - 1).toString())
                        }
                        analyticsManager.trackEvent("Paywall6_New_Subscribed", bundle)
                        analyticsManager.trackEvent("PaywallSCR_Subscribed", bundle)
                        showDialogCongrats()
                    } catch (_: Exception) {
                    }
                }
            },
            {
            })
    }

    // Reads the one-time price in the background and reports it on the main thread.
    private fun convertHtmlPriceLifeTime(keyPremium: String, priceAndSymbolInvoke: (String) -> Unit) {
        // The product lookup runs on IO and every UI update switches back to Main. An empty
        // formatted price counts as failure, the same as a missing product.
        lifecycleScope.launch(Dispatchers.IO) {
            val subscriptionById = IAPUtils.getInstance().getSubscriptionById(keyPremium)
            if (subscriptionById != null) {
                val sPrice = subscriptionById.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                withContext(Dispatchers.Main) {
                    if (sPrice.isEmpty()) {
                        onFailedGetPrice()
                    } else {
                        priceAndSymbolInvoke(sPrice)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    onFailedGetPrice()
                }
            }
        }
    }

    /**
     * Matches the localized period string and falls back to the weekly label when nothing matches.
     * For example, the text of R.string.month_iap maps to R.string.monthly.
     */
    private fun getTimely(time: String): String {
        return when (time) {
            getString(R.string.week_iap) -> getString(R.string.weekly)
            getString(R.string.month_iap) -> getString(R.string.monthly)
            getString(R.string.year_iap) -> getString(R.string.yearly)
            else -> getString(R.string.weekly)
        }
    }

    /**
     * Also clears the reload and loading views. Because both fetches are asynchronous, whichever
     * finishes last decides whether the price area is visible.
     */
    fun handlePriceLifetime(price: String) {
        binding.tvReload.gone()
        binding.loadingView.visibility = View.GONE
        binding.layoutPrice.visibility = View.VISIBLE
        binding.tvPriceIap2.text = price
        // Plan 2 always uses a fixed description, whatever price was found.
        textDescriptionBtn2 = getString(R.string.lifetime_content)
    }

    private fun onFirstPlanClicked(view: View) {
        // The switch is kept checked exactly when plan 1 is selected, which onSwitchToggleClicked
        // relies on.
        binding.switchBtn.isChecked = true
        currentPositionBtn = 1
        binding.rbIap1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_select_circle_iap))
        binding.rbIap2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_unselect_circle_iap))
        binding.btnIap1.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_E0EEFF))
        binding.btnIap2.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_F7F7F7))
        // Plan 1 only says "start free trial" if the last subscription result had a trial.
        if (isHaveTrial) {
            binding.tvBuy.text = getString(R.string.start_free_trial)
        } else {
            binding.tvBuy.text = getString(R.string.get_premium)
        }
        binding.tvDesPrice.text = textDescriptionBtn1
        binding.tvCancelAnyTime.visible()
    }

    private fun onSecondPlanClicked(view: View) {
        binding.switchBtn.isChecked = false
        currentPositionBtn = 2
        binding.rbIap2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_select_circle_iap))
        binding.rbIap1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_unselect_circle_iap))
        binding.btnIap2.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_E0EEFF))
        binding.btnIap1.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_F7F7F7))
        binding.tvBuy.text = getString(R.string.get_premium)
        binding.tvDesPrice.text = textDescriptionBtn2
        // invisible rather than gone keeps the layout from shifting when plans are swapped.
        binding.tvCancelAnyTime.invisible()
    }

    private fun onSwitchToggleClicked(view: View) {
        // Flips the switch and then clicks the matching card; that card's handler sets isChecked
        // to the same value again, so the state stays consistent.
        binding.switchBtn.isChecked = !binding.switchBtn.isChecked
        if (binding.switchBtn.isChecked) {
            binding.btnIap1.performClick()
        } else {
            binding.btnIap2.performClick()
        }
    }

    override fun showViewWithAnimation() {
        // From onboarding, the title fades in after 500 ms, and the content and legal blocks fade
        // in after 1000 ms; each block is made visible only when its animation ends. Otherwise
        // everything is shown at once.
        if (fromOnboarding) {
            val slideInEndAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            // One Animation instance drives both content and legal blocks; its single end listener
            // reveals both views.
            val slideInStartAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            slideInEndAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    binding.tvTitle.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}

            })

            slideInStartAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    binding.layoutContent.visibility = android.view.View.VISIBLE
                    binding.layoutPrivacyPolicy.root.visibility = android.view.View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}

            })
            // Handler() with no looper binds to the calling thread's looper, which is the main
            // thread here.
            Handler().postDelayed({
                startTitleAnimation(slideInEndAnimation)
            }, 500)
            Handler().postDelayed({
                startContentAnimation(slideInStartAnimation)
            }, 1000)
            Handler().postDelayed({
                startPrivacyAnimation(slideInStartAnimation)
            }, 1000)
        } else {
            binding.tvTitle.visibility = android.view.View.VISIBLE
            binding.layoutContent.visibility = android.view.View.VISIBLE
            binding.layoutPrivacyPolicy.root.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * slideInEndAnimation is the title fade, despite its name.
     */
    private fun startTitleAnimation(slideInEndAnimation: Animation?) {
        binding.tvTitle.startAnimation(slideInEndAnimation)
    }

    /**
     * The parameter here receives the shared content/legal fade, despite its name.
     */
    private fun startContentAnimation(slideInEndAnimation: Animation?) {
        binding.layoutContent.startAnimation(slideInEndAnimation)
    }

    private fun startPrivacyAnimation(slideInEndAnimation: Animation?) {
        binding.layoutPrivacyPolicy.root.startAnimation(slideInEndAnimation)
    }
}
