/*
 * Base activity that builds each screen from a view binding and runs its setup hooks in a fixed
 * order inside onCreate: beforeOnCreate, then binding and content view, then initView, initData,
 * initListener and observable. It also gives screens shared helpers: a Koin activity scope, a
 * hidden loading overlay, system-bar inset padding, screenshot observing, notification permission
 * and reminder scheduling, billing checks and paywall launching. The binding is set in onCreate,
 * and the inset listener, the overlay and addView all read it, so none of them can be used before
 * onCreate has assigned it.
 */
package com.obrinex.pdfreader.base

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.obrinex.pdfreader.application.PdfApplication
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.hideBottomNavigationBar
import com.obrinex.pdfreader.extension.show
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.di.listModule
import com.obrinex.pdfreader.ui.screen.iap.paywall4.Paywall4Activity
import com.obrinex.pdfreader.ui.screen.iap.paywall6.Paywall6Activity
import com.obrinex.pdfreader.ui.screen.iap.paywall7.Paywall7Activity
import com.obrinex.pdfreader.ui.screen.onboard.OnboardingActivity
import com.obrinex.pdfreader.ui.screen.splash.SplashActivity
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.ScreenshotObserver
import com.obrinex.pdfreader.utils.notification.NotificationWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.hawk.Hawk
import com.prongbang.localization.LocalizationAppCompatActivity
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidContext
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.androidx.scope.activityScope
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.scope.Scope
import com.obrinex.pdfreader.R

/**
 * B is the screen's view binding type. The Koin scope comes from AndroidScopeComponent and backs
 * the fragment factory set in onCreate.
 */
abstract class BaseActivity<B : androidx.viewbinding.ViewBinding> : LocalizationAppCompatActivity(), AndroidScopeComponent {
    lateinit var binding: B
    var screenshotObserver: ScreenshotObserver? = null
    var loadingView: View? = null
    /**
     * Time of the last click accepted by isDoubleClick, read from SystemClock.elapsedRealtime in
     * milliseconds; it starts at 0, so the first check passes.
     */
    private var lastTimeClicked: Long = 0
    /**
     * True from onStart until onStop, so it tracks whether the screen is visible, not whether it
     * exists.
     */
    var isActivityShowing = false
    override val scope: Scope by contextAwareActivityScope()
    /**
     * Gives the milliseconds from now until a given hour on the day a set number of days ahead.
     * For example, at 14:30 with days=10 and hour=10, the target is ten days later at 10:00:00, so
     * the delay is 10 days minus 4.5 hours. currentTime is read before apply changes the same
     * Calendar; otherwise both values would be the target time.
     */
    private fun calculateDelay(days: Int, hour: Int): Long {
        val calendar = Calendar.getInstance()

        val currentTime = calendar.timeInMillis

        val targetTime = calendar.apply {
            add(Calendar.DAY_OF_YEAR, days)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.timeInMillis

        return targetTime - currentTime
    }
    /**
     * Koin is resolved (started if need be) before the activity scope is made; if that throws,
     * the default activityScope() is used instead.
     */
    private fun ComponentActivity.contextAwareActivityScope(): Lazy<Scope> =
        runCatching { getKoin(); activityScope() }.getOrElse {
            activityScope()
        }
    /**
     * If the activity is not a KoinComponent, this reuses the global Koin when it has started, and
     * otherwise starts it with the application context and listModule.
     */
    private fun ComponentActivity.getKoin(): Koin {
        return if (this@getKoin is KoinComponent) {
            getKoin()
        } else {
            GlobalContext.getOrNull() ?: startKoin {
                androidContext(applicationContext)
                modules(listModule)
            }.koin
        }
    }
    /**
     * The observer belongs to PdfApplication and is shared, so it holds the current activity only
     * through a WeakReference. Unregistering first means repeated calls leave a single
     * registration. notifyForDescendants=true reports changes to every image row under the
     * external images URI.
     */
    open fun initScreenshotObserver(activity: Activity?) {
        screenshotObserver = (application as PdfApplication).screenshotObserver
        screenshotObserver?.activity = WeakReference(activity)
        contentResolver.unregisterContentObserver(screenshotObserver!!)
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenshotObserver!!
        )
    }
    /**
     * Does nothing if initScreenshotObserver never ran on this instance.
     */
    open fun unregisterScreenshotObserver() {
        if (this.screenshotObserver != null) {
            contentResolver.unregisterContentObserver(screenshotObserver!!)
        }
    }
    /**
     * Called before super.onCreate and before binding is assigned, so an override must not read
     * binding.
     */
    abstract fun beforeOnCreate()
    abstract fun viewBinding(): B
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
    abstract fun observable()
    /**
     * The order matters. The binding must exist before setContentView and the init hooks. The
     * loading overlay is added only after all the hooks, as the root's last child.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        beforeOnCreate()
        super.onCreate(savedInstanceState)
        binding = viewBinding()
        setContentView(binding.root)
        setupKoinFragmentFactory(scope)
        hideBottomNavigationBar()
        // With the default arguments no padding is applied and no callback runs, but the insets
        // are still consumed. A subclass can call this again with consumeBars=true or with an
        // onInsets callback.
        consumeSystemBars()
        initView()
        initData()
        initListener()
        observable()
        // Only a ViewGroup root gets the overlay. With any other root, loadingView stays null, and
        // showViewLoading and goneViewLoading do nothing.
        if (binding.root is ViewGroup) {
            loadingView = LayoutInflater.from(this).inflate(
                R.layout.layout_loading_ads, (binding.root as ViewGroup), false
            )
            loadingView?.singleClick {}
            loadingView?.gone()
            (binding.root as ViewGroup).addView(loadingView)
        }
    }

    override fun onStart() {
        super.onStart()
        isActivityShowing = true
    }

    override fun onStop() {
        super.onStop()
        isActivityShowing = false
    }

    /**
     * Pads the root by the status and navigation bar sizes. For example, with top=80 and
     * bottom=120 and a root padding of 0, the sum 0 differs from 200, so on a device with a
     * navigation bar the padding becomes (0,80,0,120). Paywall, onboarding and splash screens get
     * (0,0,0,120) and keep drawing under the status bar. Returning CONSUMED stops the insets from
     * reaching child views.
     */
    fun consumeSystemBars(
        consumeBars: Boolean = false, onInsets: ((Int, Int) -> Unit)? = null
    ) {
        val decorView = window.decorView
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            if (consumeBars) {
                // Only the sum is compared, so padding that already adds up to top+bottom is left
                // alone, even if it is split differently.
                if ((binding.root is ViewGroup) && ((binding.root as ViewGroup).paddingTop + (binding.root as ViewGroup).paddingBottom) != (top + bottom)
                ) {
                    if (hasNavBar(this@BaseActivity)) {
                        if (this@BaseActivity is Paywall4Activity || this@BaseActivity is Paywall6Activity || this@BaseActivity is Paywall7Activity || this@BaseActivity is OnboardingActivity || this@BaseActivity is SplashActivity
                        ) {
                            (binding.root as ViewGroup).setPadding(0, 0, 0, bottom)
                        } else {
                            (binding.root as ViewGroup).setPadding(0, top, 0, bottom)
                        }
                    }
                }
            }
            // Runs on every inset pass, whether or not padding was changed.
            onInsets?.invoke(top, bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Compares the full display size with the size the app can use. For example, 1080x2400 real
     * against 1080x2280 in the metrics gives sums of 3480 and 3360, which differ, so the result is
     * true.
     */
    fun hasNavBar(context: Context): Boolean {
        val windowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager
        val realSize = Point()
        windowManager.defaultDisplay.getRealSize(realSize)
        val screenSize = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(screenSize)
        return realSize.x + realSize.y != screenSize.widthPixels + screenSize.heightPixels
    }

    /**
     * Asks for POST_NOTIFICATIONS with request code 123. Any exception is sent to Crashlytics
     * instead of being thrown.
     */
    private fun getNotificationPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                androidx.core.app.ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 123
                )
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun isDeniedPermissionNotification(): Boolean {
        return androidx.core.content.ContextCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_DENIED
    }

    /**
     * On API 33 and above, asks for the permission only while it is denied. Below 33 it does
     * nothing.
     */
    open fun getNotification33() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isDeniedPermissionNotification()) {
                getNotificationPermission()
            }
        }
    }

    /**
     * Passes IAPUtils' init result straight to complete. The last two init arguments are always
     * null here.
     */
    open fun initBilling(complete: (Boolean) -> Unit) {
        IAPUtils.getInstance().init(this, {
            if (it) {
                complete.invoke(true)
            } else {
                complete.invoke(false)
            }
        }, null, null)
    }

    open fun isBoughIAP(): Boolean {
        return IAPUtils.getInstance().isPurchased()
    }

    /**
     * Despite its name, this writes under filesDir. Constants.CACHE_PDF is appended to that path
     * with no separator added, and mkdir creates only the last folder. The asset is copied only
     * once, so an existing file is returned as it is.
     */
    fun copyAssetPdfToCache(context: Context, assetFileName: String): File {
        val cacheDir = File("${context.filesDir?.absolutePath}${Constants.CACHE_PDF}")
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }

        val pdfFile = File("${context.filesDir?.absolutePath}${Constants.CACHE_PDF}", assetFileName)

        // Nếu file chưa tồn tại thì copy từ assets
        if (!pdfFile.exists()) {
            context.assets.open(assetFileName).use { inputStream ->
                FileOutputStream(pdfFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        }

        return pdfFile
    }

    /**
     * Uses a 1500 ms window. For example, a call at 10000 returns false and stores 10000. A call
     * at 11000 returns true and stores nothing. A call at 11600 is 1600 ms after the stored time,
     * so it returns false. Rejected clicks do not extend the window.
     */
    fun isDoubleClick(): Boolean {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
            return true
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        return false
    }
    /**
     * Opens a bundled PDF through the FileProvider authority "<packageName>.provider" and asks
     * which activity a VIEW intent for it would reach. The result is true when no app can open it,
     * or when the system chooser (package "android") would appear because no default app is set.
     */
    fun isDontHaveDefaultApp(): Boolean {
        // Lấy file PDF từ assets copy sang cache rồi dùng FileProvider
        val file = copyAssetPdfToCache(this, "welcome.pdf")
        val uri: Uri = FileProvider.getUriForFile(
            this, "${packageName}.provider", file
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
        }

        val componentName: ComponentName? = intent.resolveActivity(packageManager)
        if (componentName != null) {
            Log.d("DefaultAppCheck", "isDontHaveDefaultApp: name = ${componentName.packageName}")
        } else {
            Log.d("DefaultAppCheck", "isDontHaveDefaultApp: dont have")
        }
        return componentName == null || componentName.packageName == "android"
    }
    fun hasActive(): Boolean {
        return !(isFinishing || isDestroyed || binding == null)
    }
    fun showViewLoading() {
        if (loadingView != null) {
            loadingView?.show()
        }
    }
    fun goneViewLoading() {
        if (loadingView != null) {
            loadingView?.gone()
        }
    }
    /**
     * Picks the paywall from the Hawk key "PositionPaywall", which defaults to 6. A value of 4
     * opens Paywall4 and 6 opens Paywall6; any other value, such as 5 or 7, opens Paywall7. The
     * path and uri extras are put even when they are null.
     */
    fun openPaywall(
        screen: String = "",
        isFromSplash: Boolean = false,
        isFromOnboarding: Boolean = false,
        pathInternalFile: String? = null,
        uri: String? = null
    ) {
        val position = Hawk.get<Int>("PositionPaywall", 6)
        val intent: Intent = when (position) {
            4 -> Intent(this, Paywall4Activity::class.java)
            6 -> Intent(this, Paywall6Activity::class.java)
            else -> Intent(this, Paywall7Activity::class.java)
        }
        intent.putExtra("IS_FROM_SPLASH", isFromSplash)
        intent.putExtra("IS_FROM_ONBOARDING", isFromOnboarding)
        intent.putExtra("FROM_SCREEN_TO_PAYWALL", screen)
        intent.putExtra("PATH_INTERNAL_FILE", pathInternalFile)
        intent.putExtra("URI", uri)
        if (uri != null) {
            // This flag is added only when a uri is given.
            intent.putExtra("INTENT_OPEN_OUTSOURCE", true)
        }
        startActivity(intent)
    }
    /**
     * Runs once per install, guarded by IS_SETUP_NOTIFY_DONE, and enqueues seven one-time
     * NotificationWorker jobs. Two use fixed delays of 30 minutes and 1 day. The rest use calendar
     * times from calculateDelay: day 10 at 10:00, day 15 at 15:00, day 20 at 21:00, day 25 at
     * 10:00 and day 30 at 15:00. Each job's "type" input tells the worker which reminder it is.
     */
    open fun setupNotification() {
        if (!PreferencesUtils.getBoolean("IS_SETUP_NOTIFY_DONE", false)) {
            val request30m =
                OneTimeWorkRequestBuilder<NotificationWorker>().setInitialDelay(30, TimeUnit.MINUTES)
                    .setInputData(workDataOf("type" to "TYPE_FROM_NOTIFICATION_30_MINUTE"))
                    .build()
            val request1d =
                OneTimeWorkRequestBuilder<NotificationWorker>().setInitialDelay(1, TimeUnit.DAYS)
                    .setInputData(workDataOf("type" to "TYPE_FROM_NOTIFICATION_1_DAY"))
                    .build()

            val request10d =
                OneTimeWorkRequestBuilder<NotificationWorker>().setInitialDelay(
                    // Setup nhắc user vào app lúc 10h sáng sau 10 ngày ko vào
                    calculateDelay(10, 10), TimeUnit.MILLISECONDS
                ).setInputData(workDataOf("type" to "TYPE_FROM_NOTIFICATION_10_DAY")).build()
            val request15d =
                OneTimeWorkRequestBuilder<NotificationWorker>().setInitialDelay(
                    calculateDelay(15, 15), TimeUnit.MILLISECONDS
                ).setInputData(workDataOf("type" to "TYPE_FROM_NOTIFICATION_15_DAY")).build()
            val request20d =
                OneTimeWorkRequestBuilder<NotificationWorker>().setInitialDelay(
                    calculateDelay(20, 21), TimeUnit.MILLISECONDS
                ).setInputData(workDataOf("type" to "TYPE_FROM_NOTIFICATION_20_DAY")).build()
            val request25d =
                OneTimeWorkRequestBuilder<NotificationWorker>().setInitialDelay(
                    calculateDelay(25, 10), TimeUnit.MILLISECONDS
                ).setInputData(workDataOf("type" to "TYPE_FROM_NOTIFICATION_25_DAY")).build()
            val request30d =
                OneTimeWorkRequestBuilder<NotificationWorker>().setInitialDelay(
                    calculateDelay(30, 15), TimeUnit.MILLISECONDS
                ).setInputData(workDataOf("type" to "TYPE_FROM_NOTIFICATION_30_DAY")).build()
            // These are plain enqueue calls, not unique work, so clearing the flag would schedule
            // a second full set.
            val workManager = WorkManager.getInstance(this)
            workManager.enqueue(request30m)
            workManager.enqueue(request1d)
            workManager.enqueue(request10d)
            workManager.enqueue(request15d)
            workManager.enqueue(request20d)
            workManager.enqueue(request25d)
            workManager.enqueue(request30d)

            // The flag is written only after all seven enqueue calls.
            PreferencesUtils.putBoolean("IS_SETUP_NOTIFY_DONE", true)
        }

    }

    /**
     * The root must be a ViewGroup, or the cast throws.
     */
    fun addView(view: View) {
        (binding.root as ViewGroup).addView(view)
    }
    /**
     * The no-argument Handler binds to the calling thread's looper, so this must be called from a
     * looper thread such as the main thread. Nothing removes the posted callback, so done can run
     * after the activity has finished; a caller can check hasActive() inside done.
     */
    open fun delay(delayMillis: Long, done: () -> Unit) {
        val handler = Handler()
        handler.postDelayed(Runnable {
            done.invoke()
        }, delayMillis)
    }
}
