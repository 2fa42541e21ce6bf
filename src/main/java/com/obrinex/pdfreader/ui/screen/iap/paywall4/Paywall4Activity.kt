/*
 * Subscription paywall screen that loads product pricing, reacts to whether a trial is offered,
 * and starts a purchase for the stored product id. Lifecycle hooks from the base activity build
 * the view: initView sets up the shine effect, the legal text and the product request, and
 * initListener sends close, buy and reload taps to one onClick handler. The price area is redrawn
 * by the three override hooks for failure, trial and no-trial. showViewWithAnimation then either
 * fades the content in, when fromOnboarding is set, or shows it at once.
 */
package com.obrinex.pdfreader.ui.screen.iap.paywall4

import android.os.Handler
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.ActivityPaywall4Binding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.ui.screen.iap.BasePaywallActivity
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.shineAnimationView
import com.orhanobut.hawk.Hawk

class Paywall4Activity : BasePaywallActivity<ActivityPaywall4Binding>(), View.OnClickListener{

    override fun beforeOnCreate() {

    }

    override fun viewBinding(): ActivityPaywall4Binding {
        return ActivityPaywall4Binding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {}

    /**
     * All three listeners go through singleClick and forward the tapped view to onClick, so every
     * tap action lives in the when-block below.
     */
    override fun initListener() {
        binding.imgClose.singleClick{
            onClick(it)
        }
        binding.layoutBuy.singleClick(){
            onClick(it)
        }
        binding.tvReload.singleClick(::onClick)
    }

    override fun initView() {
        setupView()
    }

    override fun observable() {}

    /**
     * Runs setupProduct last, after the buy button and legal text exist, so the price hooks always
     * find a ready layout.
     */
    private fun setupView(){
        binding.layoutBuy.shineAnimationView(this)
        setupWordSpannable()
        setupProduct()
    }


    /**
     * Builds the legal line by putting the privacy-policy and terms strings into content_iap. The
     * second getWorkSpannable call takes the result of the first, so spans added for both phrases
     * end up in one SpannableString.
     */
    private fun setupWordSpannable() {
        val privacyPolicy = getString(R.string.privacy_policy)
        val terms = getString(R.string.terms)
        val content = getString(R.string.content_iap, privacyPolicy, terms)

        val best: SpannableString
        var spannableString = SpannableString(content)
        spannableString = Util.getWorkSpannable(spannableString, content, privacyPolicy, true)
        best = Util.getWorkSpannable(spannableString, content, terms, false)
        binding.layoutPrivacyPolicy.tvContent.text = best
        // Without LinkMovementMethod, clickable spans in a TextView do not react to taps.
        binding.layoutPrivacyPolicy.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(view: View?){
        // view!! throws if onClick is ever called with null; ids not matched here do nothing.
        when(view!!.id){
            binding.imgClose.id->{
                analyticsManager.trackEvent("Paywall4_New_Close_Clicked")
                onBackPressed()
            }
            binding.layoutBuy.id->{
                // When no ProductId is stored in Hawk, the default "sub_1week_249" is used. The
                // value is read once for the analytics event and again for the purchase.
                analyticsManager.trackEvent("Paywall4_New_CTA_Clicked", "product_id", Hawk.get("ProductId", "sub_1week_249").toString())
                // The callback gets false when the purchase could not start. runOnUiThread makes
                // sure the toast is shown on the main thread whatever thread the callback runs on.
                IAPUtils.getInstance().callPurchaseSub(this, Hawk.get("ProductId", "sub_1week_249")){
                    if (!it) {
                        runOnUiThread {
                            Util.showToast(this, getString(R.string.connection_error))
                        }
                    }
                }
            }
            binding.tvReload.id->{
                // Retrying just repeats the product request; the price hooks then replace the
                // reload button.
                setupProduct()
            }
        }
    }



    /**
     * Hides every price-related view and the loader, leaving only the reload button so the user
     * can try again.
     */
    override fun onFailedGetPrice() {
        binding.layoutNoPaymentNow.visibility = View.GONE
        binding.tvDaytrial.gone()
        binding.loadingView.visibility = View.GONE
        binding.layoutPrice.visibility = View.GONE
        binding.tvReload.visible()
    }

    /**
     * Clears the trial label and the no-payment-now block and shows the plain price, for example
     * "priceFomatted per time", with the get-premium button text.
     */
    override fun showProductNotTrial(price:Long, priceFomatted: String, time: String) {
        binding.tvReload.gone()
        binding.layoutNoPaymentNow.visibility = View.GONE
        binding.tvDaytrial.gone()
        binding.loadingView.visibility = View.GONE
        binding.layoutPrice.visibility = View.VISIBLE
        binding.layoutBuy.shineAnimationView(this)
        binding.tvBuy.text = getString(R.string.get_premium)
        binding.tvDes1.text = getString(R.string.only_per_s, priceFomatted, time)
    }

    /**
     * Shows the trial label built from trialPeriod and the no-payment-now block, and switches the
     * button to start-free-trial.
     */
    override fun showProductTrial(trialPeriod: String?, price: Long, priceFomatted: String, time: String){
        binding.tvReload.gone()
        binding.loadingView.visibility = View.GONE
        binding.layoutNoPaymentNow.visibility = View.VISIBLE
        binding.tvDaytrial.text = getString(R.string.day_free_trial, trialPeriod)
        binding.tvDaytrial.visible()
        binding.layoutPrice.visibility = View.VISIBLE
        binding.layoutBuy.shineAnimationView(this)
        binding.tvBuy.text = getString(R.string.start_free_trial)
        binding.tvDes1.text = getString(R.string.text_des_bf_2, priceFomatted, time)
    }

    override fun showViewWithAnimation() {
        // The title and content views stay hidden until the fade-in ends and its listeners make
        // them visible. The same Animation object is shared by the views in each group.
        if(fromOnboarding){
            val animationTitle = AnimationUtils.loadAnimation(this,R.anim.fade_in)
            val animationContent = AnimationUtils.loadAnimation(this,R.anim.fade_in)

            animationTitle.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.imgStar.visible()
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })

            animationContent.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.layoutInfoTrial.visibility = View.VISIBLE
                    binding.layoutContent.visibility = View.VISIBLE
                    binding.layoutPrivacyPolicy.root.visibility = View.VISIBLE
                }
                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            // Delays count from this call, so the title and star start at 500 ms and the three
            // content views at 1000 ms.
            Handler().postDelayed({ binding.tvTitle.startAnimation(animationTitle) }, 500)
            Handler().postDelayed({ binding.imgStar.startAnimation(animationTitle) }, 500)
            Handler().postDelayed({ binding.layoutInfoTrial.startAnimation(animationContent) },1000)
            Handler().postDelayed({ binding.layoutContent.startAnimation(animationContent) },1000)
            Handler().postDelayed({ binding.layoutPrivacyPolicy.root.startAnimation(animationContent) },1000)
        }else{
            // Without onboarding, the views are shown at once and no animation runs.
            binding.tvTitle.visibility = View.VISIBLE
            binding.layoutInfoTrial.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.VISIBLE
            binding.layoutPrivacyPolicy.root.visibility = View.VISIBLE
        }
    }

}
