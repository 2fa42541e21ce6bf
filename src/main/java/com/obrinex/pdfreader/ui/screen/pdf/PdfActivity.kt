package com.obrinex.pdfreader.ui.screen.pdf

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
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
import com.obrinex.pdfreader.tracking.AnalyticsManager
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

/**
 * Reader screen. It takes its own callbacks for page change, load, page error, tap, scroll and
 * error, and observes app-open ad events.
 */
class PdfActivity : BaseActivity<ActivityPdfBinding>(), OnPageChangeListener,
    OnLoadCompleteListener, OnPageErrorListener, OnTapListener, OnPageScrollListener,
    OnErrorListener, AppOpenManager.AppOpenManagerObserver {

    private val fileViewModel: FileViewModel by viewModel()
    private val mainViewModel: MainViewModel by inject()
    val analyticsManager: AnalyticsManager by inject()

    var isFullScreen = false
    var isOutSource: Boolean = false

    var needPassword = false
    var password: String = ""
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    lateinit var bottomSheetShareBehavior: BottomSheetBehavior<ConstraintLayout>
    private var enterSuccessPW = false
    lateinit var textSticker: TextSticker
    private var darkTheme = false
    private var isDark = false


    var isInPrintMode = false
    private var isInRenameMode =
        false

    private var isCreatedPdf = false
    private var baseContext: Context? = null
    private var isFromNotify = false
    var pageCount = 0
    var pageNumber = 0
    private var productIdOffer: String? = null
    private lateinit var interstitialAdsManager: InterstitialAdsManager
    private lateinit var interstitialAdsManagerBackOutSize: InterstitialAdsManager
    private var fileModel: FileModel? = null
    private var uri: Uri? = null
    private lateinit var appOpenManager: AppOpenManager


    private var openByAds = false
    private var openAdsShowed = false
    private var isShowRate = false
    private var isDialogCongratShowing = false
    private var heightToolbar = 0f
    private var heightBottombar = 0f
    var dialogOffer: PdfReadBillingDialog? = null

    private var dialogPassword: DialogPassword? = null

    private var dialogGotoPage: DialogGotoPage? = null
    private var countBackMain = 0
    private var isUpdatingUiPdfView = false
    private var isInUpdateAnimation = false
    private var isPageByPage = false
    private var scrollToLastPage = false
    private var adsVisible = true
    private var timeInScreen = 0L

    private var typeFromNotification = ""


    private val textSizeDefault = 24f

    private var error = false

    val editPdfLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Whatever the result code, the edit result goes to the first visible FragmentEdit. If
            // none is visible, it is dropped.
            supportFragmentManager.fragments.filterIsInstance<FragmentEdit>()
                .firstOrNull { it.isVisible }?.onSuccessAddText()

        }

    private val db: AppDatabase by inject()
    private val resultLauncherSettings: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    private val requestStoragePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    private val requestAccessAllFilePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { }


    private var startTime = System.currentTimeMillis()
    private var isDarkModeOutside = false

    private var heightPdfView = -1f

    private val dialogAddText: DialogAddText by lazy {
        DialogAddText(
            this,
            R.style.dialog
        )
    }

    var selectedColorPosition = 0
    private var interstitialAdsManagerExtractText: InterstitialAdsManager? = null
    private var isBlockExtract = false
    private var pathSaveImage = ""
    private val launcher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
        }

    private lateinit var bannerAdsUtils: BannerAdsUtils
    private val launcher2: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    private lateinit var intersFromConvert: InterstitialAdsManager
    private var isShowAdsConvert = false

    /**
     * Sends the open file by email. Without a fileModel, only the error toast is shown.
     */
    private fun actionFeedback() {
        if (fileModel != null) {
            val uriForFile = FileProvider.getUriForFile(
                this,
                "$packageName.provider",
                File(fileModel!!.path)
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.type = "application/pdf"
            // Limited to the Gmail package. If Gmail is missing, startActivity throws and the
            // catch shows the error toast.
            intent.setPackage("com.google.android.gm")
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sent_with_pixpdf_pdf_reader))
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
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
     * Hands the file to the system print service. Reading or unlocking happens on IO, and the
     * print call happens on Main.
     */
    private fun actionPrint(path: String) {
        isInPrintMode = true
        binding.layoutLoading.isVisible = true
        lifecycleScope.launch(Dispatchers.IO) {
            // Password-protected files are printed from an unlocked copy in the cache
            val file: File? = try {
                if (needPassword) {
                    // The fixed name means each print overwrites the previous unlocked copy in the
                    // cache.
                    val unlockedFile = File(cacheDir, "temp_print_unlocked.pdf")
                    FileUtils.unlockPdf(this@PdfActivity, File(path), password)?.use { input ->
                        FileOutputStream(unlockedFile).use { output -> input.copyTo(output) }
                    }
                    unlockedFile
                } else {
                    File(path)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
            withContext(Dispatchers.Main) {
                binding.layoutLoading.isVisible = false
                // The file is null only when preparing it threw. isInPrintMode is reset here and
                // nowhere else in this method.
                if (file == null) {
                    isInPrintMode = false
                    Toast.makeText(this@PdfActivity, getString(R.string.error), Toast.LENGTH_SHORT).show()
                    return@withContext
                }
                val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                printManager.print(file.name, object : PrintDocumentAdapter() {
                    override fun onLayout(
                        oldAttributes: PrintAttributes?,
                        newAttributes: PrintAttributes?,
                        cancellationSignal: CancellationSignal?,
                        callback: PrintDocumentAdapter.LayoutResultCallback,
                        extras: Bundle?
                    ) {
                        // A cancelled layout must report onLayoutCancelled and must not also
                        // finish.
                        if (cancellationSignal?.isCanceled == true) {
                            callback.onLayoutCancelled()
                            return
                        }
                        val info = PrintDocumentInfo.Builder(file.name)
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .build()
                        // Passing true marks the layout as changed, so the framework goes on to
                        // request onWrite.
                        callback.onLayoutFinished(info, true)
                    }

                    override fun onWrite(
                        pages: Array<out PageRange>?,
                        destination: ParcelFileDescriptor,
                        cancellationSignal: CancellationSignal?,
                        callback: PrintDocumentAdapter.WriteResultCallback
                    ) {
                        try {
                            // The whole file is streamed whatever page ranges were asked for. That
                            // is why ALL_PAGES is reported below.
                            FileInputStream(file).use { input ->
                                FileOutputStream(destination.fileDescriptor).use { output ->
                                    input.copyTo(output)
                                }
                            }
                            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                        } catch (e: Exception) {
                            // The message can be null when the exception carries none.
                            callback.onWriteFailed(e.message)
                        }
                    }
                }, null)
            }
        }
    }

    /**
     * Renders every page to a JPEG under the app's external Pictures folder. The folder is named
     * after the file without its extension.
     */
    private fun actionSaveAsImage(path: String) {
        val layoutLoading: LinearLayoutCompat = binding.layoutLoading
        layoutLoading.visible()
        lifecycleScope.launch(Dispatchers.IO) {
            // Saving the same file again reuses this folder. Same-named pages are overwritten and
            // other files are not removed.
            val outputDir = File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                File(path).nameWithoutExtension
            )
            val saved = try {
                outputDir.mkdirs()
                // PdfRenderer cannot open password-protected files. That failure lands in the
                // catch below and shows the error toast.
                ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                    PdfRenderer(descriptor).use { renderer ->
                        for (index in 0 until renderer.pageCount) {
                            // PdfRenderer allows only one open page at a time. use() closes each
                            // page before the next one opens.
                            renderer.openPage(index).use { page ->
                                val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                                // A new bitmap is transparent and JPEG has no alpha. The white
                                // fill keeps blank page areas white in the output.
                                bitmap.eraseColor(Color.WHITE)
                                // With null clip and transform, the page is scaled to fill the
                                // whole bitmap.
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                FileOutputStream(File(outputDir, "page_${index + 1}.jpg")).use {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                                }
                                // Recycling each page's bitmap keeps peak memory near one page
                                // bitmap rather than the whole document.
                                bitmap.recycle()
                            }
                        }
                    }
                }
                // pathSaveImage changes only when every page was written.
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
     * Renders every page to a JPEG in the cache and offers them all in one multi-item share.
     */
    private fun actionShareAsImage(path: String) {
        val layoutLoading: LinearLayoutCompat = binding.layoutLoading
        layoutLoading.visible()
        lifecycleScope.launch(Dispatchers.IO) {
            val outputDir = File(cacheDir, "share_images")
            val uris = try {
                // Clearing first removes images left from an earlier share before this document's
                // pages are written.
                outputDir.deleteRecursively()
                outputDir.mkdirs()
                val images = ArrayList<Uri>()
                ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                    PdfRenderer(descriptor).use { renderer ->
                        for (index in 0 until renderer.pageCount) {
                            renderer.openPage(index).use { page ->
                                val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                                bitmap.eraseColor(Color.WHITE)
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                val image = File(outputDir, "page_${index + 1}.jpg")
                                FileOutputStream(image).use {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                                }
                                bitmap.recycle()
                                // getUriForFile needs an authority and path that match a declared
                                // FileProvider, or it throws. Here that throw is caught as a
                                // failed share.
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
                // A document with zero pages yields an empty list and is treated like a failure.
                if (uris.isNullOrEmpty()) {
                    Toast.makeText(this@PdfActivity, getString(R.string.error), Toast.LENGTH_SHORT).show()
                    return@withContext
                }
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "image/*"
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                // Receiving apps get read access to the content URIs only through this grant.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    startActivity(Intent.createChooser(intent, null))
                } catch (e: Exception) {
                    Toast.makeText(this@PdfActivity, getString(R.string.error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun animBg(show: Boolean) {
        if (show) {
            // The view is made visible before it fades in to full alpha over 80 ms.
            binding.bgBtnSheet.isVisible = show
            val animator: ViewPropertyAnimator = binding.bgBtnSheet.animate()
            animator.duration = 80L
            animator.alpha(1f)
        } else {
            val animator: ViewPropertyAnimator = binding.bgBtnSheet.animate()
            animator.duration = 80L
            // Visibility is cleared only after the fade-out ends. Otherwise the fade would not be
            // seen.
            animator.alpha(0f).withEndAction {
                binding.bgBtnSheet.isVisible = show
            }
        }
    }

    private fun backToMain() {
        // The flag is written to Hawk before MainActivity starts and survives the finish() below.
        Hawk.put("BACK_TO_MAIN_FROM_READER", true)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra(Constants.IS_FROM_PDF_SCREEN, true)
        startActivity(intent)
        // Finishing keeps the reader off the back stack under the new MainActivity.
        finish()
    }

    private fun changeFragment(fragment: Fragment, tag: String) {
        // Any overlay fragment locks the screen to portrait. This method does not restore the
        // orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (isFullScreen) {
            // In full-screen mode the navigation bar is shown again so the fragment can be used.
            Util.showNavigationBar(this)
        }
        // Using add rather than replace keeps the PDF view underneath. The back-stack entry lets
        // Back remove the fragment.
        supportFragmentManager.beginTransaction()
            .add(R.id.containerFragment, fragment)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * Shows a success toast only when this app now opens PDFs by default.
     */
    private fun checkSetDefaultSuccess() {
        // The welcome PDF is used only to build a content URI to resolve.
        val file = copyAssetPdfToCache(this, "welcome.pdf")
        val uriForFile = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uriForFile, "application/pdf")
        // When no default is set, resolveActivity returns the system chooser, whose package is not
        // ours. So the toast appears only when this app is the default handler.
        if (intent.resolveActivity(packageManager).packageName == packageName) {
            Util.showToast(this, getString(R.string.set_default_success))
        }
    }

}
