package com.obrinex.pdfreader.ui.screen.pdf

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityPdfBinding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.ui.screen.iap.PdfReadBillingDialog
import com.obrinex.pdfreader.ui.screen.main.viewmodel.MainViewModel
import com.obrinex.pdfreader.ui.screen.pdf.addtext.AddTextActivity
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogProvidePermission
import com.obrinex.pdfreader.ui.screen.pdf.preview.PreviewPageFragment
import com.obrinex.pdfreader.ui.view.sticker.TextSticker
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.net.URI

class PdfActivity : BaseActivity<ActivityPdfBinding>(), OnPageChangeListener,
    OnLoadCompleteListener, OnPageErrorListener, OnTapListener, OnPageScrollListener, OnErrorListener,
    AppOpenManager.AppOpenManagerObserver {
    private var isDialogCongratShowing = false
    lateinit var textSticker: TextSticker
    var pathSaveImage: String = ""
    var selectedColorPosition = 0
    var dialogOffer: PdfReadBillingDialog? = null
    var interstitialAdsManagerExtractText: InterstitialAdsManager? = null
    var fileModel: FileModel? = null
    var typeFromNotification: String = ""
    var needPassword = false
    var password: String = ""

    var heightToolbar = 0f
    val textSizeDefault = 0f
    lateinit var launcher: ActivityResultLauncher<String>
    lateinit var launcher2: ActivityResultLauncher<Intent>
    var uri: Uri? = null
    var productIdOffer: String? = null
    val mainViewModel: MainViewModel by viewModels()


    fun gotoPage(pageByPage: Boolean, i: Int) {
        // The page-by-page choice is saved before the document reloads, so it persists even if
        // opening the file fails.
        PreferencesUtils.putBoolean("PAGE_BY_PAGE", pageByPage)
        // A FileModel takes precedence over the Uri. When both are null, nothing is displayed.
        if (fileModel != null) {
            fileModel?.let {
                // The password is passed only when one is required and was actually entered. An
                // empty password falls back to the plain open.
                if (needPassword && password != "") {
                    displayFromFile(File(it.path), pageByPage, i, password)
                } else {
                    displayFromFile(File(it.path), pageByPage, i)
                }
            }
        } else if (uri != null) {
            // The Uri is turned into a java.net.URI and then a File, so it must use the "file"
            // scheme; any other scheme makes the File constructor throw IllegalArgumentException.
            val file = File(URI.create(uri.toString()))
            if (needPassword && password != "") {
                displayFromFile(file, pageByPage, i, password)
            } else {
                displayFromFile(file, pageByPage, i)
            }
        }
    }

    fun initBottomSheetIap() {
        // Without a product id, dialogOffer stays null, so callers must null-check it.
        if (productIdOffer == null) return

        dialogOffer = PdfReadBillingDialog(this, productIdOffer!!) {
            // The congratulations dialog is posted 500 ms later on the main thread. The flag lets
            // it show at most once per activity instance, because nothing here resets it.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isDialogCongratShowing) {
                    isDialogCongratShowing = true
                    showDialogCongrats()
                }
            }, 500)

        }

        // Dismissing the offer dialog hides the overlay that blocks the ad area.
        dialogOffer!!.setOnDismiss {
            binding.blockViewAds.gone()
        }
    }

    override fun initData() {

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initListener() {
        binding.apply {
            // This empty listener consumes taps so they don't reach the views under the sheet.
            bgBtnSheet.setOnClickListener {}
            icBack.setOnClickListener {
                finish()
            }
            icShare.setOnClickListener {
            }

            icPagePdf.singleClick {
                analyticsManager.trackEvent("ReadPDFSCR_DocPage_Clicked")
                changeFragment(
                    PreviewPageFragment.newInstance(needPassword, password),
                    "preview"
                )
            }

            layoutMenu.layoutOcr.singleClick {
                analyticsManager.trackEvent("ReadPDFSCR_OCR_Clicked")
                // interstitialAdsManagerExtractText must be set before this tap. If an ad is
                // ready, extraction waits until it closes, whether or not the ad succeeded.
                // Otherwise it runs at once.
                if (interstitialAdsManagerExtractText!!.isLoaded()) {
                    interstitialAdsManagerExtractText?.showInterstitial(object :
                        InterstitialCallback {
                        override fun onAdClosed(isSuccess: Boolean) {
                            super.onAdClosed(isSuccess)
                            clickExtractText()
                        }
                    })
                } else {
                    clickExtractText()
                }
            }

            layoutMenu.layoutScanPdf.singleClick {
                // The separate scanner app is opened when it is installed. Otherwise the link from
                // remote config is opened in a viewer.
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

            layoutMenu.layoutAddText.singleClick {
                analyticsManager.trackEvent("ReadPDFSCR_AddTxt_Clicked")
                // Without permission, only the explanation dialog appears. Its Yes button starts
                // the request, and the editor is not opened.
                if (!PermissionUtils.isCheckPermission(this@PdfActivity)) {
                    val dialogPermission =
                        DialogProvidePermission(this@PdfActivity, R.style.dialog).apply {
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            setListenerYes {
                                checkPermissionWithReqBlock()
                            }
                            setListenerNo {

                            }
                            show()
                            setTextContent(getString(R.string.dialog_permission_content_edit))
                        }
                } else {
                    // Editing needs a FileModel path. A document opened only through a Uri shows
                    // the "cannot open" toast instead.
                    fileModel?.let {
                        it.path?.let {
                            val intent =
                                Intent(this@PdfActivity, AddTextActivity::class.java)
                            lifecycleScope.launch(Dispatchers.Main) {
                                intent.putExtra("PATH_FILE", it)
                                startActivity(intent)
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

            layoutMenu.layoutComment.singleClick {
                analyticsManager.trackEvent("ReadPDFSCR_Comment_Clicked")
                if (!PermissionUtils.isCheckPermission(this@PdfActivity)) {
                    val dialogPermission =
                        DialogProvidePermission(this@PdfActivity, R.style.dialog).apply {
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            setListenerYes {
                                checkPermissionWithReqBlock()
                            }
                            setListenerNo {
                            }
                            show()
                            setTextContent(getString(R.string.dialog_permission_content_edit))
                        }
                } else {
                    fileModel?.let {
                        it.path?.let {
                            // This mirrors the add-text flow, but the path is passed under
                            // PATH_CURRENT instead of "PATH_FILE".
                            val intent = Intent(this@PdfActivity, AnnotationActivity::class.java)
                            lifecycleScope.launch(Dispatchers.Main) {
                                intent.putExtra(PATH_CURRENT, it)
                                startActivity(intent)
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

            layoutEditTextAdd.slider.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    textSticker.setTextSize(value)
                }
            }

            icMore.setOnClickListener {
            }
        }

        // This empty listener makes the loading overlay swallow taps while a document loads.
        binding.layoutLoading.setOnClickListener { }
    }
}
