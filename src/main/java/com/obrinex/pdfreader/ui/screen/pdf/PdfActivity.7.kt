package com.obrinex.pdfreader.ui.screen.pdf

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.application.PdfApplication
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityPdfBinding
import com.obrinex.pdfreader.extension.darkMode
import com.obrinex.pdfreader.extension.getCurrentPage
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.isActive
import com.obrinex.pdfreader.extension.trackingOutInShow
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogPassword
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.utils.DialogLoadingUtils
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
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.material.snackbar.Snackbar
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PdfActivity : BaseActivity<ActivityPdfBinding>(), OnPageChangeListener, OnLoadCompleteListener,
    OnPageErrorListener, OnTapListener, OnPageScrollListener, OnErrorListener,
    AppOpenManager.AppOpenManagerObserver {
    private lateinit var appOpenManager: AppOpenManager

    private lateinit var interstitialAdsManager: InterstitialAdsManager
    private lateinit var intersFromConvert: InterstitialAdsManager
    private lateinit var interstitialAdsManagerBackOutSize: InterstitialAdsManager
    private var interstitialAdsManagerExtractText: InterstitialAdsManager? = null
    var pageCount: Int = 0
        private set
    private var fileModel: FileModel? = null
    private var dialogPassword: DialogPassword? = null
    private var uri: Uri? = null
    private var openByAds = false
    private var error = false
    private var enterSuccessPW = false
    private var openAdsShowed = false

    var isDark: Boolean = false
        private set
    private var darkTheme: Boolean = false
    var isOutSource: Boolean = false
        private set
    var isShowRate: Boolean = false
        private set
    var isDarkModeOutside: Boolean = false
        private set
    private var isCreatedPdf: Boolean = false
    private var isShowAdsConvert: Boolean = false

    var isPageByPage: Boolean = false
        private set
    var isUpdatingUiPdfView: Boolean = false
        private set
    var isInRenameMode: Boolean = false
        private set

    var isInPrintMode: Boolean = false
        private set

    private var countBackMain: Int = 0

    private var startTime = System.currentTimeMillis()
    private var typeFromNotification = ""
    var isFromNotify = false
        private set


    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Adds one to the reader-open count on every entry. It is read back at countBackMain
        // below, so the first open already gives 1.
        Hawk.put("COUNT_TIME_BACK_FROM_READER", Hawk.get("COUNT_TIME_BACK_FROM_READER", 0) + 1)
        typeFromNotification = intent.getStringExtra("INTENT_TYPE_FROM_NOTIFICATION") ?: ""
        isFromNotify = intent.getBooleanExtra("IS_FROM_NOTIFY_SPLASH", false)
        isDark = PreferencesUtils.getBoolean("NIGHT_MODE", false)
        isDarkModeOutside = PreferencesUtils.getBoolean("DARK_MODE", false)
        // A notification of this type turns on reader night mode and saves it, so later opens of
        // the reader also start dark.
        if (isFromNotify && typeFromNotification == "TYPE_FROM_NOTIFICATION_20_DAY") {
            isDark = true
            PreferencesUtils.putBoolean("NIGHT_MODE", true)
        }
        // The dark theme applies if either reader night mode or the app-wide dark mode is on.
        if (isDark || isDarkModeOutside) {
            darkTheme = true
        }
        countBackMain = Hawk.get("COUNT_TIME_BACK_FROM_READER", 0)
        if (darkTheme) {
            Util.setBackgroundStatusBar(this, ContextCompat.getColor(this, R.color.white), darkTheme)
        } else {
            Util.setBackgroundStatusBar(this, ContextCompat.getColor(this, R.color.dim_background), darkTheme)
        }
        initDialogPassword()
        fileModel = intent.getParcelableExtra("INTENT_FILE")
        uri = intent.getParcelableExtra("INTENT_URI")
        isOutSource = intent.getBooleanExtra("INTENT_OPEN_OUTSOURCE", false)
        isShowRate = intent.getBooleanExtra("INTENT_SHOW_RATE", false)
        openByAds = intent.getBooleanExtra("INTENT_SHOW_INTER", false)
        isCreatedPdf = intent.getBooleanExtra("INTENT_IS_CREATED_PDF", false)
        isShowAdsConvert = intent.getBooleanExtra("INTENT_IS_SHOW_ADS_CONVERT", false)
        this.appOpenManager = (application as PdfApplication).openManager
        error = false
        // The file came from outside the app when a uri was passed or the outsource flag is set.
        if (uri != null || isOutSource) {
            analyticsManager.trackEvent(EventManager.readPdfOutAppShow())
            val isIgnore = Hawk.get("IS_IGNORE_SET_DEFAULT", false)
            // The user skipped the set-default prompt earlier, so this only checks whether the app
            // has since become the default.
            if (isIgnore) {
                checkSetDefaultSuccess()
            }
            if (!isIgnore && isDontHaveDefaultApp()) {
                showBottomSheetSetDefault()
                // Schedules the notification request for a later session by storing OPEN_APP_N_TH
                // + 1. With OPEN_APP_N_TH at 4 it stores 5, and the check below matches only once
                // OPEN_APP_N_TH reads 5.
                Hawk.put(
                    "COUNT_NEXT_SESSION_REQUEST_NOTIFY",
                    Hawk.get("OPEN_APP_N_TH", 0) + 1
                )
            } else {
                // The ignore flag is cleared whenever the prompt is not shown on this open.
                Hawk.put("IS_IGNORE_SET_DEFAULT", false)
            }
            // The key is read as Int?, so it is null if nothing was ever scheduled, and the
            // comparison then fails.
            if (Hawk.get(
                    "OPEN_APP_N_TH",
                    0
                ) == Hawk.get<Int?>("COUNT_NEXT_SESSION_REQUEST_NOTIFY")
            ) {
                getNotification33()
                // Notifications are set up only if permission is already granted; otherwise
                // nothing more happens here.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    setupNotification()
                }
            }
        } else {
            analyticsManager.trackEvent(EventManager.readPdfInAppShow())
            getNotification33()
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                setupNotification()
            }
        }
        // Registers for the app-open ad callbacks lifecycleShowAd, lifecycleStart and
        // lifecycleStop below.
        appOpenManager.registerObserver(this)
        openAdsShowed = false
        startTime = System.currentTimeMillis()
        mainViewModel.dataName.value = fileModel?.name
        // The switch mirrors isDark, which may have been forced on above.
        binding.bottomSheet.switchMode.isChecked = isDark
        initBottomSheet()
        initBottomSheetShare()
        fileModel?.let {
            val currentPage = getCurrentPage(it, db)
            val isPageByPage = PreferencesUtils.getBoolean("PAGE_BY_PAGE", false)
            displayPDF(isPageByPage, currentPage)
            // Rename and delete are hidden for files in the PDF cache folder and when storage
            // permission is missing.
            if (it.path.contains(Constants.CACHE_PDF) || !PermissionUtils.isCheckPermission(this)) {
                binding.bottomSheet.viewLineBottom.gone()
                binding.bottomSheet.layoutRename.gone()
                binding.bottomSheet.layoutDelete.gone()
            }
        }
        Log.d("LAM", "initView:path " + fileModel!!.path)
        interstitialAdsManagerBackOutSize = InterstitialAdsManager(
            this,
            "YOUR_INTERSTITIAL_AD_UNIT_ID_BACK_OUT_SIZE",
            "174"
        )
        interstitialAdsManager = InterstitialAdsManager(
            this,
            "YOUR_INTERSTITIAL_AD_UNIT_ID_BACK",
            "173"
        )
        intersFromConvert =
            InterstitialAdsManager(this, "YOUR_INTERSTITIAL_AD_UNIT_ID_CONVERT", "249")
        interstitialAdsManagerExtractText =
            InterstitialAdsManager(this, "YOUR_INTERSTITIAL_AD_UNIT_ID_EXTRACT_TEXT", "250")

        if (!isBoughIAP()) {
            binding.layoutAds.visible()
            loadAds()
            // Only the value 1 shows scan; any other value shows signature.
            if (RemoteConfigUtils.getButtonCross() == 1) {
                binding.layoutMenu.tvScanPdf.text = getString(R.string.scan_pdf)
                Glide.with(applicationContext).load(R.drawable.ic_camera_main)
                    .into(binding.layoutMenu.imgScanPdf)
            } else {
                binding.layoutMenu.tvScanPdf.text = getString(R.string.signature)
                Glide.with(applicationContext).load(R.drawable.ic_signature)
                    .into(binding.layoutMenu.imgScanPdf)
            }
        } else {
            binding.layoutAds.gone()
            binding.containerAdsCross.gone()
            binding.layoutMenu.layoutScanPdf.visibility = View.GONE
        }
        if (isCreatedPdf) {
            // A duration of 0 is Snackbar.LENGTH_LONG.
            val snackbar = Snackbar.make(
                binding.layoutPdfActivity, getString(R.string.convert_to_pdf_successfully), 0
            )
            snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.color_1D1D27_FFFFFF))
            snackbar.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF_1D1D27))
            val snackView = snackbar.view
            val textView =
                snackView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
            textView.typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto_medium)
            snackbar.show()
        }
        updateDarkThemeOutside(isDarkModeOutside)
        initScreenshotObserver(this)
        screenshotObserver?.setActionScreenShot {
            analyticsManager.trackEvent("ReadPDFSCR_Screenshot_Clicked")
            null
        }
        setupProduct()
        dialogAddText.setListenerDone { s, textSize, isCancel -> onDoneListener(s, textSize, isCancel) }
    }
    override fun lifecycleShowAd() {
        if (isActive()) {
            // Records that an open ad was shown during this reader session.
            openAdsShowed = true
            showViewLoading()
        }
    }
    override fun lifecycleStart(
        appOpenAd: AppOpenAd?,
        crossOpenAd: EcoAppOpenAd?,
        appOpenManager: AppOpenManager
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The activity is checked again inside the coroutine because it may no longer be
            // active when the block runs.
            if (this@PdfActivity.isActive()) {
                // No app-open ad is shown over an interstitial, during printing, or after a
                // purchase.
                if (!interstitialAdsManager.isShowAds && !interstitialAdsManagerBackOutSize.isShowAds
                    && !intersFromConvert.isShowAds && !isInPrintMode && !isBoughIAP()
                ) {
                    // The app's own open ad takes priority, and the cross-promotion ad is used
                    // only when it is null.
                    if (appOpenAd != null) {
                        showViewLoading()
                        // The flag is set before show() so the manager treats the ad as on screen
                        // from the start.
                        appOpenManager.isShowingAd = true
                        appOpenAd.setImmersiveMode(true)
                        appOpenAd.show(this@PdfActivity)
                    } else if (crossOpenAd != null) {
                        showViewLoading()
                        appOpenManager.isShowingAd = true
                        crossOpenAd.show(this@PdfActivity)
                    }
                }
            }
        }
    }
    override fun lifecycleStop() {
        if (isActive()) {
            goneViewLoading()
        }
    }
    override fun loadComplete(nbPages: Int) {
        trackingOutInShow(nbPages)
        // A completed load means any password was accepted, so the dialog closes and the success
        // flag is set.
        dialogPassword?.dismiss()
        enterSuccessPW = true
        binding.layoutError.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        DialogLoadingUtils.showDialogLoading(this, false)
        // pageCount stays 0 until the document has loaded.
        pageCount = nbPages
        // Dark mode is applied here, after the pages exist.
        darkMode(isDark)
    }
    override fun observable() {
    }

    /**
     * This uses the activity's isPageByPage field, not the preference value read in initView.
     */
    fun movePageFromPreview(page: Int) {
        gotoPage(isPageByPage, page)
    }
}
