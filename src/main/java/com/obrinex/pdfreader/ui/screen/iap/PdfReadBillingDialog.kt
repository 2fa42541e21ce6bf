/*
 * Shows a subscription paywall dialog that loads one product through IAPUtils, shows it as a
 * trial, a discounted offer or a plain price, and starts the purchase when the buy button is
 * tapped. onCreate builds the views, then initData checks connectivity and initializes billing; on
 * success initValueIAP looks the product up on an IO coroutine and renders it on Main. A purchase
 * callback or a positive premium check leads to removeAds, which dismisses the dialog and then
 * runs actionRemoveAds. Load failures go through setUpViewLoadIAPFail, which allows one automatic
 * delayed retry before showing a tap-to-retry layout, and a process-lifecycle observer rechecks
 * premium status whenever the app resumes.
 */
package com.obrinex.pdfreader.ui.screen.iap

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseAlertDialog
import com.obrinex.pdfreader.databinding.LayoutBottomSheetOfferBfBinding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.invisible
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.shineAnimationView
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * productIdOffer is the subscription id used both for the price lookup and for the purchase;
 * actionRemoveAds runs after the dialog has dismissed itself because the user is premium or has
 * just subscribed.
 */
class PdfReadBillingDialog(
    var activity: Activity,
    val productIdOffer: String,
    val actionRemoveAds: () -> Unit,
) : BaseAlertDialog(activity), LifecycleObserver {

    /**
     * Inflated in initView from onCreate, so every view access depends on onCreate having run;
     * Dialog.show creates the dialog first, which is why show can use it.
     */
    private lateinit var binding: LayoutBottomSheetOfferBfBinding

    /**
     * Allows one automatic retry: the first failure schedules reConnect and clears this, and later
     * failures show the retry layout instead.
     */
    private var isAutoReconnectWhenFail = true

    /**
     * Called from dismiss before the dialog closes, so it fires on every dismissal path, including
     * removeAds.
     */
    var onDismiss: ((idRecent: String) -> Unit)? = null

    private var idRecent = ""

    /**
     * Reads all offers of the subscription and reports one combined result through the callback,
     * always on Main; a null product goes to the failure path instead.
     */
    private fun convertHtmlPriceSubScripting(
        keyPremium: String,
        introductoryPriceInvoke: (
            introductoryPrice: String,
            priceAmountMicros: Long,
            priceFormatted: String,
            offerPriceAmountMicros: Long,
            offerPriceFormatted: String,
            time: String
        ) -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            val productDetail = IAPUtils.getInstance().getSubscriptionById(keyPremium)
            if (productDetail != null) {

                withContext(Dispatchers.Main) {
                    var introductoryPrice = ""
                    var priceFormatted = ""
                    var priceAmountMicros = 0L
                    var time = ""
                    var offerPriceAmountMicros = 0L
                    var offerPriceFormatted = ""
                    // Values are overwritten per offer, so the last offer of each kind wins and
                    // time comes from whichever offer was processed last; e.g. a one-phase P1Y
                    // base plan at $29.99 gives priceFormatted "$29.99" and time "year", and a
                    // later P3D free trial changes time to "day".
                    productDetail.subscriptionOfferDetails?.forEach { offerDetails ->
                        val pricingPhaseList =
                            offerDetails.pricingPhases.pricingPhaseList
                        //sub same base plan(period), with more than 1 pricing phase which mean it was free trial plan or offer plan,
                        if (pricingPhaseList.size > 1) {
                            // billingPeriod is an ISO 8601 duration such as "P1W", so its last
                            // character gives the unit; an unknown unit leaves time empty.
                            time = when (pricingPhaseList[0].billingPeriod.last()) {
                                'D' -> {
                                    activity.resources.getString(R.string.day).lowercase()
                                }

                                'W' -> {
                                    activity.resources.getString(R.string.week_iap).lowercase()
                                }

                                'M' -> {
                                    activity.resources.getString(R.string.month_iap).lowercase()
                                }

                                'Y' -> {
                                    activity.resources.getString(R.string.year_iap).lowercase()
                                }

                                else -> ""
                            }
                            if (pricingPhaseList[0].priceAmountMicros == 0L) {
                                // free trial plan cost zero
                                introductoryPrice =
                                    formatDayTrial(pricingPhaseList[0].billingPeriod)
                            } else {
                                // more sale
                                if (pricingPhaseList[0].billingCycleCount == 0) {
                                } else{
                                    //offer
                                    offerPriceAmountMicros = pricingPhaseList[0].priceAmountMicros
                                    // A paid first phase with a non-zero cycle count is the
                                    // discounted price; the full price comes from a separate
                                    // single-phase offer.
                                    offerPriceFormatted = pricingPhaseList[0].formattedPrice
                                }
                            }
                        } else {
                            time = when (pricingPhaseList[0].billingPeriod.last()) {
                                'D' -> {
                                    activity.resources.getString(R.string.day).lowercase()
                                }

                                'W' -> {
                                    activity.resources.getString(R.string.week_iap).lowercase()
                                }

                                'M' -> {
                                    activity.resources.getString(R.string.month_iap).lowercase()
                                }

                                'Y' -> {
                                    activity.resources.getString(R.string.year_iap).lowercase()
                                }

                                else -> ""
                            }
                            // A single-phase offer is read as the regular base plan price.
                            priceAmountMicros = pricingPhaseList[0].priceAmountMicros
                            priceFormatted = pricingPhaseList[0].formattedPrice
                        }

                    }

                    // Runs even when no offer matched, in which case showProduct receives empty
                    // strings.
                    introductoryPriceInvoke.invoke(
                        introductoryPrice,
                        priceAmountMicros,
                        priceFormatted,
                        offerPriceAmountMicros,
                        offerPriceFormatted,
                        time
                    )
                }
            } else {
                // Views are touched in the failure handler, so it must run on Main.
                withContext(Dispatchers.Main) {
                    setUpViewLoadIAPFail()
                }
            }
        }
    }

    private fun iapSub() {
        // The purchase result is not handled here; the second callback given to IAPUtils.init in
        // initData tracks the subscription and calls removeAds.
        trackEvent("PaywallOffer_CTA_Clicked")
        IAPUtils.getInstance().callPurchaseSub(activity, productIdOffer) {}
    }

    private fun initData() {
        setupWordSpannable()
        // Offline: automatic retry is turned off and the retry layout shows immediately.
        if (Util.isInternetAvailable(activity)) {
            // invisible rather than gone keeps the option area's space while the loading view is
            // shown.
            binding.layoutOption.invisible()
            binding.loadingView.visible()
            // Each billing callback goes through runOnUiThread before touching views.
            IAPUtils.getInstance().init(activity, { isSuccess ->
                activity.runOnUiThread {
                    if (isSuccess) {
                        initValueIAP()
                        // Runs after the price is rendered, so an already-premium user sees the
                        // dialog close.
                        IAPUtils.getInstance().isPremium { isPremium, _ ->
                            if (isPremium) {
                                removeAds()
                            }
                        }
                    } else {
                        // fail
                        setUpViewLoadIAPFail()
                    }
                }
            }, {
                activity.runOnUiThread {
                    // Any exception thrown here is swallowed; one thrown while tracking also skips
                    // removeAds.
                    try {
                        val bundle = Bundle()
                        // Hosts other than PdfActivity report "Pdf_Read", and their safe cast
                        // yields null, so the event is not sent.
                        if ((activity as? PdfActivity)?.isFromNotify == true) {
                            bundle.putString("from_screen", "notification_activity")
                        } else {
                            bundle.putString("from_screen", "Pdf_Read")
                        }
                        bundle.putString("product_id", productIdOffer)
                        bundle.putString(
                            "paywall_count", Hawk.get("OPEN_APP_N_TH", 0).toString()
                        )
                        (activity as? PdfActivity)?.analyticsManager?.trackEvent(
                            "PaywallSCR_Subscribed", bundle
                        )
                        removeAds()
                    } catch (_: Exception) {
                    }
                }
            }, null)
        } else {
            isAutoReconnectWhenFail = false
            setUpViewLoadIAPFail()
        }
    }

    private fun initListener() {
        binding.tvBuy.setOnClickListener {
            iapSub()
        }

        binding.imgClose.setOnClickListener {
            trackEvent("PaywallOffer_Close_Clicked")
            dismiss()
        }

        binding.background.setOnClickListener {
            // Consumes clicks on the background
        }

        // The options are shown again before reconnecting, because reConnect does not show the
        // loading view.
        binding.layoutLoadFailIap.setOnClickListener {
            binding.layoutLoadFailIap.gone()
            binding.layoutOption.visible()
            reConnect()
        }
    }

    private fun initValueIAP() {
        binding.loadingView.gone()
        binding.layoutOption.visible()
        binding.layoutLoadFailIap.gone()
        // Trial wins when its label is non-empty; otherwise the offer needs both a non-zero amount
        // and a price string, and anything else falls back to the plain price.
        convertHtmlPriceSubScripting(productIdOffer) { subscriptionOfferDetailPriceDay: String,
                                                       itemDetailsPriceMicros: Long,
                                                       itemDetailsPrice: String,
                                                       offerItemDetailsPriceMicros,
                                                       offerItemDetailsPrice,
                                                       time: String ->
            if (subscriptionOfferDetailPriceDay.isNotEmpty()) {
                // type product have trial
                showProductTrial(subscriptionOfferDetailPriceDay, itemDetailsPrice, time)
            } else {
                // type product not trial
                if (offerItemDetailsPriceMicros != 0L && offerItemDetailsPrice != "") {
                    showProductOffer(
                        itemDetailsPriceMicros,
                        itemDetailsPrice,
                        offerItemDetailsPriceMicros,
                        offerItemDetailsPrice,
                        time
                    )
                } else
                    showProduct(itemDetailsPrice, time)
            }
        }
    }

    private fun initView() {
        // setContentView must come before any other use of the binding's views.
        binding = LayoutBottomSheetOfferBfBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        val layoutPrivacyPolicy = binding.layoutPrivacyPolicy
        val color = ContextCompat.getColor(activity, R.color.color_801D1D27)
        layoutPrivacyPolicy.tvContent.setTextColor(color)
        layoutPrivacyPolicy.tvContent2.setTextColor(color)
        layoutPrivacyPolicy.tvContent3.setTextColor(color)
        layoutPrivacyPolicy.tvContent4.setTextColor(color)
        layoutPrivacyPolicy.tvContent5.setTextColor(color)
    }

    /**
     * Same flow as initData without the loading view, except that the purchase callback calls
     * removeAds directly, without tracking or runOnUiThread.
     */
    private fun reConnect() {
        if (Util.isInternetAvailable(activity)) {
            IAPUtils.getInstance().init(activity, { isSuccess: Boolean ->
                activity.runOnUiThread {
                    if (isSuccess) {
                        initValueIAP()
                        IAPUtils.getInstance().isPremium { isPremium: Boolean, _ ->
                            if (isPremium) {
                                removeAds()
                            }
                        }
                    } else {
                        setUpViewLoadIAPFail()
                    }
                }
            }, {
                removeAds()
            }, null)
        } else {
            setUpViewLoadIAPFail()
        }
    }

    /**
     * Dismisses first, so onDismiss fires before actionRemoveAds; it can run more than once, from
     * both the premium checks and onResume.
     */
    fun removeAds() {
        dismiss()
        actionRemoveAds.invoke()
    }

    fun setUpViewLoadIAPFail() {
        // E.g. with the flag true, the first failure waits 500 ms, clears the flag and reconnects;
        // if that also fails, this branch shows the retry layout.
        if (!isAutoReconnectWhenFail) {
            binding.loadingView.gone()
            binding.layoutOption.invisible()
            binding.layoutLoadFailIap.visible()
        } else {
            // The flag is checked again after the delay because another path may have cleared it,
            // and nothing runs once the activity is finishing.
            Handler().postDelayed({
                if (activity.isFinishing) {
                    return@postDelayed
                }
                if (isAutoReconnectWhenFail) {
                    isAutoReconnectWhenFail = false
                    reConnect()
                }
            }, 500)
        }
    }

    private fun setupWordSpannable() {
        val privacy = activity.getString(R.string.privacy_policy)
        val term = activity.getString(R.string.terms)
        val content = activity.getString(R.string.content_iap, privacy, term)

        // The two getWorkSpannable calls are chained on one SpannableString, with different
        // boolean arguments for the privacy and terms links.
        val privacyPolicySpanable = Util.getWorkSpannable(
            SpannableString(content), content, privacy, true
        )
        val termSpannable =
            Util.getWorkSpannable(privacyPolicySpanable, content, term, false)

        binding.layoutPrivacyPolicy.tvContent.text = termSpannable
        // LinkMovementMethod is needed for the link spans in the text to react to taps.
        binding.layoutPrivacyPolicy.tvContent.movementMethod =
            LinkMovementMethod.getInstance()
    }

    private fun showProduct(priceFormatted: String, time: String) {
        binding.tvPrice.text = activity.getString(R.string.only_per_s, priceFormatted, time)
        binding.tvBuy.text = activity.getString(R.string.get_premium)
    }

    /**
     * E.g. "$29.99", "$14.99" and "year" produce "$29.99/year\n$14.99/year", with strikethrough
     * over the first 11 characters, the old price.
     */
    private fun showProductOffer(priceAmountMicros: Long, priceFormatted: String, offerPriceAmountMicros: Long, offerPriceFormatted: String, time: String) {
        val priceAmountMicrosDay = "$priceFormatted/$time"
        var text = ""
        text = "$priceAmountMicrosDay\n${offerPriceFormatted}/$time"

        val strings = text.split("\n")
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            strings[0].length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPrice.text = spannableString
        binding.tvBuy.text = activity.getString(R.string.claim_offer_now)
        binding.tvDes1.text = activity.getString(R.string.cancel_anytime_discount, offerPriceFormatted, priceFormatted, time)
    }

    /**
     * The second argument carries the formatted base price string, not a micros amount.
     */
    private fun showProductTrial(introductoryPrice: String, priceAmountMicros: String, time: String) {
        binding.tvPrice.text = activity.getString(
            R.string.day_free_trial_then_per_year, introductoryPrice, priceAmountMicros, time
        )

        binding.tvBuy.text = activity.getString(R.string.text_cta_bf, introductoryPrice)
    }

    private fun trackEvent(eventId: String) {
        (activity as? PdfActivity)?.analyticsManager?.trackEvent(eventId)
    }

    override fun dismiss() {
        onDismiss?.invoke(idRecent)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancel disabled, the dialog closes only through the close button or removeAds.
        setCancelable(false)
        window?.attributes?.windowAnimations = R.style.DialogSlideAnimation
        initView()
        initData()
        initListener()
        // Observes the whole app's lifecycle, so onResume fires whenever the app returns to the
        // foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The premium check runs only while the dialog is on screen, so a dismissed dialog does
        // not call removeAds again.
        if (isShowing) {
            IAPUtils.getInstance().isPremium { isPremium, _ ->
                if (isPremium) {
                    removeAds()
                }
            }
        }
    }

    override fun show() {
        super.show()
        // Runs after super.show, so the binding exists and the shine animation restarts on every
        // show.
        binding.layoutBuy.shineAnimationView(activity)
    }

}
