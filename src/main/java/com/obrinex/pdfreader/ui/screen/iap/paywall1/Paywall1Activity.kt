/*
 * Drives a subscription paywall screen. The base activity's hooks wire three click targets and
 * call setupView. Price callbacks then switch the screen between a spinner, a price panel and a
 * reload link. Tapping buy reads the stored product id from Hawk, logs it and starts a
 * subscription purchase, showing a toast when the callback reports false. The reload link reruns
 * setupProduct, and its result comes back through onFailedGetPrice or one of the two showProduct
 * overrides. showViewWithAnimation reveals the header, title, intro, content and policy blocks,
 * either with timed fades when fromOnboarding is set or all at once.
 */
package com.obrinex.pdfreader.ui.screen.iap.paywall1

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.ActivityPaywall1Binding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.ui.screen.iap.BasePaywallActivity
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.shineAnimationView
import com.orhanobut.hawk.Hawk

class Paywall1Activity :
    BasePaywallActivity<ActivityPaywall1Binding>(), View.OnClickListener {

    override fun beforeOnCreate() {

    }

    override fun initData() {

    }

    override fun initListener() {

        // All three views are given the same onClick, which tells them apart by view id.
        binding.imgClose.singleClick(::onClick)
        binding.layoutBuy.singleClick(::onClick)
        binding.tvReload.singleClick(::onClick)

    }

    override fun initView() {
        setupView()
    }

    override fun observable() {

    }

    override fun viewBinding(): ActivityPaywall1Binding {
        return ActivityPaywall1Binding.inflate(LayoutInflater.from(this))
    }

    override fun onClick(view: View?) {

        when (view!!.id) {
            binding.imgClose.id -> {
                analyticsManager.trackEvent("Paywall4_Close_Clicked")
                onBackPressed()
            }

            binding.layoutBuy.id -> {
                // This reads the same Hawk key with the same default as the purchase call below,
                // so the logged product_id matches what is bought unless the stored value changes
                // between the two reads.
                analyticsManager.trackEvent("Paywall4_CTA_Clicked", "product_id", Hawk.get("ProductId", "sub_1week_249").toString())
                // Only a false result shows the connection-error toast. It is posted with
                // runOnUiThread so it runs on the main thread whichever thread invokes the
                // callback.
                IAPUtils.getInstance().callPurchaseSub(this, Hawk.get("ProductId", "sub_1week_249")) {
                    if (!it) {
                        runOnUiThread {
                            Util.showToast(this, getString(R.string.connection_error))
                        }
                    }
                }
            }

            binding.tvReload.id -> {
                // Retries the price load once onFailedGetPrice has exposed this link.
                setupProduct()
            }

        }
    }

    override fun onFailedGetPrice() {
        // Failure state: the spinner and the price panel are both hidden, leaving only the reload
        // link.
        binding.loadingView.isVisible = false
        binding.layoutPrice.isVisible = false
        binding.tvReload.visible()
    }

    /**
     * Fills the price panel for a plan without a trial; priceValue is not read. priceFomatted and
     * time fill only_per_s in that order.
     */
    override fun showProductNotTrial(priceValue: Long, priceFomatted: String, time: String) {
        binding.tvReload.gone()
        binding.loadingView.isVisible = false
        binding.layoutPrice.isVisible = true
        binding.layoutBuy.shineAnimationView(this)
        binding.tvBuy.text = getString(R.string.get_premium)
        binding.tvDes1.text = getString(R.string.only_per_s, priceFomatted, time)
        binding.tvDes2.text = getString(R.string.cancel_anytime_via_google_play)
    }

    /**
     * Uses the same layout as showProductNotTrial but with trial wording. offerToken is the first
     * format argument of day_trial_then_per_s, ahead of the price and the period.
     */
    override fun showProductTrial(
        offerToken: String?,
        priceValue: Long,
        priceFomatted: String,
        time: String
    ) {
        binding.tvReload.gone()
        binding.loadingView.isVisible = false
        binding.layoutPrice.isVisible = true
        binding.layoutBuy.shineAnimationView(this)
        binding.tvBuy.text = getString(R.string.start_free_trial)
        binding.tvDes1.text = getString(R.string.day_trial_then_per_s, offerToken, priceFomatted, time)
        binding.tvDes2.text = getString(R.string.cancel_anytime_via_google_play)
    }

    override fun showViewWithAnimation() {
        // fromOnboarding comes from the base class and selects the staggered reveal; otherwise the
        // else branch shows everything immediately.
        if (fromOnboarding){
            val aniA = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            val aniB = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            val aniC = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            val aniF = AnimationUtils.loadAnimation(this, R.anim.fade_in)

            // aniA is one Animation instance started on four views, and its end listener makes all
            // four visible together.
            aniA.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.imgAvaliable.visibility = View.VISIBLE
                    binding.tvAvaiable.visibility = View.VISIBLE
                    binding.tvNumber.visibility = View.VISIBLE
                    binding.tvCountries.visibility = View.VISIBLE
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })

            aniB.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.tvTitle.visibility = View.VISIBLE
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })

            aniC.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.layoutIntroduce.root.visibility = View.VISIBLE
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })

            // aniF is shared by the content and privacy blocks, which both start at 2000 ms.
            aniF.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.layoutContent.visibility = View.VISIBLE
                    binding.layoutPrivacyPolicy.root.visibility = View.VISIBLE
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })

            // Staggered fade-in: header views first, then title, introduce block and content
            Handler().postDelayed({ binding.imgAvaliable.startAnimation(aniA) }, 500L)
            Handler().postDelayed({ binding.tvAvaiable.startAnimation(aniA) }, 500L)
            Handler().postDelayed({ binding.tvNumber.startAnimation(aniA) }, 500L)
            Handler().postDelayed({ binding.tvCountries.startAnimation(aniA) }, 500L)
            // Delays count from this call, not from the previous fade ending: 500, 1000, 1500 and
            // 2000 ms give even half-second steps.
            Handler().postDelayed({ binding.tvTitle.startAnimation(aniB) }, 1000L)
            Handler().postDelayed({ binding.layoutIntroduce.root.startAnimation(aniC) }, 1500L)
            Handler().postDelayed({ binding.layoutContent.startAnimation(aniF) }, 2000L)
            Handler().postDelayed({ binding.layoutPrivacyPolicy.root.startAnimation(aniF) }, 2000L)
        }else{
            // Shows the same eight views that the listeners above reveal, with no delay.
            binding.imgAvaliable.visibility = View.VISIBLE
            binding.tvAvaiable.visibility = View.VISIBLE
            binding.tvNumber.visibility = View.VISIBLE
            binding.tvCountries.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.layoutIntroduce.root.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.VISIBLE
            binding.layoutPrivacyPolicy.root.visibility = View.VISIBLE
        }
    }
}
