/*
 * Opens a PDF, either from a FileModel passed in the intent or from a file URI, in the barteksc
 * PDF viewer, and wraps it in a reader screen. Tap and vertical swipe toggle a full-screen mode
 * that animates the viewer's height. Two non-draggable bottom sheets offer print, email, share,
 * save or share as images, go to page, night mode, reading direction, delete and rename. Password
 * handling is shared through needPassword and password: displayPDF, onError and the password
 * dialog set them, and print, preview, text extraction and every reload read them. initView must
 * run first, since it reads the intent, builds the password dialog, loads the document and creates
 * the interstitial managers that onBackPressed and lifecycleStart use. Banner, interstitial and
 * app-open ads and a subscription offer are layered on top, all skipped for buyers.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.view.ViewPropertyAnimator
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityPdfBinding
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.model.FileModel
import com.zendaria.tracker.analystic.AnalyticsManager
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.iap.PdfReadBillingDialog
import com.obrinex.pdfreader.ui.screen.main.MainActivity
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogAddText
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogGotoPage
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogPassword
import com.obrinex.pdfreader.ui.view.sticker.TextSticker
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.ads.AppOpenManager
import com.obrinex.pdfreader.utils.ads.BannerAdsUtils
import com.obrinex.pdfreader.utils.ads.InterstitialAdsManager
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import android.app.Activity
import android.content.res.Configuration
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.zendaria.tracker.analystic.Event
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.github.barteksc.pdfviewer.listener.FileLoadCallback
import com.github.barteksc.pdfviewer.listener.OnScaleListener
import com.github.barteksc.pdfviewer.scroll.CallbackTracking
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import kotlin.math.abs
import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Window
import com.obrinex.pdfreader.extension.continuous
import com.obrinex.pdfreader.extension.darkMode
import com.obrinex.pdfreader.extension.deleteFileEx
import com.obrinex.pdfreader.extension.gotoPage
import com.obrinex.pdfreader.extension.renameEx
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogProvidePermission
import com.obrinex.pdfreader.ui.view.sticker.Sticker
import com.obrinex.pdfreader.utils.PermissionUtils
import com.obrinex.pdfreader.utils.ads.InterstitialAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.slider.Slider
import android.animation.ValueAnimator
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.provider.Settings
import com.obrinex.pdfreader.ui.screen.main.SettingPermissionGuideActivity
import com.obrinex.pdfreader.utils.RemoteConfigUtils
import com.obrinex.pdfreader.utils.ads.BannerAdsListener
import com.obrinex.pdfreader.utils.ads.plugin.BannerPlugin
import com.google.android.gms.ads.LoadAdError
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.annotation.SuppressLint
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.ui.screen.main.viewmodel.MainViewModel
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.ui.screen.pdf.addtext.AddTextActivity
import com.obrinex.pdfreader.ui.screen.pdf.preview.PreviewPageFragment
import java.net.URI
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.pdfreader.application.PdfApplication
import com.obrinex.pdfreader.extension.getCurrentPage
import com.obrinex.pdfreader.extension.isActive
import com.obrinex.pdfreader.extension.trackingOutInShow
import com.obrinex.pdfreader.utils.DialogLoadingUtils
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.material.snackbar.Snackbar
import com.obrinex.pdfreader.extension.stateCurrentPage
import android.animation.Animator
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.obrinex.pdfreader.extension.setDarkModeForBottomSheet
import com.obrinex.pdfreader.utils.IAPUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.obrinex.pdfreader.ui.screen.pdf.adapter.ColorAdapter
import com.obrinex.pdfreader.ui.screen.pdf.model.Color
import com.obrinex.pdfreader.utils.KeyboardUtils
import com.obrinex.pdfreader.ui.dialog.BottomSheetSetDefault

/**
 * The viewer listeners are the ones handed to the builder in displayFromFile, so load, page, tap
 * and error events land in the overrides below. AppOpenManagerObserver lets the application's
 * app-open manager call lifecycleShowAd, lifecycleStart and lifecycleStop on this screen after
 * initView registers it.
 */
class PdfActivity : BaseActivity<ActivityPdfBinding>(), OnPageChangeListener,
    OnLoadCompleteListener, OnPageErrorListener, OnTapListener, OnPageScrollListener,
    OnErrorListener, AppOpenManager.AppOpenManagerObserver {

    /**
     * Passed to stateCurrentPage on every page change so the reading position of the file is
     * stored.
     */
    private val fileViewModel: FileViewModel by viewModel()
    val mainViewModel: MainViewModel by inject()
    val analyticsManager: AnalyticsManager by inject()

    /**
     * Flipped before each setFullScreen call and flipped back when the layout heights are not yet
     * measured, so it always matches what is on screen.
     */
    var isFullScreen = false
    /**
     * Read from INTENT_OPEN_OUTSOURCE. Together with a non-null uri it marks a file opened from
     * outside the app, which disables delete and makes back return to MainActivity.
     */
    var isOutSource: Boolean = false

    /**
     * Becomes true when loading fails with the Pdfium password message. From then on reloads,
     * printing and the page preview pass the stored password.
     */
    var needPassword = false
    /**
     * Holds the last non-empty password given to displayFromFile or entered in the dialog after
     * onError; an empty value means none is known.
     */
    var password: String = ""
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    lateinit var bottomSheetShareBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Set in loadComplete; for a locked file, back-press interstitials are shown only after the
     * document really opened.
     */
    private var enterSuccessPW = false
    lateinit var textSticker: TextSticker
    /**
     * True when either page night mode or the app-wide dark mode is on; picks the status bar
     * colour in initView.
     */
    private var darkTheme = false
    /**
     * Night mode for page rendering, read from NIGHT_MODE and forced on when the screen is opened
     * from the 20-day notification.
     */
    var isDark = false


    /**
     * True from the start of actionPrint until the file could not be prepared or the print job
     * ends; lifecycleStart shows no app-open ad while it is set.
     */
    var isInPrintMode = false
    var isInRenameMode =
        false

    /**
     * From INTENT_IS_CREATED_PDF. It shows the success snackbar, selects the convert interstitial
     * on back and is copied to the application on back.
     */
    private var isCreatedPdf = false
    /**
     * Kept from attachBaseContext and cleared in onDestroy so the activity holds no context after
     * it is destroyed.
     */
    private var baseContext: Context? = null
    var isFromNotify = false
    /**
     * Page count from loadComplete; full screen by swipe needs more than one page.
     */
    var pageCount = 0
    /**
     * Zero-based page last reported by onPageChanged; a downward swipe leaves full screen only
     * when it is 0.
     */
    var pageNumber = 0
    /**
     * Chosen in setupProduct; while it is null, initBottomSheetIap creates no offer dialog.
     */
    private var productIdOffer: String? = null
    /**
     * Both lateinit managers are created in initView after the document is loaded; loadAds,
     * onBackPressed and lifecycleStart use them.
     */
    private lateinit var interstitialAdsManager: InterstitialAdsManager
    private lateinit var interstitialAdsManagerBackOutSize: InterstitialAdsManager
    /**
     * Set from the INTENT_FILE extra; when null the file is opened from uri and most sheet actions
     * are unavailable.
     */
    var fileModel: FileModel? = null
    var uri: Uri? = null
    private lateinit var appOpenManager: AppOpenManager


    /**
     * Starts as INTENT_SHOW_INTER and turns true in onRestart once an app-open ad was shown; back
     * within 60 seconds then skips interstitials.
     */
    private var openByAds = false
    private var openAdsShowed = false
    private var isShowRate = false
    private var isDialogCongratShowing = false
    /**
     * Toolbar height including the status bar, measured on the first setFullScreen call; 0 means
     * the layout has not been measured yet.
     */
    private var heightToolbar = 0f
    /**
     * Bottom menu height, measured lazily like heightToolbar; 0 blocks the full-screen animation.
     */
    private var heightBottombar = 0f
    /**
     * Offer dialog built by initBottomSheetIap for productIdOffer.
     */
    var dialogOffer: PdfReadBillingDialog? = null

    private var dialogPassword: DialogPassword? = null

    var dialogGotoPage: DialogGotoPage? = null
    /**
     * Copy of COUNT_TIME_BACK_FROM_READER after initView increments it; when it is 2 and the rate
     * dialog was shown, loadAds skips the back interstitials.
     */
    private var countBackMain = 0
    private var isUpdatingUiPdfView = false
    /**
     * True while a height animation in setFullScreen has not reached its target; taps and swipes
     * are ignored meanwhile.
     */
    private var isInUpdateAnimation = false
    /**
     * Reading direction refreshed from PAGE_BY_PAGE whenever the more sheet is built; true means
     * horizontal page-by-page swiping.
     */
    var isPageByPage = false
    /**
     * Keeps the last-page analytics event to one per activity instance.
     */
    private var scrollToLastPage = false
    /**
     * Remembers whether the banner was visible before landscape hid it, so portrait can bring it
     * back.
     */
    private var adsVisible = false
    /**
     * Milliseconds between initView and the back press, computed in onBackPressed.
     */
    private var timeInScreen = 0L

    /**
     * INTENT_TYPE_FROM_NOTIFICATION, or empty; selects night mode and the subscription offer.
     */
    private var typeFromNotification = ""


    /**
     * Slider value the text-size control is reset to; onTextSizeChange multiplies by 1.5, so 24
     * gives a 36 text size.
     */
    val textSizeDefault = 24f

    /**
     * Set by onError and cleared again for password failures. While true the banner stays hidden
     * when it loads and back takes the plain path.
     */
    private var error = false

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; the editors are started through it.
     */
    val editPdfLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The editors answer RESULT_OK (reload) or 125 (close the reader).
            onEditPdfResult(it)

        }

    /**
     * Room database used to read and store the current page and to rename the file.
     */
    private val db: AppDatabase by inject()
    /**
     * These launchers ignore their results; the add-text and comment buttons check the permission
     * again on every click.
     */
    private val resultLauncherSettings: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    private val requestStoragePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    private val requestAccessAllFilePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { }


    /**
     * Reset in initView; onBackPressed measures time on screen from it.
     */
    private var startTime = System.currentTimeMillis()
    var isDarkModeOutside = false

    /**
     * -1 until setFullScreen records the normal viewer height; leaving full screen animates back
     * to this value.
     */
    private var heightPdfView = -1f

    /**
     * Created on first access, which is initView setting listenerDone.
     */
    private val dialogAddText: DialogAddText by lazy {
        DialogAddText(
            this,
            R.style.dialog
        )
    }

    /**
     * Survives between showMenuSizeColor calls so the adapter highlights the colour chosen last.
     */
    var selectedColorPosition = 0
    private var interstitialAdsManagerExtractText: InterstitialAdsManager? = null
    /**
     * True between ACTION_DOWN and ACTION_UP on the viewer in scroll mode.
     */
    private var isBlockExtract = false
    /**
     * Stored before a permission request so the launcher callbacks know which PDF to export.
     */
    private var pathSaveImage = ""
    /**
     * After the permission dialog, exports pages if read access is now granted, whichever
     * permission was requested; otherwise shows a toast.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (PermissionUtils.isCheckPermissionReadFile(this)) {
            actionSaveAsImage(pathSaveImage)
        } else {
            Util.showToast(this, getString(R.string.we_need_permission))
        }
    }

    private lateinit var bannerAdsUtils: BannerAdsUtils
    /**
     * Same check as launcher, but run after the user returns from the app settings screen.
     */
    private val appSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult ->
        if (PermissionUtils.isCheckPermissionReadFile(this)) {
            actionSaveAsImage(pathSaveImage)
        } else {
            Util.showToast(this, getString(R.string.we_need_permission))
        }
    }

    private lateinit var intersFromConvert: InterstitialAdsManager
    /**
     * From INTENT_IS_SHOW_ADS_CONVERT; when true the convert interstitial is not shown again on
     * back.
     */
    private var isShowAdsConvert = false

    /**
     * Attaches the current PDF to an ACTION_SEND restricted to one mail app package. If that app
     * is missing, startActivity throws and a toast is shown.
     */
    private fun actionFeedback() {
        if (fileModel != null) {
            // The authority must match the FileProvider declared in the manifest, or getUriForFile
            // throws before the try below.
            val uriForFile = FileProvider.getUriForFile(
                this,
                "$packageName.provider",
                File(fileModel!!.path)
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.type = "application/pdf"
            intent.setPackage("com.google.android.gm")
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sent_with_pixpdf_pdf_reader))
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
            // Lets the receiving app read the content URI without storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Prepares a printable file off the main thread, then hands it to PrintManager on the main
     * thread. The loading layout covers the screen meanwhile.
     */
    private fun actionPrint(path: String) {
        isInPrintMode = true
        binding.layoutLoading.isVisible = true
        lifecycleScope.launch(Dispatchers.IO) {
            // Password-protected files are printed from an unlocked copy in the cache
            val file: File? = try {
                if (needPassword) {
                    // The same cache name is used every time, so each print overwrites the
                    // previous unlocked copy.
                    val unlockedFile = File(cacheDir, "temp_print_unlocked.pdf")
                    // When unlockPdf returns null, use is skipped and the whole expression is
                    // null, which the main-thread block reports as an error.
                    FileUtils.unlockPdf(this@PdfActivity, File(path), password)?.use { input ->
                        FileOutputStream(unlockedFile).use { output -> input.copyTo(output) }
                        unlockedFile
                    }
                } else {
                    File(path)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
            withContext(Dispatchers.Main) {
                binding.layoutLoading.isVisible = false
                // The file is null when preparing it threw or unlocking gave nothing. isInPrintMode
                // is reset here and when the print job finishes.
                if (file == null) {
                    isInPrintMode = false
                    Toast.makeText(this@PdfActivity, getString(R.string.error), Toast.LENGTH_SHORT).show()
                    return@withContext
                }
                val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                printManager.print(file.name, object : PrintDocumentAdapter() {
                    // The layout is the same for every printer setting, so it reports a document
                    // of unknown page count and says the layout changed so onWrite follows.
                    override fun onLayout(
                        oldAttributes: PrintAttributes?,
                        newAttributes: PrintAttributes?,
                        cancellationSignal: CancellationSignal?,
                        callback: PrintDocumentAdapter.LayoutResultCallback,
                        extras: Bundle?
                    ) {
                        if (cancellationSignal?.isCanceled == true) {
                            callback.onLayoutCancelled()
                            return
                        }
                        val info = PrintDocumentInfo.Builder(file.name)
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .build()
                        callback.onLayoutFinished(info, true)
                    }

                    override fun onWrite(
                        pages: Array<out PageRange>?,
                        destination: ParcelFileDescriptor,
                        cancellationSignal: CancellationSignal?,
                        callback: PrintDocumentAdapter.WriteResultCallback
                    ) {
                        // Copies the complete PDF whatever page ranges were asked for and reports
                        // ALL_PAGES; a read or write error becomes onWriteFailed.
                        try {
                            FileInputStream(file).use { input ->
                                FileOutputStream(destination.fileDescriptor).use { output ->
                                    input.copyTo(output)
                                }
                            }
                            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                        } catch (e: Exception) {
                            callback.onWriteFailed(e.message)
                        }
                    }

                    override fun onFinish() {
                        isInPrintMode = false
                    }
                }, null)
            }
        }
    }

    /**
     * Renders every page with PdfRenderer to a JPEG in an app-specific Pictures folder named after
     * the file, e.g. report.pdf gives Pictures/report/page_1.jpg, page_2.jpg.
     */
    private fun actionSaveAsImage(path: String) {
        val layoutLoading: LinearLayoutCompat = binding.layoutLoading
        layoutLoading.visible()
        lifecycleScope.launch(Dispatchers.IO) {
            val outputDir = File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                File(path).nameWithoutExtension
            )
            val saved = try {
                outputDir.mkdirs()
                // PdfRenderer throws SecurityException for a password-protected file; it is caught
                // below and shown as the error toast.
                ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                    PdfRenderer(descriptor).use { renderer ->
                        for (index in 0 until renderer.pageCount) {
                            renderer.openPage(index).use { page ->
                                val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                                // PdfRenderer paints only page content; without a white fill the
                                // empty areas would be transparent, which JPEG cannot keep.
                                bitmap.eraseColor(android.graphics.Color.WHITE)
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                FileOutputStream(File(outputDir, "page_${index + 1}.jpg")).use {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                                }
                                // Frees the bitmap before the next page so only one large bitmap
                                // is held at a time.
                                bitmap.recycle()
                            }
                        }
                    }
                }
                // The folder path, not a file, is what the success toast shows.
                pathSaveImage = outputDir.absolutePath
                true
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            }
            withContext(Dispatchers.Main) {
                binding.layoutLoading.isVisible = false
                if (saved) {
                    Util.showToast(this@PdfActivity, pathSaveImage)
                } else {
                    Toast.makeText(this@PdfActivity, getString(R.string.error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun actionShare() {
        analyticsManager.trackEvent(EventManager.readPdfShareClick())
        FileUtils.shareFile(this, fileModel)
    }

    /**
     * Renders all pages to JPEGs in the cache and offers them to other apps in one
     * ACTION_SEND_MULTIPLE. It returns null on failure and an empty list for a document with no
     * pages; both show the error toast.
     */
    private fun actionShareAsImage(path: String) {
        val layoutLoading: LinearLayoutCompat = binding.layoutLoading
        layoutLoading.visible()
        lifecycleScope.launch(Dispatchers.IO) {
            val outputDir = File(cacheDir, "share_images")
            val uris = try {
                // Clearing first keeps pages of an earlier, longer document out of this share.
                outputDir.deleteRecursively()
                outputDir.mkdirs()
                val images = ArrayList<Uri>()
                ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                    PdfRenderer(descriptor).use { renderer ->
                        for (index in 0 until renderer.pageCount) {
                            renderer.openPage(index).use { page ->
                                val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                                bitmap.eraseColor(android.graphics.Color.WHITE)
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                val image = File(outputDir, "page_${index + 1}.jpg")
                                FileOutputStream(image).use {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                                }
                                bitmap.recycle()
                                // The cache folder must be covered by the FileProvider paths, or
                                // getUriForFile throws and the share fails.
                                images.add(FileProvider.getUriForFile(this@PdfActivity, "$packageName.provider", image))
                            }
                        }
                    }
                }
                images
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
            withContext(Dispatchers.Main) {
                binding.layoutLoading.isVisible = false
                if (uris.isNullOrEmpty()) {
                    Toast.makeText(this@PdfActivity, getString(R.string.error), Toast.LENGTH_SHORT).show()
                    return@withContext
                }
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "image/*"
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    startActivity(Intent.createChooser(intent, null))
                } catch (e: Exception) {
                    Toast.makeText(this@PdfActivity, getString(R.string.error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Fades the dim layer behind the sheets over 80 ms. Showing makes it visible before fading in;
     * hiding makes it GONE only at the end, so it blocks taps until the fade is over.
     */
    internal fun animBg(show: Boolean) {
        if (show) {
            binding.bgBtnSheet.isVisible = show
            val animator: ViewPropertyAnimator = binding.bgBtnSheet.animate()
            animator.duration = 80L
            animator.alpha(1f)
        } else {
            val animator: ViewPropertyAnimator = binding.bgBtnSheet.animate()
            animator.duration = 80L
            animator.alpha(0f).withEndAction {
                binding.bgBtnSheet.isVisible = show
            }
        }
    }

    /**
     * Sets BACK_TO_MAIN_FROM_READER and opens MainActivity with IS_FROM_PDF_SCREEN, then finishes;
     * used when the file came from outside the app.
     */
    private fun backToMain() {
        Hawk.put("BACK_TO_MAIN_FROM_READER", true)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra(Constants.IS_FROM_PDF_SCREEN, true)
        startActivity(intent)
        finish()
    }

    /**
     * Locks portrait and stacks the fragment over the viewer with add, so the viewer stays
     * underneath. onBackPressed pops it and restores sensor orientation when the last entry goes;
     * commitAllowingStateLoss lets it run after state is saved.
     */
    internal fun changeFragment(fragment: Fragment, tag: String) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (isFullScreen) {
            Util.showNavigationBar(this)
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.containerFragment, fragment)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * Resolves ACTION_VIEW for a bundled PDF and shows the success toast only when the resolved
     * activity is in this package. With no default handler Android resolves to its chooser, which
     * is in another package.
     */
    private fun checkSetDefaultSuccess() {
        val file = copyAssetPdfToCache(this, "welcome.pdf")
        val uriForFile = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uriForFile, "application/pdf")
        if (intent.resolveActivity(packageManager).packageName == packageName) {
            Util.showToast(this, getString(R.string.set_default_success))
        }
    }


    /**
     * Opens the current file with Pdfium and the stored password on the IO dispatcher. A
     * SecurityException shows the locked message; other errors are only logged. Nothing happens
     * when fileModel is null.
     */
    internal fun clickExtractText() {
        val pdfiumCore = PdfiumCore(this@PdfActivity)
        var pdfDocument: PdfDocument? = null
        lifecycleScope.launch(Dispatchers.IO) {
            val file = fileModel
            if (file != null) {
                val activity = this@PdfActivity
                try {
                    val parcelFileDescriptor = ParcelFileDescriptor.open(
                        File(file.path),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )
                    if (parcelFileDescriptor != null) {
                        pdfDocument = try {
                            // An empty password is passed when none was entered; a locked file
                            // then fails here.
                            pdfiumCore.newDocument(parcelFileDescriptor, activity.password)
                        } catch (e: Exception) {
                            // Closes the descriptor when Pdfium rejects it; on success the
                            // descriptor stays open with the document.
                            parcelFileDescriptor.close()
                            throw e
                        }
                    }
                } catch (e: SecurityException) {
                    withContext(Dispatchers.Main) {
                        showExtractLockedMessage()
                    }
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } finally {
                    // This always runs, even after an exception, so openTextRecognition must accept
                    // a null document.
                    withContext(Dispatchers.Main) {
                        openTextRecognition(pdfDocument)
                    }
                }
            }
        }
    }

    /**
     * Copies a PDF next to itself with 1 KB reads. The name takes the text before the last dot
     * plus _ecoedited_ and the current millis, e.g. /docs/a.pdf becomes
     * /docs/a_ecoedited_<millis>.pdf.
     */
    internal fun copyFile(source: String): String {
        val newPath = source.substringBeforeLast(".") +
                "_ecoedited_" + System.currentTimeMillis() + ".pdf"

        // Opened outside the try, so a missing source throws without any cleanup or logging here.
        val inputStream = FileInputStream(source)
        try {
            val outputStream = FileOutputStream(newPath)
            try {
                val buffer = ByteArray(1024)
                var read: Int
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                // Rethrowing lets the outer catch delete the partial copy; the error is logged by
                // both catches.
                throw e
            } finally {
                outputStream.close()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            File(newPath).delete()
            throw e
        } finally {
            inputStream.close()
        }

        // The new path is returned only when copying finished; on failure the partial file is
        // removed and the error is thrown.
        return newPath
    }

    // ================================ viewer
    private fun displayFromFile(
        file: File,
        pageByPage: Boolean,
        defaultPage: Int,
        pw: String = ""
    ) {
        // A non-empty pw replaces the stored password so later reloads reuse it; an empty one
        // keeps the earlier value.
        if (pw != "") password = pw
        Log.d("LAM","displayFromFile")
        // Y position of the last ACTION_DOWN, compared at ACTION_UP to find the swipe direction.
        var y1 = 0f
        // The FileLoadCallback is empty; completion and failure arrive through onLoad(this) and
        // onError(this) instead.
        binding.pdfView.fromFile(file,object :FileLoadCallback{
            override fun onLoadComplete(pdfDoc: PdfDocument, nbPages: Int) {

            }

            override fun onLoadError(t: Throwable, document: PdfDocument?) {

            }

        }).enableAnnotationRendering(true)
            .defaultPage(defaultPage)
            .onPageChange(this)
            .swipeHorizontal(pageByPage)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .spacing(resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._4sdp))
            .onLongPress { analyticsManager.trackEvent(EventManager.onPdfViewLongPress()) }
            .scrollHandle(DefaultScrollHandle(this, object : CallbackTracking {
                override fun onScrollUp(position: Float) {
                    analyticsManager.trackEvent(EventManager.readPdfScrollDownClick())
                }

                override fun onScrollDown(position: Float) {
                    analyticsManager.trackEvent(EventManager.readPdfScrollDownClick())
                }

                override fun onTouchView() {
                    analyticsManager.trackEvent(EventManager.readPdfMoveClick())
                }
            }))
            .onRender(object : OnRenderListener {
                // After the first render the current page is fitted to the width; in landscape the
                // banner and its cross container are hidden.
                override fun onInitiallyRendered(nbPages: Int) {
                    binding.pdfView.fitToWidth(binding.pdfView.currentPage)
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        binding.layoutAds.gone()
                        binding.containerAdsCross.gone()
                    }
                }
            })
            .onScale(object : OnScaleListener {
                override fun onScale(scaleGestureDetector: ScaleGestureDetector?) {
                }

                override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector?) {
                }

                override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector?) {
                    analyticsManager.trackEvent(EventManager.readPdfZoomClick())
                }
            })
            .onPageScroll(this)
            .password(pw)
            .onError(this)
            .onPageError(this)
            .onTap(this)
            // In scroll mode a vertical swipe toggles full screen
            .onTouch { event ->
                if (pageByPage) return@onTouch
                // A swipe counts only when it moves more than 20 px. Example: down at y 500 and up
                // at y 440 gives -60, an upward swipe that enters full screen when there is more
                // than one page.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Set for the duration of a touch in scroll mode.
                        isBlockExtract = true
                        y1 = event.y
                    }

                    MotionEvent.ACTION_UP -> {
                        isBlockExtract = false
                        // Touches during a height animation are ignored so the two animations do
                        // not fight.
                        if (isInUpdateAnimation || isUpdatingUiPdfView) return@onTouch
                        val diffY: Float = event.y - y1
                        if (abs(diffY) > 20) {
                            if (diffY < 0) {
                                if (isFullScreen) return@onTouch
                                if (pageCount > 1) {
                                    isFullScreen = true
                                    setFullScreen()
                                    // setFullScreen does nothing until all heights are measured;
                                    // the flag is flipped back so it matches the screen.
                                    if (heightToolbar == 0f || heightPdfView == 0f || heightBottombar == 0f) isFullScreen = !isFullScreen
                                }
                            } else if (diffY > 0) {
                                if (!isFullScreen) return@onTouch
                                // A downward swipe leaves full screen only on the first page, so
                                // scrolling down elsewhere keeps full screen.
                                if (pageNumber == 0 && pageCount > 1) {
                                    isFullScreen = false
                                    setFullScreen()
                                    if (heightToolbar == 0f || heightPdfView == 0f || heightBottombar == 0f) isFullScreen = !isFullScreen
                                }
                            }
                        }
                    }
                }
            }
            .pageFling(false)
            .pageSnap(true)
            .enableAntialiasing(true)
            .pageFitPolicy(FitPolicy.BOTH)
            .load()
        // Night mode is applied after load is queued, and loadPages re-renders the pages with it.
        if (isDark){
            binding.pdfView.setNightMode(isDark)
            binding.pdfView.loadPages()
        }
    }

    /**
     * Handles the editors' answer. RESULT_OK reloads the file at the page being read and scans the
     * edited file on the IO dispatcher; 125 closes the reader; other codes change nothing.
     */
    private fun onEditPdfResult(it: ActivityResult) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                val file = fileModel ?: return
                val currentPage: Int = binding.pdfView.getCurrentPage()
                // With a known password the file is reloaded directly with it and the stored
                // direction; otherwise displayPDF chooses the password path itself.
                if (password.isNotEmpty()) displayFromFile(File(file.path), PreferencesUtils.getBoolean("PAGE_BY_PAGE", false),currentPage, password)
                else displayPDF(isPageByPage, currentPage)
                Log.d("LAM",":path ${file.path}")
                lifecycleScope.launch(Dispatchers.IO) { scanEditedFile(file) }
            }

            125 -> { finish() }
        }
    }

    /**
     * Hides every add-text view and enables the viewer again so it takes touches.
     */
    private fun hideMenuAddText() {
        binding.layoutMenuEdit.visibility = View.GONE
        binding.layoutEditTextAdd.layoutEditTextAdd.visibility = View.GONE
        binding.fabAddText.visibility = View.GONE
        binding.tvTapToAddText.visibility = View.GONE
        binding.stickerView.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
        binding.pdfView.isEnabled = true
    }

    /**
     * Hides the toolbar actions and the bottom menu.
     */
    private fun hideMenuBar() {
        binding.icPagePdf.visibility = View.GONE
        binding.icShare.visibility = View.GONE
        binding.icMore.visibility = View.GONE
        binding.layoutMenu.layoutMenu.visibility = View.GONE
    }

    /**
     * Sets up the more sheet. Non-draggable, so only code opens and closes it. Delete is dimmed
     * and disabled for files from outside the app, and premium badges are hidden for buyers.
     */
    private fun initBottomSheet() {
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.bottomSheet.layoutBottomSheet)
        bottomSheetBehavior.setBottomSheetCallback(InitBottomSheetCallback(this))
        bottomSheetBehavior.isDraggable = false
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The orientation at creation is tracked; landscape also counts as full screen shown.
            analyticsManager.trackEvent(Event("ORIENTATION_LANDSCAPE", Bundle()))
            analyticsManager.trackEvent(EventManager.readPdfFullScreenShowed())
        } else
            analyticsManager.trackEvent(Event("ORIENTATION_PORTRAIT", Bundle()))
        if (uri != null || isOutSource) {
            binding.bottomSheet.layoutBottomSheet.findViewById<View>(R.id.layout_delete)?.apply {
                alpha = 0.4F
                isEnabled = false
            }
        }

        fileModel?.let { initViewBottomSheet(it) }
        if (isBoughIAP()) {
            binding.bottomSheet.icPremium.gone()
            binding.bottomSheetShare.icPremium.gone()
        }
    }

    /**
     * Share sheet set up like the more sheet and also non-draggable.
     */
    private fun initBottomSheetShare() {
        bottomSheetShareBehavior =
            BottomSheetBehavior.from(binding.bottomSheetShare.layoutBottomSheet)
        bottomSheetShareBehavior.setBottomSheetCallback(InitBottomSheetShareCallback(this))
        bottomSheetShareBehavior.isDraggable = false
    }

    /**
     * Built once in initView before displayPDF, whose catch blocks set its listeners. Its
     * dismissal loads the banner.
     */
    private fun initDialogPassword() {
        dialogPassword = DialogPassword(this, R.style.dialog)
        // Keeps the keyboard open so the password can be typed at once.
        dialogPassword?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialogPassword?.setOnDismissListener {
            onPasswordDialogDismiss(it)

        }
    }

    /**
     * Banner loading waits for the password dialog to close.
     */
    private fun onPasswordDialogDismiss(dialog: DialogInterface) {
        loadBannerAds()
    }

    /**
     * Collapses both sheets, since either may be the one open.
     */
    private fun onBgClick(view: View) {
        animBg(false)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetShareBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun onBackClick(view: View) {
        analyticsManager.trackEvent(EventManager.readPdfBackClick())
        onBackPressed()
    }

    /**
     * Toggles the share sheet and re-binds its rows with the current file on each tap. Nothing
     * happens when fileModel is null, and states other than expanded or collapsed are left as they
     * are.
     */
    private fun onShareClick(view: View) {
        binding.bottomSheetShare.layout2.visible()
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
                // Image sharing is for buyers only; others get the paywall after a 200 ms delay,
                // after the sheet starts collapsing.
                if (isBoughIAP()) {
                    actionShareAsImage(file.path)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        openPaywall("remove_ads_at_share_image")
                    }, 200L)
                }
            }
            // PDF to Word only shows a coming soon toast.
            binding.bottomSheetShare.layoutPdfToWord.setOnClickListener {
                Util.showToast(this, getString(R.string.coming_soon))
                animBg(false)
                bottomSheetShareBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                analyticsManager.trackEvent("ReadPDFSCR_ShareDlg_Word_Clicked")
            }
        }
    }

    /**
     * Applies only drags by the user, so resetting the slider in code does not resize the sticker.
     * The value is scaled by 1.5, e.g. 30 gives 45. The cast expects the selected sticker to be a
     * TextSticker.
     */
    private fun onTextSizeChange(slider: Slider, value: Float, fromUser: Boolean) {
        val currentSticker: Sticker? = binding.stickerView.currentSticker
        if (currentSticker != null && fromUser) {
            (currentSticker as TextSticker).setTextSize(value * 1.5f)
            binding.stickerView.invalidate()
        }
    }

    /**
     * Toggles the more sheet and re-binds each row with the current file on every tap; nothing
     * happens when fileModel is null.
     */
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
                // Non-buyers get the paywall after 100 ms. Buyers below Android 11 without read
                // permission first see the permission dialog, which stores the path before asking.
                if (isBoughIAP()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !PermissionUtils.isCheckPermissionReadFile(this)) {
                        val permission = DialogProvidePermission(this, R.style.dialog)
                        permission.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        permission.listenerYes = {
                            pathSaveImage = file.path
                            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                        permission.listenerNo = { }
                        permission.show()
                    } else {
                        actionSaveAsImage(file.path)
                    }
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        openPaywall("remove_ads_at_save_image")
                    }, 100L)
                }
            }
            // gotoPage here is the extension taking a PageSelectedListener, not the method of the
            // same name below.
            binding.bottomSheet.layoutGotoPage.setOnClickListener {
                analyticsManager.trackEvent(EventManager.readPdfBtnGotoPageClick())
                animBg(false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                gotoPage(PageSelectedListener(this))
            }
            binding.bottomSheet.switchMode.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    analyticsManager.trackEvent(EventManager.readPdfBtnNightModeOnClick())
                } else {
                    analyticsManager.trackEvent(EventManager.readPdfBtnNightModeOffClick())
                }
                // The switch drives night mode, so the row click below and a direct toggle share
                // one path.
                darkMode(isChecked)
                animBg(false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            binding.bottomSheet.layoutDarkMode.setOnClickListener {
                binding.bottomSheet.switchMode.isChecked = !binding.bottomSheet.switchMode.isChecked
            }
            binding.bottomSheet.layoutContinuous.setOnClickListener {
                animBg(false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                // Switches reading direction, keeping pageNumber.
                continuous(pageNumber)
            }
            binding.bottomSheet.layoutDelete.setOnClickListener {
                analyticsManager.trackEvent(EventManager.readPdfBtnDeleteClick())
                deleteFileEx(file, this)
                animBg(false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            binding.bottomSheet.layoutRename.setOnClickListener {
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

    /**
     * Refreshes isPageByPage and labels the row with the direction the user would switch to:
     * horizontal page-by-page shows read vertical.
     */
    private fun initViewBottomSheet(file: FileModel) {
        isPageByPage = PreferencesUtils.getBoolean("PAGE_BY_PAGE", false)
        if (isPageByPage) {
            binding.bottomSheet.icContinuous.setImageResource(R.drawable.ic_read_vertical)
            binding.bottomSheet.txtContinuous.text = getString(R.string.read_vertical)
        } else {
            binding.bottomSheet.icContinuous.setImageResource(R.drawable.ic_read_horizontal)
            binding.bottomSheet.txtContinuous.text = getString(R.string.read_horizontal)
        }
    }

    /**
     * Preloads interstitials. Back interstitials are skipped when the rate dialog was shown and
     * this is the second reader visit, and each back ad also has its own Hawk flag. The
     * extract-text ad is always loaded.
     */
    private fun loadAds() {
        if (!(Hawk.get<Boolean>("IS_SHOWN_RATE", false) && countBackMain == 2)) {
            if (Hawk.get("InterBackFileOutsize", true)) {
                interstitialAdsManagerBackOutSize.loadAds()
            }
            if (Hawk.get("InterBackFile", true)) {
                interstitialAdsManager.loadAds()
            }
            intersFromConvert.loadAds()
        }

        interstitialAdsManagerExtractText?.loadAds()
        // After the extract ad closes it is reloaded and extraction runs; if it cannot be shown,
        // extraction runs anyway.
        interstitialAdsManagerExtractText?.setListener(object : InterstitialAdListener() {
            override fun onAdLoaded(p0: InterstitialAd?) {
                super.onAdLoaded(p0)
            }

            override fun onCrossRemoveAdClicked() {
                openPaywall("Pdf")
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError?) {
                super.onAdFailedToShowFullScreenContent(p0)
                clickExtractText()
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                interstitialAdsManagerExtractText!!.loadAds()
                clickExtractText()
            }
        })
    }

    /**
     * Does nothing for buyers or in landscape. Otherwise it uses the plugin banner when remote
     * config enables it, or a collapsible or normal Admob banner.
     */
    private fun loadBannerAds() {
        if (isBoughIAP() || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return
        }
        if (RemoteConfigUtils.isEnableRemoteBannerPlugin()) {
            loadPluginBanner()
        } else {
            // Collapsible from the Nth app open on, where N is CountShowCollapseBannerReadFile:
            // with the default 2, open 1 gives 1 < 1, false, and open 2 gives 1 < 2, true.
            val countShowCollapseBanner = (Hawk.get("CountShowCollapseBannerReadFile", 2) as Number).toInt()
            val showBannerCollapse = countShowCollapseBanner - 1 < (Hawk.get("OPEN_APP_N_TH", 0) as Number).toInt()
            // Releasing the old banner first lets this run again, e.g. after the password dialog
            // closes.
            if (::bannerAdsUtils.isInitialized) {
                bannerAdsUtils.release()
            }
            if (showBannerCollapse) {
                bannerAdsUtils = BannerAdsUtils(
                    this, "<ADMOB_COLLAPSE_BANNER_AD_UNIT_ID>", binding.layoutAds, "171", binding.containerAdsCross
                )
                bannerAdsUtils.loadCollapseBannerAdmobAds()
            } else {
                binding.containerAdsCross.gone()
                bannerAdsUtils = BannerAdsUtils(
                    this, "<ADMOB_BANNER_AD_UNIT_ID>", binding.layoutAds, "246", binding.containerAdsCross
                )
                bannerAdsUtils.loadAds()
            }
            // The listener below hides the ad views itself on failure.
            bannerAdsUtils.goneWhenFail = false
            bannerAdsUtils.setAdsListener(object : BannerAdsListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                    super.onAdFailedToLoad(loadAdError)
                    binding.layoutAds.gone()
                    binding.lineDown.gone()
                    binding.lineUp.gone()
                    binding.containerAdsCross.gone()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // A banner that loads after a document error is hidden together with its
                    // divider lines.
                    if (!error) {
                        binding.lineDown.visible()
                        binding.lineUp.visible()
                    } else {
                        binding.layoutAds.gone()
                        binding.containerAdsCross.gone()
                        binding.lineDown.gone()
                        binding.lineUp.gone()
                    }
                }

                override fun onCrossRemoveAdClicked() {
                    super.onCrossRemoveAdClicked()
                    openPaywall("PDF")
                }
            })
        }
    }

    /**
     * Same collapsible threshold as loadBannerAds. The config key names the remote config entry,
     * and the default refresh is 15 seconds.
     */
    private fun loadPluginBanner() {
        val bannerConfig = BannerPlugin.Config()
        val showBannerCollapse = (Hawk.get("CountShowCollapseBannerReadFile", 2) as Number).toInt() - 1 < (Hawk.get(
            "OPEN_APP_N_TH",
            0
        ) as Number).toInt()
        val time = 15

        if (showBannerCollapse) {
            bannerConfig.defaultAdUnitId = "<ADMOB_COLLAPSE_BANNER_AD_UNIT_ID>"
            bannerConfig.defaultBannerType = BannerPlugin.BannerType.CollapsibleBottom
            bannerConfig.configKey = "config_collapse_banner_plugin_pdf_screen"
            bannerConfig.defaultRefreshRateSec = time
            bannerConfig.defaultCBFetchIntervalSec = 15
        } else {
            bannerConfig.defaultAdUnitId = "<ADMOB_BANNER_AD_UNIT_ID>"
            bannerConfig.defaultBannerType = BannerPlugin.BannerType.Adaptive
            bannerConfig.configKey = "config_banner_plugin_pdf_screen"
            bannerConfig.defaultRefreshRateSec = time
            bannerConfig.defaultCBFetchIntervalSec = 15
        }
        BannerPlugin(this, binding.layoutAds, bannerConfig)
    }

    /**
     * Opens this app's all-files-access settings page and, one second later, a guide screen on top
     * of it. If the per-app intent fails, the general all-files list is opened without the guide.
     */
    private fun requestAccessAllFilePermission() {
        try {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.data = Uri.fromParts("package", applicationContext.packageName, null)
            requestAccessAllFilePermissionLauncher.launch(intent)
            Handler().postDelayed({
                startActivity(Intent(this, SettingPermissionGuideActivity::class.java))
            }, 1000)

        } catch (_: Exception) {
            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            requestAccessAllFilePermissionLauncher.launch(intent)
        }
    }

    /**
     * Android 11 and later use all-files access; older versions ask for WRITE_EXTERNAL_STORAGE.
     */
    internal fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestAccessAllFilePermission()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * When the user chose never ask again the dialog cannot appear, so the app settings screen is
     * opened instead.
     */
    private fun requestStoragePermission() {
        if (PermissionUtils.neverAskAgainSelected(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.openAppSettings(this) {
                resultLauncherSettings.launch(it)
            }
        } else {
            requestStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Saves a bitmap as a JPEG named with a timestamp and page index, e.g.
     * PDF_Reader_<yyyyMMdd_HHmmss>_3.jpg.
     */
    internal fun saveBitmapToGallery(context: Context, bitmap: Bitmap, pageIndex: Int) {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "PDF_Reader_${timeStamp}_${pageIndex}.jpg"

        // Android 10 and later insert into MediaStore under Pictures/PDF_Reader. If insert returns
        // null, nothing is written and nothing is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/PDF_Reader")
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                try {
                    context.contentResolver.openOutputStream(it)?.use { outputStream: OutputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // For devices running Android versions before 10 (API 29)
            val root = Environment.getExternalStorageDirectory().toString()
            // Older versions write to shared storage, which needs the storage permission, and then
            // ask the media scanner to index the file.
            val storageDir = File("$root/PDF_Reader")
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }

            val file = File(storageDir, fileName)
            if (file.exists()) {
                file.delete()
            }
            try {
                val fos = FileOutputStream(file)
                fos.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.flush()
                }
                // Notify the gallery app of the new image
                MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Slides the toolbar up and the menu down over 200 ms while animating the viewer's height.
     * Callers flip isFullScreen first; this reads it to pick the direction.
     */
    internal fun setFullScreen() {
        if (isInUpdateAnimation || isUpdatingUiPdfView) {
            return
        }
        // The first call records the normal viewer height, which exit restores.
        if (heightPdfView == -1f) {
            heightPdfView = binding.pdfView.height.toFloat()
        }
        if (heightToolbar == 0f) {
            heightToolbar = (binding.layoutTitle.height + Util.getStatusBarHeight(this)).toFloat()
        }
        if (heightBottombar == 0f) {
            heightBottombar = binding.layoutMenu.layoutMenu.height.toFloat()
        }
        // A zero height means layout is not done. It returns without animating, and callers flip
        // isFullScreen back.
        if (heightToolbar == 0f || heightPdfView == 0f || heightBottombar == 0f) {
            return
        }
        Log.d("PdfActivity", "setFullScreen:heightToolbar $heightToolbar")
        Log.d("PdfActivity", "setFullScreen:heightBottombar $heightBottombar")
        if (isFullScreen) {
            binding.layoutTitle.animate().translationY(-heightToolbar).setDuration(200).start()
            binding.layoutMenu.layoutMenu.animate().translationY(heightBottombar).setDuration(200).start()
            // E.g. viewer 1600, toolbar 200 and menu 150 give 1600 + 400 + 150 = 2150.
            val targetHeight = heightPdfView + 2 * heightToolbar + heightBottombar
            val howRl = ValueAnimator.ofInt(heightPdfView.toInt(), targetHeight.toInt())
            howRl.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                // Stays true until the animated value reaches the target, blocking taps and swipes
                // for the 200 ms.
                isInUpdateAnimation = value != targetHeight.toInt()

                val layoutParams = binding.pdfView.layoutParams
                layoutParams.height = value
                binding.pdfView.layoutParams = layoutParams
            }
            howRl.setDuration(200);
            howRl.start()
        } else {
            binding.layoutTitle.animate().translationY(0f).setDuration(200).start()
            binding.layoutMenu.layoutMenu.animate().translationY(0f).setDuration(200).start()
            // Starts from the current height, so an exit works even if the enter animation was cut
            // short.
            val howRl = ValueAnimator.ofInt(binding.pdfView.height, heightPdfView.toInt())
            howRl.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                isInUpdateAnimation = value != heightPdfView.toInt()

                val layoutParams = binding.pdfView.layoutParams
                layoutParams.height = value
                binding.pdfView.layoutParams = layoutParams
            }
            howRl.setDuration(200);
            howRl.start()
        }
    }

    /**
     * Offers already-prepared image URIs to other apps in one chooser.
     */
    internal fun shareBitmap(listBitmap: ArrayList<Uri>) {
        lifecycleScope.launch(Dispatchers.IO) {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "image/jpeg"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, listBitmap)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            this@PdfActivity.startActivity(Intent.createChooser(intent, null))
        }
    }

    /**
     * Shows seven fixed colours in one row, since the grid has as many columns as colours. Picking
     * one recolours textSticker, which must already be set, and the text size slider is reset to
     * 24.
     */
    fun showMenuSizeColor() {
        val list = ArrayList<Color>()
        list.add(Color(resources.getColor(R.color.black)))
        list.add(Color(resources.getColor(R.color.color_9D9D9D)))
        list.add(Color(resources.getColor(R.color.color_1867F3)))
        list.add(Color(resources.getColor(R.color.color_3E8911)))
        list.add(Color(resources.getColor(R.color.color_FFCD01)))
        list.add(Color(resources.getColor(R.color.color_F13F23)))
        list.add(Color(resources.getColor(R.color.white)))
        val adapter = ColorAdapter(this, list, true)
        adapter.setSelectedPosition(selectedColorPosition)
        adapter.listener = { position, color ->
            selectedColorPosition = position
            textSticker.setTextColor(color.color)
            binding.stickerView.invalidate()
        }
        binding.layoutEditTextAdd.rcvColor.adapter = adapter
        binding.layoutEditTextAdd.rcvColor.layoutManager = GridLayoutManager(this, list.size)
        binding.layoutEditTextAdd.layoutEditTextAdd.visibility = View.VISIBLE
        binding.fabAddText.visibility = View.VISIBLE
        binding.layoutEditTextAdd.slider.value = textSizeDefault
    }

    /**
     * Stores the context before passing it on.
     */
    override fun attachBaseContext(base: Context) {
        baseContext = base
        super.attachBaseContext(base)
    }

    override fun beforeOnCreate() {
    }

    /**
     * Shows the set-default sheet; its action opens the bundled welcome PDF with ACTION_VIEW,
     * passing IS_OPEN_FROM_SET_DEFAULT and the current file.
     */
    private fun showBottomSheetSetDefault() {
        val file = copyAssetPdfToCache(this, "welcome.pdf")
        val fileUri = FileProvider.getUriForFile(
            this, packageName + ".provider", file
        )
        BottomSheetSetDefault(this) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(fileUri, "application/pdf")
            intent.putExtra("IS_OPEN_FROM_SET_DEFAULT", true)
            intent.putExtra("INTENT_FILE", fileModel)
            startActivity(intent)
        }.show()
    }

    /**
     * True hides the banner while a dialog is up; false shows it again and closes the keyboard.
     */
    fun changeStatusDialog(status: Boolean) {
        binding.layoutAds.visibility = if (status) View.GONE else View.VISIBLE
        if (!status) {
            KeyboardUtils.hideKeyboard(this)
        }
    }

    /**
     * Saves the reading direction, then loads fileModel, or else the file URI. Exceptions thrown
     * while setting up the load are caught here: SecurityException always asks for a password, and
     * other exceptions ask only when their message is Pdfium's password message, or else show the
     * error layout.
     */
    fun displayPDF(isSwipeHorizontal: Boolean, indexPage: Int) {

        PreferencesUtils.putBoolean("PAGE_BY_PAGE", isSwipeHorizontal)
        Log.d("LAM", "displayPDF")

        val fModel = fileModel
        if (fModel != null) {
            try {
                // With needPassword set the stored password is passed, so a reload of a locked
                // file needs no second prompt.
                if (needPassword) {
                    displayFromFile(File(fModel.path), isSwipeHorizontal, indexPage, password)
                } else {
                    displayFromFile(File(fModel.path), isSwipeHorizontal, indexPage)
                }
                loadBannerAds()
            } catch (exception: SecurityException) {
                dialogPassword?.apply {
                    listenerYes = { password ->
                        displayFromFile(File(fModel.path), isSwipeHorizontal, indexPage, password)
                    }
                    // Declining the password leaves the screen through the activity's own back
                    // handling, skipping the ad logic in onBackPressed.
                    listenerNo = {
                        super.onBackPressed()
                    }
                }
                needPassword = true
                dialogPassword?.show()
            } catch (exception: Exception) {
                dialogPassword?.apply {
                    listenerYes = { password ->
                        displayFromFile(File(fModel.path), isSwipeHorizontal, indexPage, password)
                    }
                    listenerNo = {
                        super.onBackPressed()
                    }
                }
                if (checkIsSecurityProtect(exception.message!!)) {
                    needPassword = true
                    dialogPassword?.show()
                } else {
                    binding.layoutError.visible()
                }
            }
        } else {
            uri?.let {
                // The URI is read as an absolute file: URI for java.io.File.
                val file = File(URI.create(it.toString()))
                try {
                    displayFromFile(file, isSwipeHorizontal, indexPage)
                    loadBannerAds()
                } catch (exception: SecurityException) {
                    dialogPassword?.apply {
                        listenerYes = { password ->
                            displayFromFile(file, isSwipeHorizontal, indexPage, password)
                        }
                        listenerNo = {
                            super.onBackPressed()
                        }
                    }
                    needPassword = true
                    dialogPassword?.show()
                } catch (exception: Exception) {
                    dialogPassword?.apply {
                        listenerYes = { password ->
                            displayFromFile(file, isSwipeHorizontal, indexPage, password)
                        }
                        listenerNo = {
                            super.onBackPressed()
                        }
                    }
                    if (checkIsSecurityProtect(exception.message!!)) {
                        needPassword = true
                        dialogPassword?.show()
                    } else {
                        binding.layoutError.visible()
                    }
                }
            }
        }
    }

    /**
     * Matches Pdfium's message text, e.g. Password required or incorrect password gives true; any
     * other wording counts as a non-password error.
     */
    fun checkIsSecurityProtect(s: String): Boolean {
        return s.contains("Password required or incorrect password")
    }

    /**
     * Loads subscription prices off the main thread and passes them to the callback.
     */
    @SuppressLint("CheckResult")
    fun convertHtmlPriceSubScripting(
        keyPremium: String,
        introductoryPriceInvoke: (
            priceMonth: String,
            priceMonthMicros: Long,
            introductoryPrice: String,
            introductoryPriceMicros: Long,
            introductoryPriceCycles: String,
            subscriptionPeriod: String
        ) -> Unit,
    ) {
        // The prices come from the product details that IAPUtils holds (LoadIntroductoryPrices.kt).
        lifecycleScope.launch(Dispatchers.IO) { loadIntroductoryPrices(keyPremium, introductoryPriceInvoke) }
    }


    /**
     * Reloads the document at page i with the given direction, which is saved. The stored password
     * is used only when one is needed and known; with neither fileModel nor uri nothing happens.
     */
    fun gotoPage(pageByPage: Boolean, i: Int) {
        PreferencesUtils.putBoolean("PAGE_BY_PAGE", pageByPage)
        if (fileModel != null) {
            fileModel?.let {
                if (needPassword && password != "") {
                    displayFromFile(File(it.path), pageByPage, i, password)
                } else {
                    displayFromFile(File(it.path), pageByPage, i)
                }
            }
        } else if (uri != null) {
            val file = File(URI.create(uri.toString()))
            if (needPassword && password != "") {
                displayFromFile(file, pageByPage, i, password)
            } else {
                displayFromFile(file, pageByPage, i)
            }
        }
    }

    /**
     * Builds the offer dialog for productIdOffer. A purchase shows the congrats dialog 500 ms
     * later, at most once per activity, and dismissing the offer hides blockViewAds.
     */
    fun initBottomSheetIap() {
        if (productIdOffer == null) return

        dialogOffer = PdfReadBillingDialog(this, productIdOffer!!) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isDialogCongratShowing) {
                    isDialogCongratShowing = true
                    showDialogCongrats()
                }
            }, 500)

        }

        dialogOffer!!.setOnDismissListener {
            binding.blockViewAds.gone()
        }
    }

    override fun initData() {

    }

    /**
     * Binds click handlers once; the more and share rows are bound later, on each sheet open.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initListener() {
        binding.apply {
            // A tap on the dim background collapses the open sheet.
            bgBtnSheet.setOnClickListener(::onBgClick)
            icBack.setOnClickListener(::onBackClick)
            icShare.setOnClickListener(::onShareClick)

            // The preview fragment gets the password state so it can open a locked file.
            icPagePdf.singleClick {
                analyticsManager.trackEvent("ReadPDFSCR_DocPage_Clicked")
                changeFragment(
                    PreviewPageFragment.newInstance(needPassword, password),
                    "preview"
                )
            }

            // When the extract interstitial is loaded, extraction is passed as its callback;
            // otherwise extraction runs directly.
            layoutMenu.layoutOcr.singleClick {
                analyticsManager.trackEvent("ReadPDFSCR_OCR_Clicked")
                if (interstitialAdsManagerExtractText!!.isLoaded) {
                    interstitialAdsManagerExtractText?.showInterstitial { clickExtractText() }
                } else {
                    clickExtractText()
                }
            }

            // Starts the scanner app when it is installed; otherwise opens the link from remote
            // config.
            layoutMenu.layoutScanPdf.singleClick {
                val launchIntent =
                    packageManager.getLaunchIntentForPackage("com.obrinex.ezscanner.scannertoscanpdf")
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(launchIntent)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse(RemoteConfigUtils.getLinkCrossScanner())
                    startActivity(intent)
                }
            }

            // Without storage permission a dialog offers the permission request. With it, the file
            // path and an AddTextActivity intent go to OpenAddTextEditor on the main dispatcher; a
            // missing file or path shows a toast.
            layoutMenu.layoutAddText.singleClick {
                analyticsManager.trackEvent("ReadPDFSCR_AddTxt_Clicked")
                if (!PermissionUtils.isCheckPermission(this@PdfActivity)) {
                    val dialogPermission =
                        DialogProvidePermission(this@PdfActivity, R.style.dialog).apply {
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            listenerYes = {
                                requestPermission()
                            }
                            listenerNo = {

                            }
                            show()
                            setTextContent(getString(R.string.dialog_permission_content_edit))
                        }
                } else {
                    fileModel?.let {
                        it.path?.let {
                            val intent =
                                Intent(this@PdfActivity, AddTextActivity::class.java)
                            lifecycleScope.launch(Dispatchers.Main) {
                                OpenAddTextEditor(this@PdfActivity, intent, it)()
                            }
                        } ?: run {
                            Util.showToast(
                                this@PdfActivity,
                                getString(R.string.cannot_open_document)
                            )
                        }
                    } ?: run {
                        Util.showToast(
                            this@PdfActivity,
                            getString(R.string.cannot_open_document)
                        )
                    }

                }
            }

            // Same permission gate as add text, but for the annotation editor.
            layoutMenu.layoutComment.singleClick {
                analyticsManager.trackEvent("ReadPDFSCR_Comment_Clicked")
                if (!PermissionUtils.isCheckPermission(this@PdfActivity)) {
                    val dialogPermission =
                        DialogProvidePermission(this@PdfActivity, R.style.dialog).apply {
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            listenerYes = {
                                requestPermission()
                            }
                            listenerNo = {
                            }
                            show()
                            setTextContent(getString(R.string.dialog_permission_content_edit))
                        }
                } else {
                    fileModel?.let {
                        it.path?.let {
                            // This mirrors the add-text flow, but the editor gets a copy of the file
                            // (unlocked when it has a password).
                            val intent = Intent(this@PdfActivity, AnnotationActivity::class.java)
                            lifecycleScope.launch(Dispatchers.Main) {
                                with(OpenAnnotationEditor(this@PdfActivity, it, intent)) { invoke() }
                            }
                        } ?: run {
                            Util.showToast(
                                this@PdfActivity,
                                getString(R.string.cannot_open_document)
                            )
                        }
                    } ?: run {
                        Util.showToast(
                            this@PdfActivity,
                            getString(R.string.cannot_open_document)
                        )
                    }

                }
            }


            imgUndo.singleClick {
            }
            imgRedo.singleClick {
            }

            layoutEditTextAdd.slider.addOnChangeListener(::onTextSizeChange)

            icMore.setOnClickListener(::onMoreClick)
        }

        // Consumes taps on the loading overlay so views beneath it cannot be pressed during an
        // export or print.
        binding.layoutLoading.setOnClickListener(::onEmptyClick)
    }

    /**
     * Reads the intent, sets theme and password dialog, loads the document and then sets up ads,
     * snackbar, theme, screenshot tracking and the offer. The dialog must exist before displayPDF,
     * and the interstitial managers before any back press.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Counts visits to the reader; countBackMain reads the new value below.
        Hawk.put("COUNT_TIME_BACK_FROM_READER", Hawk.get("COUNT_TIME_BACK_FROM_READER", 0) + 1)
        typeFromNotification = intent.getStringExtra("INTENT_TYPE_FROM_NOTIFICATION") ?: ""
        isFromNotify = intent.getBooleanExtra("IS_FROM_NOTIFY_SPLASH", false)
        isDark = PreferencesUtils.getBoolean("NIGHT_MODE", false)
        isDarkModeOutside = PreferencesUtils.getBoolean("DARK_MODE", false)
        // The 20-day notification turns night mode on and saves it.
        if (isFromNotify && typeFromNotification == "TYPE_FROM_NOTIFICATION_20_DAY") {
            isDark = true
            PreferencesUtils.putBoolean("NIGHT_MODE", true)
        }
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
        // Files from outside the app drive the set-default flow. If the user had ignored it,
        // success is checked; otherwise, with no default app, the sheet is shown and the
        // notification request is scheduled for the next app open.
        if (uri != null || isOutSource) {
            analyticsManager.trackEvent(EventManager.readPdfOutAppShow())
            val isIgnore = Hawk.get("IS_IGNORE_SET_DEFAULT", false)
            if (isIgnore) {
                checkSetDefaultSuccess()
            }
            if (!isIgnore && isDontHaveDefaultApp()) {
                showBottomSheetSetDefault()
                Hawk.put(
                    "COUNT_NEXT_SESSION_REQUEST_NOTIFY",
                    Hawk.get("OPEN_APP_N_TH", 0) + 1
                )
            } else {
                Hawk.put("IS_IGNORE_SET_DEFAULT", false)
            }
            // The notification permission is requested when this open is the scheduled one; Hawk
            // returns null if none was scheduled, which never matches.
            if (Hawk.get(
                    "OPEN_APP_N_TH",
                    0
                ) == Hawk.get<Int?>("COUNT_NEXT_SESSION_REQUEST_NOTIFY")
            ) {
                getNotification33()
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
        appOpenManager.registerObserver(this)
        openAdsShowed = false
        startTime = System.currentTimeMillis()
        mainViewModel.dataName.value = fileModel?.name
        binding.bottomSheet.switchMode.isChecked = isDark
        initBottomSheet()
        initBottomSheetShare()
        // Resumes at the page stored for this file. Rename and delete are hidden for cached copies
        // or without storage permission.
        fileModel?.let {
            val currentPage = getCurrentPage(it, db)
            val isPageByPage = PreferencesUtils.getBoolean("PAGE_BY_PAGE", false)
            displayPDF(isPageByPage, currentPage)
            if (it.path.contains(Constants.CACHE_PDF) || !PermissionUtils.isCheckPermission(this)) {
                binding.bottomSheet.viewLineBottom.gone()
                binding.bottomSheet.layoutRename.gone()
                binding.bottomSheet.layoutDelete.gone()
            }
        }
        Log.d("LAM", "initView:path " + fileModel?.path)
        // Created after displayPDF; onBackPressed and lifecycleStart read them.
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

        // Non-buyers get the banner area, preloaded ads and a cross button whose label and icon
        // follow remote config: 1 means scan, anything else signature.
        if (!isBoughIAP()) {
            binding.layoutAds.visible()
            loadAds()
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
            // The duration 0 is Snackbar.LENGTH_LONG.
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
        // Screenshots are only tracked; the callback returns null.
        screenshotObserver?.actionScreenShot = {
            analyticsManager.trackEvent("ReadPDFSCR_Screenshot_Clicked")
            null
        }
        setupProduct()
        dialogAddText.listenerDone = InitViewStickerUpdate(this)
    }
    /**
     * Remembers that an app-open ad was shown so onRestart can treat the next back as ad-opened.
     */
    override fun lifecycleShowAd() {
        if (isActive()) {
            openAdsShowed = true
            showViewLoading()
        }
    }
    /**
     * Shows an app-open ad only while active, with no interstitial showing, not printing and not
     * purchased. An Admob ad is preferred over the cross ad.
     */
    override fun lifecycleStart(
        appOpenAd: AppOpenAd?,
        crossOpenAd: EcoAppOpenAd?,
        appOpenManager: AppOpenManager
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (this@PdfActivity.isActive()) {
                if (!interstitialAdsManager.isShowAds && !interstitialAdsManagerBackOutSize.isShowAds
                    && !intersFromConvert.isShowAds && !isInPrintMode && !isBoughIAP()
                ) {
                    if (appOpenAd != null) {
                        showViewLoading()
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
    /**
     * Removes the loading view when the app-open flow stops.
     */
    override fun lifecycleStop() {
        if (isActive()) {
            goneViewLoading()
        }
    }
    /**
     * Runs when the document opened: closes the password dialog, marks the password accepted,
     * hides error and progress views, stores the page count and applies night mode.
     */
    override fun loadComplete(nbPages: Int) {
        trackingOutInShow(nbPages)
        dialogPassword?.dismiss()
        enterSuccessPW = true
        binding.layoutError.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        DialogLoadingUtils.showDialogLoading(this, false)
        pageCount = nbPages
        darkMode(isDark)
    }
    override fun observable() {
    }

    /**
     * Pages chosen in the preview fragment reload the document in the current direction.
     */
    fun movePageFromPreview(page: Int) {
        gotoPage(isPageByPage, page)
    }

    /**
     * Pops fragments first, then collapses the more sheet. In-app files finish with an optional
     * interstitial; files from outside go to MainActivity, also with an optional interstitial.
     */
    override fun onBackPressed() {

        if (supportFragmentManager.backStackEntryCount > 0) {
            if (supportFragmentManager.backStackEntryCount == 1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }
            supportFragmentManager.popBackStack()
        } else {
            Hawk.put("BACK_TO_MAIN_FROM_READER", true)
            (application as PdfApplication).isCreatedPdf = isCreatedPdf

            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                val buyTime = isBoughIAP()
                // Reads as (uri == null && !isOutSource) || error, so a file from outside that
                // failed to load also finishes instead of returning to MainActivity.
                if (uri == null && !isOutSource || error) {
                    timeInScreen = System.currentTimeMillis() - startTime
                    // A screen opened by an ad and left within 60 s gets no interstitial, e.g.
                    // 45000 ms goes straight back.
                    if (openByAds && timeInScreen < 60000) {
                        if (isShowRate) {
                            // Lets the caller know the rate dialog may follow.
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
                                // The convert ad needs the password accepted or not needed, at
                                // least 3000 ms on screen, and no convert ad shown before.
                                if (((needPassword && enterSuccessPW) || !needPassword) && timeInScreen >= 3000 && !isShowAdsConvert) {
                                    // Closing the ad or failing to show it both finish the screen.
                                    intersFromConvert.onAdClosed = {
                                        super.onBackPressed()
                                    }
                                    intersFromConvert.setListener(object : InterstitialAdListener() {
                                            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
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
                                // Same password and 3000 ms rules for the back-file ad, which also
                                // needs the InterBackFile flag.
                                if (((needPassword && enterSuccessPW) || !needPassword) && timeInScreen >= 3000) {
                                    val showInterBackFile = Hawk.get("InterBackFile", true)
                                    if (showInterBackFile) {
                                        interstitialAdsManager.onAdClosed = { super.onBackPressed() }
                                        interstitialAdsManager.setListener(object : InterstitialAdListener() {
                                                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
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
                    if (buyTime) {
                        backToMain()
                    } else {
                        if (isCreatedPdf) {
                            //CONVERT: show inter back
                            if (!isShowAdsConvert) {
                                intersFromConvert.setListener(object : InterstitialAdListener() {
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
                            // InterBackFileOutsize switches the interstitial off for files from
                            // outside the app.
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

    /**
     * Entering landscape hides the banner and remembers whether it was shown; returning to
     * portrait shows it again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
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

    /**
     * Releases the banner and the screenshot observer before the activity is torn down.
     */
    override fun onDestroy() {
        baseContext = null
        if (::bannerAdsUtils.isInitialized) {
            bannerAdsUtils.release()
        }
        unregisterScreenshotObserver()
        super.onDestroy()

    }

    /**
     * Shows the error layout unless a password was already required. A password failure clears
     * error and asks again; the accepted password reloads the current page through gotoPage. The
     * banner is hidden in every case.
     */
    override fun onError(t: Throwable?) {
            error = true
            if (!needPassword) {
                binding.layoutError.visible()
            }
            // A security-protected failure is not kept as an error, so back navigation does not
            // take the error path, and the password dialog asks (again) for the password.
            if (checkIsSecurityProtect(t!!.message!!)) {
                error = false
                dialogPassword?.setIsShowAgain(true)
                needPassword = true
                dialogPassword?.listenerYes = { pw ->
                    password = pw
                    gotoPage(PreferencesUtils.getBoolean("PAGE_BY_PAGE", false), pageNumber)
                }
                dialogPassword?.listenerNo = { super.onBackPressed() }
                dialogPassword?.show()
            }
            binding.progressBar.gone()
            binding.layoutAds.gone()
            binding.containerAdsCross.gone()
    }

    /**
     * The last-page event fires once. In page-by-page mode a lower page than before counts as
     * swipe left, a higher one as swipe right, e.g. 3 to 2 is left. The page is then saved for the
     * file.
     */
    override fun onPageChanged(page: Int, pageCount: Int) {
        if (page == pageCount - 1&& !scrollToLastPage) {
            analyticsManager.trackEvent("ReadPDFSCR_LastPage_Show")
            scrollToLastPage = true
        }
        if (PreferencesUtils.getBoolean(
                "PAGE_BY_PAGE",
                false
            )) {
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
        fileModel?.let { stateCurrentPage(this.fileViewModel,it, db,pageNumber) }
    }

    override fun onPageError(page: Int, t: Throwable?) {
    }

    override fun onPageScrolled(page: Int, positionOffset: Float) {
    }

    /**
     * Pauses banner refresh with the activity; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        if (::bannerAdsUtils.isInitialized) {
            bannerAdsUtils.pauseBanner()
        }
    }

    override fun onRemoveCrossClicked() {
        openPaywall("Pdf")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Notifications are set up only when request 123 comes back granted.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupNotification()
            }
        }
    }

    /**
     * After an app-open ad, returning counts as opened by ads, so an early back skips
     * interstitials.
     */
    override fun onRestart() {
        super.onRestart()
        if (openAdsShowed) {
            openByAds = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (::bannerAdsUtils.isInitialized) {
            bannerAdsUtils.resumeBanner()
        }
    }

    /**
     * Re-registers this screen only when the manager already holds an observer, e.g. after another
     * screen took it over.
     */
    override fun onStart() {
        if (appOpenManager.appOpenManagerObserver != null) {
            appOpenManager.registerObserver(this)
        }
        super.onStart()
    }

    /**
     * Toggles full screen on a tap and returns false so the viewer still handles the tap itself.
     */
    override fun onTap(e: MotionEvent?): Boolean {
        if (isInUpdateAnimation || isUpdatingUiPdfView) return false
        isFullScreen = !isFullScreen
        setFullScreen()
        if (heightToolbar == 0f || heightPdfView == 0f || heightBottombar == 0f) isFullScreen = !isFullScreen
        return false
    }

    /**
     * Picks the offer product. The second entry goes to users past their first open, unless a
     * stored ProductIdOffer array replaces the defaults. The 1-day and 15-day notifications
     * override the choice, and prices load once billing is ready.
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
                Hawk.get("ProductIdOffer", arrProductOffer)[1]
            } else {
                Hawk.get("ProductIdOffer", arrProductOffer)[0]
            }

        if (typeFromNotification == "TYPE_FROM_NOTIFICATION_1_DAY") {
            productIdOffer = "sub_1week_discount"
        } else if (typeFromNotification == "TYPE_FROM_NOTIFICATION_15_DAY") {
            productIdOffer = "sub_1week_249"
        }

        initBottomSheetIap()
        val isOpenBottomFromNotify = typeFromNotification == "TYPE_FROM_NOTIFICATION_1_DAY"
                || typeFromNotification == "TYPE_FROM_NOTIFICATION_15_DAY"

        // Billing starts only after remote config is ready or when arriving from an offer
        // notification; a buyer found in the callback stops there.
        if (RemoteConfigUtils.isSetupIapConfigDone || isOpenBottomFromNotify) {
            IAPUtils.getInstance().init(this, { callbackFlag ->
                runOnUiThread {
                    if (isBoughIAP()) {
                        return@runOnUiThread
                    }
                    if (callbackFlag) {
                        convertHtmlPriceSubScripting(
                            productIdOffer!!, SetupProductPrices(isOpenBottomFromNotify, this)
                        )
                    }
                }
            }, null, null)
        }
    }

    /**
     * Saves IS_PURCHASED, clears IAPUtils and shows a full-screen transparent congrats dialog
     * unless the activity is finishing. The animation view is visible only while it plays, and a
     * tap anywhere or on start now closes it.
     */
    @SuppressLint("InflateParams")
    fun showDialogCongrats() {
        PreferencesUtils.putBoolean("IS_PURCHASED", true)
        IAPUtils.getInstance().clear()
        val dialog = Dialog(this)

        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_congrat_iap, null, false)

        val lottieIapCongrat = view.findViewById<LottieAnimationView>(R.id.lottieIapCongrat)!!
        val txtStartNow = view.findViewById<TextView>(R.id.txtStartNow)!!
        val layoutRoot = view.findViewById<ConstraintLayout>(R.id.layoutRoot)!!

        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog.setCancelable(true)

        // Show event
        analyticsManager.trackEvent(EventManager.mainCongratIapShow())

        if (!this.isFinishing) {
            dialog.show()
        }

        // Event
        txtStartNow.setOnClickListener {
            analyticsManager.trackEvent(EventManager.mainCongratIapStartNow())
            dialog.dismiss()
        }
        lottieIapCongrat.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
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

        layoutRoot.setOnClickListener {
            dialog.dismiss()
        }
    }


    /**
     * Recolours the toolbar, backgrounds, icons and menu labels for app-wide dark or light mode.
     * Both branches set the same views, so switching back restores them fully.
     */
    fun updateDarkThemeOutside(isDarkTheme: Boolean) {
        if (isDarkTheme) {
            binding.statusView.setBackgroundResource(R.color.color_1D1D27)
            binding.layoutTitle.setBackgroundResource(R.color.color_1D1D27)
            binding.layoutPdf.setBackgroundResource(R.color.color_1D1D27)
            binding.layoutMenu.layoutMenu.setBackgroundResource(R.color.color_1D1D27)
            setDarkModeForBottomSheet(true)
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
            setDarkModeForBottomSheet(false)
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

    /**
     * The base class inflates the layout through this.
     */
    override fun viewBinding(): ActivityPdfBinding {
        return ActivityPdfBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Stores the path first so whichever launcher answers can export that file once permission is
     * granted.
     */
    internal fun requestStoragePermission(pathSaveImage: String) {
        this.pathSaveImage = pathSaveImage
        if (PermissionUtils.neverAskAgainSelected(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            PermissionUtils.openAppSettings(this) { intent ->
                appSettingsLauncher.launch(intent)
            }
        }else{
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
