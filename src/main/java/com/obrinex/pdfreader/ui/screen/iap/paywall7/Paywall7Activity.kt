/*
 * A paywall screen that offers two purchases: a subscription (option 1), whose product id is read
 * from Hawk under "ProductId", and a one-time lifetime product "iap_1499" (option 2). initView
 * disables the buy button, builds the policy links and starts IAPUtils; once billing connects, the
 * subscription and lifetime prices are fetched separately and each fills its own price views and
 * stores a description text. Tapping an option swaps that stored text into tvDesPrice and sets
 * currentPositionBtn, which decides which purchase call the buy button makes. If loading fails, a
 * reload label appears, and tapping it reruns the whole setup.
 */
package com.obrinex.pdfreader.ui.screen.iap.paywall7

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
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.ActivityPaywall7Binding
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

class Paywall7Activity : BasePaywallActivity<ActivityPaywall7Binding>(), View.OnClickListener {
    /**
     * Description for option 1. It is set by showProductHaveTrial or showProductNotHaveTrial and
     * stays empty until the subscription price arrives.
     */
    private var textDescriptionBtn1: String = ""
    /**
     * Description for option 2. It is set by handlePriceLifetime and shown again whenever btnIap2
     * is tapped.
     */
    private var textDescriptionBtn2: String = ""
    /**
     * Chooses the buy label ("start free trial" or "get premium") when option 1 is tapped again
     * later.
     */
    private var isHaveTrial = true
    /**
     * 1 means subscription and 2 means lifetime; the buy branch of onClick switches on this value.
     */
    private var currentPositionBtn = 1

    /**
     * Runs when billing init reports failure or the lifetime price can't be read. It disables the
     * buy layout and hides the price block, so the only way forward is tvReload, which restarts
     * the setup.
     */
    override fun onFailedGetPrice() {
        binding.layoutBuy.isEnabled = false
        binding.progressLoading.visible()
        binding.loadingView.isVisible = false
        binding.layoutPrice.isVisible = false
        binding.tvReload.visible()
    }

    override fun showProductTrial(dayTrial: String?, priceCode: Long, priceFomatted: String, time: String) {

    }

    override fun showProductNotTrial(priceCode: Long, priceFomatted: String, time: String) {

    }

    /**
     * Fills option 1 for an offer with a trial: the title carries the trial days, the buy label
     * asks for the free trial, and the description combines trial days, price and period.
     */
    fun showProductHaveTrial(dayTrial: String?, priceCode: Long, priceFomatted: String, time: String) {
        isHaveTrial = true
        binding.tvReload.gone()
        binding.loadingView.isVisible = false
        binding.tvTitleIap1.text = getString(R.string.day_free_trial, dayTrial)
        binding.layoutPrice.isVisible = true
        binding.tvBuy.text = getString(R.string.start_free_trial)

        textDescriptionBtn1 = getString(
            R.string.text_des_paywall6, dayTrial, priceFomatted, time
        )
        binding.tvDesPrice.text = textDescriptionBtn1

        binding.tvTimeIap1.text = getString(R.string.per_s, time)
        binding.tvPriceIap1.text = priceFomatted
    }

    /**
     * Fills option 1 for an offer without a trial. The title uses the adjective from getTimely,
     * and layoutToggle is hidden, so switching options is only possible by tapping the two
     * buttons.
     */
    fun showProductNotHaveTrial(priceCode: Long, priceFomatted: String, time: String) {
        isHaveTrial = false
        binding.tvReload.gone()
        binding.loadingView.isVisible = false
        binding.layoutPrice.isVisible = true
        binding.tvBuy.text = getString(R.string.get_premium)

        binding.tvPriceIap1.text = priceFomatted
        binding.tvTimeIap1.text = getString(R.string.per_s, time)

        binding.tvTitleIap1.text = getString(R.string.s_plan, getTimely(time))

        textDescriptionBtn1 = getString(R.string.only_per_s, priceFomatted, time)
        binding.tvDesPrice.text = textDescriptionBtn1

        binding.layoutToggle.gone()
    }

    /**
     * Matches the localized period against the week, month and year strings. For example, a time
     * equal to getString(R.string.week_iap) gives getString(R.string.weekly). Any unmatched value
     * also falls back to weekly.
     */
    private fun getTimely(time: String): String = when (time) {
        getString(R.string.week_iap) -> getString(R.string.weekly)
        getString(R.string.month_iap) -> getString(R.string.monthly)
        getString(R.string.year_iap) -> getString(R.string.yearly)
        else -> getString(R.string.weekly)
    }

    override fun viewBinding(): ActivityPaywall7Binding {
        return ActivityPaywall7Binding.inflate(LayoutInflater.from(this))
    }

    override fun beforeOnCreate() {

    }

    override fun initData() {}

    /**
     * Close, buy and reload go through singleClick into onClick; the option buttons and the toggle
     * get plain inline listeners.
     */
    override fun initListener() {
        binding.imgClose.singleClick(this@Paywall7Activity::onClick)
        binding.layoutBuy.singleClick(this@Paywall7Activity::onClick)
        binding.tvReload.singleClick(this@Paywall7Activity::onClick)
        // Selecting option 1 checks the switch, highlights this button and restores the label
        // according to isHaveTrial.
        binding.btnIap1.setOnClickListener {
            binding.switchBtn.isChecked = true
            currentPositionBtn = 1
            binding.rbIap1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_select_circle_iap))
            binding.rbIap2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_unselect_circle_iap))
            binding.btnIap1.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_E0EEFF))
            binding.btnIap2.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
            if (isHaveTrial) {
                binding.tvBuy.text = getString(R.string.start_free_trial)
            } else {
                binding.tvBuy.text = getString(R.string.get_premium)
            }
            binding.tvDesPrice.text = textDescriptionBtn1
            binding.tvCancelAnyTime.visible()
        }

        // Option 2 always shows "get premium", and it makes the cancel-any-time note invisible
        // rather than gone, so the layout keeps its space.
        binding.btnIap2.setOnClickListener {
            binding.switchBtn.isChecked = false
            currentPositionBtn = 2
            binding.rbIap2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_select_circle_iap))
            binding.rbIap1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_unselect_circle_iap))
            binding.btnIap2.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_E0EEFF))
            binding.btnIap1.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
            binding.tvBuy.text = getString(R.string.get_premium)
            binding.tvDesPrice.text = textDescriptionBtn2
            binding.tvCancelAnyTime.invisible()
        }

        // Flips the switch, then clicks the matching button. That button's handler writes the same
        // checked value again, so switch and selection stay in step.
        binding.layoutToggle.setOnClickListener {
            binding.switchBtn.isChecked = !binding.switchBtn.isChecked
            if (binding.switchBtn.isChecked) {
                binding.btnIap1.performClick()
            } else {
                binding.btnIap2.performClick()
            }
        }
    }

    override fun initView() {
        setupView()
    }

    private fun setupView() {
        // Buy stays disabled until the billing init callback reports success.
        binding.layoutBuy.isEnabled = false
        binding.layoutBuy.shineAnimationView(this)
        setupWordSpannable()
        setupProductPaywall6()
    }

    private fun setupProductPaywall6() {
        // The first callback receives the connection result. The second logs the subscribed events
        // and shows the congratulations dialog, so it acts as the purchase-completed handler. The
        // third does nothing. Both callbacks post to the UI thread before touching views.
        IAPUtils.getInstance().init(this, {
            runOnUiThread {
                if (it) {

                    // If a purchase is already owned, the congratulations dialog is shown right
                    // away, but prices are still loaded below.
                    if (isBoughIAP()) showDialogCongrats()

                    binding.layoutBuy.isEnabled = true
                    binding.progressLoading.gone()
                    // productId and queryId read the same key with the same default, so they
                    // always hold the same id.
                    val productId = Hawk.get("ProductId", "sub_1week_249")
                    val queryId = Hawk.get("ProductId", "sub_1week_249")

                    // query subscriptions
                    convertHtmlPriceSubScripting(queryId) { dayTrial, priceMicro, priceCode, priceFomatted, time ->
                        if (dayTrial.isNotEmpty()) {
                            // When the offer has trial days, the purchase history decides the
                            // layout: an existing subscription gets the no-trial layout, otherwise
                            // the trial layout. The history callback is posted to the UI thread.
                            IAPUtils.getInstance().queryHistoryBill(productId) { isExistSubcription ->
                                runOnUiThread {
                                    if (isExistSubcription) {
                                        showProductNotHaveTrial(priceMicro, priceFomatted, time)
                                    } else {
                                        showProductHaveTrial(dayTrial, priceMicro, priceFomatted, time)
                                    }
                                }
                            }
                        } else {
                            // An empty dayTrial means the offer has no trial.
                            showProductNotHaveTrial(priceMicro, priceFomatted, time)
                        }
                    }

                    // query inapp
                    val idInapp = "iap_1499"
                    // The lifetime price is fetched independently of the subscription query, so
                    // the two results can arrive in either order. Each writes its own views.
                    convertHtmlPriceLifeTime(idInapp) { priceFomatted ->
                        handlePriceLifetime(priceFomatted)

                    }
                } else {
                    onFailedGetPrice()
                }
            }

        }, {
            runOnUiThread {
                try {
                    // Skips the work if the dialog is already up, so the subscribed events are not
                    // logged twice and a second dialog is not opened.
                    if (isDialogCongratShowing) return@runOnUiThread
                    val bundle = Bundle()
                    bundle.putString("from_screen", fromScreen)
                    bundle.putString("product_id", Hawk.get<String>("ProductId", "sub_1week_249").toString())
                    // The reported paywall count is one less than paywallCount.
                    bundle.putString("paywall_count", (paywallCount - 1).toString())
                    analyticsManager.trackEvent("Paywall7_Subscribed", bundle)
                    analyticsManager.trackEvent("PaywallSCR_Subscribed", bundle)
                    showDialogCongrats()
                } catch (e: Exception) {
                }

            }
        }, {})
    }

    /**
     * Fills the option 2 price. It does not enable buy, because that already happened when billing
     * connected.
     */
    internal fun handlePriceLifetime(priceFomatted: String) {
        binding.tvReload.gone()
        binding.loadingView.isVisible = false
        binding.layoutPrice.isVisible = true
        binding.tvPriceIap2.text = priceFomatted
        textDescriptionBtn2 = getString(R.string.lifetime_content)
    }

    /**
     * Looks up the product on the IO dispatcher and switches to Main before any view or callback
     * work. Null details, or a missing one-time offer that leaves an empty price, end in
     * onFailedGetPrice. That disables buy even if the subscription price loaded.
     */
    private fun convertHtmlPriceLifeTime(keyPremium: String, priceAndSymbolInvoke: (String) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            val productDetailsInApp = IAPUtils.getInstance().getSubscriptionById(keyPremium)
            if (productDetailsInApp != null) {
                val priceFormatted =
                    productDetailsInApp.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                withContext(Dispatchers.Main) {
                    if (priceFormatted.isEmpty()) {
                        onFailedGetPrice()
                    } else {
                        priceAndSymbolInvoke.invoke(priceFormatted)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    onFailedGetPrice()
                }
            }

        }
    }

    override fun observable() {

    }

    /**
     * Dispatches by view id among close, buy and reload.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            binding.imgClose.id -> {
                onBackPressed()
            }

            // The CTA event always carries the subscription product id from Hawk, even when option
            // 2 is selected.
            binding.layoutBuy.id -> {
                analyticsManager.trackEvent(
                    "Paywall7_CTA_Clicked",
                    "product_id",
                    Hawk.get<String>("ProductId", "sub_1week_249").toString()
                )
                // Option 1 buys the subscription id stored in Hawk, and option 2 buys "iap_1499".
                // A false result shows a connection-error toast on the UI thread.
                when (currentPositionBtn) {
                    1 -> {
                        IAPUtils.getInstance()
                            .callPurchaseSub(this, Hawk.get("ProductId", "sub_1week_249")) {
                                if (!it) {
                                    runOnUiThread {
                                        Util.showToast(this@Paywall7Activity, getString(R.string.connection_error))
                                    }
                                }
                            }
                    }

                    2 -> {
                        IAPUtils.getInstance().callPurchaseOnetime(this, "iap_1499") {
                            if (!it) {
                                runOnUiThread {
                                    Util.showToast(this@Paywall7Activity, getString(R.string.connection_error))
                                }
                            }
                        }
                    }
                }

            }

            // Reload repeats the full init sequence, including both price queries.
            binding.tvReload.id -> {
                setupProductPaywall6()
            }
        }
    }

    /**
     * Formats content_iap with the privacy and terms strings, then applies Util.getWorkSpannable
     * once for each phrase, passing true for privacy and false for terms. LinkMovementMethod is
     * set so that clickable spans in the text receive taps.
     */
    private fun setupWordSpannable() {
        val sPrivacy = getString(R.string.privacy_policy)
        val sTerm = getString(R.string.terms)
        val content = getString(R.string.content_iap, sPrivacy, sTerm)
        var spannable = SpannableString(content)
        spannable = Util.getWorkSpannable(spannable, content, sPrivacy, true)
        spannable = Util.getWorkSpannable(spannable, content, sTerm, false)
        binding.layoutPrivacyPolicy.tvContent.text = spannable
        binding.layoutPrivacyPolicy.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * When fromOnboarding is true, the content fades in two waves: the title group after 500 ms
     * and the content and policy block after 1000 ms. Views become visible in each animation's
     * onAnimationEnd. Otherwise everything is shown at once without animation.
     */
    override fun showViewWithAnimation() {
        if (fromOnboarding) {
            val animFadeIn1 = AnimationUtils.loadAnimation(this@Paywall7Activity, R.anim.fade_in)
            val animFadeIn2 = AnimationUtils.loadAnimation(this@Paywall7Activity, R.anim.fade_in)

            animFadeIn1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.tvTitle.isVisible = true
                    binding.llValue.isVisible = true
                    binding.img1.isVisible = true
                    binding.leaf1.isVisible = true
                    binding.leaf2.isVisible = true
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            animFadeIn2.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.layoutContent.isVisible = true
                    binding.layoutPrivacyPolicy.root.isVisible = true
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            // One Animation instance, animFadeIn1, is started on all five views of the first wave,
            // and the end listener makes the whole group visible.
            Handler().postDelayed({ binding.tvTitle.startAnimation(animFadeIn1) }, 500)
            Handler().postDelayed({ binding.leaf1.startAnimation(animFadeIn1) }, 500)
            Handler().postDelayed({ binding.leaf2.startAnimation(animFadeIn1) }, 500)
            Handler().postDelayed({ binding.img1.startAnimation(animFadeIn1) }, 500)
            Handler().postDelayed({ binding.llValue.startAnimation(animFadeIn1) }, 500)
            Handler().postDelayed({ binding.layoutContent.startAnimation(animFadeIn2) }, 1000)
            Handler().postDelayed({ binding.layoutPrivacyPolicy.root.startAnimation(animFadeIn2) }, 1000)
        } else {
            binding.tvTitle.isVisible = true
            binding.llValue.isVisible = true
            binding.layoutContent.isVisible = true
            binding.layoutPrivacyPolicy.root.isVisible = true
            binding.leaf1.visible()
            binding.leaf2.visible()
            binding.img1.visible()
        }
    }
}
