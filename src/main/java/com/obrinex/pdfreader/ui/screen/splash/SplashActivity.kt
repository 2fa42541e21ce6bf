/*
 * Runs the launch screen and decides where the app goes next: the main screen, onboarding, a PDF
 * handed in by another app, or a screen tied to a notification. onCreate reads the intent extras
 * and stored counters, starts remote config and may load an AdMob app-open ad, falling back to an
 * EcoAppOpenAd when that load fails. It then routes through checkAds, or setupNotifyAction for
 * notification launches. While the activity is resumed, JobScreen reports progress to onProgress,
 * which shows the first loaded ad or continues at 100. Ad dismissal, a failed show and progress
 * 100 all end in checkShowNextScreen, which picks the notification action, the external file or
 * the main screen.
 */
package com.obrinex.pdfreader.ui.screen.splash

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.ads.appopen.EcoAppOpenAdListener
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.databinding.ActivitySplashBinding
import com.obrinex.pdfreader.extension.checkFileModel
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.isActive
import com.obrinex.pdfreader.model.ConfigManager
import com.obrinex.pdfreader.model.ConfigObserver
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.create_pdf.CreatePDFActivity
import com.obrinex.pdfreader.ui.screen.main.MainActivity
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.ui.screen.onboard.OnboardingActivity
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.utils.FilePathHelper
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.GoogleMobileAdsConsentManager
import com.obrinex.pdfreader.utils.JobScreen
import com.obrinex.pdfreader.utils.PermissionUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.RemoteConfigUtils
import com.obrinex.pdfreader.utils.Util
import com.zendaria.tracker.analystic.AnalyticsManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity<ActivitySplashBinding>(), JobScreen.JobProgress, ConfigObserver {

    /**
     * Set once an ad's show() has been called, so later onProgress ticks neither show a second ad
     * nor navigate at 100; from then on the ad callbacks drive navigation.
     */
    private var isShowAds = false
    /**
     * Read from IS_SHOWED_ONBOARDING in onCreate. While it is false, a normal launch loads no ad
     * and checkAds schedules onboarding; openOnboard and openOnboardOutside write false to the
     * same preference.
     */
    private var isShowedOnboard = false
    /**
     * Created near the end of onCreate, before the first onResume. It is started in onResume and
     * stopped in onPause, in onDestroy and before each navigation.
     */
    private var jobScreen: JobScreen? = null
    private val fileViewModel: FileViewModel by viewModel()
    private val db: AppDatabase by inject()

    private val analyticsManager: AnalyticsManager by inject()

    /**
     * Read from "FIRST TIME START APP", which defaults to true; setDarkMode clears the stored flag
     * after the first run.
     */
    private var isFirstTime = true
    private var darkMode = true

    /**
     * Handles routing for launches that are not from a notification. A normal launch goes straight
     * to main when purchased or offline, and otherwise opens onboarding after 3 s if it has not
     * been shown. Once onboarding has been shown, nothing happens here and onProgress decides
     * after the ad or at progress 100.
     */
    private fun checkAds() {
        if (!isFromOutside()) {
            // Clears the flag so screens opened later do not treat this launch as an external file
            // open.
            PreferencesUtils.putBoolean("START_FROM_OUTSIDE", false)
            if (isBoughIAP() || !Util.isInternetAvailable(this)) {
                openMain()
            } else {
                if (!isShowedOnboard) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        openOnboard()
                    }, 3000)
                }
            }
        } else {
            // Runs for a launch carrying data. It can open onboarding first, send the bundled
            // welcome.pdf to main, handle the set-default reopen, or read the file directly when
            // no ad will show. In the remaining case it does nothing, and onProgress later reaches
            // readPdfFromOutside through checkShowNextScreen.
            val closure: () -> Unit = {
                if (isEnableOnboardOutside && !isShowedOnboard) {
                    openOnboardOutside()
                } else {
                    val intentUri = intent.data.toString()
                    val isReOpen = intent.getBooleanExtra("IS_OPEN_FROM_SET_DEFAULT", false)
                    // A data string holding both Constants.CACHE_PDF and "welcome.pdf", without
                    // the IS_OPEN_FROM_SET_DEFAULT extra, only checks the default handler and goes
                    // to main, so that file is not opened as a document.
                    if (intentUri.contains(Constants.CACHE_PDF) && intentUri.contains("welcome.pdf") && !isReOpen) {
                        checkDefaultAppForPdf()
                        openMain()
                    } else {
                        PreferencesUtils.putBoolean("START_FROM_OUTSIDE", true)
                        if (isReOpen) {
                            // Stored so the set-default prompt is skipped on screens opened after
                            // this reopen.
                            Hawk.put("IS_IGNORE_SET_DEFAULT", true)
                            reOpenFromSetDefault()
                        } else {
                            if (isBoughIAP() || !Util.isInternetAvailable(this)) {
                                readPdfFromOutside()
                            }
                        }
                    }
                }
            }
            // On the first launch onCreate has already raised OPEN_APP_N_TH to 1, so this waits
            // 3.2 s. That is after onCreate's 3 s closure has read KEY_ENABLE_ONBOARD_OUTSIDE into
            // isEnableOnboardOutside, which the closure here reads.
            val openNth = Hawk.get("OPEN_APP_N_TH", 0)
            if (openNth == 1) {
                Handler(Looper.getMainLooper()).postDelayed({
                    closure()
                }, 3200L)
            } else {
                closure()
            }
        }
    }

    /**
     * Builds a VIEW intent for the same data with the PDF MIME type and resolves it. When several
     * apps match and none is the default, the system chooser component comes back instead, so the
     * toast appears only when this app is the resolved handler.
     */
    private fun checkDefaultAppForPdf() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(getIntent().data, "application/pdf")

        if (intent.resolveActivity(packageManager)?.packageName == packageName) {
            val message = getString(R.string.set_default_success)
            Util.showToast(this, message)
        }
    }

    /**
     * Both are filled from intent extras in onCreate; the type is empty when the extra is absent.
     */
    private var isFromNotify = false
    private var typeFromNotify = ""

    /**
     * The common continuation once an ad is dismissed, fails to show, or progress reaches 100 with
     * no ad. A notification launch is checked before launch data, so a notification intent that
     * also carries data goes to openActionNotify.
     */
    private fun checkShowNextScreen() {
        if (isFromNotify) {
            openActionNotify()
        } else {
            if (isFromOutside()) {
                readPdfFromOutside()
            } else {
                openMain()
            }
        }
    }

    /**
     * Copies the content into filesDir under its display name, or a timestamped .pdf name when
     * none is found. outputStream() truncates, so a file with the same name is overwritten. Any
     * exception is logged and yields null.
     */
    private fun copyUriToInternalStorage(uri: Uri): File? {
        return try {
            val fileName = getFileNameFromUri(uri) ?: "temp_file_${System.currentTimeMillis()}.pdf"
            // Only the last path segment is used so the name cannot point outside filesDir
            val destinationFile = File(filesDir, File(fileName).name)
            contentResolver.openInputStream(uri)?.use { inputStream ->
                destinationFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            destinationFile
        } catch (e: Exception) {
            Log.d("DEV","Error copying Uri to internal storage: ${e.message}",e)
            null
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row of the content resolver query; returns null when the
     * query itself returns null.
     */
    private fun getFileNameFromUri(uri: Uri): String? {
        var result: String? = null
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            result = cursor.getString(nameIndex)
        }
        return result
    }

    /**
     * Consent is requested only until IS_ACCEPT_GDPR is true. The completion block is empty, so
     * routing never waits for consent.
     */
    private fun initGoogleConsent() {
        val isInitConsent = Hawk.get("IS_ACCEPT_GDPR", false)
        if (isInitConsent) return
        GoogleMobileAdsConsentManager.getInstance(this).gatherConsent(this) {

        }
    }

    private fun isFromOutside(): Boolean {
        Log.d("DEV", "isFromOutside: ${intent.data != null}")
        // Any intent with data counts as an external open, whatever its scheme.
        return intent.data != null
    }

    /**
     * appOpenAd is set when the AdMob load succeeds and appOpenCross when the fallback loads;
     * onProgress tries appOpenAd first.
     */
    private var appOpenAd: AppOpenAd? = null
    private var appOpenCross: EcoAppOpenAd? = null

    /**
     * Defaults to true and is overwritten from KEY_ENABLE_ONBOARD_OUTSIDE only on an unpurchased
     * launch with data.
     */
    private var isEnableOnboardOutside = true

    /**
     * Skips loading for the 15, 30 and 1-day notification types, which setupNotifyAction already
     * forwards after 2 s. Otherwise it loads an app-open ad and keeps it for onProgress to show. A
     * load failure switches to the fallback ad.
     */
    private fun loadAdsOpen() {
        if (isFromNotify) {
            when (typeFromNotify) {
                "TYPE_FROM_NOTIFICATION_15_DAY", "TYPE_FROM_NOTIFICATION_30_DAY", "TYPE_FROM_NOTIFICATION_1_DAY" -> {
                    return
                }
            }
        }

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            this,
            "ca-app-pub-0000000000000000/0000000000",
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    loadCrossSplash()
                }

                override fun onAdLoaded(p0: AppOpenAd) {
                    super.onAdLoaded(p0)
                    appOpenAd = p0
                    // Callbacks are attached at load time, so the ad's end always reaches
                    // checkShowNextScreen whether it is dismissed or fails to show.
                    appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            // The timestamp is written on its own thread so navigation is not held
                            // up by Hawk's write.
                            Thread {
                                Hawk.put("LAST_TIME_SHOW_INTER", System.currentTimeMillis())
                            }.start()
                            checkShowNextScreen()
                        }

                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            super.onAdFailedToShowFullScreenContent(p0)
                            checkShowNextScreen()
                        }
                    }
                }
            })
    }

    /**
     * Builds and loads the fallback app-open ad. appOpenCross stays null until onAdLoaded, so
     * onProgress can only show it after a successful load and never shows a failed one.
     */
    private fun loadCrossSplash() {
        // The field is only set once the ad has loaded
        lateinit var mAppOpenCross: EcoAppOpenAd
        mAppOpenCross = EcoAppOpenAd.Builder(this)
            .setAdId("169")
            .setAppOpenAdListener(object : EcoAppOpenAdListener() {
                override fun onAdLoaded(ecoAppOpenAd: EcoAppOpenAd) {
                    appOpenCross = mAppOpenCross
                }

                override fun onAdFailToLoad(error: String) {
                    appOpenCross = null
                }
            })
            .setColorBackgroundButtonSkip("#474747")
            .setColorNameAppButtonSkip("#00FFC2")
            .setColorTextContinueToApp("#80FFFFFF")
            .build()

        mAppOpenCross.load(this)

        // Assigned after load() starts. Showing happens only in a later onProgress call on the
        // main thread, so the callback is in place by then.
        mAppOpenCross.fullScreenCallback = (object : EcoFullScreenCallback() {
            // If isBoughIAP now returns true when the ad resumes, the ad is closed, which leads on
            // to the dismissal callback.
            override fun onFullscreenAdsResume() {
                if (isBoughIAP()) {
                    appOpenCross?.close()
                }
            }

            override fun onAdShowedFullScreenContent() {

            }

            // Mirrors the AdMob path: it drops the reference, records the show time and continues
            // to the next screen.
            override fun onAdDismissedFullScreenContent() {
                appOpenCross = null
                Thread {
                    Hawk.put("LAST_TIME_SHOW_INTER", System.currentTimeMillis())
                }.start()
                checkShowNextScreen()
            }

            override fun onAdFailedToShowFullScreenContent(error: String) {
                appOpenCross = null
                checkShowNextScreen()
            }
        })

        // A tap on remove-ads opens the paywall with "Splash" as the source.
        mAppOpenCross.setInfoAdsCallback(object : EcoInfoAdsCallback {
            override fun onRemoveAllAdsClicked() {
                openPaywall("Splash")
            }
        })
    }

    /**
     * Clears both ads and stops the job so onProgress cannot show anything, then picks a
     * destination. The 25-day type opens CreatePDFActivity. A stored FileModel JSON opens
     * PdfActivity, a stored URI is resolved first, and otherwise main opens. startNext marks the
     * intent as coming from the notification splash, starts it and finishes, or falls back to
     * openMain when no intent was built.
     */
    private fun openActionNotify() {
        appOpenAd = null
        appOpenCross = null
        stopJobScreen()
        var intent: Intent? = null
        // These keys are written whenever a file arrives from outside: the URI is stored and the
        // JSON cleared, so the URI branch below serves files opened from other apps.
        val fileRecentPath = PreferencesUtils.getString("JSON_RECENT_FILE", "")
        val uriRecentPath = PreferencesUtils.getString("URI_RECENT_FILE", "")

        var isShowed = false
        val startNext = {
            intent?.putExtra("IS_FROM_NOTIFY_SPLASH", true)
            intent?.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            intent?.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent?.let {
                startActivity(it)
                finish()
                isShowed = true
            }
            if (!isShowed) {
                openMain()
            }
        }

        if (typeFromNotify == "TYPE_FROM_NOTIFICATION_25_DAY") {
            intent = Intent(this@SplashActivity, CreatePDFActivity::class.java)
        } else {
            if (!fileRecentPath.isNullOrEmpty()) {
                intent = Intent(this@SplashActivity, PdfActivity::class.java)
                intent?.type = "application/pdf"
                intent?.putExtra("INTENT_OPEN_OUTSOURCE", true)
                // A JSON parse failure is recorded to Crashlytics, and PdfActivity still starts,
                // only without INTENT_FILE.
                try {
                    val fileModel = Gson().fromJson(fileRecentPath, FileModel::class.java)
                    intent?.putExtra("INTENT_FILE", fileModel)
                    intent?.putExtra("INTENT_TYPE_FROM_NOTIFICATION", typeFromNotify)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                if (!uriRecentPath.isNullOrEmpty()) {
                    val uri = Uri.parse(uriRecentPath)
                    // Path resolution runs on the IO dispatcher; the permission check and the
                    // intent are handled back on the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val path = FilePathHelper(this@SplashActivity, analyticsManager).getPath(uri)
                        withContext(Dispatchers.Main) {
                            if (PermissionUtils.isCheckPermission(this@SplashActivity)) {
                                // An empty path or a missing permission sends the user to main
                                // instead of the viewer.
                                if (!path.isNullOrEmpty()) {
                                    intent = Intent(this@SplashActivity, PdfActivity::class.java)
                                    // A path absent from the database is scanned and inserted, and
                                    // the new model is attached; an existing row is attached as it
                                    // stands.
                                    fileViewModel.checkFileExistDBase(db, path) {
                                        intent?.type = "application/pdf"
                                        intent?.putExtra("INTENT_OPEN_OUTSOURCE", true)
                                        intent?.putExtra("INTENT_TYPE_FROM_NOTIFICATION", typeFromNotify)
                                        if (it == null) {
                                            FileUtils.scanFile(this@SplashActivity, path)
                                            val fileModel = fileViewModel.insertFileByPathToDBase(db, path)
                                            intent?.putExtra("INTENT_FILE", fileModel)
                                        } else {
                                            intent?.putExtra("INTENT_FILE", it)
                                        }
                                    }
                                } else {
                                    intent = Intent(this@SplashActivity, MainActivity::class.java)
                                }
                            } else {
                                intent =
                                    Intent(this@SplashActivity, MainActivity::class.java)
                            }
                            startNext()
                        }
                    }
                    // The intent is built and started in the coroutine above.
                    return
                } else {
                    intent = Intent(this@SplashActivity, MainActivity::class.java)
                }
            }
        }

        startNext()
    }

    /**
     * Drops both ads so a later onProgress tick has nothing to show. It navigates only while
     * isActive() holds, so a late callback does not start main twice.
     */
    private fun openMain() {
        appOpenAd = null
        appOpenCross = null
        if (isActive()) {
            stopJobScreen()
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            Log.d("DEV", "openMain: ")
            finish()
        }
    }

    /**
     * Runs only while isActive() holds; it stops the job, starts onboarding and finishes this
     * screen.
     */
    private fun openOnboard() {
        if (isActive()) {
            stopJobScreen()
            val intent = Intent(this, OnboardingActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)

            PreferencesUtils.putBoolean("IS_SHOWED_ONBOARDING", false)
            Log.d("DEV", "openOnboard: ")
            finish()
        }
    }

    /**
     * Stores the URI for a later notification reopen, then on the IO dispatcher resolves a file
     * path and copies the content into filesDir. Back on the main thread, a non-empty resolved
     * path replaces the copy's path in PATH_INTERNAL_FILE. For example, if the path comes back
     * empty, the copy's absolute path is sent, and a failed copy sends null. The original data
     * goes along to onboarding.
     */
    private fun openOnboardOutside() {
        val uri = intent.data
        PreferencesUtils.putString("URI_RECENT_FILE", uri.toString())
        PreferencesUtils.putString("JSON_RECENT_FILE", "")
        if (uri != null) {
            lifecycleScope.launch(Dispatchers.IO) {
                val path = FilePathHelper(this@SplashActivity, analyticsManager).getPath(uri)
                var pathInternal = copyUriToInternalStorage(uri)?.absolutePath

                withContext(Dispatchers.Main) {
                    if (isActive()) {
                        stopJobScreen()
                        val intent = Intent(this@SplashActivity, OnboardingActivity::class.java)
                        intent.putExtra("INTENT_OPEN_OUTSOURCE", true)
                        if (!path.isNullOrEmpty()) {
                            pathInternal = path
                        }
                        intent.putExtra("PATH_INTERNAL_FILE", pathInternal)
                        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.data = this@SplashActivity.intent.data
                        startActivity(intent)
                        PreferencesUtils.putBoolean("IS_SHOWED_ONBOARDING", false)
                        Log.d("DEV", "openOnboardOutside: ")
                        finish()
                    }
                }
            }
        }
    }

    /**
     * With storage permission and a FileModel extra, the detail screen opens. Without permission,
     * the file is opened from the URI when both the URI and the model exist. Every other case goes
     * to main, and this screen finishes in all cases.
     */
    private fun reOpenFromSetDefault() {
        val uri = intent.data
        PreferencesUtils.putString("URI_RECENT_FILE", uri.toString())
        PreferencesUtils.putString("JSON_RECENT_FILE", "")
        val fileReOpen = intent.getParcelableExtra<FileModel?>("INTENT_FILE")
        if (PermissionUtils.isCheckPermission(this)) {
            if (fileReOpen != null) {
                FileUtils.openFileDetail(
                    this,
                    fileReOpen,
                    fileViewModel,
                    db,
                    true,
                )
            } else {
                openMain()
            }
        } else {
            if (uri != null && fileReOpen != null) {
                FileUtils.openFileFormUri(this, uri, fileReOpen)
            } else {
                openMain()
            }
        }
        Log.d("DEV", "reOpenFromSetDefault: finish")
        finish()
    }

    /**
     * Both the path lookup and the internal copy run before any choice is made. The choice then
     * goes in order: a resolved path with permission, then the internal copy, and finally
     * checkFileModel with the path or the URI string. Each database branch inserts a missing file
     * before opening the detail screen. Null data just finishes the screen.
     */
    private fun readPdfFromOutside() {
        val uri = intent.data
        Log.d("DEV", "readPdfFromOutside: $uri")
        PreferencesUtils.putString("URI_RECENT_FILE", uri.toString())
        PreferencesUtils.putString("JSON_RECENT_FILE", "")
        if (uri != null) {
            lifecycleScope.launch(Dispatchers.IO) {
                val path = FilePathHelper(this@SplashActivity, analyticsManager).getPath(uri)
                Log.d("DEV", "readPdfFromOutside: path = $path")
                val pathInternal = copyUriToInternalStorage(uri)?.absolutePath
                withContext(Dispatchers.Main) {
                    if (PermissionUtils.isCheckPermission(this@SplashActivity) && !path.isNullOrEmpty()) {
                        fileViewModel.checkFileExistDBase(db, path) {
                            if (it == null) {
                                FileUtils.scanFile(this@SplashActivity, path)
                                val fileModel =
                                    fileViewModel.insertFileByPathToDBase(db, path)
                                FileUtils.openFileDetail(
                                    this@SplashActivity,
                                    fileModel,
                                    fileViewModel,
                                    db,
                                    true,
                                )
                            } else {
                                FileUtils.openFileDetail(
                                    this@SplashActivity,
                                    it,
                                    fileViewModel,
                                    db,
                                    true,
                                )
                            }
                        }
                    } else {
                        if (pathInternal != null) {
                            fileViewModel.checkFileExistDBase(db, pathInternal) {
                                if (it == null) {
                                    FileUtils.scanFile(this@SplashActivity, pathInternal)
                                    val fileModel =
                                        fileViewModel.insertFileByPathToDBase(db, pathInternal)
                                    FileUtils.openFileDetail(
                                        this@SplashActivity,
                                        fileModel,
                                        fileViewModel,
                                        db,
                                        true,
                                    )
                                } else {
                                    FileUtils.openFileDetail(
                                        this@SplashActivity,
                                        it,
                                        fileViewModel,
                                        db,
                                        true,
                                    )
                                }
                            }
                        } else {
                            val pathPDF = path ?: uri.toString()
                            checkFileModel(uri, pathPDF)
                        }
                    }
                    // Finishes right after the open is dispatched; the detail screen is started by
                    // the calls above, not by this screen.
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * From API 28 the first run follows the system mode and stores the mode actually in effect as
     * DARK_MODE, with an analytics event. Later runs, and every run below API 28, force the stored
     * mode, which defaults to false and so gives light.
     */
    private fun setDarkMode() {
        darkMode = PreferencesUtils.getBoolean("DARK_MODE", false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (isFirstTime) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                PreferencesUtils.putBoolean("FIRST TIME START APP", false)
                val isDarkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                analyticsManager.trackEvent(EventManager.firstDarkMode(isDarkMode))
                PreferencesUtils.putBoolean("DARK_MODE", isDarkMode)
            } else {
                if (darkMode) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        } else {
            if (darkMode) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Only these three types continue on their own after 2 s. Other notification types wait for
     * onProgress, which calls openActionNotify through checkShowNextScreen.
     */
    private fun setupNotifyAction() {
        when (typeFromNotify) {
            "TYPE_FROM_NOTIFICATION_15_DAY", "TYPE_FROM_NOTIFICATION_30_DAY", "TYPE_FROM_NOTIFICATION_1_DAY" -> {
                Handler(Looper.getMainLooper()).postDelayed({
                    openActionNotify()
                }, 2000)
            }
        }
    }

    private fun stopJobScreen() {
        jobScreen?.stopJob()
    }

    /**
     * Ignored once the screen is inactive or an ad has been shown. For example, ticks at 20 and 40
     * with no ad do nothing; an ad loaded by the 60 tick is shown there. With no ad by a tick of
     * 100 or more, the next screen opens.
     */
    override fun onProgress(progress: Int) {
        if (!isActive()) {
            return
        }
        if (!isShowAds) {
            if (appOpenAd != null) {
                appOpenAd?.show(this)
                isShowAds = true
            } else if (appOpenCross != null) {
                appOpenCross?.show(this)
                isShowAds = true
            } else if (progress >= 100) {
                checkShowNextScreen()
            }
        }
    }

    /**
     * Logs NotificationSchedule with a short label for the notification type; an unknown type logs
     * an empty label.
     */
    private fun trackingNotify() {
        if (isFromNotify) {
            val bundle = Bundle()
            val value = when (typeFromNotify) {
                "TYPE_FROM_NOTIFICATION_10_DAY" -> "10_day"
                "TYPE_FROM_NOTIFICATION_15_DAY" -> "15_day"
                "TYPE_FROM_NOTIFICATION_20_DAY" -> "20_day"
                "TYPE_FROM_NOTIFICATION_25_DAY" -> "25_day"
                "TYPE_FROM_NOTIFICATION_30_DAY" -> "30_day"
                "TYPE_FROM_NOTIFICATION_1_DAY" -> "1_day"
                "TYPE_FROM_NOTIFICATION_30_MINUTE" -> "30_minute"
                else -> ""
            }
            bundle.putString("notification_time", value)
            analyticsManager.trackEvent("NotificationSchedule", bundle)
        }
    }

    /**
     * OPEN_N_TH starts at 1, and the first launch records only the time. Launches 2 to 4 log the
     * gap in whole days; after the 4th the counter is 5 and the method returns early from then on.
     */
    private fun trackingOpenApp() {
        val openNth = PreferencesUtils.getLong(Constants.OPEN_N_TH, 1)
        if (openNth > 4) return

        val beforeOpenTime = PreferencesUtils.getLong(Constants.BEFORE_OPEN_TIME, 0)

        val calendar = Calendar.getInstance()
        val currentTimeMillis = calendar.timeInMillis

        if (openNth != 1L) {
            // Integer division by 86,400,000 ms truncates: an open 47 hours after the last gives
            // 1.
            val interval = (currentTimeMillis - beforeOpenTime) / (1000 * 60 * 60 * 24)
            analyticsManager.trackEvent(EventManager.openAppNth(openNth, interval))
        }
        PreferencesUtils.putLong(Constants.BEFORE_OPEN_TIME, currentTimeMillis)
        PreferencesUtils.putLong(Constants.OPEN_N_TH, openNth + 1)
    }

    /**
     * Left empty; this screen does its setup in onCreate.
     */
    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun observable() {

    }

    override fun beforeOnCreate() {
    }

    /**
     * Inflates the layout binding with an inflater taken from this activity.
     */
    override fun viewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(LayoutInflater.from(this@SplashActivity))
    }

    /**
     * Unregisters even when onCreate skipped registration on a purchased launch.
     */
    override fun onDestroy() {
        stopJobScreen()
        ConfigManager.unregisterObserver(this)
        super.onDestroy()
    }

    override fun onPause() {
        stopJobScreen()
        super.onPause()
    }

    /**
     * Starts the job on every resume, pairing with stopJob in onPause, so progress only ticks
     * while the screen is visible.
     */
    override fun onResume() {
        super.onResume()
        jobScreen?.startJob(this)
    }

    /**
     * The order matters. Notification extras and stored flags are read before tracking and ad
     * loading use them, and jobScreen is created before the first onResume starts it. Routing runs
     * last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("DEV", "onCreate: SPLASH")
        analyticsManager.trackEvent(EventManager.splashShow())
        isFromNotify = intent.getBooleanExtra("IS_FROM_NOTIFY_SPLASH", false)
        typeFromNotify = intent.getStringExtra("INTENT_TYPE_FROM_NOTIFICATION") ?: ""
        isFirstTime = PreferencesUtils.getBoolean("FIRST TIME START APP", true)
        isShowedOnboard = PreferencesUtils.getBoolean("IS_SHOWED_ONBOARDING", false)
        trackingNotify()

        // OPEN_APP_N_TH counts launches in Hawk; a value of 1 after this increment marks the first
        // launch and stores the install time.
        val openApp = Hawk.get("OPEN_APP_N_TH", 0)
        Hawk.put("OPEN_APP_N_TH", openApp + 1)

        if (Hawk.get("OPEN_APP_N_TH", 0) == 1) {
            PreferencesUtils.putLong("PREF_DATE_INSTALL_APP", System.currentTimeMillis())
        }

        // Resets the paywall counter on every launch.
        Hawk.put("PAYWALL_COUNT", 0)

        RemoteConfigUtils.initRemoteConfig(this){
            analyticsManager.trackEvent("Remote_load_success")
        }

        // Ads load only when not purchased. For a launch with data, the onboarding-outside switch
        // is read first, after a 3 s wait on the first launch. An ad then loads if that onboarding
        // is disabled or already shown. A normal launch loads an ad only after onboarding has been
        // shown.
        if (!isBoughIAP()) {
            if (isFromOutside()) {
                val closure: () -> Unit = {
                    this.isEnableOnboardOutside = Hawk.get("KEY_ENABLE_ONBOARD_OUTSIDE", true)
                    if (isEnableOnboardOutside) {
                        if (isShowedOnboard) {
                            loadAdsOpen()
                        }
                    } else {
                        loadAdsOpen()
                    }
                }
                val openNth = Hawk.get("OPEN_APP_N_TH", 0)
                if (openNth == 1) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        closure()
                    }, 3000L)
                } else {
                    closure()
                }
            } else {
                if (isShowedOnboard) {
                    loadAdsOpen()
                }
            }
            ConfigManager.registerObserver(this)
        } else {
            // A purchased launch hides the loading text and registers no config observer, and no
            // ad is loaded.
            binding.txtLoading.gone()
        }
        Log.d("DEV", "onCreate: 123")
        initGoogleConsent()
        trackingOpenApp()
        jobScreen = JobScreen()
        setDarkMode()
        // Notification launches skip checkAds, so onboarding and the external-file routing do not
        // run for them.
        if (isFromNotify) {
            setupNotifyAction()
        } else {
            checkAds()
        }
    }

    override fun onConfigUpdate() {

    }
}
