package com.obrinex.pdfreader.ui.screen.pdf

import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.databinding.ActivityPdfBinding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogPassword
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.ads.AppOpenManager
import com.zendaria.tracker.analystic.Event
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.github.barteksc.pdfviewer.listener.OnScaleListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.scroll.CallbackTracking
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfActivity : BaseActivity<ActivityPdfBinding>(), OnPageChangeListener, OnLoadCompleteListener,
    OnPageErrorListener, OnTapListener, OnPageScrollListener, OnErrorListener,
    AppOpenManager.AppOpenManagerObserver {

    private var uri: Uri? = null

    private var pageCount: Int = 0
    private var pageNumber: Int = 0
    private var isFullScreen: Boolean = false
    private var isOutSource: Boolean = false
    private var isPageByPage = false
    private var isBlockExtract: Boolean = false

    var fileModel: FileModel? = null
    private var isDark = false
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    lateinit var bottomSheetShareBehavior: BottomSheetBehavior<ConstraintLayout>
    private var password = ""
    private val db by lazy {  AppDatabase.getInstance(applicationContext)}
    private var dialogPassword: DialogPassword? = null

    /**
     * Opens a separate Pdfium handle on the file so text can be extracted independently of the
     * viewer's own document. It uses the password remembered by displayFromFile.
     */
    private fun clickExtractText() {
        val pdfiumCore = PdfiumCore(this@PdfActivity)
        var pdfDocument: PdfDocument? = null
        // File access runs on IO. If fileModel is null, nothing happens and extractPdfText is
        // never called.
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
                        // Written from the IO coroutine and read in finally. It stays null if
                        // opening fails.
                        pdfDocument = pdfiumCore.newDocument(parcelFileDescriptor, activity.password)
                    }
                } catch (e: SecurityException) {
                    // Report the security failure on the main thread. The finally block below
                    // still runs afterwards.
                    withContext(Dispatchers.Main) {
                        onExtractSecurityFailure(this@PdfActivity)
                    }
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } finally {
                    // This always runs, even after an exception, so extractPdfText must accept a
                    // null document.
                    withContext(Dispatchers.Main) {
                        extractPdfText(pdfDocument, this@PdfActivity)
                    }
                }
            }
        }
    }

    /**
     * Copies the file beside the source with a timestamp suffix, e.g. "/docs/a.pdf" becomes
     * "/docs/a_ecoedited_1700000000000.pdf". If the name has no ".", the suffix is appended to the
     * whole path.
     */
    private fun copyFile(source: String): String {
        val newPath = source.substringBeforeLast(".") +
                "_ecoedited_" + System.currentTimeMillis() + ".pdf"

        // Opened outside the try, so a missing source throws to the caller instead of being
        // recorded.
        val inputStream = FileInputStream(source)
        try {
            val outputStream = FileOutputStream(newPath)
            try {
                val buffer = ByteArray(1024)
                var read: Int
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                outputStream.close()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            inputStream.close()
        }

        // The new path is returned even when copying failed and was only recorded, so the file may
        // be partial or empty.
        return newPath
    }

    // ================================ viewer
    private fun displayFromFile(
        file: File,
        pageByPage: Boolean,
        defaultPage: Int,
        pw: String = ""
    ) {
        // An empty pw keeps the previously stored password, so a later reload without pw still
        // reuses it.
        if (pw != "") password = pw
        Log.d("LAM","displayFromFile")
        // Y position at ACTION_DOWN, compared on ACTION_UP to find the swipe direction.
        var y1 = 0f
        binding.pdfView.fromFile(file,object :FileLoadCallback{
            override fun onLoadComplete(pdfDoc: PdfDocument, nbPages: Int) {

                binding.layoutContainerOnboarding.viewPagerMemory.overScrollMode = View.OVER_SCROLL_NEVER


            }

            override fun onLoadError(t: Throwable, document: PdfDocument) {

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
                override fun onInitiallyRendered(nbPages: Int) {
                    // Once the first render is done, the current page is re-fitted to the view
                    // width.
                    binding.pdfView.fitToWidth(binding.pdfView.currentPage)
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // In landscape the ad containers are hidden to leave room for the page.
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
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Blocks text extraction while a finger is down.
                        isBlockExtract = true
                        y1 = event.y
                    }

                    MotionEvent.ACTION_UP -> {
                        isBlockExtract = false
                        val diffY: Float = event.y - y1
                        // Moves of 20 px or less count as taps, not swipes.
                        if (abs(diffY) > 20) {
                            // Swiping up enters full screen, but only for documents with more than
                            // one page.
                            if (diffY < 0) {
                                if (isFullScreen) return@onTouch
                                if (pageCount > 1) {
                                    isFullScreen = true
                                    setFullScreen()
                                }
                            } else if (diffY > 0) {
                                // Swiping down leaves full screen only while on the first page.
                                if (!isFullScreen) return@onTouch
                                if (pageNumber == 0 && pageCount > 1) {
                                    isFullScreen = false
                                    setFullScreen()
                                }
                            }
                        }
                    }
                }
            }
            .pageFling(false)
            .pageSnap(true)
            .scrollHandle(null)
            .enableAntialiasing(true)
            .pageFitPolicy(FitPolicy.BOTH)
            .load()
        // Night mode is set after load(), so pages are reloaded to render in the dark colours.
        if (isDark){
            binding.pdfView.setNightMode(isDark)
            binding.pdfView.loadPages()
        }
    }

    private fun onEditPdfResult(it: ActivityResult) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                val file = fileModel ?: return
                // Reload at the page being viewed so the edited file opens in the same place.
                val currentPage: Int = binding.pdfView.getCurrentPage()
                // A protected file is reopened with the stored password and the saved PAGE_BY_PAGE
                // preference rather than isPageByPage.
                if (password.isNotEmpty()) displayFromFile(File(file.path), PreferencesUtils.getBoolean("PAGE_BY_PAGE", false),currentPage, password)
                else displayPDF(isPageByPage, currentPage)
                Log.d("LAM",":path ${file.path}")
                // Refreshes the edited file's record off the main thread after the viewer reload
                // has started.
                lifecycleScope.launch(Dispatchers.IO) { refreshEditedFile(this@PdfActivity, file) }
            }

            // Result code 125 from the edit screen closes the viewer.
            125 -> { finish() }
        }
    }

    private fun hideMenuAddText() {
        binding.layoutMenuEdit.visibility = View.GONE
        binding.layoutEditTextAdd.layoutEditTextAdd.visibility = View.GONE
        binding.fabAddText.visibility = View.GONE
        binding.tvTapToAddText.visibility = View.GONE
        binding.stickerView.visibility = View.GONE
        binding.tvTitle.visibility = View.GONE
        binding.pdfView.isEnabled = true
    }

    private fun hideMenuBar() {
        binding.icPagePdf.visibility = View.GONE
        binding.icShare.visibility = View.GONE
        binding.icMore.visibility = View.GONE
        binding.layoutMenu.layoutMenu.visibility = View.GONE
    }

    private fun initBottomSheet() {
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.bottomSheet.layoutBottomSheet)
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback(this))
        // The sheet can only be moved from code, never dragged by the user.
        bottomSheetBehavior.isDraggable = false
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            analyticsManager.trackEvent(Event("ORIENTATION_LANDSCAPE", Bundle()))
            analyticsManager.trackEvent(EventManager.readPdfFullScreenShowed())
        } else
            analyticsManager.trackEvent(Event("ORIENTATION_PORTRAIT", Bundle()))
        // Delete is dimmed and disabled for files opened by URI or from another app.
        if (uri != null || isOutSource) {
            binding.bottomSheet.layoutBottomSheet.findViewById<View>(R.id.layout_delete).apply {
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

    private fun initBottomSheetShare() {
        bottomSheetShareBehavior =
            BottomSheetBehavior.from(binding.bottomSheetShare.layoutBottomSheet)
        bottomSheetShareBehavior.setBottomSheetCallback(bottomSheetShareCallback(this))
        bottomSheetShareBehavior.isDraggable = false
    }

    private fun initDialogPassword() {
        dialogPassword = DialogPassword(this, R.style.dialog)
        // Keeps the keyboard shown whenever the password dialog is visible.
        dialogPassword?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialogPassword?.setOnDismissListener {
            onDialogPasswordDismiss(this@PdfActivity, it)

        }
    }


}
