/*
 * Paywall screen that shows a subscription offer, fills in trial or non-trial pricing, and starts
 * a purchase. Its overrides are hooks of BasePaywallActivity: viewBinding inflates the layout,
 * initView and initListener set up views and clicks, and the price hooks swap the loading view for
 * the price block or for a reload button. The product id is read from Hawk under "ProductId" with
 * the same default both for the analytics event and for the purchase call, so both name one
 * product. showViewWithAnimation reveals the content with staggered fade-ins when fromOnboarding
 * is set, or all at once otherwise.
 */
package com.obrinex.pdfreader.ui.screen.iap.paywall2

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.ActivityPaywall2Binding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.ui.screen.iap.BasePaywallActivity
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.shineAnimationView
import com.orhanobut.hawk.Hawk

/**
 * Implements View.OnClickListener so that onClick can be passed as a function reference to each
 * clickable view.
 */
class Paywall2Activity : BasePaywallActivity<ActivityPaywall2Binding>() ,
    View.OnClickListener {

    override fun beforeOnCreate() {
    }

    override fun viewBinding(): ActivityPaywall2Binding {
        return ActivityPaywall2Binding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        setupView()
    }

    override fun initData() {
    }

    override fun observable() {
    }

    override fun initListener() {
        // The close, buy and reload views all go to the one onClick, which branches on the view
        // id.
        binding.imgClose.singleClick(::onClick)
        binding.layoutBuy.singleClick(::onClick)
        binding.tvReload.singleClick(::onClick)
        // The people row inside the included introduce layout is hidden, whatever the product
        // state.
        binding.layoutIntroduce.layoutPeople.isVisible = false
    }

    override fun onClick(v: View?) {
        // The non-null assertion throws if a null view arrives; each branch compares against an id
        // from the binding.
        when (v!!.id) {
            binding.imgClose.id -> {
                analyticsManager.trackEvent("Paywall5_Close_Clicked")
                onBackPressed()
            }
            binding.layoutBuy.id -> {
                // The product id is read from Hawk again for the purchase below; both reads fall
                // back to "sub_1week_249" when nothing is stored.
                analyticsManager.trackEvent(
                    "Paywall5_CTA_Clicked",
                    "product_id",Hawk.get("ProductId","sub_1week_249").toString())
                IAPUtils.getInstance()
                    .callPurchaseSub(this, Hawk.get("ProductId","sub_1week_249")) {
                        // A false result from the purchase callback shows a connection error
                        // toast, posted with runOnUiThread because the toast touches UI.
                        if (!it)
                            runOnUiThread {
                                Util.showToast(this, getString(R.string.connection_error))
                            }
                    }
            }
            binding.tvReload.id -> {
                // tvReload is made visible only in onFailedGetPrice, so this branch retries
                // loading the price.
                setupProduct()
            }
        }
    }

    /**
     * Non-trial offer: hides the reload button and layoutNoPaymentNow, shows the price block, and
     * formats tvDes1 with the formatted price first and the time second, for example "$2.49" then
     * "week".
     */
    override fun showProductNotTrial(priceAmount: Long, priceFomatted: String, time: String) {
        binding.tvReload.gone()
        binding.layoutNoPaymentNow.isVisible = false
        binding.loadingView.isVisible = false
        binding.layoutPrice.isVisible = true
        binding.layoutBuy.shineAnimationView(this)
        binding.tvBuy.text = getString(R.string.get_premium)
        binding.tvDes1.text = getString(R.string.only_per_s,priceFomatted,time)
        binding.tvDes2.text = getString(R.string.cancel_anytime_via_google_play)
    }

    /**
     * Differs from showProductNotTrial in showing layoutNoPaymentNow, in the button label, and in
     * tvDes1, which takes the duration before the price and the time.
     */
    override fun showProductTrial(duration: String?, priceAmount: Long, priceFomatted: String, time: String) {
        binding.tvReload.gone()
        binding.loadingView.isVisible = false
        binding.layoutNoPaymentNow.isVisible = true
        binding.layoutPrice.isVisible = true
        binding.layoutBuy.shineAnimationView(this)
        binding.tvBuy.text = getString(R.string.start_free_trial)
        binding.tvDes1.text = getString(R.string.day_trial_then_per_s,duration,priceFomatted, time)
        binding.tvDes2.text = getString(R.string.cancel_anytime_via_google_play)
    }

    /**
     * Hides the loading view and the whole price block and shows the reload button, leaving
     * tvReload as the only way to retry.
     */
    override fun onFailedGetPrice() {
        binding.layoutNoPaymentNow.isVisible = false
        binding.loadingView.isVisible = false
        binding.layoutPrice.isVisible = false
        binding.tvReload.visible()
    }

    override fun showViewWithAnimation() {
        // Staged reveal, used only when fromOnboarding is true; the other branch shows the same
        // eleven views at once.
        if (fromOnboarding){
            // One Animation per group; its listener makes that group's views visible when the fade
            // ends.
            val animLeaf = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            val animTitle = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            val animLayoutIntroduce = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            val animContent = AnimationUtils.loadAnimation(this, R.anim.fade_in)

            animLeaf.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // animLeaf is shared by six views, so this listener turns all six visible when
                    // it ends.
                    binding.leaf1.isVisible = true
                    binding.leaf2.isVisible = true
                    binding.leaf3.isVisible = true
                    binding.leaf4.isVisible = true
                    binding.layoutDocumentOpened.isVisible = true
                    binding.layoutNumber.isVisible = true
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })

            animTitle.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.tvTitle.isVisible = true
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })

            animLayoutIntroduce.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.layoutIntroduce.root.isVisible = true
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })

            animContent.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.layoutInfoTrial.isVisible = true
                    binding.layoutContent.isVisible = true
                    binding.layoutPrivacyPolicy.root.isVisible = true
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })

            // The delays are counted from when this method runs: at 500 ms the leaves,
            // layoutDocumentOpened and layoutNumber, at 1000 ms the title, at 1500 ms the
            // introduce layout, and at 2000 ms the trial info, content and privacy policy.
            Handler().postDelayed({
                binding.leaf1.startAnimation(animLeaf)
            },500)
            Handler().postDelayed({
                binding.leaf2.startAnimation(animLeaf)
            },500)
            Handler().postDelayed({
                binding.leaf3.startAnimation(animLeaf)
            },500)
            Handler().postDelayed({
                binding.leaf4.startAnimation(animLeaf)
            },500)
            Handler().postDelayed({
                binding.layoutDocumentOpened.startAnimation(animLeaf)
            },500)
            Handler().postDelayed({
                binding.layoutNumber.startAnimation(animLeaf)
            },500)

            Handler().postDelayed({
                binding.tvTitle.startAnimation(animTitle)
            },1000)

            Handler().postDelayed({
                binding.layoutIntroduce.root.startAnimation(animLayoutIntroduce)
            },1500)

            Handler().postDelayed({
                binding.layoutInfoTrial.startAnimation(animContent)
            },2000)
            Handler().postDelayed({
                binding.layoutContent.startAnimation(animContent)
            },2000)
            Handler().postDelayed({
                binding.layoutPrivacyPolicy.root.startAnimation(animContent)
            },2000)
        } else {
            // Without onboarding there is no animation, so every view that the fade listeners
            // would reveal is made visible directly.
            binding.leaf1.isVisible = true
            binding.leaf2.isVisible = true
            binding.leaf3.isVisible = true
            binding.leaf4.isVisible = true
            binding.layoutDocumentOpened.isVisible = true
            binding.layoutNumber.isVisible = true
            binding.tvTitle.isVisible = true
            binding.layoutIntroduce.root.isVisible = true
            binding.layoutInfoTrial.isVisible = true
            binding.layoutContent.isVisible = true
            binding.layoutPrivacyPolicy.root.isVisible = true
        }
    }
}
