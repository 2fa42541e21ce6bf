package com.obrinex.pdfreader.ui.screen.pdf

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.obrinex.pdfreader.application.PdfApplication
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityPdfBinding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.stateCurrentPage
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogGotoPage
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogPassword
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.ads.AppOpenManager
import com.obrinex.pdfreader.utils.ads.BannerAdsUtils
import com.obrinex.pdfreader.utils.ads.InterstitialAdListener
import com.obrinex.pdfreader.utils.ads.InterstitialAdsManager
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.google.android.gms.ads.AdError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.orhanobut.hawk.Hawk

class PdfActivity : BaseActivity<ActivityPdfBinding>(), OnPageChangeListener, OnLoadCompleteListener,
    OnPageErrorListener, OnTapListener, OnPageScrollListener, OnErrorListener, AppOpenManager.AppOpenManagerObserver {

    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    var uri: Uri? = null
    var pageNumber = 0
    private var baseContext: Context? = null
    var isFullScreen = false
    private var scrollToLastPage = false
    var heightToolbar = 0f
    var heightBottombar = 0f
    var needPassword = false
    private var isShowAdsConvert = false
    private var dialogPassword: DialogPassword? = null
    private var enterSuccessPW = false
    private var isOutSource = false
    private var error = false
    var isFromNotify = false
    var darkTheme = false
    private var isShowRate = false
    var dialogGotoPage: DialogGotoPage? = null
    private var timeInScreen = 0L
    private var openAdsShowed = false
    private var openByAds = false
    private var isCreatedPdf = false
    var isDarkModeOutside = false
    lateinit var bottomSheetShareBehavior: BottomSheetBehavior<ConstraintLayout>
    var fileModel: FileModel? = null
    private var startTime: Long =0
    private var adsVisible = false
    var isDark = false
    var heightPdfView = 0f
    private lateinit var bannerAdsUtils: BannerAdsUtils
    private lateinit var appOpenManager: AppOpenManager
    private lateinit var intersFromConvert: InterstitialAdsManager
    private lateinit var interstitialAdsManager: InterstitialAdsManager
    private lateinit var interstitialAdsManagerBackOutSize: InterstitialAdsManager

    override fun onBackPressed() {

        // Open fragments are popped first. Leaving the last one restores sensor rotation before
        // the reader is shown again.
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (supportFragmentManager.backStackEntryCount == 1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }
            supportFragmentManager.popBackStack()
        } else {
            Hawk.put("BACK_TO_MAIN_FROM_READER", true)
            (application as PdfApplication).isCreatedPdf = isCreatedPdf

            // An expanded bottom sheet takes the back press and collapses instead of leaving the
            // screen.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                val buyTime = isBoughIAP
                // Precedence reads this as (uri == null && !isOutSource) || error. Any load error
                // takes this branch even for a file opened from outside.
                if (uri == null && !isOutSource || error) {
                    timeInScreen = System.currentTimeMillis() - startTime
                    // Within 60 s of a return through an app-open ad (see onRestart), back leaves
                    // without an interstitial. For example, 45000 ms on screen skips the ad.
                    if (openByAds && timeInScreen < 60000) {
                        if (isShowRate) {
                            setResult(RESULT_OK)
                        }
                        super.onBackPressed()
                    } else {
                        if (isShowRate) {
                            setResult(RESULT_OK)
                        }
                        if (error) {
                            super.onBackPressed()
                        } else if (buyTime) {
                            super.onBackPressed()
                        } else {
                            if (isCreatedPdf) {
                                // The interstitial needs at least 3000 ms on screen and either no
                                // password or a successful one. It is also skipped when the
                                // convert ad has already shown.
                                if (((needPassword && enterSuccessPW) || !needPassword) && timeInScreen >= 3000 && !isShowAdsConvert) {
                                    // Closing, failing to show and the showInterstitial fallback
                                    // each lead back to super.onBackPressed, so back completes
                                    // whether or not the ad appears.
                                    intersFromConvert.setOnAdClosed {
                                        super.onBackPressed()
                                    }
                                    intersFromConvert.setListener(object : InterstitialAdListener() {
                                            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                                                // Plain super here would be the
                                                // InterstitialAdListener; super@PdfActivity reaches
                                                // the activity's back handling.
                                                super@PdfActivity.onBackPressed()
                                            }
                                            override fun onCrossRemoveAdClicked() {
                                                openPaywall("Pdf")
                                            }
                                        }, true)
                                    intersFromConvert.showInterstitial { super.onBackPressed() }
                                } else {
                                    super.onBackPressed()
                                }
                            } else {
                                if (((needPassword && enterSuccessPW) || !needPassword) && timeInScreen >= 3000) {
                                    // The stored flag defaults to true, so the ad shows unless
                                    // "InterBackFile" was saved as false.
                                    val showInterBackFile = Hawk.get("InterBackFile", true)
                                    if (showInterBackFile) {
                                        interstitialAdsManager.setOnAdClosed { super.onBackPressed() }
                                        interstitialAdsManager.setListener(object : InterstitialAdListener() {
                                                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                                                    // Qualified super for the same reason as the convert
                                                    // branch: inside the listener object, super means
                                                    // the listener.
                                                    super@PdfActivity.onBackPressed()
                                                }
                                                override fun onCrossRemoveAdClicked() {
                                                    openPaywall("Pdf")
                                                }
                                            }, true)
                                        interstitialAdsManager.showInterstitial { super.onBackPressed() }
                                    } else {
                                        super.onBackPressed()
                                    }
                                } else {
                                    super.onBackPressed()
                                }
                            }
                        }
                    }
                } else {
                    // Purchased users skip every interstitial and go straight to backToMain.
                    if (buyTime) {
                        backToMain()
                    } else {
                        if (isCreatedPdf) {
                            //CONVERT: show inter back
                            if (!isShowAdsConvert) {
                                intersFromConvert.setOnAdClosed { backToMain() }
                                intersFromConvert.setListener(object : InterstitialAdListener() {
                                    // This super call is the listener's own dismiss handling, not
                                    // the activity's.
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        backToMain()
                                    }

                                    override fun onCrossRemoveAdClicked() {
                                        openPaywall("Pdf")
                                    }
                                }, true)
                                intersFromConvert.showInterstitial { backToMain() }
                            } else {
                                backToMain()
                            }
                        }else{
                            //READER_FILE: show inter back file
                            val backFile = Hawk.get("InterBackFileOutsize",true)
                            if (backFile) {
                                interstitialAdsManagerBackOutSize.setListener(
                                    object : InterstitialAdListener() {
                                        override fun onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent()
                                            backToMain()
                                        }

                                        override fun onCrossRemoveAdClicked() {
                                            openPaywall("Pdf")
                                        }

                                    }, true)
                                interstitialAdsManagerBackOutSize.setOnAdClosed { backToMain() }
                                interstitialAdsManagerBackOutSize.showInterstitial { backToMain() }
                            } else {
                            backToMain()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Visibility is captured on every switch to landscape. Portrait brings the banner back
            // only if it was showing then.
            adsVisible = binding.layoutAds.isVisible
            if (adsVisible) {
                binding.layoutAds.gone()
                binding.containerAdsCross.gone()
            }
        } else {
            // Ở chế độ dọc (portrait)
            if (adsVisible) {
                binding.layoutAds.visible()
            }
        }
    }

    override fun onDestroy() {
        baseContext = null
        // The banner is lateinit and may never be set up, so each lifecycle call checks it first.
        if (::bannerAdsUtils.isInitialized) {
            bannerAdsUtils.release()
        }
        unregisterScreenshotObserver()
        super.onDestroy()

    }

    override fun onError(t: Throwable?) {
            error = true
            // While a password is needed, the error layout stays hidden and the password flow
            // handles the failure.
            if (!needPassword) {
                binding.layoutError.visible()
            }
            // A security-protected failure is not kept as an error, so back navigation does not
            // take the error path and the password dialog can show again.
            if (checkIsSecurityProtect(t!!.message!!)) {
                error = false
                dialogPassword?.setIsShowAgain(true)
            }
            binding.progressBar.gone()
            binding.layoutAds.gone()
            binding.containerAdsCross.gone()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        // Pages are zero-based, so pageCount - 1 is the last one. The flag limits the event to
        // once per activity instance.
        if (page == pageCount - 1&& !scrollToLastPage) {
            analyticsManager.trackEvent("ReadPDFSCR_LastPage_Show")
            scrollToLastPage = true
        }
        if (PreferencesUtils.getBoolean(
                "PAGE_BY_PAGE",
                false
            )) {
            // This compares against the previous page before pageNumber is overwritten below.
            // Going from page 3 to 4 tracks a swipe right.
            when {
                pageNumber > page -> {
                    analyticsManager.trackEvent(EventManager.readPdfSwipeLeft())
                }
                pageNumber < page -> {
                    analyticsManager.trackEvent(EventManager.readPdfSwipeRight())
                }
                else -> {
                }
            }
        }
        pageNumber = page
        // Saves the current page for this file so reading can resume there.
        fileModel?.let { stateCurrentPage(this,this.fileViewModel,it, db,pageNumber) }
    }

    override fun onPageError(page: Int, t: Throwable?) {
    }

    override fun onPageScrolled(page: Int, positionOffset: Float) {
    }

    override fun onPause() {
        super.onPause()
        if (::bannerAdsUtils.isInitialized) {
            bannerAdsUtils.pauseBanner()
        }
    }

    override fun onRemoveCrossClicked() {
        openPaywall(adsDirection = "Pdf")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            // An empty result array, as from a cancelled request, is ignored. Notifications are
            // set up only when the first permission is granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupNotification()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // A return after an app-open ad marks openByAds, which shortens the back path in
        // onBackPressed.
        if (openAdsShowed) {
            openByAds = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting waits until the views are laid out before styles are applied.
        binding.layoutTitle.post { applyTitleStyle() }
        binding.layoutMenu.layoutMenu.post { applyBottomStyle() }
        // After 300 ms, a locked file shows the password entry in place of the page number.
        Handler(Looper.getMainLooper()).postDelayed({
            if (needPassword) {
                    binding.layoutPageNumber.gone()
                binding.layoutMenu.tvPassword.visible()
            } else {
                    binding.layoutPageNumber.visible()
                binding.layoutMenu.tvPassword.gone()
            }
        }, 300)
        if (::bannerAdsUtils.isInitialized) {
            bannerAdsUtils.resumeBanner()
        }
    }

    override fun onStart() {
        // The observer is registered only when appOpenManager already holds one, and this happens
        // before super.onStart.
        if (appOpenManager.appOpenManagerObserver != null) {
            appOpenManager.registerObserver(this)
        }
        super.onStart()
    }

    override fun onTap(e: MotionEvent?): Boolean {
        isFullScreen = !isFullScreen
        setFullScreen()
        // Returning false reports the tap as not consumed by this listener.
        return false
    }
}
