package com.obrinex.pdfreader.ui.screen.pdf

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityPdfBinding
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.extension.continuous
import com.obrinex.pdfreader.extension.darkMode
import com.obrinex.pdfreader.extension.deleteFileEx
import com.obrinex.pdfreader.extension.gotoPage
import com.obrinex.pdfreader.extension.renameEx
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogProvidePermission
import com.obrinex.pdfreader.ui.view.sticker.Sticker
import com.obrinex.pdfreader.ui.view.sticker.TextSticker
import com.obrinex.pdfreader.utils.PermissionUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.ads.AppOpenManager
import com.obrinex.pdfreader.utils.ads.InterstitialAdListener
import com.obrinex.pdfreader.utils.ads.InterstitialAdsManager
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.Slider
import com.orhanobut.hawk.Hawk

class PdfActivity : BaseActivity<ActivityPdfBinding>(), OnPageChangeListener, OnLoadCompleteListener,
    OnPageErrorListener, OnTapListener, OnPageScrollListener, OnErrorListener,
    AppOpenManager.AppOpenManagerObserver {

    private lateinit var interstitialAdsManager: InterstitialAdsManager
    private lateinit var intersFromConvert: InterstitialAdsManager
    private lateinit var interstitialAdsManagerBackOutSize: InterstitialAdsManager
    var interstitialAdsManagerExtractText: InterstitialAdsManager? = null
    private var pathSaveImage: String = ""
    private var isPageByPage = false
    private var countBackMain = 0
    private var fileModel: FileModel? = null
    private var isInRenameMode = false
    var pageNumber = 0

    /**
     * The callback re-checks the permission instead of trusting the granted flag. pathSaveImage
     * must be set before launch, because the callback reads it.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (PermissionUtils.isCheckPermissionReadFile(this)) {
            actionSaveAsImage(pathSaveImage)
        } else {
            Util.showToast(this, getString(R.string.we_need_permission))
        }
    }

    /**
     * The activity result is ignored, and the permission is checked again on return. Like
     * launcher, this reads pathSaveImage, so it must be set before launch.
     */
    private val launcher2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult ->
        if (PermissionUtils.isCheckPermissionReadFile(this)) {
            actionSaveAsImage(pathSaveImage)
        } else {
            Util.showToast(this, getString(R.string.we_need_permission))
        }
    }

    private fun onPasswordDialogDismiss(dialog: DialogInterface) {
        loadBannerAds()
    }

    private fun onBgClick(view: View) {
        // Both sheets are collapsed, whichever one is open.
        animBg(false)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetShareBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun onBackClick(view: View) {
        analyticsManager.trackEvent(EventManager.readPdfBackClick())
        onBackPressed()
    }

    private fun onShareClick(view: View) {
        binding.bottomSheetShare.layout.visible()
        // Nothing opens or changes without a loaded file. The item listeners are set again on
        // every click, so each one captures the current file.
        fileModel?.let { file ->
            when (bottomSheetShareBehavior.state) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    animBg(false)
                    bottomSheetShareBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    animBg(true)
                    bottomSheetShareBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    analyticsManager.trackEvent("ReadPDFSCR_ShareDlg_Show")
                }
            }
            binding.bottomSheetShare.layoutPrint.setOnClickListener {
                animBg(false)
                bottomSheetShareBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                analyticsManager.trackEvent("ReadPDFSCR_ShareDlg_Print_Clicked")
                actionPrint(file.path)
            }
            binding.bottomSheetShare.layoutSendEmail.setOnClickListener {
                animBg(false)
                bottomSheetShareBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                analyticsManager.trackEvent("ReadPDFSCR_ShareDlg_Email_Clicked")
                actionFeedback()
            }
            binding.bottomSheetShare.layoutSharePdf.setOnClickListener {
                animBg(false)
                bottomSheetShareBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                analyticsManager.trackEvent("ReadPDFSCR_ShareDlg_PDF_Clicked")
                actionShare()
            }
            binding.bottomSheetShare.layoutPdfToImage.setOnClickListener {
                animBg(false)
                bottomSheetShareBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                analyticsManager.trackEvent("ReadPDFSCR_ShareDlg_Image_Clicked")
                if (isBoughIAP()) {
                    actionShareAsImage(file.path)
                } else {
                    // The paywall opens 200 ms after the sheet is told to collapse, not at the
                    // same moment.
                    Handler(Looper.getMainLooper()).postDelayed({
                        openPaywall("remove_ads_at_share_image")
                    }, 200L)
                }
            }
            binding.bottomSheetShare.layoutPdfToWord.setOnClickListener {
                Util.showToast(this, getString(R.string.coming_soon))
                animBg(false)
                bottomSheetShareBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                analyticsManager.trackEvent("ReadPDFSCR_ShareDlg_Word_Clicked")
            }
        }
    }

    private fun onTextSizeChange(slider: Slider, value: Float, fromUser: Boolean) {
        val currentSticker: Sticker? = binding.stickerView.currentSticker
        // Only slider moves by the user resize the text, so setting the slider from code leaves
        // the sticker alone. Any selected sticker is cast to TextSticker.
        if (currentSticker != null && fromUser) {
            (currentSticker as TextSticker).setTextSize(value * 1.5f)
            binding.stickerView.invalidate()
        }
    }

    private fun onMoreClick(view: View) {
        binding.bottomSheet.layout.visible()
        fileModel?.let { file ->
            analyticsManager.trackEvent(EventManager.readPdfMoreClick())
            initViewBottomSheet(file)
            when (bottomSheetBehavior.state) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    animBg(false)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    animBg(true)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    analyticsManager.trackEvent(EventManager.readPdfMoreOtpClick())
                }
            }
            binding.bottomSheet.layoutPrint.setOnClickListener {
                animBg(false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                analyticsManager.trackEvent("ReadPDFSCR_ButtonPrint_Clicked")
                actionPrint(file.path)
            }
            binding.bottomSheet.layoutSaveAsImage.setOnClickListener {
                animBg(false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                analyticsManager.trackEvent("ReadPDFSCR_SaveImage_Clicked")
                if (isBoughIAP()) {
                    // A read permission is asked for only below Android R. From R on, the image is
                    // saved straight away.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !PermissionUtils.isCheckPermissionReadFile(this)) {
                        val permission = DialogProvidePermission(this, R.style.dialog)
                        permission.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        permission.setListenerYes {
                            // Stored before the request so that launcher's callback can save this
                            // file once permission comes back.
                            pathSaveImage = file.path
                            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                        permission.setListenerNo { }
                        permission.show()
                    } else {
                        actionSaveAsImage(file.path)
                    }
                } else {
                    // Unlike the share sheet's image item, this waits 100 ms before opening the
                    // paywall.
                    Handler(Looper.getMainLooper()).postDelayed({
                        openPaywall("remove_ads_at_save_image")
                    }, 100L)
                }
            }
            binding.bottomSheet.layoutGotoPage.setOnClickListener {
                analyticsManager.trackEvent(EventManager.readPdfBtnGotoPageClick())
                animBg(false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                gotoPage { isSmooth, page -> gotoPage(isSmooth, page) }
            }
            // This is set again on every open of the sheet. Each change tracks the new state,
            // applies dark mode and collapses the sheet.
            binding.bottomSheet.switchMode.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    analyticsManager.trackEvent(EventManager.readPdfBtnNightModeOnClick())
                } else {
                    analyticsManager.trackEvent(EventManager.readPdfBtnNightModeOffClick())
                }
                darkMode(isChecked)
                animBg(false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            binding.bottomSheet.layoutDarkMode.setOnClickListener {
                // Flipping the switch fires the checked-change listener above, so the row and the
                // switch behave the same.
                binding.bottomSheet.switchMode.isChecked = !binding.bottomSheet.switchMode.isChecked
            }
            binding.bottomSheet.layoutContinuous.setOnClickListener {
                animBg(false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                continuous(pageNumber)
            }
            binding.bottomSheet.layoutDelete.setOnClickListener {
                analyticsManager.trackEvent(EventManager.readPdfBtnDeleteClick())
                deleteFileEx(file, this)
                animBg(false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            binding.bottomSheet.layoutRename.setOnClickListener {
                // Set before renameEx starts, so the flag is already true while the rename runs.
                isInRenameMode = true
                analyticsManager.trackEvent(EventManager.readPdfBtnRenameClick())
                animBg(false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                renameEx(file, db)
            }
        }
    }

    // Takes the click without doing anything.
    private fun onEmptyClick(view: View) {}

    private fun initViewBottomSheet(file: FileModel) {
        // The preference is read again each time the sheet opens, so the row matches the current
        // reading mode.
        isPageByPage = PreferencesUtils.getBoolean("PAGE_BY_PAGE", false)
        if (isPageByPage) {
            binding.bottomSheet.icContinuous.setImageResource(R.drawable.ic_read_vertical)
            binding.bottomSheet.txtContinuous.text = getString(R.string.read_vertical)
        } else {
            binding.bottomSheet.icContinuous.setImageResource(R.drawable.ic_read_horizontal)
            binding.bottomSheet.txtContinuous.text = getString(R.string.read_horizontal)
        }
    }

    private fun loadAds() {
        // Skipped only when both are true: the rate prompt was shown and countBackMain is exactly
        // 2. Any other count, or no rate prompt, loads these ads.
        if (!(Hawk.get<Boolean>("IS_SHOWN_RATE", false) && countBackMain == 2)) {
            // A missing Hawk key counts as true, so these ads load unless the flag was saved as
            // false.
            if (Hawk.get("InterBackFileOutsize", true)) {
                interstitialAdsManagerBackOutSize.loadAds()
            }
            if (Hawk.get("InterBackFile", true)) {
                interstitialAdsManager.loadAds()
            }
            intersFromConvert.loadAds()
        }

        // This runs whatever the rate check says. It is skipped only when the manager is null.
        interstitialAdsManagerExtractText?.loadAds()
        interstitialAdsManagerExtractText?.setListener(object : InterstitialAdListener() {
            override fun onAdLoaded(p0: InterstitialAd?) {
                super.onAdLoaded(p0)
            }

            override fun onCrossRemoveAdClicked() {
                openPaywall("Pdf")
            }

            // If the ad cannot show, text extraction still goes ahead.
            override fun onAdFailedToShowFullScreenContent(p0: AdError?) {
                super.onAdFailedToShowFullScreenContent(p0)
                clickExtractText()
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                // The next ad is loaded first, and then extraction continues, so a later extract
                // has an ad ready.
                interstitialAdsManagerExtractText!!.loadAds()
                clickExtractText()
            }
        })
    }

}
