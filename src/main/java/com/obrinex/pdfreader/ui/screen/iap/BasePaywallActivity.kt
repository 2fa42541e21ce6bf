/*
 * Base activity for the paywall screens. On creation it reads the launch extras, logs a show event
 * for the concrete paywall, raises a stored show counter and picks an interstitial ad manager
 * before asking the subclass to animate in. setupProduct starts the billing helper, and
 * convertHtmlPriceSubScripting reads the stored product's pricing phases off the main thread and
 * passes trial text, price and period to the subclass hooks. A purchase callback logs analytics
 * and opens a congratulations dialog, whose dismissal either returns a result or restarts into
 * MainActivity. Leaving without buying goes through onBackPressed, which opens an external file,
 * goes to MainActivity or simply goes back, depending on how the screen was launched.
 */
package com.obrinex.pdfreader.ui.screen.iap

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.extension.checkFileModel
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.ui.screen.iap.paywall4.Paywall4Activity
import com.obrinex.pdfreader.ui.screen.iap.paywall6.Paywall6Activity
import com.obrinex.pdfreader.ui.screen.iap.paywall7.Paywall7Activity
import com.obrinex.pdfreader.ui.screen.main.MainActivity
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.PermissionUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.ads.InterstitialAdsManager
import com.zendaria.tracker.analystic.AnalyticsManager
import com.obrinex.pdfreader.utils.view_utils.AnimationListener
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses supply the binding and the four UI hooks below. setupProduct is not called in this
 * class, so prices appear only once a subclass calls it.
 */
abstract class BasePaywallActivity<DB : ViewBinding> : BaseActivity<DB>() {
    /**
     * Set to true by showDialogCongrats and never reset here. The purchase callback checks it so
     * that a repeated callback does not open a second dialog.
     */
    var isDialogCongratShowing = false
    val analyticsManager: AnalyticsManager by inject()
    val fileViewModel: FileViewModel by viewModel()
    /**
     * Filled from the PATH_INTERNAL_FILE extra. Any non-null value makes isFromOutside return
     * true.
     */
    var pathInternalFile: String? = null
    var isErrorVideo=false
    var fromSplash = false
    var fromOnboarding = false
    /**
     * After onCreate this includes the current showing. Subscribed events report paywallCount - 1,
     * so a stored 2 becomes 3 here and the event sends "2".
     */
    var paywallCount = 0
    var fromScreen: String? = null
    var interstitialAdsManager: InterstitialAdsManager? = null


    abstract fun showProductNotTrial(priceMicro: Long, priceFormatted: String, time: String)

    /**
     * dayTrial is null when billing history shows the product is already active, which tells the
     * subclass not to offer the trial. Otherwise it is the text built by formatDayTrial.
     */
    abstract fun showProductTrial(
        dayTrial: String? = null,
        priceMicro: Long,
        priceFormatted: String,
        time: String
    )

    /**
     * Called when billing is unavailable or the product or its offer details cannot be read.
     */
    abstract fun onFailedGetPrice()

    abstract fun showViewWithAnimation()

    val db: AppDatabase by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is read before the show events because the Paywall7 event sends it as from_screen.
        fromScreen = intent?.getStringExtra("FROM_SCREEN_TO_PAYWALL")
        if (this is Paywall4Activity) {
            analyticsManager.trackEvent("Paywall4_New_Show")
        } else if (this is Paywall6Activity) {
            analyticsManager.trackEvent("Paywall6_New_Show")
        } else if (this is Paywall7Activity) {
            analyticsManager.trackEvent("Paywall7_Show", "from_screen", fromScreen)
        }
        // The count is stored under PAYWALL_COUNT with a default of 0, so the first showing saves
        // 1.
        paywallCount = Hawk.get("PAYWALL_COUNT", 0)
        paywallCount++
        Hawk.put("PAYWALL_COUNT", paywallCount)
        // The == true comparison turns the nullable result into false when there is no intent.
        fromSplash = intent?.getBooleanExtra("IS_FROM_SPLASH", false) == true
        fromOnboarding = intent?.getBooleanExtra("IS_FROM_ONBOARDING", false) == true

        // This must be set before the ad manager choice below, because isFromOutside reads it.
        pathInternalFile = intent?.getStringExtra("PATH_INTERNAL_FILE")
        interstitialAdsManager = if (isFromOutside()) {
            InterstitialAdsManager(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID_OUTSIDE",
                "248"
            )
        } else {
            InterstitialAdsManager(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                "247"
            )
        }
        showViewWithAnimation()
        // An existing purchase leaves at once through onBackPressed, so the user is routed the
        // same way as when closing the paywall.
        if (isBoughIAP()) {
            onBackPressed()
        }

    }

    fun isFromOutside(): Boolean {
        val intentFromOutSide = intent.getBooleanExtra("INTENT_OPEN_OUTSOURCE", false)
        // This is true when pathInternalFile is non-null or when the INTENT_OPEN_OUTSOURCE extra
        // is true. For example, a null path with the extra false gives false.
        return !(pathInternalFile == null && intentFromOutSide.not())
    }

    /**
     * The external-file route is checked first, so a launch from outside wins over the splash and
     * onboarding flags. Only the plain case falls through to normal back navigation.
     */
    override fun onBackPressed() {
        analyticsManager.trackEvent("Paywall7_Close_Clicked")
        if(isFromOutside()){
            readPdfFromOutside()
        }else{
            if(fromSplash || fromOnboarding){
                openMain()
            }else{
                super.onBackPressed()
            }
        }
    }

    /**
     * finish removes the paywall so that back from MainActivity does not return to it.
     */
    private fun openMain() {
        startActivity(Intent(this@BasePaywallActivity, MainActivity::class.java))
        finish()
    }

    // Opens the file this paywall was shown in front of, then closes the paywall.
    private fun readPdfFromOutside() {
        // Without a URI extra the paywall just closes and nothing is opened, even when
        // pathInternalFile is set.
        val uri = intent.getStringExtra("URI")?.let { Uri.parse(it) }
        if(uri==null){
            finish()
            return
        }
        // The coroutine starts on IO but switches to Main straight away, so the database check and
        // the file opening are started from the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val path = pathInternalFile
            withContext(Dispatchers.Main) {
                // The database route needs both storage permission and a non-empty path. Every
                // other case falls back to checkFileModel with the URI.
                if (PermissionUtils.isCheckPermission(this@BasePaywallActivity) && !path.isNullOrEmpty()) {
                    fileViewModel.checkFileExistDBase(
                        db,
                        path
                    ) { existedFileDB ->
                        if (existedFileDB == null) {
                            // A file not yet in the database is first scanned and inserted, and
                            // then the inserted record is opened.
                            FileUtils.scanFile(
                                this@BasePaywallActivity,
                                path
                            )
                            val fileDetailInsert = fileViewModel.insertFileByPathToDBase(
                                db,
                                path
                            )
                            FileUtils.openFileDetail(
                                this@BasePaywallActivity,
                                fileDetailInsert,
                                fileViewModel,
                                db,
                                true
                            )
                        } else {
                            FileUtils.openFileDetail(
                                this@BasePaywallActivity,
                                existedFileDB,
                                fileViewModel,
                                db,
                                true
                            )
                        }
                    }
                } else {
                    // Only a null path falls back to the URI string. An empty path is passed on as
                    // it is.
                    val localPath = path ?: uri.toString()
                    checkFileModel(
                        uri,
                        localPath
                    )
                }
                // The paywall closes in both branches once the open has been started.
                finish()
            }
        }
    }

    /**
     * Three callbacks are passed to init: billing availability, purchase completion, and an empty
     * third one.
     */
    fun setupProduct() {

        IAPUtils.getInstance()
            .init(this, { availableGpay ->
                runOnUiThread {
                    if (availableGpay) {
                        // The product id comes from the stored ProductId and defaults to
                        // sub_1week_249. The same lookup is repeated for the price query and the
                        // analytics bundles.
                        val productId = Hawk.get("ProductId", "sub_1week_249")
                        convertHtmlPriceSubScripting(Hawk.get<String>("ProductId", "sub_1week_249")) { dayTrialPrice, priceMicro, priceCode, priceFormated, time ->
                            if (dayTrialPrice.isNotEmpty()) {
                                // A non-empty trial text means the first phase is free. The
                                // history query then decides whether to offer the trial or show
                                // only the paid price.
                                IAPUtils.getInstance().queryHistoryBill(productId) { isActive ->
                                    runOnUiThread {


                                        if (isActive) {
                                            showProductTrial(
                                                dayTrial = null,
                                                priceMicro = priceMicro,
                                                priceFormatted = priceFormated,
                                                time = time
                                            )
                                        } else {
                                            showProductTrial(
                                                dayTrial = dayTrialPrice,
                                                priceMicro = priceMicro,
                                                priceFormatted = priceFormated,
                                                time = time
                                            )
                                        }

                                    }
                                }
                            } else {
                                showProductNotTrial(
                                    priceMicro = priceMicro,
                                    priceFormatted = priceFormated,
                                    time = time
                                )
                            }
                        }
                        convertHtmlPriceSubScripting("sub_1week_7daytrial") { dayTrialPrice, priceMicro, priceCode, priceFormated, time ->
                        }
                    } else {
                        // Billing is not available, so the subclass shows its price-failure state.
                        onFailedGetPrice()
                    }
                }

            }, {
                // This is the purchase callback. The work runs on the UI thread because it builds
                // views.
                runOnUiThread {
                    try {
                        if (isDialogCongratShowing) {
                            return@runOnUiThread
                        }

                        val bundle = Bundle()
                        if (this is Paywall4Activity) {
                            bundle.putString("from_screen", fromScreen)
                            bundle.putString(
                                "product_id",
                                Hawk.get("ProductId", "sub_1week_249").toString()
                            )
                            // paywall_count reports the showings before this one, because onCreate
                            // already counted it.
                            bundle.putString("paywall_count", (paywallCount - 1).toString())
                            analyticsManager.trackEvent("Paywall4_New_Subscribed", bundle)
                        } else if (this is Paywall6Activity) {
                            bundle.putString("from_screen", fromScreen)
                            bundle.putString(
                                "product_id",
                                Hawk.get("ProductId", "sub_1week_249").toString()
                            )
                            bundle.putString("paywall_count", (paywallCount - 1).toString())
                            analyticsManager.trackEvent("Paywall6_New_Subscribed", bundle)
                        } else if (this is Paywall7Activity) {
                            bundle.putString("from_screen", fromScreen)
                            bundle.putString(
                                "product_id",
                                Hawk.get("ProductId", "sub_1week_249").toString()
                            )
                            bundle.putString("paywall_count", (paywallCount - 1).toString())
                            analyticsManager.trackEvent("Paywall7_Subscribed", bundle)
                        }
                        // The generic event is always sent. If the activity is none of the three
                        // paywalls, the bundle is empty.
                        analyticsManager.trackEvent("PaywallSCR_Subscribed", bundle)

                        showDialogCongrats()
                    } catch (e: Exception) {
                    }

                }
            }, {})
    }

    @SuppressLint("InflateParams")
    fun showDialogCongrats() {
        isDialogCongratShowing = true

        PreferencesUtils.putBoolean("IS_PURCHASED", true)

        IAPUtils.getInstance().clear()

        val dialog = Dialog(this)

        // The title feature must be requested before setContentView, or the window rejects it.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_congrat_iap, null, false)
        val lottie = dialogView.findViewById<LottieAnimationView>(R.id.lottieIapCongrat)!!
        val txtStartNow = dialogView.findViewById<TextView>(R.id.txtStartNow)!!
        val layoutRoot = dialogView.findViewById<ConstraintLayout>(R.id.layoutRoot)!!

        dialog.setContentView(dialogView)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog fills the screen on a transparent background, so layoutRoot covers the whole
        // view and any tap dismisses it.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCancelable(true)
        // The dialog is not shown if the activity is already finishing, but the listeners are
        // still attached.
        if (!isFinishing) {
            dialog.show()
        }

        // Every way of dismissing leads here. An add-text-block launch returns result 2000 and
        // finishes; any other launch clears the task and starts MainActivity.
        dialog.setOnDismissListener {
            val isFromAddTextBlock =
                intent.getBooleanExtra("IS_FROM_ADD_TEXT_BLOCK", false)
            if (isFromAddTextBlock) {
                setResult(2000)
                finish()
            } else {
                finishAffinity()
                startActivity(
                    Intent(
                        this,
                        MainActivity::class.java
                    )
                )
            }
        }

        // The isFinishing check skips the dismiss once the activity is closing.
        txtStartNow.setOnClickListener {
            if (!isFinishing) {
                dialog.dismiss()
            }
        }

        layoutRoot.setOnClickListener {
            dialog.dismiss()
        }

        // The Lottie view is hidden when its animation ends, leaving the rest of the dialog in
        // place.
        lottie.addAnimatorListener(object : AnimationListener() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                lottie.gone()
            }
        })


    }

    /**
     * The product is fetched on IO and the callback runs on Main with the trial text, price in
     * micros, currency code, formatted price and localized period unit. Only the first offer is
     * read.
     */
    fun convertHtmlPriceSubScripting(
        keyPremium: String,
        introductoryPriceInvoke: (String, Long, String, String, String) -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            val product = IAPUtils.getInstance().getSubscriptionById(keyPremium)
            // A null product or null offer details goes to the elvis branch and onFailedGetPrice.
            product?.subscriptionOfferDetails?.let {
                val pricingPhaseList = it[0].pricingPhases.pricingPhaseList
                withContext(Dispatchers.Main) {

                    // A zero-price first phase counts as a trial, and index 1 must then exist. For
                    // example, phases P7D at 0 and P1W at 2490000 micros give the week string and
                    // formatDayTrial("P7D").
                    if (pricingPhaseList[0].priceAmountMicros == 0L) {
                        // Free trial phase first: the paid period comes from the second phase
                        val time: String =
                            when (pricingPhaseList[1].billingPeriod.last()) {
                                'D' -> resources.getString(R.string.day).lowercase()
                                'W' -> resources.getString(R.string.week_iap).lowercase()
                                'M' -> resources.getString(R.string.month_iap).lowercase()
                                'Y' -> resources.getString(R.string.year_iap).lowercase()
                                else -> ""
                            }
                        introductoryPriceInvoke.invoke(
                            formatDayTrial(pricingPhaseList[0].billingPeriod),
                            pricingPhaseList[1].priceAmountMicros,
                            pricingPhaseList[1].priceCurrencyCode,
                            pricingPhaseList[1].formattedPrice,
                            time
                        )
                    } else {
                        // When the first phase is paid, the trial text is empty, which
                        // setupProduct reads as no trial and routes to showProductNotTrial.
                        val time: String =
                            when (pricingPhaseList[0].billingPeriod.last()) {
                                'W' -> resources.getString(R.string.week_iap).lowercase()
                                'M' -> resources.getString(R.string.month_iap).lowercase()
                                'Y' -> resources.getString(R.string.year_iap).lowercase()
                                'D' -> resources.getString(R.string.day).lowercase()
                                else -> ""
                            }
                        introductoryPriceInvoke.invoke(
                            "",
                            pricingPhaseList[0].priceAmountMicros,
                            pricingPhaseList[0].priceCurrencyCode,
                            pricingPhaseList[0].formattedPrice,
                            time
                        )
                    }
                }
            } ?: let {
                // The failure hook is switched to Main because this branch runs inside the IO
                // coroutine.
                withContext(Dispatchers.Main) {
                    onFailedGetPrice()
                }
            }

        }
    }

}
