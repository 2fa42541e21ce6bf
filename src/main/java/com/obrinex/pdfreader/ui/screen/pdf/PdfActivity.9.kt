package com.obrinex.pdfreader.ui.screen.pdf

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityPdfBinding
import com.obrinex.pdfreader.extension.setDarkModeForBottomSheet
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.view.sticker.TextSticker
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.PermissionUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.RemoteConfigUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.ads.AppOpenManager
import com.obrinex.pdfreader.utils.ads.InterstitialAdsManager
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.orhanobut.hawk.Hawk

class PdfActivity : BaseActivity<ActivityPdfBinding>(), OnPageChangeListener,
    OnLoadCompleteListener, OnPageErrorListener, OnTapListener, OnPageScrollListener, OnErrorListener, AppOpenManager.AppOpenManagerObserver {

    private lateinit var launcher: ActivityResultLauncher<String>

    var productIdOffer: String? = null
    var isUpdatingUiPdfView = false
    var isPageByPage: Boolean = false
    var isInPrintMode: Boolean = false
    var isInRenameMode: Boolean = false
    var selectedColorPosition = 0
    var isShowRate = false
    var isOutSource:Boolean = false
    var pathSaveImage: String = ""

    var typeFromNotification:String = ""

    /**
     * Returns before any IAP setup when the purchase is already recorded, so no offer id is picked
     * and no sheet is built.
     */
    fun setupProduct() {
        if (isBoughIAP()) {
            return
        }

        val arrProductOffer = arrayOf(
            "sub_1week_discount",
            "sub_1week_249"
        )

        // Users who opened the app more than once get the second offer
        val openIap: Int = Hawk.get("OPEN_APP_N_TH", 0)
        productIdOffer =
            if (openIap > 1) {
                // The stored array is indexed at 0 or 1, so any value saved under "ProductIdOffer"
                // must hold at least two product ids.
                Hawk.get("ProductIdOffer", arrProductOffer)[1]
            } else {
                Hawk.get("ProductIdOffer", arrProductOffer)[0]
            }

        // A notification type overrides the id chosen from the open count, whatever that count is.
        if (typeFromNotification == "TYPE_FROM_NOTIFICATION_1_DAY") {
            productIdOffer = "sub_1week_discount"
        } else if (typeFromNotification == "TYPE_FROM_NOTIFICATION_15_DAY") {
            productIdOffer = "sub_1week_249"
        }

        initBottomSheetIap()
        // Opening from a notification skips the wait for remote IAP config below.
        val isOpenBottomFromNotify = typeFromNotification == "TYPE_FROM_NOTIFICATION_1_DAY"
                || typeFromNotification == "TYPE_FROM_NOTIFICATION_15_DAY"

        if (RemoteConfigUtils.isSetupIapConfigDone() || isOpenBottomFromNotify) {
            // The callback is moved to the UI thread because it updates views. Purchase state is
            // checked again there, since it can change while IAP init is pending.
            IAPUtils.getInstance().init(this, { callbackFlag ->
                runOnUiThread {
                    if (isBoughIAP()) {
                        return@runOnUiThread
                    }
                    if (callbackFlag) {
                        // productIdOffer was assigned above before this callback could run, so the
                        // non-null assertion holds.
                        convertHtmlPriceSubScripting(
                            productIdOffer!!, SetupProductCallback(isOpenBottomFromNotify, this)
                        )
                    }
                }
            }, null, null)
        }
    }

    @SuppressLint("InflateParams")
    fun showDialogCongrats() {
        // The purchase flag is saved and IAP state cleared before the dialog is shown, so both
        // happen even when the activity is finishing and no dialog appears.
        PreferencesUtils.putBoolean("IS_PURCHASED", true)
        IAPUtils.getInstance().clear()
        val dialog = Dialog(this)

        // requestFeature must run before setContentView, or Android throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_congrat_iap, null, false)

        val lottieIapCongrat = view.findViewById<LottieAnimationView>(R.id.lottieIapCongrat)
        val txtStartNow = view.findViewById<TextView>(R.id.txtStartNow)
        val layoutRoot = view.findViewById<ConstraintLayout>(R.id.layoutRoot)

        dialog.setContentView(view)
        // The transparent window plus MATCH_PARENT layout lets the inflated layout fill the screen
        // without the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog.setCancelable(true)

        // Show event
        analyticsManager.trackEvent(EventManager.mainCongratIapShow())

        // Showing a dialog on a finishing activity can fail with a window token error, so it is
        // skipped then.
        if (!this.isFinishing) {
            dialog.show()
        }

        // Dismiss
        dialog.setOnDismissListener {
            // Closing the dialog by any route (button, root tap, back) clicks imgClose when rlMenu
            // is hidden.
            if (!binding.rlMenu.isVisible) {
                binding.imgClose.performClick()
            }
        }
        // Event
        txtStartNow.setOnClickListener {
            analyticsManager.trackEvent(EventManager.mainCongratIapClickAction())
            dialog.dismiss()
        }
        lottieIapCongrat.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The animation view is visible only while it plays and hides once it ends.
                lottieIapCongrat.isVisible = true
            }

            override fun onAnimationEnd(animation: Animator) {
                lottieIapCongrat.isVisible = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        // A tap anywhere on the root dismisses the dialog, like txtStartNow but without the click
        // event.
        layoutRoot.setOnClickListener {
            dialog.dismiss()
        }
    }

    lateinit var textSticker: TextSticker
    var uri: Uri? = null
    var interstitialAdsManagerExtractText: InterstitialAdsManager? = null

    fun updateDarkThemeOutside(isDarkTheme: Boolean) {
        // Both branches set the same views. A view themed in one branch needs a matching line in
        // the other, or it keeps the old colours after a switch.
        if (isDarkTheme) {
            binding.statusView.setBackgroundResource(R.color.color_1D1D27)
            binding.layoutTitle.setBackgroundResource(R.color.color_1D1D27)
            binding.layoutPdf.setBackgroundResource(R.color.color_1D1D27)
            binding.layoutMenu.layoutMenu.setBackgroundResource(R.color.color_1D1D27)
            setDarkModeForBottomSheet(this@PdfActivity, true)
            binding.pdfView.setBackgroundResource(R.color.color_1D1D27)
            Util.setBackgroundStatusBar(this@PdfActivity, ContextCompat.getColor(this, R.color.color_1D1D27), true)
            val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
            binding.icBack.imageTintList = colorStateList
            binding.icPagePdf.imageTintList = colorStateList
            binding.icShare.imageTintList = colorStateList
            binding.icMore.imageTintList = colorStateList
            binding.layoutMenu.imgOcr.imageTintList = colorStateList
            binding.layoutMenu.imgAddText.imageTintList = colorStateList
            binding.layoutMenu.imgComment.imageTintList = colorStateList
            binding.layoutMenu.imgScanPdf.imageTintList = colorStateList
            binding.layoutMenu.tvOcr.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.layoutMenu.tvAddText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.layoutMenu.tvComment.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.layoutMenu.tvScanPdf.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            binding.statusView.setBackgroundResource(R.color.white_normal)
            binding.layoutTitle.setBackgroundResource(R.color.white_normal)
            binding.layoutPdf.setBackgroundResource(R.color.white_normal)
            binding.layoutMenu.layoutMenu.setBackgroundResource(R.color.color_F5F5F5)
            setDarkModeForBottomSheet(this@PdfActivity, false)
            binding.pdfView.setBackgroundResource(R.color.color_E0E3E9)
            Util.setBackgroundStatusBar(this@PdfActivity, ContextCompat.getColor(this, R.color.white), false)
            val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black))
            binding.icBack.imageTintList = colorStateList
            binding.icPagePdf.imageTintList = colorStateList
            binding.icShare.imageTintList = colorStateList
            binding.icMore.imageTintList = colorStateList
            binding.layoutMenu.imgOcr.imageTintList = colorStateList
            binding.layoutMenu.imgAddText.imageTintList = colorStateList
            binding.layoutMenu.imgComment.imageTintList = colorStateList
            binding.layoutMenu.imgScanPdf.imageTintList = colorStateList
            binding.layoutMenu.tvOcr.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.layoutMenu.tvAddText.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.layoutMenu.tvComment.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.layoutMenu.tvScanPdf.setTextColor(ContextCompat.getColor(this, R.color.black))
        }

    }

    override fun viewBinding(): ActivityPdfBinding {
        return ActivityPdfBinding.inflate(LayoutInflater.from(this))
    }

    private fun requestStoragePermission(pathSaveImage: String) {
        // The path is kept in a field so it is still available when the permission or settings
        // result arrives.
        this.pathSaveImage = pathSaveImage
        // When "never ask again" is set, the system shows no permission prompt, so the user is
        // sent to app settings.
        if (PermissionUtils.neverAskAgainSelected(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            PermissionUtils.openAppSettings(this) { intent ->
                launcher2.launch(intent)
            }
        }else{
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

}
