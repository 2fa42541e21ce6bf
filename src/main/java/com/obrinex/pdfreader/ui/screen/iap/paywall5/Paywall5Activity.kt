/*
 * Runs one subscription paywall screen by filling in the hooks of BasePaywallActivity. initView
 * applies the shine effect to the buy button, builds the policy text with two link spans, and
 * starts loading the product. The overridden price callbacks onFailedGetPrice, showProductTrial
 * and showProductNotTrial then choose which of the loading view, price block, no-payment-now row
 * and reload text are visible. Clicks from close, buy and reload all go to one onClick, and the
 * buy path reads the product id stored in Hawk. showViewWithAnimation either reveals the content
 * groups one after another or shows them all at once, depending on fromOnboarding.
 */
package com.obrinex.pdfreader.ui.screen.iap.paywall5

import android.os.Handler
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.ActivityPaywall5Binding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.ui.screen.iap.BasePaywallActivity
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.shineAnimationView
import com.orhanobut.hawk.Hawk

/**
 * Also acts as its own click listener, so onClick is both the interface method and the target
 * passed to singleClick.
 */
class Paywall5Activity : BasePaywallActivity<ActivityPaywall5Binding>(), View.OnClickListener {

    /**
     * Empty hook, so nothing runs before the base class creates the screen.
     */
    override fun beforeOnCreate() {

    }

    override fun initData() {

    }

    private fun setupView() {
        // The same shine is applied again in both successful price callbacks after the price block
        // becomes visible.
        binding.layoutBuy.shineAnimationView(activity = this)
        setupWordSpannable()
        setupProduct()
    }

    private fun setupWordSpannable() {
        val privacyPolicy = getString(R.string.privacy_policy)
        val terms = getString(R.string.terms)
        // The two link phrases are passed in as format arguments, so they appear word for word in
        // allText and can be found there to place the spans.
        val allText = getString(R.string.content_iap, privacyPolicy, terms)
        var spannable = SpannableString(allText)
        // Each call gets the full text and one phrase, with true for the privacy phrase and false
        // for terms, and returns the spannable to use in the next step.
        spannable = Util.getWorkSpannable(spannable, allText, privacyPolicy, true)
        spannable = Util.getWorkSpannable(spannable, allText, terms, false)

        binding.layoutPrivacyPolicy.tvContent.text = spannable
        // Without LinkMovementMethod the TextView would not send taps to the clickable spans.
        binding.layoutPrivacyPolicy.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initView() {
        setupView()
    }

    override fun initListener() {
        binding.imgClose.singleClick(::onClick)
        binding.layoutBuy.singleClick(::onClick)
        binding.tvReload.singleClick(::onClick)
        // The people row inside the introduce layout is always hidden on this screen, before any
        // reveal animation runs.
        binding.layoutIntroduce.layoutPeople.visibility = View.GONE
    }

    override fun observable() {

    }

    override fun onClick(view: View?) {
        // The !! throws if a null view arrives, and an id that matches none of the three branches
        // does nothing.
        when (view!!.id) {
            binding.imgClose.id -> {
                analyticsManager.trackEvent("Paywall5_New_Close_Clicked")
                onBackPressed()
            }

            binding.layoutBuy.id -> {
                analyticsManager.trackEvent(
                    "Paywall5_New_CTA_Clicked",
                    "product_id", (Hawk.get("ProductId", "sub_1week_249").toString())
                )

                // The purchase reads the same key with the same default. Only a failed result is
                // handled here, and the toast is posted with runOnUiThread because the callback is
                // not assumed to arrive on the main thread.
                IAPUtils.getInstance().callPurchaseSub(this, Hawk.get("ProductId", "sub_1week_249")) { success ->
                    if (!success) {
                        runOnUiThread {
                            Util.showToast(this, getString(R.string.connection_error))
                        }
                    }
                }
            }

            binding.tvReload.id -> {
                // The reload text is only visible after onFailedGetPrice, so this runs the product
                // load again.
                setupProduct()
            }
        }
    }

    /**
     * On failure the spinner, price and no-payment-now views are hidden and only the reload text
     * is left, which the user can tap to retry.
     */
    override fun onFailedGetPrice() {
        binding.layoutNoPaymentNow.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.layoutPrice.visibility = View.GONE
        binding.tvReload.visible()
    }

    /**
     * The plan has no trial, so the no-payment-now row stays hidden and the description reads as a
     * single price, formatted from priceFomatted and time.
     */
    override fun showProductNotTrial(price: Long, priceFomatted: String, time: String) {
        binding.tvReload.gone()

        binding.layoutNoPaymentNow.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.layoutPrice.visibility = View.VISIBLE
        binding.layoutBuy.shineAnimationView(activity = this)

        binding.tvBuy.text = getString(R.string.get_premium)
        binding.tvDes1.text = getString(R.string.only_per_s, priceFomatted, time)
        binding.tvDes2.text = getString(R.string.cancel_anytime_via_google_play)
    }

    /**
     * Same as the no-trial case, except that the no-payment-now row is shown and the description
     * puts trialPeriodTime before the price. A null trialPeriodTime reaches getString as is and is
     * printed as the word null.
     */
    override fun showProductTrial(
        trialPeriodTime: String?,
        price: Long,
        priceFomatted: String,
        time: String
    ) {
        binding.tvReload.gone()

        binding.loadingView.visibility = View.GONE
        binding.layoutNoPaymentNow.visibility = View.VISIBLE
        binding.layoutPrice.visibility = View.VISIBLE
        binding.layoutBuy.shineAnimationView(activity = this)

        binding.tvBuy.text = getString(R.string.start_free_trial)
        binding.tvDes1.text = getString(R.string.day_trial_then_per_s, trialPeriodTime, priceFomatted, time)
        binding.tvDes2.text = getString(R.string.cancel_anytime_via_google_play)
    }

    override fun showViewWithAnimation() {
        // fromOnboarding comes from the base class and decides between the staged reveal and
        // showing everything at once.
        if (fromOnboarding) {
            val animFadeIn1 = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            val animFadeIn2 = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            val animFadeIn3 = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            // Each Animation object is shared by a whole group. For example, animFadeIn1 is
            // started on six views, and its one end listener makes all six visible together.
            val animFadeIn4 = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            
            // Animation cho các phần tử trong màn hình 1
            animFadeIn1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.leaf1.visibility = View.VISIBLE
                    binding.leaf2.visibility = View.VISIBLE
                    binding.leaf3.visibility = View.VISIBLE
                    binding.leaf4.visibility = View.VISIBLE
                    binding.layoutDocumentOpened.visibility = View.VISIBLE
                    binding.layoutNumber.visibility = View.VISIBLE
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            
            // Animation cho tv_title
            animFadeIn2.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.tvTitle.visibility = View.VISIBLE
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            
            // Animation cho layout_introduce
            animFadeIn3.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.layoutIntroduce.root.visibility = View.VISIBLE
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            
            // Animation cho layout_info_trial, layout_content, layout_privacy_policy
            animFadeIn4.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.layoutInfoTrial.visibility = View.VISIBLE
                    binding.layoutContent.visibility = View.VISIBLE
                    binding.layoutPrivacyPolicy.root.visibility = View.VISIBLE
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            
            // Lần lượt chạy fade in cho từng nhóm phần tử sau 500ms, 1000ms, 1500ms, 2000ms
            Handler().postDelayed({ binding.leaf1.startAnimation(animFadeIn1) }, 500L)
            // All six first-group posts use the same 500 ms delay and the same animation object.
            Handler().postDelayed({ binding.leaf2.startAnimation(animFadeIn1) }, 500L)
            Handler().postDelayed({ binding.leaf3.startAnimation(animFadeIn1) }, 500L)
            Handler().postDelayed({ binding.leaf4.startAnimation(animFadeIn1) }, 500L)
            Handler().postDelayed({ binding.layoutDocumentOpened.startAnimation(animFadeIn1) }, 500L)
            Handler().postDelayed({ binding.layoutNumber.startAnimation(animFadeIn1) }, 500L)
            
            // Delays are counted from this call and are not chained to earlier animation ends, so
            // the groups start at 500, 1000, 1500 and 2000 ms whether or not the earlier fades
            // have finished.
            Handler().postDelayed({ binding.tvTitle.startAnimation(animFadeIn2) }, 1000L)
            
            Handler().postDelayed({ binding.layoutIntroduce.root.startAnimation(animFadeIn3) }, 1500L)
            
            // The last three views share animFadeIn4, whose end listener shows all three.
            Handler().postDelayed({ binding.layoutInfoTrial.startAnimation(animFadeIn4) }, 2000L)
            Handler().postDelayed({ binding.layoutContent.startAnimation(animFadeIn4) }, 2000L)
            Handler().postDelayed({ binding.layoutPrivacyPolicy.root.startAnimation(animFadeIn4) }, 2000L)
        } else {
            // Không phải từ onboarding thì hiển thị tất cả ngay lập tức
            binding.leaf1.visibility = View.VISIBLE
            // The same eleven views are set visible here with no delay and no fade.
            binding.leaf2.visibility = View.VISIBLE
            binding.leaf3.visibility = View.VISIBLE
            binding.leaf4.visibility = View.VISIBLE
            binding.layoutDocumentOpened.visibility = View.VISIBLE
            binding.layoutNumber.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.layoutIntroduce.root.visibility = View.VISIBLE
            binding.layoutInfoTrial.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.VISIBLE
            binding.layoutPrivacyPolicy.root.visibility = View.VISIBLE
        }
    }

    override fun viewBinding(): ActivityPaywall5Binding {
        // Inflated with no parent view; the returned binding is the one the rest of this class
        // reaches through binding.
        return ActivityPaywall5Binding.inflate(LayoutInflater.from(this))
    }
}
