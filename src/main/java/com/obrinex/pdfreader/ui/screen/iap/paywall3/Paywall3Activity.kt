/*
 * Runs the third subscription paywall screen. initView calls this package's setupView, which
 * starts the shine on the buy button, builds the policy text and requests product details through
 * setupProduct. showProductTrial, showProductNotTrial and onFailedGetPrice each replace the
 * loading view, either with the price block or with a reload button whose tap calls setupProduct
 * again. A buy tap logs an analytics event and starts a subscription purchase for the product id
 * stored in Hawk.
 */
package com.obrinex.pdfreader.ui.screen.iap.paywall3

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.ActivityPaywall3Binding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.ui.screen.iap.BasePaywallActivity
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.shineAnimationView
import com.orhanobut.hawk.Hawk

class Paywall3Activity : BasePaywallActivity<ActivityPaywall3Binding>(), View.OnClickListener {

    override fun viewBinding(): ActivityPaywall3Binding =
        ActivityPaywall3Binding.inflate(LayoutInflater.from(this))

    override fun beforeOnCreate() {

    }

    override fun initData() {

    }

    /**
     * All three views route to onClick, which picks its branch by comparing view ids.
     */
    override fun initListener() {
        binding.imgClose.singleClick(::onClick)
        binding.layoutBuy.singleClick(::onClick)
        binding.tvReload.singleClick(::onClick)
    }

    override fun initView() {
        setupView()
    }

    override fun observable() {

    }

    override fun onClick(view: View?) {
        // Throws NullPointerException on a null view; after this line the view is smart-cast to
        // non-null for the when below.
        view!!
        when (view.id) {
            binding.imgClose.id -> {
                analyticsManager.trackEvent("Paywall6_Close_Clicked")
                onBackPressed()
            }

            binding.layoutBuy.id -> {
                // Hawk returns the stored "ProductId" or "sub_1week_249" when none is stored; the
                // purchase call below repeats the same lookup.
                analyticsManager.trackEvent(
                    "Paywall6_CTA_Clicked",
                    "product_id",
                    Hawk.get("ProductId", "sub_1week_249").toString()
                )

                IAPUtils.getInstance().callPurchaseSub(this, Hawk.get("ProductId", "sub_1week_249")) { isSuccess ->
                    if (!isSuccess) {
                        // The purchase callback is not assumed to arrive on the main thread, so
                        // the error toast is posted to it; success shows nothing here.
                        runOnUiThread {
                            Util.showToast(this, getString(R.string.connection_error))
                        }
                    }
                }
            }

            binding.tvReload.id -> {
                // Retries loading product details after onFailedGetPrice has exposed the reload
                // button.
                setupProduct()
            }
        }
    }

    override fun showViewWithAnimation() {
        // Coming from onboarding, the four blocks are revealed one after another; otherwise all
        // four appear at once.
        if (fromOnboarding){
            val fadeIn1: Animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            val fadeIn2: Animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            val fadeIn3: Animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)

            fadeIn1.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    binding.tvTitle.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            fadeIn2.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    binding.layoutCenter.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            fadeIn3.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    binding.layoutContent.visibility = View.VISIBLE
                    binding.layoutPrivacyPolicy.root.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            // Start times: title at 500 ms, center at 1000 ms, and content and policy both at 1500
            // ms. Those last two share fadeIn3, whose end listener reveals both.
            Handler().postDelayed({
                binding.tvTitle.startAnimation(fadeIn1)
            }, 500)
            Handler().postDelayed({
                binding.layoutCenter.startAnimation(fadeIn2)
            }, 1000)
            Handler().postDelayed({
                binding.layoutContent.startAnimation(fadeIn3)
            }, 1500)
            Handler().postDelayed({
                binding.layoutPrivacyPolicy.root.startAnimation(fadeIn3)
            }, 1500)

        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.layoutCenter.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.VISIBLE
            binding.layoutPrivacyPolicy.root.visibility = View.VISIBLE
        }
    }

    override fun showProductTrial(
        freeDay: String?,
        price: Long,
        priceFomatted: String,
        time: String
    ) {
        // Hiding both reload and loading makes this work after a first load as well as after a
        // reload.
        binding.tvReload.gone()
        binding.loadingView.visibility = View.GONE
        binding.layoutPrice.visibility = View.VISIBLE
        val shineAnimationImageView = binding.layoutBuy
        shineAnimationImageView.shineAnimationView(this)
        binding.tvBuy.text = getString(R.string.start_free_trial)
        binding.tvDes1.text = getString(R.string.day_trial_then_per_s, freeDay, priceFomatted, time)
        binding.tvDes2.text = getString(R.string.cancel_anytime_via_google_play)
    }

    override fun showProductNotTrial(price: Long, priceFomatted: String, time: String) {
        binding.tvReload.gone()
        binding.loadingView.visibility = View.GONE
        binding.layoutPrice.visibility = View.VISIBLE
        val shineAnimationImageView = binding.layoutBuy
        shineAnimationImageView.shineAnimationView(this)
        // Without a trial, the description uses only the formatted price and the billing period.
        binding.tvBuy.text = getString(R.string.get_premium)
        binding.tvDes1.text = getString(R.string.only_per_s, priceFomatted, time)
        binding.tvDes2.text = getString(R.string.cancel_anytime_via_google_play)
    }

    /**
     * Leaves only the reload button showing, so the user can retry.
     */
    override fun onFailedGetPrice() {
        binding.loadingView.visibility = View.GONE
        binding.layoutPrice.visibility = View.GONE
        binding.tvReload.visible()
    }
}
