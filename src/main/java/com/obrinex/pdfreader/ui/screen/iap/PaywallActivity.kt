/*
 * Shows a paywall of up to three plan cards, fills in their prices from the billing library, and
 * starts a purchase for whichever card is selected. initData counts the showing and initializes
 * IAPUtils. Once billing reports ready, it copies the plan configs into listIapConfig, and
 * initValueIAP requests each card's price on an IO coroutine. The Price* callbacks then return to
 * the UI thread and fill the matching card through setPriceBtnSub or setPriceBtnLifeTime. The
 * continue button maps optionItemIap to a config index and starts a subscription or one-time flow,
 * while isClickable blocks taps once a flow starts until the next resume. A purchase success ends
 * in the congrats dialog, and dismissing it closes the screen with RESULT_OK.
 */
package com.obrinex.pdfreader.ui.screen.iap

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.zendaria.tracker.analystic.AnalyticsManager
import com.devbrackets.android.exomedia.listener.OnCompletionListener
import com.devbrackets.android.exomedia.listener.OnErrorListener
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityPaywallBinding
import com.obrinex.pdfreader.databinding.LayoutPaywall1Binding
import com.obrinex.pdfreader.extension.click
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.invisible
import com.obrinex.pdfreader.extension.isActive
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.model.IapConfig
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.shineAnimationView
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PaywallActivity : BaseActivity<ActivityPaywallBinding>() {

    /**
     * Card number, 1 to 3, whose subscription still offers this user a free trial. The
     * Price*TrialCallback classes set it, and the last one to answer wins. 0 means no card has a
     * trial. btnIap*Click reads it to label the CTA as a free trial.
     */
    var positionTrial = 0

    /**
     * Set to true together with positionTrial when a card's trial is still available.
     */
    var isHaveTrial = false

    /**
     * Set by the video error listener so that onResume rebuilds the player once and then clears
     * the flag.
     */
    private var isErrorVideo = false

    /**
     * Holds the latest billing-init outcome: true when init reported failure.
     */
    private var isLoadIAPFail = false

    /**
     * Name of the opening screen, taken from the FROM_SCREEN_TO_PAYWALL extra. It is sent with the
     * show event and, through PurchaseSuccessListener, with the purchase event.
     */
    var fromScreen: String? = null

    /**
     * Injected through Koin. It is public so that PurchaseSuccessListener can log the purchase
     * event.
     */
    val analyticsManager: AnalyticsManager by inject()

    /** The plans, the CTA and the video sit in the layout that the screen's ViewStub inflates. */
    private val layoutPaywall by lazy { LayoutPaywall1Binding.bind(binding.viewStubPaywall.inflate()) }
    /**
     * Plan configs copied from IAPUtils after a successful init. Indexes 0, 1 and 2 back cards 1,
     * 2 and 3. A card past the list's size is neither priced nor purchasable.
     */
    private val listIapConfig = mutableListOf<IapConfig>()
    /**
     * Selected card number, 1 to 3. It starts at 1, so the CTA buys the first plan when nothing
     * has been tapped or highlighted.
     */
    private var optionItemIap = 1
    private val iAPSelected1 = 1
    private val iAPSelected2 = 2
    private val iAPSelected3 = 3

    var isClickable = true

    var idRecentClicked = ""

    /**
     * Selects card 1. It tints card 1 as active and the other two transparent, and makes only card
     * 1's description white. It sets tvCancel from listIapConfig[0].type, and gives the CTA the
     * free-trial label only when positionTrial is 1.
     */
    private fun btnIap1Click() {
        optionItemIap = iAPSelected1
        layoutPaywall.backgroundPremium1.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1867F3))
        layoutPaywall.backgroundPremium2.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
        layoutPaywall.backgroundPremium3.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))

        layoutPaywall.tvDescription1.setTextColor(ContextCompat.getColor(this, R.color.white))
        layoutPaywall.tvDescription2.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D27))
        layoutPaywall.tvDescription3.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D27))

        // The size check keeps an empty list from throwing. A card with no config falls back to
        // the renewing-plan label.
        if (listIapConfig.size > 0 && listIapConfig[0].type == "lifetime") {
            layoutPaywall.tvCancel.text = getString(R.string.one_time_purchase)
        } else {
            layoutPaywall.tvCancel.text = getString(R.string.cancel_anytime_via_google_play)
        }

        // Trial callbacks set positionTrial before calling setPriceBtnSub. A highlighted card that
        // is reselected there therefore gets the trial label.
        if (positionTrial == 1) {
            layoutPaywall.tvContinue.text = getString(R.string.start_free_trial)
        } else {
            layoutPaywall.tvContinue.text = getString(R.string.get_premium)
        }
    }

    /**
     * Same as btnIap1Click for card 2, reading listIapConfig[1] and matching positionTrial 2.
     */
    private fun btnIap2Click() {
        optionItemIap = iAPSelected2
        layoutPaywall.backgroundPremium1.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
        layoutPaywall.backgroundPremium2.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1867F3))
        layoutPaywall.backgroundPremium3.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))

        layoutPaywall.tvDescription1.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D27))
        layoutPaywall.tvDescription2.setTextColor(ContextCompat.getColor(this, R.color.white))
        layoutPaywall.tvDescription3.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D27))

        if (listIapConfig.size > 1 && listIapConfig[1].type == "lifetime") {
            layoutPaywall.tvCancel.text = getString(R.string.one_time_purchase)
        } else {
            layoutPaywall.tvCancel.text = getString(R.string.cancel_anytime_via_google_play)
        }
        if (positionTrial == 2) {
            layoutPaywall.tvContinue.text = getString(R.string.start_free_trial)
        } else {
            layoutPaywall.tvContinue.text = getString(R.string.get_premium)
        }
    }

    /**
     * Same as btnIap1Click for card 3, reading listIapConfig[2] and matching positionTrial 3.
     */
    private fun btnIap3Click() {
        optionItemIap = iAPSelected3
        layoutPaywall.backgroundPremium1.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
        layoutPaywall.backgroundPremium2.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
        layoutPaywall.backgroundPremium3.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1867F3))

        layoutPaywall.tvDescription1.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D27))
        layoutPaywall.tvDescription2.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D27))
        layoutPaywall.tvDescription3.setTextColor(ContextCompat.getColor(this, R.color.white))

        if (listIapConfig.size > 2 && listIapConfig[2].type == "lifetime") {
            layoutPaywall.tvCancel.text = getString(R.string.one_time_purchase)
        } else {
            layoutPaywall.tvCancel.text = getString(R.string.cancel_anytime_via_google_play)
        }
        if (positionTrial == 3) {
            layoutPaywall.tvContinue.text = getString(R.string.start_free_trial)
        } else {
            layoutPaywall.tvContinue.text = getString(R.string.get_premium)
        }
    }

    /**
     * Starts a one-time purchase for the given product. A null or empty id does nothing at all,
     * not even tracking. Otherwise the tap is tracked and remembered, and IAPUtils is asked
     * whether the item is already owned. An owned item only shows a toast. An unowned one starts
     * the purchase when the device is online, with OneTimePurchaseResultHandler receiving its
     * Boolean result.
     */
    private fun iapOneTime(idRecentClicked: String?) {
        if (idRecentClicked.isNullOrEmpty()) return
        analyticsManager.trackEvent("Paywall_CTA_Clicked", "product_id", idRecentClicked)
        // Stored before the ownership check so PurchaseSuccessListener reports this product when
        // the purchase later completes.
        this.idRecentClicked = idRecentClicked
        IAPUtils.getInstance().isLifeTimePurchased(
            false,
            callback = { state, _, _ ->
                this.runOnUiThread {
                    if (state) {
                        Util.showToast(this, getString(R.string.item_purchased))
                    } else {
                        if (Util.isInternetAvailable(this)) {
                            IAPUtils.getInstance()
                                .callPurchaseOnetime(this, idRecentClicked,
                                    OneTimePurchaseResultHandler(this))
                        } else {
                            Util.showToast(this,
                                getString(R.string.no_internet))
                        }
                    }
                }
            }, item = idRecentClicked
        )
    }

    /**
     * Subscription counterpart of iapOneTime. IAPUtils.isSubscriptions decides whether the product
     * is already held. A new purchase goes through callPurchaseSub, with SubPurchaseResultHandler
     * receiving its result.
     */
    private fun iapSub(idRecentClicked: String?) {
        if (idRecentClicked.isNullOrEmpty()) return
        analyticsManager.trackEvent("Paywall_CTA_Clicked", "product_id", idRecentClicked)
        this.idRecentClicked = idRecentClicked
        IAPUtils.getInstance().isSubscriptions(idRecentClicked) { b, _ ->
            this.runOnUiThread {
                if (b) {
                    Util.showToast(this, getString(R.string.item_purchased))
                } else {
                    if (Util.isInternetAvailable(this)) {
                        IAPUtils.getInstance()
                            .callPurchaseSub(this, idRecentClicked,
                                SubPurchaseResultHandler(this))
                    } else {
                        Util.showToast(this,
                            getString(R.string.no_internet))
                    }
                }
            }
        }
    }

    /**
     * Requests prices for as many cards as there are configs, in order. With 2 configs, cards 1
     * and 2 are priced and card 3 keeps its layout defaults. With 5 configs, only the first 3 are
     * used.
     */
    private fun initValueIAP() {
        if (listIapConfig.size < 1) return
        setPrice1(listIapConfig[0])

        if (listIapConfig.size < 2) return
        setPrice2(listIapConfig[1])

        if (listIapConfig.size < 3) return
        setPrice3(listIapConfig[2])
    }

    /**
     * Restarts the CTA shine animation. onResume calls it so the effect runs again each time the
     * screen returns.
     */
    private fun reAnimView() {
        layoutPaywall.tvContinue.shineAnimationView(this)
    }

    /**
     * Routes config 0 to the subscription or one-time price lookup by its type. A config with no
     * productID, or with a type other than "sub" or "lifetime", leaves card 1 unfilled.
     */
    private fun setPrice1(config: IapConfig) {
        val idIap = config.productID ?: return

        when (config.type) {
            "sub" -> {
                convertHtmlPriceSubScripting(idIap,
                    Price1SubCallback(idIap, this, config))
            }

            "lifetime" -> {
                convertHtmlPriceLifeTime(idIap,
                    Price1LifetimeCallback(this, config))
            }
        }
    }

    /**
     * Same routing for card 2.
     */
    private fun setPrice2(config: IapConfig) {
        val idIap = config.productID ?: return

        when (config.type) {
            "sub" -> {
                convertHtmlPriceSubScripting(idIap,
                    Price2SubCallback(idIap, this, config))
            }

            "lifetime" -> {
                // This inline lambda does for card 2 what Price1LifetimeCallback and
                // Price3LifetimeCallback do for cards 1 and 3. It returns to the UI thread because
                // the price arrives on the IO coroutine.
                convertHtmlPriceLifeTime(idIap) { s ->
                    runOnUiThread {
                        setPriceBtnLifeTime(
                            price = s,
                            config = config,
                            2
                        )
                    }
                }
            }
        }
    }

    /**
     * Same routing for card 3, using the card-3 callbacks.
     */
    private fun setPrice3(config: IapConfig) {
        val idIap = config.productID ?: return

        when (config.type) {
            "sub" -> {
                convertHtmlPriceSubScripting(idIap,
                    Price3SubCallback(idIap, this, config))
            }

            "lifetime" -> {
                convertHtmlPriceLifeTime(idIap,
                    Price3LifetimeCallback(this, config))
            }
        }
    }

    /**
     * Fills card option as a one-time plan: a lifetime label, a hidden period, the price and a
     * limited-offer tag. Option values other than 1, 2 or 3 change nothing. A highlighted config
     * also selects the card through btnIap*Click. Cards are filled as their lookups return, so the
     * highlighted card filled last becomes the selection.
     */
    fun setPriceBtnLifeTime(price: String, config: IapConfig, option: Int = 1) {
        when (option) {
            1 -> {
                layoutPaywall.tvContent1.text = getString(R.string.lifetime)
                layoutPaywall.tvTime1.invisible()
                layoutPaywall.tvPrice1.text = price
                layoutPaywall.tvType1.text = this.resources.getString(R.string.limited_offer)
                if (config.isHighLight) {
                    // The active tint is also applied by btnIap1Click, which clears the other two
                    // cards as well.
                    layoutPaywall.backgroundPremium1.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1867F3))
                    btnIap1Click()
                } else {
                    layoutPaywall.backgroundPremium1.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
                }
                // With isShowTitle the title is shown as given. Otherwise the description is
                // hidden only when the title is null or empty, and keeps its layout text when a
                // title exists.
                if (config.isShowTitle) {
                    layoutPaywall.tvDescription1.text = config.title
                } else {
                    if (config.title.isNullOrEmpty()) {
                        layoutPaywall.tvDescription1.gone()
                    }
                }
            }

            2 -> {
                layoutPaywall.tvContent2.text = getString(R.string.lifetime)
                layoutPaywall.tvTime2.invisible()
                layoutPaywall.tvPrice2.text = price
                layoutPaywall.tvType2.text = this.resources.getString(R.string.limited_offer)
                if (config.isHighLight) {
                    layoutPaywall.backgroundPremium2.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1867F3))
                    btnIap2Click()
                } else {
                    layoutPaywall.backgroundPremium2.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
                }
                if (config.isShowTitle) {
                    layoutPaywall.tvDescription2.text = config.title
                } else {
                    if (config.title.isNullOrEmpty()) {
                        layoutPaywall.tvDescription2.gone()
                    }
                }
            }

            3 -> {
                layoutPaywall.tvContent3.text = getString(R.string.lifetime)
                layoutPaywall.tvTime3.invisible()
                layoutPaywall.tvPrice3.text = price
                layoutPaywall.tvType3.text = this.resources.getString(R.string.limited_offer)
                if (config.isHighLight) {
                    layoutPaywall.backgroundPremium3.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1867F3))
                    btnIap3Click()
                } else {
                    layoutPaywall.backgroundPremium3.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
                }
                if (config.isShowTitle) {
                    layoutPaywall.tvDescription3.text = config.title
                } else {
                    if (config.title.isNullOrEmpty()) {
                        layoutPaywall.tvDescription3.gone()
                    }
                }
            }
        }
    }

    /**
     * Fills card option as a renewing plan: count "1", the period text from getTime for
     * config.time, the price and an auto-renew tag. isHightLight selects the card exactly as in
     * setPriceBtnLifeTime. Callers pass config.isHighLight, together with trialDay only when a
     * trial is still available.
     */
    fun setPriceBtnSub(
        price: String,
        config: IapConfig,
        isHightLight: Boolean,
        option: Int = 1,
        trialDay: String? = null,
    ) {
        when (option) {
            1 -> {
                layoutPaywall.tvContent1.text = "1"
                layoutPaywall.tvTime1.text = getTime(this, config.time)
                layoutPaywall.tvPrice1.text = price
                layoutPaywall.tvType1.text =
                    this.resources.getString(R.string.auto_renew)
                if (isHightLight) {
                    layoutPaywall.backgroundPremium1.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1867F3))
                    btnIap1Click()
                } else {
                    layoutPaywall.backgroundPremium1.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
                }

                // When isShowTitle is set, a non-null trialDay takes precedence over the title.
                // For example, trialDay "3" gives the day_trial text with 3, while a null trialDay
                // and title "40" give the save_percent text with 40. A null or empty title with no
                // trial hides the description.
                if (config.isShowTitle) {
                    if (trialDay != null) {
                        layoutPaywall.tvDescription1.text = getString(R.string.day_trial, trialDay)
                    } else {
                        if (config.title.isNullOrEmpty()) {
                            layoutPaywall.tvDescription1.gone()
                        } else {
                            layoutPaywall.tvDescription1.text =
                                getString(R.string.save_percent, config.title)
                        }
                    }
                } else {
                    // Without isShowTitle the description is always hidden, unlike a lifetime
                    // card, which keeps its layout text when a title exists.
                    layoutPaywall.tvDescription1.gone()
                }
            }

            2 -> {
                layoutPaywall.tvContent2.text = "1"
                layoutPaywall.tvTime2.text = getTime(this, config.time)
                layoutPaywall.tvPrice2.text = price
                layoutPaywall.tvType2.text =
                    this.resources.getString(R.string.auto_renew)
                if (isHightLight) {
                    layoutPaywall.backgroundPremium2.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1867F3))
                    btnIap2Click()
                } else {
                    layoutPaywall.backgroundPremium2.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
                }

                if (config.isShowTitle) {
                    if (trialDay != null) {
                        layoutPaywall.tvDescription2.text = getString(R.string.day_trial, trialDay)
                    } else {
                        if (config.title.isNullOrEmpty()) {
                            layoutPaywall.tvDescription2.gone()
                        } else {
                            layoutPaywall.tvDescription2.text =
                                getString(R.string.save_percent, config.title)
                        }
                    }
                } else {
                    layoutPaywall.tvDescription2.gone()
                }
            }

            3 -> {
                layoutPaywall.tvContent3.text = "1"
                layoutPaywall.tvTime3.text = getTime(this, config.time)
                layoutPaywall.tvPrice3.text = price
                layoutPaywall.tvType3.text =
                    this.resources.getString(R.string.auto_renew)
                if (isHightLight) {
                    layoutPaywall.backgroundPremium3.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1867F3))
                    btnIap3Click()
                } else {
                    layoutPaywall.backgroundPremium3.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.transparent))
                }

                if (config.isShowTitle) {
                    if (trialDay != null) {
                        layoutPaywall.tvDescription3.text = getString(R.string.day_trial, trialDay)
                    } else {
                        if (config.title.isNullOrEmpty()) {
                            layoutPaywall.tvDescription3.gone()
                        } else {
                            layoutPaywall.tvDescription3.text =
                                getString(R.string.save_percent, config.title)
                        }
                    }
                } else {
                    layoutPaywall.tvDescription3.gone()
                }
            }
        }
    }

    /** Price and trial days ("" without a free first phase) of a subscription's first offer. */
    fun convertHtmlPriceSubScripting(keyPremium: String, priceInvoke: (String, String) -> Unit) {
        // Runs on a lifecycle-bound IO coroutine, so priceInvoke is called off the main thread and
        // every caller posts its UI work back. A missing product, offer or phase list ends the
        // coroutine without calling back.
        lifecycleScope.launch(Dispatchers.IO) {
            val phases = IAPUtils.getInstance().getSubscriptionById(keyPremium)
                ?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList ?: return@launch
            // A free first phase followed by another phase counts as a trial. Phases [0 micros
            // over P3D, then a paid monthly phase] report the paid phase's formatted price and
            // formatDayTrial("P3D").
            if (phases.size > 1 && phases[0].priceAmountMicros == 0L) {
                priceInvoke(phases[1].formattedPrice, formatDayTrial(phases[0].billingPeriod))
            } else {
                // A single phase, or a first phase that costs anything, reports phase 0's price
                // with an empty trial. The Price*SubCallback classes read the empty trial as "no
                // trial".
                priceInvoke(phases[0].formattedPrice, "")
            }
        }
    }

    /** Price of a one-time product; nothing is reported for a product without one. */
    fun convertHtmlPriceLifeTime(keyPremium: String, priceInvoke: (String) -> Unit) {
        // The same product lookup serves one-time products. Only oneTimePurchaseOfferDetails is
        // read, and priceInvoke runs on the IO coroutine.
        lifecycleScope.launch(Dispatchers.IO) {
            IAPUtils.getInstance().getSubscriptionById(keyPremium)
                ?.oneTimePurchaseOfferDetails?.formattedPrice?.let(priceInvoke)
        }
    }

    /** Billing could not start: the loading overlay gives way to the connection error. */
    private fun setUpViewLoadIAPFail() {
        // listIapConfig is not filled on this path, so the cards stay unpriced and the CTA finds
        // no plan and does nothing.
        layoutPaywall.layoutLoading.gone()
        Util.showToast(this, getString(R.string.connection_error))
    }

    /** The purchase went through: the congrats dialog, then the paywall closes with RESULT_OK. */
    fun showDialogCongrats() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_congrat_iap)
        // Finishing is tied to dismissal, so the paywall stays open behind the dialog until the
        // user dismisses it.
        dialog.setOnDismissListener {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        // When the activity is already finishing the dialog is not shown, so its dismiss listener
        // never runs and no result is set here.
        if (!isFinishing) dialog.show()
    }

    override fun viewBinding(): ActivityPaywallBinding {
        return ActivityPaywallBinding.inflate(LayoutInflater.from(this))
    }

    override fun beforeOnCreate() {
    }

    /**
     * Counts this showing, shows the loading overlay and initializes billing. The order matters:
     * the count is incremented first, so PurchaseSuccessListener subtracts 1 to report the earlier
     * showings. On a third showing the stored 3 is reported as "2".
     */
    override fun initData() {
        Hawk.put("COUNT_TIME_SHOW_PAYWALL", Hawk.get("COUNT_TIME_SHOW_PAYWALL", 0) + 1)
        layoutPaywall.layoutLoading.visible()
        // The first callback receives billing's ready state. The second opens the congrats dialog.
        // Both post their work to the UI thread.
        IAPUtils.getInstance().init(this, { state ->
            this.runOnUiThread {
                isLoadIAPFail = !state
                Log.d("devlog", "initData: state = $state")
                if (state) {
                    // Clearing before adding keeps a repeated ready callback from appending the
                    // configs twice and shifting card indexes.
                    listIapConfig.clear()
                    listIapConfig.addAll(IAPUtils.getInstance().listIapConfig)
                    initValueIAP()

                    // The overlay hides 300 ms later. Prices still arrive asynchronously, so cards
                    // can fill in after it is gone.
                    Handler(Looper.getMainLooper()).postDelayed({
                        layoutPaywall.layoutLoading.gone()
                    }, 300)
                } else {
                    setUpViewLoadIAPFail()
                }
            }
        }, {
            this.runOnUiThread {
                showDialogCongrats()
            }
        })

        // onDestroy replaces this listener with null.
        IAPUtils.getInstance().setListener(PurchaseSuccessListener(this))
    }

    /**
     * Underlines the two legal links and wires the close button. It also routes every card tap and
     * the CTA through the isClickable gate.
     */
    override fun initListener() {
        binding.tvTerm.paintFlags = binding.tvTerm.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPolicy.paintFlags = binding.tvPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvTerm.click {
            openLink("https://policy.vendor.example/terms-conditions/pdfreader")
        }
        binding.tvPolicy.click {
            openLink("https://policy.vendor.example/privacy-policy/pdf-reader")
        }

        // Closing reports RESULT_OK, the same result as a completed purchase.
        binding.imgExit.animClickScaleView {
            analyticsManager.trackEvent("Paywall_Close_Clicked")
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

        layoutPaywall.backgroundPremium1.click {
            if (isClickable) {
                btnIap1Click()
            }
        }

        layoutPaywall.backgroundPremium2.click {
            if (isClickable) {
                btnIap2Click()
            }
        }

        layoutPaywall.backgroundPremium3.click {
            if (isClickable) {
                btnIap3Click()
            }
        }

        // Maps optionItemIap to config index optionItemIap - 1 and starts the flow for that
        // config's type. A missing config or an unknown type does nothing. For example, option 2
        // with listIapConfig[1].type "lifetime" calls iapOneTime(listIapConfig[1].productID).
        layoutPaywall.tvContinue.animClickScaleView {
            if (isClickable) {
                when (optionItemIap) {
                    1 -> {
                        if (listIapConfig.size < 1) return@animClickScaleView
                        when (listIapConfig[0].type) {
                            "sub" -> {
                                iapSub(listIapConfig[0].productID)
                            }

                            "lifetime" -> {
                                iapOneTime(listIapConfig[0].productID)
                            }
                        }
                    }

                    2 -> {
                        if (listIapConfig.size < 2) return@animClickScaleView
                        when (listIapConfig[1].type) {
                            "sub" -> {
                                iapSub(listIapConfig[1].productID)
                            }

                            "lifetime" -> {
                                iapOneTime(listIapConfig[1].productID)
                            }
                        }
                    }

                    3 -> {
                        if (listIapConfig.size < 3) return@animClickScaleView
                        when (listIapConfig[2].type) {
                            "sub" -> {
                                iapSub(listIapConfig[2].productID)
                            }

                            "lifetime" -> {
                                iapOneTime(listIapConfig[2].productID)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up the looping background video inside a task posted to the view. Playback starts on
     * prepare only while the activity is active, and completion restarts it. An error is consumed
     * by returning true and flagged in isErrorVideo, so onResume can rebuild the player.
     */
    fun initPlayer(view: VideoView) {
        view.post {
            view.setOnPreparedListener {
                if (this.isActive()) {
                    view.start()
                }
            }

            view.setOnCompletionListener(object : OnCompletionListener {
                override fun onCompletion() {
                    view.restart()
                }
            })

            view.setOnErrorListener(object : OnErrorListener {
                override fun onError(e: Exception?): Boolean {
                    isErrorVideo = true
                    return true
                }
            })

            // The clip is read from the app's packaged assets.
            view.setMedia("file:///android_asset/video_iap.mp4".toUri())
        }
    }

    /**
     * Draws the screen under the status bar, starts the video, and logs the show event with the
     * opening screen. fromScreen is null when the launch intent lacks the extra.
     */
    override fun initView() {
        setAppActivityFullScreenOverStatusBar(true)
        initPlayer(layoutPaywall.video)
        fromScreen = intent?.getStringExtra("FROM_SCREEN_TO_PAYWALL")
        Log.d("devlog", "initView: from = $fromScreen")
        analyticsManager.trackEvent("Paywall_Show", "from_screen", fromScreen)
    }

    override fun observable() {
    }

    /**
     * The listener registered in initData is cleared before the base teardown.
     */
    override fun onDestroy() {
        IAPUtils.getInstance().setListener(null)
        super.onDestroy()
    }

    /**
     * Each resume restarts the CTA shine and reopens the taps blocked by a started purchase flow.
     * When the video has failed, it rebuilds the player once.
     */
    override fun onResume() {
        super.onResume()
        reAnimView()
        isClickable = true
        if (isErrorVideo) {
            isErrorVideo = false
            initPlayer(layoutPaywall.video)
        }
        // Back presses are swallowed while the paywall is shown
        onBackPressedDispatcher.addCallback(this, DisabledBackPressCallback())
    }
}
