/*
 * Offers one weekly subscription with a trial and closes itself once the user is premium. On
 * creation it shows a loading state and connects billing through IAPUtils. It then fills the price
 * text from the product's offer details, or falls back to a retry panel. Premium checks after
 * connecting, on app resume and on purchase success all go to removeAds, which dismisses the
 * dialog and then runs actionRemoveAds. The isAutoReconnectWhenFail flag allows one silent retry
 * after the first failure. Later failures show the tap-to-retry layout instead.
 */
package com.obrinex.pdfreader.ui.screen.iap

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseAlertDialog
import com.obrinex.pdfreader.databinding.DialogOfferCancelBiliingBinding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.invisible
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Needs an Activity because billing setup, string lookups, runOnUiThread and isFinishing all go
 * through it; actionRemoveAds runs after the dialog has been dismissed.
 */
class OfferCancelBillingDialog(
    var activity: Activity,
    val actionRemoveAds: () -> Unit
) : BaseAlertDialog(activity), LifecycleObserver {
    private lateinit var binding: DialogOfferCancelBiliingBinding
    /**
     * Receives idRecent, which nothing in this class reassigns, so callers always get its initial
     * value.
     */
    var onDismiss : ((String) -> Unit)? = null
    /**
     * While true, the next load failure schedules one automatic reConnect instead of showing the
     * fail layout. It is cleared when the device starts offline or when that retry fires.
     */
    private var isAutoReconnectWhenFail = true
    private var idRecent = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps can't close it; only the dismiss calls in this class do.
        setCancelable(false)
        window?.attributes?.windowAnimations = R.style.DialogSlideAnimation
        initView()
        initData()
        initListener()
        // Makes onResume run whenever the whole app returns to the foreground, so a purchase
        // finished elsewhere closes the dialog.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The observer stays registered after dismissal, so this guard ignores resume events once
        // the dialog is hidden.
        if (isShowing) {
            IAPUtils.getInstance().isPremium { isPremium, purchase ->
                if (isPremium) {
                    removeAds()
                }
            }
        }
    }

    private fun initView() {
        // Must run before initData and initListener, which both use binding; onCreate keeps that
        // order.
        binding = DialogOfferCancelBiliingBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
    }

    private fun initListener() {
        binding.tvBuy.setOnClickListener {
            // The argument only passes iapSub's empty check, since iapSub buys its own literal
            // product id.
            iapSub("sub_1week_7daytrial")
        }
        binding.imgClose.setOnClickListener {
            this.dismiss()
        }
        // An empty listener so taps on the background view are consumed and do nothing.
        binding.background.setOnClickListener {  }
        binding.layoutLoadFailIap.setOnClickListener {
            binding.layoutLoadFailIap.gone()
            binding.layoutOption.visible()
            // The flag is already false whenever this panel is visible, so a failure here shows
            // the panel again rather than retrying silently.
            reConnect()
        }
    }

    private fun initData() {
        setupWordSpannable()
        if (Util.isInternetAvailable(activity)) {
            // INVISIBLE keeps the options' layout space, so the dialog size stays steady while
            // loading.
            binding.layoutOption.invisible()
            binding.loadingView.visible()
            IAPUtils.getInstance().init(
                activity, { isInitReady ->
                    activity.runOnUiThread {
                        if (isInitReady) {
                            initValueIAP()
                            IAPUtils.getInstance().isPremium { isPremium, purchase ->
                                if (isPremium) {
                                    removeAds()
                                }
                            }
                        } else {
                            setUpViewLoadIAPFail()
                        }
                    }
                },
                {
                    //call back when you subscribe successful
                   removeAds()
                },
                null
            )
        } else {
            // Offline at start: skip the silent retry and show the retry panel at once.
            isAutoReconnectWhenFail = false
            setUpViewLoadIAPFail()
        }
    }

    /**
     * Same connect flow as initData but without the loading view. Both callers run it with the
     * flag already false, so any failure ends on the retry panel.
     */
    private fun reConnect() {
        if (Util.isInternetAvailable(activity)) {
            IAPUtils.getInstance().init(
                activity, { isInitReady ->
                    activity.runOnUiThread {
                        if (isInitReady) {
                            initValueIAP()
                            IAPUtils.getInstance().isPremium { isPremium, purchase ->
                                if (isPremium) {
                                    removeAds()
                                }
                            }
                        } else {
                            setUpViewLoadIAPFail()
                        }
                    }
                },
                {
                    //call back when you subscribe successful
                    removeAds()
                },
                null
            )
        } else {
            setUpViewLoadIAPFail()
        }
    }

    private fun setupWordSpannable() {
        val wordTxToSpan1 = activity.getString(R.string.privacy_policy)
        val wordTxToSpan2 = activity.getString(R.string.terms)

        val text =
            activity.getString(R.string.content_iap, wordTxToSpan1, wordTxToSpan2)
        val spannableString = SpannableString(text)
        //Set Privacy Policy
        val spannablePP = Util.getWorkSpannable(spannableString, text, wordTxToSpan1, true)
        //Set Term of use
        val spannableTERM = Util.getWorkSpannable(spannablePP, text, wordTxToSpan2, false)

        binding.layoutPrivacyPolicy.tvContent.text = spannableTERM
        // Without LinkMovementMethod, clickable spans in a TextView do not respond to taps.
        binding.layoutPrivacyPolicy.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initValueIAP() {
        binding.loadingView.gone()
        binding.layoutOption.visible()
        binding.layoutLoadFailIap.gone()
        // Parameters map positionally from the invoke call: price receives originalPrice and time
        // receives typePeriod; the other values are unused here.
        convertHtmlPriceSubScripting("sub_1week_7daytrial") { trial, realPrice,price,offerPrice,offerPriceFomatted, time ->
            if(trial.isEmpty()) {
                // No free phase was found, so the dialog closes; the text assignments below still
                // run.
                dismiss()
            }
            binding.tvPrice1.text = activity.getString(R.string.text_des_bf_1, trial)
            binding.tvPrice2.text = activity.getString(R.string.text_des_bf_2, price, time)
            binding.tvBuy.text = activity.getString(R.string.text_cta_bf, trial)
        }
    }

    private fun convertHtmlPriceSubScripting(
        keyPremium: String,
        introductoryPriceInvoke: (trial: String, realPrice: Long, price: String, offerPrice: Long, offerPriceFomatted: String,time: String) -> Unit
    ) {
        // The lookup runs on IO; everything that touches resources or views is moved to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val productDetail = IAPUtils.getInstance().getSubscriptionById(keyPremium)
            if (productDetail != null) {
                withContext(Dispatchers.Main) {
                    var trial: String = ""
                    var typePeriod = ""
                    var originalPrice = ""
                    var offerPriceFomatted = ""
                    var offerPrice = 0L
                    var originalPriceAmount = 0L
                    // Each offer overwrites the shared vars, so when several offers set the same
                    // field, the last one in the list wins.
                    productDetail.subscriptionOfferDetails?.let { offerDetail ->
                        offerDetail.forEach { offer ->
                            if (offer.pricingPhases.pricingPhaseList.size > 1) {
                                val billingPeriod = offer.pricingPhases.pricingPhaseList[0].billingPeriod
                                // A billing period such as "P1W" ends in 'W' and gives the
                                // lowercased week string; "P7D" gives the day string.
                                typePeriod = when (billingPeriod.last()) {
                                    'D' -> activity.resources.getString(R.string.day)
                                        .lowercase(Locale.ROOT)

                                    'W' -> activity.resources.getString(R.string.week_iap)
                                        .lowercase(Locale.ROOT)

                                    'M' -> activity.resources.getString(R.string.month_iap)
                                        .lowercase(Locale.ROOT)

                                    'Y' -> activity.resources.getString(R.string.year_iap)
                                        .lowercase(Locale.ROOT)

                                    else -> ""
                                }
                                // A zero-priced first phase is a free trial. Otherwise a first
                                // phase with a nonzero cycle count is treated as a discounted
                                // intro price.
                                if (offer.pricingPhases.pricingPhaseList[0].priceAmountMicros == 0L) {
                                    trial = formatDayTrial(billingPeriod)
                                } else if (offer.pricingPhases.pricingPhaseList[0].billingCycleCount != 0) {
                                    originalPriceAmount = offer.pricingPhases.pricingPhaseList[0].priceAmountMicros
                                    offerPriceFomatted = offer.pricingPhases.pricingPhaseList[0].formattedPrice
                                }
                            } else {
                                // A single-phase offer is the base plan, so its only phase gives
                                // the regular price.
                                val billingPeriod = offer.pricingPhases.pricingPhaseList[0].billingPeriod
                                typePeriod = when (billingPeriod.last()) {
                                    'D' -> activity.resources.getString(R.string.day)
                                        .lowercase(Locale.ROOT)

                                    'W' -> activity.resources.getString(R.string.week_iap)
                                        .lowercase(Locale.ROOT)

                                    'M' -> activity.resources.getString(R.string.month_iap)
                                        .lowercase(Locale.ROOT)

                                    'Y' -> activity.resources.getString(R.string.year_iap)
                                        .lowercase(Locale.ROOT)

                                    else -> ""
                                }
                                //original price
                                originalPrice = offer.pricingPhases.pricingPhaseList[0].formattedPrice
                                // In micros: a price of 4.99 gives 4990000.
                                offerPrice = offer.pricingPhases.pricingPhaseList[0].priceAmountMicros
                            }
                        }
                    }
                    // realPrice gets the base plan's micros and offerPrice the intro phase's
                    // micros, the reverse of the local names.
                    introductoryPriceInvoke.invoke(trial, offerPrice, originalPrice, originalPriceAmount, offerPriceFomatted, typePeriod)
                }
            } else {
                withContext(Dispatchers.Main) {
                    setUpViewLoadIAPFail()
                }
            }
        }
    }

    private fun iapSub(keyInApp: String?) {
        if (keyInApp.isNullOrEmpty()) {
            return
        }
        // This callback is empty; success reaches removeAds through the listener that was passed
        // to init.
        IAPUtils.getInstance().callPurchaseSub(
            activity,
            "sub_1week_7daytrial"
        ) {
            //call back when you subscribe successful
        }
    }

    internal fun removeAds() {
        // dismiss runs first, so onDismiss fires before actionRemoveAds.
        this.dismiss()
        actionRemoveAds.invoke()
    }

    internal fun setUpViewLoadIAPFail() {
        if (!isAutoReconnectWhenFail) {
            binding.loadingView.gone()
            binding.layoutOption.invisible()
            binding.layoutLoadFailIap.visible()
        } else {
            // The no-argument Handler binds to the calling thread's Looper; every caller shown
            // runs on Main. Example: the first failure waits 500 ms, then clears the flag and
            // reconnects once.
            Handler().postDelayed({
                if (!activity.isFinishing) {
                    // Rechecked inside the delay, so two failures queued close together still
                    // cause only one retry.
                    if (isAutoReconnectWhenFail) {
                        isAutoReconnectWhenFail = false
                        reConnect()
                    }
                }
            }, 500)
        }
    }

    override fun dismiss() {
        // Runs before super.dismiss, so the listener sees the dialog while it is still open, on
        // every close path.
        onDismiss?.invoke(idRecent)
        super.dismiss()
    }
}
