/*
 * Runs the app's main screen: four pages in a ViewPager (all files, recent, favorite, settings),
 * search and select overlays placed in layoutFrame, a floating create menu and a file-actions
 * bottom sheet. Storage access flows through requestPermission, which opens the all-files-access
 * settings screen on Android R and later or asks for WRITE_EXTERNAL_STORAGE before that. The
 * result callbacks reload files through fileViewModel and jump back to page 0. Banner,
 * interstitial, app-open and floating ads are driven from here, and each path checks isBoughIAP
 * before showing anything. initView builds the fragments, dialogs and ad helpers that the
 * listeners and lifecycle callbacks later use.
 */
package com.obrinex.pdfreader.ui.screen.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.ads.floatad.listener.EcoFloatAdListener
import com.obrinex.ads.floatad.model.EcoFloatAd
import com.obrinex.ads.floatad.type.FloatAdsType
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.application.PdfApplication
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.base.BaseViewPagerAdapter
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.databinding.ActivityMainBinding
import com.obrinex.pdfreader.extension.isActive
import com.obrinex.pdfreader.extension.showToastForRate
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.invisible
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.extension.trackingDismissPopupMenu
import com.obrinex.pdfreader.extension.trackingMainSearch
import com.obrinex.pdfreader.extension.trackingPopupShow
import com.obrinex.pdfreader.extension.trackingSort
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.dialog.BottomSheetSetDefault
import com.obrinex.pdfreader.ui.dialog.DialogRequestPermission
import com.obrinex.pdfreader.ui.dialog.DialogStoragePermission
import com.obrinex.pdfreader.ui.screen.create_pdf.CreatePDFActivity
import com.obrinex.pdfreader.ui.screen.iap.formatDayTrial
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentPdfFile
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentSearch
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentSelectFile
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentSetting
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.ui.screen.main.viewmodel.MainViewModel
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogConfirmPassword
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogPassword
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogProcessFile
import com.obrinex.pdfreader.ui.view.floating_button.FloatingActionsMenu
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.utils.DialogLoadingUtils
import com.obrinex.pdfreader.utils.GoogleMobileAdsConsentManager
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.KeyboardUtils
import com.obrinex.pdfreader.utils.PermissionUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.RemoteConfigUtils
import com.obrinex.pdfreader.utils.UpdateManager
import com.obrinex.pdfreader.utils.ads.AppOpenManager
import com.obrinex.pdfreader.utils.ads.BannerAdsListener
import com.obrinex.pdfreader.utils.ads.BannerAdsUtils
import com.obrinex.pdfreader.utils.ads.InterstitialAdListener
import com.obrinex.pdfreader.utils.ads.InterstitialAdsManager
import com.zendaria.tracker.analystic.AnalyticsManager
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.FormError
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.IOException
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * AppOpenManager calls back into lifecycleShowAd, lifecycleStart and lifecycleStop. Those
 * callbacks decide whether an app-open ad may cover this screen and keep the loading view and
 * floating ad in step with it.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), AppOpenManager.AppOpenManagerObserver {
    private var openAppNth: Int = 0

    /**
     * Holds the result of the last permission check in setVisibleView. It decides whether the
     * permission dialog is dismissed and whether the all-files browse layout shows.
     */
    private var isCheck: Boolean = false
    private lateinit var appOpenManager: AppOpenManager
    /**
     * Assigned in initBottomSheet and made non-draggable there, so only code changes its state.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * fragmentAll, fragmentRecent and fragmentFavorite are created in initView with the "ALL",
     * "RECENT" and "FAVORITE" arguments. They sit at pager indices 0, 1 and 2.
     */
    lateinit var fragmentAll: FragmentPdfFile
    lateinit var fragmentRecent: FragmentPdfFile
    lateinit var fragmentFavorite: FragmentPdfFile
    private lateinit var fragmentSetting: FragmentSetting
    /**
     * fragmentSearch and fragmentSelect are non-null only while their overlay is in layoutFrame;
     * each back listener sets its own one back to null.
     */
    private var fragmentSearch: FragmentSearch? = null
    private var fragmentSelect: FragmentSelectFile? = null
    private lateinit var updateManager: UpdateManager

    var isDarkMode: Boolean = false
    /**
     * clickTab() sets this to true before simulating a tap, and every tab click listener resets it
     * to false.
     */
    private var clickTab: Boolean = false
    /**
     * Set when the user taps Allow in the permission dialog, so returning from the settings screen
     * does not trigger an app-open ad in lifecycleStart. onResume clears it.
     */
    var clickPermission: Boolean = false
    /**
     * True while the consent form is on screen; lifecycleStart will not show an app-open ad over
     * it.
     */
    private var isGoogleConsentShowing = false

    /**
     * Registered in initData. requestStoragePermission launches it when the app settings screen
     * must be opened.
     */
    private var resultLauncherSettings: ActivityResultLauncher<Intent>? = null
    val mainViewModel: MainViewModel by inject()
    val fileViewModel: FileViewModel by viewModel()
    /**
     * Backs search and the select overlay on the all-files page. The select button clears every
     * isSelected flag in it before opening the overlay.
     */
    var listAllFile: MutableList<FileModel> = ArrayList()
    val db: AppDatabase by inject()
    var isShowLayoutPermission: Boolean = false
    var showFragmentSearch: Boolean = false
    lateinit var interstitialAdsManager: InterstitialAdsManager
    /**
     * Refreshed from the "COUNT_OPEN_PDF" preference each time loadInterAds runs.
     */
    var count = 0

    private var isFirstListenLiveAllData: Boolean = false

    /**
     * Counts checkOverlaySetting polls. It is reset to 0 on each all-files request, and the poll
     * stops when it reaches 30.
     */
    private var countTimeLoop = 0

    val analyticsManager: AnalyticsManager by inject()

    /**
     * True between the banner's onAdOpened and onAdClosed; while set, the floating ad stays hidden
     * or is destroyed when shown.
     */
    var isBannerOpening = false
    /**
     * Comes from the "IS_IGNORE_APP_OPEN" extra. lifecycleStart uses it to skip one app-open ad
     * and then clears it.
     */
    private var isIgnoreAppOpen = false
    private val linkSponsor = "https://policy.publisher.example/inhouse-ads"
    /**
     * 0 means the sponsor label is hidden; any other value means the next ad-choice tap opens the
     * sponsor page.
     */
    var countSponsor = 0
    private lateinit var bannerAdsUtils: BannerAdsUtils
    var list: MutableList<FileModel> = arrayListOf()
    /**
     * Suppresses the app-open ad in lifecycleStart and is cleared in every lifecycleStop.
     */
    var openFromBrowser = false
    /**
     * Read from remote config in initView. When false, setVisibleView never shows the permission
     * dialog.
     */
    private var isEnableNewUiPermission = true
    private var isFromScreenPdf: Boolean = false
    /**
     * Set after a grant in handlerRequestPermission and consumed once by the next onResume, which
     * may then offer the set-default sheet.
     */
    private var needShowSetDefault = false

    /**
     * The settings screen's result code is ignored; handlerRequestPermission checks the permission
     * again on return.
     */
    private val requestAccessAllFilePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            handlerRequestPermission()
        }
    /**
     * The permission name doubles as a Hawk key that records that the request was denied.
     */
    private val writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    private val requestStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) Hawk.put(writeStoragePermission, true)
            handlerRequestPermission()
        }

    /**
     * Shared end point of both permission launchers. On a grant it shows the scan layout, drops
     * the default file, reloads all PDFs with the refresh flag set and moves to page 0. It also
     * queues the set-default sheet for the next onResume. On a denial it only shows a toast.
     */
    private fun handlerRequestPermission() {
        Log.d("DEV", "handlerRequestPermission: ${PermissionUtils.isCheckPermission(this)}")
        if (PermissionUtils.isCheckPermission(this)) {
            // fragmentAll.binding can be touched only once the fragment has been added.
            if (fragmentAll.isAdded) {
                fragmentAll.binding.layoutScan.isVisible = true
                fragmentAll.removeDefaultFile()
            }
            fileViewModel.getAllFilePDFReader(this, db, true)
            // clickTab(0) runs the all-files tab's click listener, which also sets
            // positionTabSelect to 0 and tracks the tab event.
            clickTab(0)
            setIconNavigation(0)
            binding.viewPager.currentItem = 0
            setVisibleView()
            needShowSetDefault = true
        } else Toast.makeText(this, getString(R.string.we_need_permission), Toast.LENGTH_SHORT).show()
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread here.
     */
    private val handler: Handler = Handler()

    // Polls until the all-files permission is granted, then restarts this screen
    private val checkOverlaySetting = object : Runnable {
        // On a grant it starts a new MainActivity with NEW_TASK|CLEAR_TASK, which clears the task
        // it runs in. The extras skip the next app-open ad and offer the set-default sheet.
        // Otherwise it reposts itself every 1000 ms. For example, after the first post at 1 s, the
        // thirtieth failed check (about 30 s in) removes the callback and polling ends.
        override fun run() {
            if (PermissionUtils.isCheckPermission(this@MainActivity)) {
                val intent = Intent(this@MainActivity, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("IS_IGNORE_APP_OPEN", true)
                    putExtra("IS_NEED_SHOW_SET_DEFAULT", true)
                }
                startActivity(intent)

            } else {
                countTimeLoop++
                if (countTimeLoop >= 30) {
                    handler.removeCallbacks(this)
                } else handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Opens this app's all-files-access settings page and starts polling it with
     * checkOverlaySetting. One second later it starts SettingPermissionGuideActivity on top as a
     * guide. If building or launching the intent throws, the general all-files-access screen is
     * opened instead, without polling or the guide.
     */
    private fun requestAccessAllFilePermission() {
        Log.d("DEV", "requestAccessAllFilePermission: ")
        try {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            // Builds a "package:" URI so the settings page opens on this app's entry.
            val uri = Uri.fromParts("package", applicationContext.packageName, null)
            intent.data = uri
            requestAccessAllFilePermissionLauncher.launch(intent)
            // The counter is reset before posting, so each request gets the full 30 polls.
            countTimeLoop = 0
            handler.postDelayed(checkOverlaySetting, 1000)

            Handler().postDelayed({
                startActivity(Intent(this, SettingPermissionGuideActivity::class.java))
            }, 1000)

        } catch (e: Exception) {
            Log.d("DEV", "requestAccessAllFilePermission: ${e.message}")
            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            requestAccessAllFilePermissionLauncher.launch(intent)
        }
    }

    /**
     * Used below Android R. If PermissionUtils reports the request was denied with "never ask
     * again", the app settings screen opens through resultLauncherSettings, whose callback checks
     * again. Otherwise the runtime permission dialog is shown.
     */
    private fun requestStoragePermission() {
        if (PermissionUtils.neverAskAgainSelected(this, writeStoragePermission)) {
            PermissionUtils.openAppSettings(this) { intent -> resultLauncherSettings?.launch(intent) }

        } else requestStoragePermissionLauncher.launch(writeStoragePermission)
    }


    /**
     * Back handling works in priority order. An open overlay in layoutFrame is rolled back first;
     * calling rollBack on both references is fine because the null one is skipped by ?. Next, a
     * visible dim background closes the bottom sheet. On pages other than 0, back returns to page
     * 0. On page 0, finishAffinity closes this activity and those below it with the same affinity.
     */
    private fun initBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.layoutFrame.childCount > 0) {
                    fragmentSearch?.rollBack()
                    fragmentSelect?.rollBack()
                } else if (binding.viewPager.currentItem != 0) {
                    if (binding.bgBtnSheet.isVisible) hideBottomsheetPermission()
                    else binding.viewPager.currentItem = 0

                } else {
                    if (binding.bgBtnSheet.isVisible) hideBottomsheetPermission()
                    else {
                        Log.d("DEV", "handleOnBackPressed: finishAffinity")
                        finishAffinity()
                    }
                }
            }
        })
    }

    /**
     * The order of addFragment fixes the page indices used across this class: 0 all, 1 recent, 2
     * favorite, 3 settings.
     */
    private fun intViewPager() {
        val adapter =
            BaseViewPagerAdapter(supportFragmentManager, 1)
        adapter.addFragment(fragmentAll, null)
        adapter.addFragment(fragmentRecent, null)
        adapter.addFragment(fragmentFavorite, null)
        adapter.addFragment(fragmentSetting, null)
        // A limit of 5 exceeds the four pages, so all pages stay created and their bindings can be
        // reached from here.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(0, true)
    }

    /**
     * The sheet cannot be dragged, so state changes come from code. Any state other than expanded
     * hides the dim background and the permission dialog. When it expands, the visible fragment's
     * flag is checked: if fragmentAll.isCheckPermission (page 0) or
     * fragmentSetting.isCheckPermissionOption (page 3) is false, the sheet is collapsed again at
     * once.
     */
    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.layoutBottomSheet)
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HIDDEN,
                    BottomSheetBehavior.STATE_DRAGGING,
                    BottomSheetBehavior.STATE_SETTLING -> show()

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (binding.viewPager.currentItem == 0 && fragmentAll.isAdded) {
                            if (!fragmentAll.isCheckPermission) hideBottomsheetPermission()
                        } else if (binding.viewPager.currentItem == 3 && fragmentSetting.isAdded) {
                            if (!fragmentSetting.isCheckPermissionOption) hideBottomsheetPermission()
                        }
                    }

                    else -> {}
                }
            }

            // Acts only while the dim background is visible. It fades the background out and
            // dismisses the permission dialog if it is showing.
            private fun show() {
                if (binding.bgBtnSheet.isVisible) {
                    animBg(false)
                    if (dialogPermission?.isShowing == true) dialogPermission?.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * Fades the dim background in 80 ms, starting from its current alpha. When showing, the view
     * is made visible before fading in. When hiding, it is made GONE only in the end action, so
     * the fade-out stays visible.
     */
    fun animBg(show: Boolean) {
        if (show) {
            binding.bgBtnSheet.isVisible = show
            binding.bgBtnSheet.animate().setDuration(80).alpha(1F)

        } else binding.bgBtnSheet.animate().setDuration(80).alpha(0F).withEndAction {
            binding.bgBtnSheet.isVisible = show
        }
    }

    /**
     * Allow sets clickPermission before requesting, so coming back from the system screen does not
     * trigger an app-open ad. Later only records the tap.
     */
    private fun initDialogPermission() {
        dialogPermission = DialogRequestPermission(this).apply {
            onAllowClick = {
                clickPermission = true
                analyticsManager.trackEvent("OnboardingSCR_Permission_Allow_Clicked")
                requestPermission()
            }
            onCloseClick = {
                analyticsManager.trackEvent("OnboardingSCR_Permission_Later_Clicked")
            }
        }
    }

    /**
     * Both password dialogs force the soft keyboard open when shown. showSnackBar dismisses
     * dialogPassword and dialogProcessFile from here.
     */
    private fun initDialogPassword() {
        dialogPassword =
            DialogPassword(this, R.style.dialog).apply {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        dialogConfirmPassword =
            DialogConfirmPassword(this, R.style.dialog).apply {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }

        dialogProcessFile =
            DialogProcessFile(this, R.style.dialog)
    }

    override fun observable() {}

    /**
     * DAY_FREE_TRIAL_FROM_MAIN is cleared first, so it stays empty unless the billing callback
     * finds a free first phase. For example, phases [0-micros P3D, paid P1W] store
     * formatDayTrial("P3D"). A single phase or a priced first phase leaves it empty. The stored
     * product id falls back to the literal default.
     */
    override fun initData() {
        Hawk.put("DAY_FREE_TRIAL_FROM_MAIN", "")
        IAPUtils.getInstance().init(this, {
            // The subscription's free days, if its first phase is free, for the settings button.
            lifecycleScope.launch(Dispatchers.IO) {
                val phases = IAPUtils.getInstance().getSubscriptionById(Hawk.get("ProductId", "sub_1week_249"))
                    ?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                if (phases != null && phases.size > 1 && phases[0].priceAmountMicros == 0L)
                    Hawk.put("DAY_FREE_TRIAL_FROM_MAIN", formatDayTrial(phases[0].billingPeriod))
            }
        }, { }, null)

        // Same refresh as handlerRequestPermission after returning from app settings. It does not
        // remove the default file and does not queue the set-default sheet.
        resultLauncherSettings = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (PermissionUtils.isCheckPermission(this)) {
                if (fragmentAll.isAdded) {
                    fragmentAll.binding.layoutScan.isVisible = true
                }
                fileViewModel.getAllFilePDFReader(this, db, true)
                clickTab(0)
                setIconNavigation(0)
                binding.viewPager.currentItem = 0
                setVisibleView()
            } else {
                showToast(getString(R.string.we_need_permission))
            }
        }

        // Routes the empty signal to the list of the tab in positionTabSelect; the settings tab
        // (3) is ignored.
        mainViewModel.dataEmpty.observe(this) {
            when (positionTabSelect) {
                0 -> observeDataEmpty(it, fragmentAll.list, 0)
                1 -> observeDataEmpty(it, fragmentRecent.list, 1)
                2 -> observeDataEmpty(it, fragmentFavorite.list, 2)
            }
        }
    }

    /**
     * Set by the four tab click listeners. Because onPageSelected calls clickTab, swiping updates
     * it too.
     */
    private var positionTabSelect = 0

    @SuppressLint("SimpleDateFormat")
    override fun initListener() {
        updateManager.addUpdateInfoListener(object : UpdateManager.UpdateInfoListener {
            override fun onReceiveVersionCode(code: Int?) {
            }

            override fun onFailed(message: String?) {
            }

            override fun onPending() {
            }

            override fun onCancel() {
            }

            override fun onFinish() {
            }

        })
        updateManager.addFlexibleUpdateDownloadListener(object : UpdateManager.FlexibleUpdateListener() {
            override fun onDownloading(bytesDownloaded: Long, totalBytesToDownload: Long) {
                // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                // 51200 / 2048 = 25.
                val downloadProgress = (bytesDownloaded * 100 / totalBytesToDownload).toInt()
                Log.d("DEV", "updateManager Downloading: ${downloadProgress / 100F}%")
            }

            override fun onDownloadCompleted() {
                Log.d("DEV", "updateManager onDownloadCompleted: ")
            }

            override fun onDownloadFailed() {
                Log.d("DEV", "updateManager onDownloadFailed: ")
            }


        })

        // Tab taps and swipes meet in the same place. Setting currentItem fires onPageSelected,
        // which calls clickTab and clicks this tab again. The repeated assignment is to the same
        // page, and ViewPager only dispatches onPageSelected when the page changes, so the chain
        // stops.
        binding.layoutTab.layoutAllFile.setOnClickListener {
            clickTab = false
            positionTabSelect = 0
            analyticsManager.trackEvent(EventManager.mainAllFilesClick())
            setIconNavigation(0)
            binding.viewPager.currentItem = 0
        }
        binding.layoutTab.layoutRecent.setOnClickListener {
            clickTab = false
            positionTabSelect = 1
            analyticsManager.trackEvent(EventManager.mainRecentClick())
            setIconNavigation(1)
            binding.viewPager.currentItem = 1
        }
        binding.layoutTab.layoutFavorite.setOnClickListener {
            clickTab = false
            positionTabSelect = 2
            analyticsManager.trackEvent(EventManager.mainFavClick())
            setIconNavigation(2)
            binding.viewPager.currentItem = 2
        }

        binding.layoutTab.layoutSetting.setOnClickListener {
            clickTab = false
            analyticsManager.trackEvent(EventManager.mainButtonSetting())
            positionTabSelect = 3
            setIconNavigation(3)
            binding.viewPager.currentItem = 3
        }

        // A file's "more" tap posts the file; the listener fills the sheet and toggles it.
        mainViewModel.dataBottomSheet.observe(this, FileMoreSheetObserver(this))

        // Tapping the dim background only acts while the sheet is expanded; it collapses the sheet
        // and fades the background.
        binding.bgBtnSheet.setOnClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                analyticsManager.trackEvent(EventManager.mainMoreOtpOutDilg())
                animBg(false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Sort is hidden on recent and the toolbar on settings. The floating cross ad is
            // hidden on page 0 and shown elsewhere. The create menu slides up only on page 0.
            override fun onPageSelected(position: Int) {
                clickTab(position)
                setIconNavigation(position)
                binding.icSort.isVisible = position != 1
                binding.layoutToolbar.isVisible = position != 3
                binding.layoutTitle.visibility = View.VISIBLE

                if (position == 0) hideCrossFloat()
                else showCrossFloat()

                if (position == 0) slideUp()
                else slideDown()

                when (position) {
                    0 -> {
                        analyticsManager.trackEvent(EventManager.mainAllFileShow())
                        // The all-files title is a Spanned built from HTML, so later title checks
                        // against plain strings never match it and fall to their else branch.
                        binding.txtName.text = Html.fromHtml(convertHtmlName())
                        fragmentAll.checkEmpty()
                        binding.icSearch.isVisible = true
                        // Shows the browse layout when storage access is missing.
                        checkListPermission(fragmentAll.list)
                    }

                    1 -> {
                        analyticsManager.trackEvent(EventManager.mainRecentShow())
                        binding.txtName.text = getString(R.string.recent_file)
                        fragmentRecent.checkEmpty()
                        binding.icSearch.isVisible = false
                        checkListPermission(fragmentRecent.list)
                    }

                    2 -> {
                        analyticsManager.trackEvent(EventManager.mainFavoriteShow())
                        binding.txtName.text = getString(R.string.favorite)
                        fragmentFavorite.checkEmpty()
                        binding.icSearch.isVisible = false
                        checkListPermission(fragmentFavorite.list)
                    }

                    3 -> {
                        binding.txtName.text = getString(R.string.settings)
                        binding.icSort.isVisible = false
                        binding.icSelect.isVisible = false
                        binding.icSearch.isVisible = false
                        isShowLayoutPermission = false
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.icSearch.setOnClickListener { checkPermissionWhenSearch() }

        // The sort popup listener is attached only if isDoubleClick() returns false while
        // listeners are set up.
        if (!isDoubleClick()) popupMenu()
        // The type flag is flipped and PREF_IS_CHANGE_TYPE_LIST_MAIN is recorded, so initView
        // stops overwriting the choice with the remote default. The icon uses the same mapping as
        // initView: false gives ic_list_main, true gives ic_grid_main. The new value is pushed to
        // typeListLiveData.
        binding.icTypeList.setOnClickListener {
            var isTypeList = PreferencesUtils.getBoolean("PREF_IS_TYPE_LIST_MAIN", true)
            isTypeList = !isTypeList
            PreferencesUtils.putBoolean("PREF_IS_TYPE_LIST_MAIN", isTypeList)
            PreferencesUtils.putBoolean("PREF_IS_CHANGE_TYPE_LIST_MAIN", true)
            if (isTypeList.not()) binding.icTypeList.setImageResource(R.drawable.ic_list_main)
            else binding.icTypeList.setImageResource(R.drawable.ic_grid_main)

            fileViewModel.typeListLiveData.value = isTypeList
        }

        // Selection flags are cleared first, so the select overlay starts with nothing ticked. The
        // list is then chosen by the current title.
        binding.icSelect.setOnClickListener {
            listAllFile.forEachIndexed { _, fileModel ->
                if (fileModel.isSelected) {
                    fileModel.isSelected = false
                }
            }

            val title = binding.txtName.text
            when {
                (title == getString(R.string.recent_file)) -> {
                    analyticsManager.trackEvent(EventManager.mainRecentSelectClick())
                    openFragment(true, fragmentRecent.list)
                }

                (title == getString(R.string.favorite)) -> {
                    analyticsManager.trackEvent(EventManager.mainFavoriteBtnSelectClick())
                    openFragment(true, fragmentFavorite.list)
                }

                else -> {
                    analyticsManager.trackEvent(EventManager.mainAllFileBtnSelect())
                    openFragment(true, listAllFile)
                }
            }
        }
        // Opens the scanner app if its launch intent resolves; otherwise it opens that package's
        // store page.
        binding.layoutCross.setOnClickListener {
            val mPackageName = "com.obrinex.ezscanner.scannertoscanpdf"
            val appIntent = packageManager.getLaunchIntentForPackage(mPackageName)
            if (appIntent != null) {
                appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(appIntent)
            } else {
                val i = Intent(Intent.ACTION_VIEW)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.data = Uri.parse("https://play.google.com/store/apps/details?id=$mPackageName")
                startActivity(i)
            }
        }
        binding.multipleActions.setOnFloatingActionsMenuUpdateListener(object :
            FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun onMenuCollapsed() {
                binding.overlayFloating.visibility = View.GONE
            }

            override fun onMenuExpanded() {
                binding.overlayFloating.visibility = View.VISIBLE
            }
        })

        // Without storage access, the first tap (SHOW_DIALOG_STORAGE still true) only flips the
        // flag and shows the storage dialog. Later taps go straight to CreatePDFActivity whether
        // or not access was granted.
        binding.actionConvertToPdf.singleClick {
            isNeedCloseMenuAction = true
            if (!PermissionUtils.isCheckPermission(this)) if (Hawk.get("SHOW_DIALOG_STORAGE", true)) {
                Hawk.put("SHOW_DIALOG_STORAGE", false)
                return@singleClick showDialogStoragePermission()
            }
            analyticsManager.trackEvent("MainSCR_Create_ConvertImg_Clicked")
            startActivity(Intent(this, CreatePDFActivity::class.java))
        }

        // Setting isNeedCloseMenuAction makes the next onResume collapse the menu instead of
        // sliding it up.
        binding.actionScanPdf.singleClick {
            isNeedCloseMenuAction = true
            analyticsManager.trackEvent("MainSCR_Create_ScanPDF_Clicked")
            val mPackageName = "com.obrinex.ezscanner.scannertoscanpdf"
            val appIntent = packageManager.getLaunchIntentForPackage(mPackageName)
            if (appIntent != null) {
                appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(appIntent)
            } else {
                val i = Intent(Intent.ACTION_VIEW)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.data = Uri.parse("https://play.google.com/store/apps/details?id=$mPackageName")
                startActivity(i)
            }
        }

        // Import only acts on page 0, where it asks fragmentAll to open a file with the flag set
        // to true.
        binding.actionImportPdf.singleClick {
            analyticsManager.trackEvent("MainSCR_Create_ImportPDF_Clicked")
            isNeedCloseMenuAction = true
            if (binding.viewPager.currentItem == 0) fragmentAll.openFile(true)
        }

        binding.overlayFloating.setOnClickListener { binding.multipleActions.collapseFromActivity() }
    }

    /**
     * Set by the create-menu actions. onResume then collapses the floating menu once instead of
     * sliding it up.
     */
    private var isNeedCloseMenuAction = false
    /**
     * Returns at once when access is granted. Otherwise, on page 0, it makes fragmentAll's browse
     * layout visible.
     */
    private fun checkListPermission(list: MutableList<FileModel>) {
        if (PermissionUtils.isCheckPermission(this)) return
        if (binding.viewPager.currentItem == 0)
            fragmentAll.binding.layoutBrowse.visible()
    }

    /**
     * With access, it opens the search overlay over listAllFile. Without it, page 0 falls back to
     * fragmentAll.openFile() and other pages do nothing.
     */
    private fun checkPermissionWhenSearch() {
        if (PermissionUtils.isCheckPermission(this)) {
            openFragment(false, listAllFile)
        } else if (binding.viewPager.currentItem == 0) fragmentAll.openFile()
    }

    /**
     * performClick runs the tab's listener synchronously, so tracking, positionTabSelect, the
     * icons and the page all update before this returns. Positions outside 0–3 do nothing.
     */
    fun clickTab(position: Int) {
        clickTab = true
        when (position) {
            0 -> binding.layoutTab.layoutAllFile.performClick()
            1 -> binding.layoutTab.layoutRecent.performClick()
            2 -> binding.layoutTab.layoutFavorite.performClick()
            3 -> binding.layoutTab.layoutSetting.performClick()
        }
    }

    /**
     * Moves the menu down by its own height over 200 ms; the view stays VISIBLE but off screen.
     */
    private fun slideDown() {
        binding.multipleActions.animate()
            .translationY(binding.multipleActions.height.toFloat())
            .setInterpolator(LinearInterpolator()).duration = 200
    }

    /**
     * A visible menu animates back to translation 0. A hidden one is made visible first, then
     * after 300 ms animates translation and scale back to normal. The delay runs in
     * lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    private fun slideUp() {
        if (binding.multipleActions.visibility == View.VISIBLE) {
            binding.multipleActions.animate()
                .translationY(0f)
                .setInterpolator(LinearInterpolator()).duration = 200
        } else {
            binding.multipleActions.isVisible = true
            lifecycleScope.launch {
                delay(300)
                binding.multipleActions.animate()
                    .translationY(0f)
                    .scaleX(1F).scaleY(1F)
                    .setInterpolator(LinearInterpolator()).duration = 200
            }
        }
    }

    /**
     * Exactly one tab icon uses its filled drawable, the one at position; other values leave the
     * icons unchanged.
     */
    private fun setIconNavigation(position: Int) {
        when (position) {
            0 -> {
                binding.layoutTab.imgAllFile.setImageResource(R.drawable.ic_all_file_fill)
                binding.layoutTab.imgRecent.setImageResource(R.drawable.ic_recent)
                binding.layoutTab.imgFavorite.setImageResource(R.drawable.ic_favorite)
                binding.layoutTab.imgSetting.setImageResource(R.drawable.ic_settings)
            }

            1 -> {
                binding.layoutTab.imgAllFile.setImageResource(R.drawable.ic_all_file)
                binding.layoutTab.imgRecent.setImageResource(R.drawable.ic_recent_fill)
                binding.layoutTab.imgFavorite.setImageResource(R.drawable.ic_favorite)
                binding.layoutTab.imgSetting.setImageResource(R.drawable.ic_settings)
            }

            2 -> {
                binding.layoutTab.imgAllFile.setImageResource(R.drawable.ic_all_file)
                binding.layoutTab.imgRecent.setImageResource(R.drawable.ic_recent)
                binding.layoutTab.imgFavorite.setImageResource(R.drawable.ic_favorite_tab_fill)
                binding.layoutTab.imgSetting.setImageResource(R.drawable.ic_settings)
            }

            3 -> {
                binding.layoutTab.imgAllFile.setImageResource(R.drawable.ic_all_file)
                binding.layoutTab.imgRecent.setImageResource(R.drawable.ic_recent)
                binding.layoutTab.imgFavorite.setImageResource(R.drawable.ic_favorite)
                binding.layoutTab.imgSetting.setImageResource(R.drawable.ic_settings_fill)
            }
        }
    }

    override fun viewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(LayoutInflater.from(this))
    }

    override fun beforeOnCreate() {

    }

    /**
     * Order matters. The ad helpers must exist before checkIap, because loadAds uses
     * bannerAdsUtils and interstitialAdsManager. The bottom sheet and dialogs are built before the
     * pager. Fragments already held by the fragment manager are removed before new instances go
     * into the adapter.
     */
    override fun initView() {
        initBill()
        Log.d("DEV", "initView: ")
        openAppNth = Hawk.get("OPEN_APP_N_TH", 0)

        // Set by the restart that checkOverlaySetting performs, so the first app-open ad after the
        // grant is skipped.
        isIgnoreAppOpen = intent.getBooleanExtra("IS_IGNORE_APP_OPEN", false)
        isEnableNewUiPermission = RemoteConfigUtils.isEnableNewUiPermission()
        checkGoogleConsent()
        binding.layoutLoading.gone()
        if (PermissionUtils.isCheckPermission(this)) {
            analyticsManager.trackEvent(EventManager.permissionIsAccess())
        } else {
            analyticsManager.trackEvent(EventManager.permissionIsNotGranted())
        }
        updateManager = UpdateManager.Builder(this)
        updateManager.start()
        DialogLoadingUtils.showDialogLoading(this, false)

        dialogStoragePermission = DialogStoragePermission(this)
        // The application's AppOpenManager gets this activity as its observer; onStart registers
        // it again.
        appOpenManager = (application as PdfApplication).openManager
        appOpenManager.registerObserver(this)

        isDarkMode = PreferencesUtils.getBoolean("DARK_MODE", false)
        binding.txtName.text = Html.fromHtml(convertHtmlName())

        analyticsManager.trackEvent(EventManager.mainAllFileShow())

        bannerAdsUtils = BannerAdsUtils(
            this,
            "YOUR_BANNER_AD_UNIT_ID",
            binding.layoutAds,
            "170"
        )

        interstitialAdsManager =
            InterstitialAdsManager(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                "172"
            )
        checkIap()
        initBottomSheet()
        initDialogPermission()
        initDialogPassword()

        // Clears any file already posted to the shared bottom-sheet LiveData.
        mainViewModel.dataBottomSheet.value = null
        isFromScreenPdf = intent.getBooleanExtra(Constants.IS_FROM_PDF_SCREEN, false)
        fragmentAll = FragmentPdfFile.newInstance("ALL")
        fragmentRecent = FragmentPdfFile.newInstance("RECENT")
        fragmentFavorite = FragmentPdfFile.newInstance("FAVORITE")
        fragmentSetting = FragmentSetting()

        // Each fragment left in the manager, for example one restored after recreation, is removed
        // in its own transaction.
        for (fragment in supportFragmentManager.fragments) {
            val fragmentTransaction = supportFragmentManager
                .beginTransaction()
                .apply {
                    remove(fragment)
                }
            fragmentTransaction.commit()
        }
        // setAnalytics is deferred with post until the menu view has been attached and laid out.
        binding.multipleActions.post {
            binding.multipleActions.setAnalytics(analyticsManager)
        }

        intViewPager()
        initBackPress()

        // Notifications are set up only when POST_NOTIFICATIONS is already granted; otherwise
        // setupNotification runs from the result of request code 123.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            setupNotification()
        }

        // The remote default list type is applied only until the user has toggled it once.
        if (PreferencesUtils.getBoolean("PREF_IS_CHANGE_TYPE_LIST_MAIN", false).not())
            PreferencesUtils.putBoolean(
                "PREF_IS_TYPE_LIST_MAIN",
                RemoteConfigUtils.isDefaultTypeList()
            )

        if (PreferencesUtils.getBoolean("PREF_IS_TYPE_LIST_MAIN", true).not()) {
            binding.icTypeList.setImageResource(R.drawable.ic_list_main)
        } else {
            binding.icTypeList.setImageResource(R.drawable.ic_grid_main)
        }

        // Offered only on the restart after a grant, and only when isDontHaveDefaultApp() is true.
        if (intent.getBooleanExtra("IS_NEED_SHOW_SET_DEFAULT", false))
            if (isDontHaveDefaultApp()) showBottomSheetSetDefault()
    }

    private fun initBill() {
        initBilling { }
    }

    /**
     * Called as an app-open ad is about to cover the screen; it shows the loading view and hides
     * the floating ad.
     */
    override fun lifecycleShowAd() {
        if (isActive()) {
            showViewLoading()
            hideCrossFloat()
        }
    }

    /**
     * An app-open ad is shown only if the activity is active and none of these is true: an
     * interstitial is showing, Allow was just tapped, the app returned from a browser, or the
     * consent form is up. A pending isIgnoreAppOpen or a purchase cancels it, and the skip flag is
     * cleared. Otherwise the first non-null ad is shown after marking the manager as showing.
     */
    override fun lifecycleStart(
        ad: AppOpenAd?,
        ad2: EcoAppOpenAd?,
        appOpenManager: AppOpenManager
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isActive() && interstitialAdsManager.isShowAds.not() && clickPermission.not() && openFromBrowser.not() && !isGoogleConsentShowing) {
                if (isIgnoreAppOpen || isBoughIAP()) {
                    isIgnoreAppOpen = false
                    return@launch
                }
                if (ad != null) {
                    showViewLoading()
                    appOpenManager.isShowingAd = true
                    ad.setImmersiveMode(true)
                    ad.show(this@MainActivity)

                } else if (ad2 != null) {
                    showViewLoading()
                    appOpenManager.isShowingAd = true
                    ad2.show(this@MainActivity)
                }
            }
        }
    }

    /**
     * Hides the loading view and restores the floating ad for the current page. openFromBrowser is
     * cleared on every stop, so its suppression lasts for one start only.
     */
    override fun lifecycleStop() {
        if (isActive()) {
            goneViewLoading()
            if (binding.viewPager.currentItem != 0) showCrossFloat()
            else hideCrossFloat()
        }

        openFromBrowser = false
    }

    /**
     * 123 is the request code tied to the notification permission request.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                setupNotification()
        }
    }

    /**
     * Purchasers lose the scan action and the banner. With access, the import action is hidden and
     * files are reloaded without the refresh flag. Page 0 collapses or slides up the create menu,
     * then the floating ad is loaded, or shown if already loaded. Finally the rate prompt and the
     * queued set-default sheet are checked.
     */
    override fun onResume() {
        super.onResume()
        if (::bannerAdsUtils.isInitialized) bannerAdsUtils.resumeBanner()

        if (isBoughIAP()) {
            binding.actionScanPdf.isVisible = false
            hideAds()
        }
        if (PermissionUtils.isCheckPermission(this)) {
            binding.actionImportPdf.gone()
            fileViewModel.getAllFilePDFReader(this, db, false)
        } else {
            binding.actionImportPdf.visible()
        }
        clickPermission = false
        if (binding.viewPager.currentItem == 0) {
            if (isNeedCloseMenuAction) {
                isNeedCloseMenuAction = false
                binding.multipleActions.collapseFromActivity()
            } else {
                slideUp()
            }

            // On page 0 the floating ad is loaded without showing it. The other pages below pass
            // true, so it appears as soon as it loads.
            if (ecoFloatAd == null) loadCrossAdsFloat()
            else showCrossFloat()

        } else {
            if (ecoFloatAd == null) loadCrossAdsFloat(true)
            else showCrossFloat()
        }

        showRateWhenBackFromReader()
        if (needShowSetDefault) {
            needShowSetDefault = false
            if (isDontHaveDefaultApp()) showBottomSheetSetDefault()
        }
    }

    override fun onPause() {
        DialogLoadingUtils.showDialogLoading(this, false)
        super.onPause()
        if (::bannerAdsUtils.isInitialized) bannerAdsUtils.pauseBanner()
    }

    /**
     * The return flag is cleared first, so each return from the reader is handled once. A prompt
     * needs page 0, no earlier prompt and a counter of exactly 2. For example, a counter of 3
     * skips the prompt; the counter itself is maintained elsewhere.
     */
    private fun showRateWhenBackFromReader() {
        if (Hawk.get("BACK_TO_MAIN_FROM_READER", false).not()) return
        Hawk.put("BACK_TO_MAIN_FROM_READER", false)

        if (binding.viewPager.currentItem != 0) return
        if (Hawk.get("IS_SHOWN_RATE", false)) return

        val countTimeBack = Hawk.get("COUNT_TIME_BACK_FROM_READER", 0)
        if (countTimeBack == 2) {
            rateInApp()
        }
    }

    /**
     * Registration happens before super.onStart on each start.
     */
    override fun onStart() {
        appOpenManager.registerObserver(this)
        super.onStart()
    }

    /**
     * The floating ad is destroyed only inside the banner check, so both are released together.
     */
    override fun onDestroy() {
        if (::bannerAdsUtils.isInitialized) {
            bannerAdsUtils.release()
            ecoFloatAd?.destroy()
            ecoFloatAd = null
        }
        super.onDestroy()
    }

    /**
     * Both overlays are added to layout_frame with commitAllowingStateLoss, which does not throw
     * when called after the state has been saved. The select overlay's back listener takes the
     * files picked for deletion and hands them to the fragment matching the title. It then removes
     * itself, empties the container and clears its reference. The search overlay's back listener
     * also hides the keyboard.
     */
    fun openFragment(
        isSelect: Boolean = false, listFile: MutableList<FileModel>
    ) {
        supportFragmentManager.beginTransaction().also {
            if (isSelect) {
                fragmentSelect = FragmentSelectFile.newInstance(listFile, binding.txtName.text.toString())
                fragmentSelect?.backListener = { listFileDelete ->
                    if (!listFileDelete.isNullOrEmpty()) {
                        // The title is compared with plain strings. The all-files Spanned title
                        // matches neither, so it falls to fragmentAll.
                        when (binding.txtName.text) {
                            getString(R.string.recent_file) -> fragmentRecent.deleteMultipleFile(listFileDelete)
                            getString(R.string.favorite) -> fragmentFavorite.deleteMultipleFile(listFileDelete)
                            else -> fragmentAll.deleteMultipleFile(listFileDelete)
                        }
                    }
                    fragmentSelect?.let { fragmentSelect -> supportFragmentManager.beginTransaction().remove(fragmentSelect).commitAllowingStateLoss() }
                    binding.layoutFrame.removeAllViews()
                    fragmentSelect = null
                }
                it.add(R.id.layout_frame, fragmentSelect!!, "TAG_FRAGMENT_SELECT")
            } else {
                trackingMainSearch()
                fragmentSearch = FragmentSearch.newInstance()
                fragmentSearch?.backListener = {
                    showFragmentSearch = false
                    KeyboardUtils.hideKeyboard(this)
                    fragmentSearch?.let { fragmentSearch -> supportFragmentManager.beginTransaction().remove(fragmentSearch).commitAllowingStateLoss() }
                    binding.layoutFrame.removeAllViews()
                    fragmentSearch = null
                }
                showFragmentSearch = true
                it.add(R.id.layout_frame, fragmentSearch!!, "TAG_FRAGMENT_SEARCH")
            }
        }.commitAllowingStateLoss()
    }

    /**
     * Below Android M it returns at once. Otherwise both branches call setVisibleView, and a
     * missing read permission also tracks an ask-permission event.
     */
    fun checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

        if (PermissionUtils.isCheckPermissionReadFile(this@MainActivity).not()) {
            analyticsManager.trackEvent(EventManager.showMainAskPermission())
            setVisibleView()
        } else {
            setVisibleView()
        }
    }

    /**
     * Does nothing once access is granted. Android R and later use the all-files settings screen;
     * older versions use the runtime storage permission.
     */
    fun requestPermission() {
        if (PermissionUtils.isCheckPermission(this)) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestAccessAllFilePermission()
        } else requestStoragePermission()
    }

    override fun onRemoveCrossClicked() = openPaywall("Main")

    /**
     * Opens the sponsor page in a new task. It resets the counter and hides the label, so the next
     * ad-choice tap starts over.
     */
    private fun moveSponsor() {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(linkSponsor)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
        countSponsor = 0
        binding.txtSponsor.visibility = View.GONE
    }

    /**
     * Skipped once IS_ACCEPT_GDPR is stored. Status 0 gathers consent first and shows the form
     * from its callback. Status 1 shows the form directly. Any other status does nothing.
     */
    private fun checkGoogleConsent() {
        if (Hawk.get("IS_ACCEPT_GDPR", false)) return
        val consentManager = GoogleMobileAdsConsentManager.getInstance(this)
        if (consentManager.loadConsentStatus == 0) {
            consentManager.gatherConsent(this) {
                showGoogleConsent(consentManager)
            }
        } else if (consentManager.loadConsentStatus == 1) {
            showGoogleConsent(consentManager)
        }
    }

    /**
     * The flag follows the form's show and dismiss callbacks. On completion, with or without a
     * FormError, banner, floating and app-open ads are loaded unless the user has purchased.
     */
    private fun showGoogleConsent(consentManager: GoogleMobileAdsConsentManager) {
        consentManager.showConsent(this@MainActivity, object :
            GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
            override fun consentGatheringComplete(error: FormError?) {
                isGoogleConsentShowing = false
                if (isBoughIAP().not()) {
                    loadAds()
                    loadCrossAdsFloat()
                    appOpenManager.fetchAd()
                }
            }

            override fun conSentShow() {
                isGoogleConsentShowing = true
            }

            override fun conSentDismiss() {
                isGoogleConsentShowing = false
            }
        })
    }


    /**
     * Requests a review flow and launches it only if the request succeeded and the activity is
     * still alive. The in-app review API does not report whether the dialog appeared, so
     * IS_SHOWN_RATE is set as soon as launch is requested. That stops any further prompts.
     */
    private fun rateInApp() {
        Log.d("DEV", "rateInApp: ")
        val reviewFlow: Task<*>
        val reviewManager = ReviewManagerFactory.create(this).also {
            reviewFlow = it.requestReviewFlow()
        }
        reviewFlow.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val rateInfo = request.result as ReviewInfo
                if (isFinishing || isDestroyed) return@addOnCompleteListener
                reviewManager.launchReviewFlow(this, rateInfo)
                Hawk.put("IS_SHOWN_RATE", true)
            }
        }
    }

    private fun checkIap() {
        if (isBoughIAP()) hideAds()
        else loadAds()
    }

    private fun reloadAds() {
        if (!isBoughIAP()) loadAds()
    }

    /**
     * The banner listener keeps the floating ad off screen while the banner is opened and brings
     * it back when closed. A loaded banner hides layoutCross. The remove-ads control opens the
     * paywall.
     */
    private fun loadAds() {
        bannerAdsUtils.loadAds()
        bannerAdsUtils.goneWhenFail = false
        bannerAdsUtils.setAdsListener(object : BannerAdsListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                isBannerOpening = false
                showCrossFloat()
            }

            override fun onAdOpened() {
                super.onAdOpened()
                isBannerOpening = true
                hideCrossFloat()
            }

            override fun onCrossRemoveAdClicked() {
                openPaywall("Main")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.layoutCross.visibility = View.GONE
            }
        })

        // First tap shows the sponsor label, a further tap opens the sponsor page
        binding.imgAdChoice.setOnClickListener {
            // The first tap shows the label and schedules hideSponsorAfterDelay in lifecycleScope.
            if (countSponsor == 0) {
                binding.txtSponsor.visibility = View.VISIBLE
                countSponsor++
                lifecycleScope.launch { hideSponsorAfterDelay() }
            } else moveSponsor()
            // The label's listener is reassigned on every ad-choice tap.
            binding.txtSponsor.setOnClickListener { moveSponsor() }
        }
        loadInterAds()
    }

    /**
     * Interstitials load only while the "InterReadFile" flag is true and none is loaded yet. The
     * listener is set either way, so the paywall hook is always attached.
     */
    private fun loadInterAds() {
        count = PreferencesUtils.getInt("COUNT_OPEN_PDF", 0)
        if (Hawk.get("InterReadFile", true)) {
            if (!interstitialAdsManager.isLoaded) interstitialAdsManager.loadAds()
        }
        interstitialAdsManager.setListener(object : InterstitialAdListener() {
            override fun onCrossRemoveAdClicked() = openPaywall("Main")

        })
    }

    /**
     * When the list is empty and access is granted, sort, select and the type toggle are hidden.
     * In any other case, including no access, select and the type toggle show, the banner returns
     * for non-purchasers, and sort shows except on recent.
     */
    private fun observeDataEmpty(it: Boolean, list: MutableList<FileModel>, position: Int) {
        if (it && list.isEmpty() && PermissionUtils.isCheckPermission(this)) {
            binding.icSort.isVisible = false
            binding.icSelect.isVisible = false
            binding.icTypeList.gone()

        } else {
            binding.icSelect.isVisible = true
            binding.icTypeList.visible()

            if (isBoughIAP().not()) {
                showAds()
            }

            binding.icSort.isVisible = binding.txtName.text != getString(R.string.recent_file)
        }

    }

    var dialogProcessFile: DialogProcessFile? = null

    /**
     * Dismisses both dialogs and then shows the password-removed toast through showToastForRate.
     */
    fun showSnackBar() {
        dialogPassword?.dismiss()
        dialogProcessFile?.dismiss()
        showToastForRate(this.getString(R.string.password_removed))
    }

    private fun showToast(text: String) {
        showToastForRate(text)
    }

    private fun showAds() {
        if (!isBoughIAP()) binding.layoutAds.visibility = View.VISIBLE
    }

    fun hideAds() {
        binding.layoutAds.visibility = View.GONE
    }

    /**
     * Renders the first page at the requested width, keeping the page's aspect ratio. For example,
     * width 300 and a 600×800 page give scale 0.5 and a 300×400 bitmap. The use blocks close the
     * page, renderer and descriptor in reverse order. An IOException returns null; other
     * exceptions, such as PdfRenderer's SecurityException for password-protected files, reach the
     * caller.
     */
    fun getPdfThumbnail(pdfFile: File, width: Int): Bitmap? {
        return try {
            ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    renderer.openPage(0).use { page ->
                        val scale = width.toFloat() / page.width
                        val bitmap = Bitmap.createBitmap(
                            width,
                            (page.height * scale).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        // The bitmap is filled white first, because rendering draws only the page
                        // content onto it.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmap
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The menu resource is chosen from the saved SORT_BY value, so the popup reflects the current
     * order; "SORT_DATE" is also the fallback.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "DiscouragedPrivateApi")
    private fun popupMenu() {
        binding.icSort.setOnClickListener {
            trackingSort()

            val popup = PopupMenu(this, binding.icSort)
            val sortDate = PreferencesUtils.getString("SORT_BY", "SORT_DATE")
            if (sortDate == "SORT_NAME_Z_A") {
                popup.inflate(R.menu.menu_sort_z_a)
            } else if (sortDate == "SORT_NAME_A_Z") {
                popup.inflate(R.menu.menu_sort_a_z)
            } else {
                popup.inflate(R.menu.menu_sort_date)
            }
            popup.setOnMenuItemClickListener { onSortItemClick(it) }
            popup.setOnDismissListener { trackingDismissPopupMenu() }

            // Forces the popup to show item icons via the hidden helper
            try {
                // If the reflection fails, the error is only logged; finally still shows the popup
                // and tracks it.
                val fieldPopup = PopupMenu::class.java.getDeclaredField("mPopup")
                fieldPopup.isAccessible = true
                val mPopup = fieldPopup.get(popup)
                mPopup.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
                    .invoke(mPopup, true)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                popup.show()
                trackingPopupShow()
            }
        }
    }

    /**
     * Each item stores its SORT_BY value, reads it back into typeSortLiveData, and tracks a
     * favorite or all-files event by title. Nothing is tracked on recent. Returning true marks the
     * click as consumed.
     */
    private fun onSortItemClick(it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.sort_z_a -> {
                PreferencesUtils.putString("SORT_BY", "SORT_NAME_Z_A")
                fileViewModel.typeSortLiveData.value =
                    PreferencesUtils.getString("SORT_BY", "SORT_DATE")
                when {
                    binding.txtName.text != getString(R.string.recent_file) -> {
                        if (binding.txtName.text == getString(R.string.favorite)) analyticsManager.trackEvent(
                            EventManager.favoriteSortZtoAClick()
                        )
                        else analyticsManager.trackEvent(EventManager.mainAllFileBtnSort())

                    }
                }
            }

            R.id.sort_a_z -> {
                PreferencesUtils.putString("SORT_BY", "SORT_NAME_A_Z")
                fileViewModel.typeSortLiveData.value =
                    PreferencesUtils.getString("SORT_BY", "SORT_DATE")
                when {
                    binding.txtName.text != getString(R.string.recent_file) -> {
                        if (binding.txtName.text == getString(R.string.favorite)) analyticsManager.trackEvent(
                            EventManager.favoriteSortAtoZClick()
                        )
                        else analyticsManager.trackEvent(EventManager.allFileSortAtoZClick())

                    }
                }
            }

            R.id.sort_date -> {
                PreferencesUtils.putString("SORT_BY", "SORT_DATE")
                fileViewModel.typeSortLiveData.value =
                    PreferencesUtils.getString("SORT_BY", "SORT_DATE")
                when {
                    binding.txtName.text != getString(R.string.recent_file) -> {
                        if (binding.txtName.text == getString(R.string.favorite)) analyticsManager.trackEvent(
                            EventManager.favoriteSortDateClick()
                        )
                        else analyticsManager.trackEvent(EventManager.allFileSortZtoAClick())

                    }
                }
            }
        }
        return true
    }

    /**
     * When access is missing and the remote flag allows it, the permission dialog is shown at most
     * twice across launches. A stored count of 0 becomes 1 and shows it, 1 becomes 2 and shows it,
     * and at 2 it is never shown again. Granted access dismisses it instead.
     */
    private fun setVisibleView() {
        Log.d("DEV", "setVisibleView: ")
        binding.icSearch.isVisible = PermissionUtils.isCheckPermission(this).also { isCheck = it }
        if (isCheck) dialogPermission?.dismiss()
        else if (isEnableNewUiPermission) {
            if (Hawk.get("COUNT_SHOW_DIALOG_PERMISSION", 0) < 2) {
                Hawk.put(
                    "COUNT_SHOW_DIALOG_PERMISSION",
                    Hawk.get("COUNT_SHOW_DIALOG_PERMISSION", 0) + 1
                )
                analyticsManager.trackEvent("OnboardingSCR_Permission_Show")
                dialogPermission?.show()
            }
        }

        // The browse layout on page 0 is the inverse of the permission result.
        if (binding.viewPager.currentItem == 0 && fragmentAll.isAdded) {
            fragmentAll.binding.layoutBrowse.isVisible = !isCheck
        }
    }

    var dialogPermission: DialogRequestPermission? = null

    @SuppressLint("ResourceType")
    private fun convertHtmlName(): String {
        return "<font color='" + resources.getString(R.color.color_DB3A1D_FFFFFF).trim() + "'>PDF</font><font color='" + resources.getString(
            R.color.color_1D1D27_FFFFFF
        ).trim() + "'> Reader</font>"
    }

    /**
     * Collapsing sets off the sheet callback as well; setVisibleView then refreshes the permission
     * views and the background fades out.
     */
    fun hideBottomsheetPermission() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        setVisibleView()
        animBg(false)
    }

    var dialogPassword: DialogPassword? = null
    var dialogConfirmPassword: DialogConfirmPassword? = null
    private var dialogStoragePermission: DialogStoragePermission? = null

    /**
     * onAllow is assigned right after show, before any tap can occur, and routes to
     * requestPermission.
     */
    fun showDialogStoragePermission() {
        Log.d("DEV", "showDialogStoragePermission: ")
        dialogStoragePermission?.show()
        dialogStoragePermission?.onAllow = { requestPermission() }
    }

    private fun showBottomSheetSetDefault() {
        // The sheet's callback copies the bundled welcome PDF to cache and exposes it through the
        // "<packageName>.provider" FileProvider authority. It then opens it with ACTION_VIEW so
        // the system offers the PDF handlers.
        BottomSheetSetDefault(this) {
            val file = copyAssetPdfToCache(this, "welcome.pdf")
            val uri = FileProvider.getUriForFile(this, "${packageName}.provider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            startActivity(intent)
        }.show()
    }

    /**
     * Purchasers get the floating ad hidden and destroyed. For everyone else it becomes visible
     * only while no banner is opened and the page is not 0.
     */
    private fun showCrossFloat() {
        if (isBoughIAP()) {
            hideCrossFloat()
            ecoFloatAd?.destroy()
            return
        }
        if (isBannerOpening.not() && binding.viewPager.currentItem != 0) {
            binding.adsFloatContainer.visible()
        }
    }

    /**
     * INVISIBLE keeps the container's layout space while hiding it.
     */
    fun hideCrossFloat() {
        binding.adsFloatContainer.invisible()
    }

    private var ecoFloatAd: EcoFloatAd? = null

    /**
     * Returns early when remote config disables the floating ad or one already exists. On load,
     * only the first ad is kept and shown in adsFloatContainer with its position helper. If the
     * create menu is visible or a banner is open when it shows, it is destroyed. Closing clears
     * the reference, so a later onResume loads a new one.
     */
    private fun loadCrossAdsFloat(isImmediatelyShow: Boolean = false) {
        if (RemoteConfigUtils.isEnableFloatAdsCross().not()) return
        if (ecoFloatAd != null) return
        EcoFloatAd.Builder(this, "176").setIsMove(true)
            .setFloatAdsType(FloatAdsType.ICON_HEADLINE)
            .setFloatAdListener(object : EcoFloatAdListener() {
                override fun onAdClosed() {
                    ecoFloatAd = null
                }

                override fun onAdLoaded(ecoFloatAd: EcoFloatAd) {
                    super.onAdLoaded(ecoFloatAd)
                    if (this@MainActivity.ecoFloatAd != null) return
                    this@MainActivity.ecoFloatAd = ecoFloatAd
                    this@MainActivity.ecoFloatAd?.show(binding.adsFloatContainer, LoadCrossAdsFloatPosition(this@MainActivity))
                    if (isImmediatelyShow) showCrossFloat()
                }

                override fun onAdShowed(ecoFloatAd: EcoFloatAd) {
                    if (binding.multipleActions.isVisible || isBannerOpening)
                        ecoFloatAd.destroy()
                }

            }).build().load()
    }

}
