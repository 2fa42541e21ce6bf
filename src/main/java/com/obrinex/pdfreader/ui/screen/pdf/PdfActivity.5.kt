/*
 * Shows a PDF in a page viewer and ties its load, page, tap, scroll and error callbacks to the
 * page labels and to a top and bottom menu that taps show and hide. initData must run first: it
 * registers with the event bus, builds the two bottom sheets, hooks up the dialogs and the seek
 * bar, and may show the set-default sheet. onDestroy undoes the event bus registration, deletes
 * temporary cache PDFs and, for files that came from the folder, encrypts the shown file again in
 * place. Back presses and taps can lead into paywall or full-screen ad flows, depending on
 * purchase state and where the file came from. The companion object holds click handlers that take
 * the activity as a parameter: open, share, edit, add text, and saving a sticker overlay into a
 * new PDF that is then opened.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.obrinex.pdfreader.BuildConfig
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityPdfBinding
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.dialog.BottomSheetSetDefault
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.ui.screen.pdf.adapter.ColorAdapter
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogAddText
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogGotoPage
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogPassword
import com.obrinex.pdfreader.ui.screen.pdf.model.Color
import com.obrinex.pdfreader.utils.KeyboardUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.ads.AppOpenManager
import com.zendaria.tracker.analystic.AnalyticsManager
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.util.ArrayList

/**
 * Acts as the viewer's listener for load, page change, page error, tap, scroll and error events,
 * and as an observer of the app-open ad manager.
 */
class PdfActivity : BaseActivity<ActivityPdfBinding>(), OnPageChangeListener, OnLoadCompleteListener,
    OnPageErrorListener, OnTapListener, OnPageScrollListener, OnErrorListener,
    AppOpenManager.AppOpenManagerObserver {

    private var baseContext: Context? = null
    /**
     * Assigned in initData; reading it before initData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Drives the share sheet; its state changes update the share icon and the dialog status, as
     * wired in initData.
     */
    lateinit var bottomSheetShareBehavior: BottomSheetBehavior<ConstraintLayout>

    var darkTheme = false
    var fileModel: FileModel? = null

    var heightBottombar = 0f
    var dialogGotoPage: DialogGotoPage? = null
    private var dialogPassword: DialogPassword? = null
    var heightPdfView = 0f
    var needPassword = false
    /**
     * Set only through setSelectedColorPosition; no other code shown here reads it.
     */
    private var selectedColorPosition = 0
    private val textSizeDefault = 0f
    /**
     * Created on first access; initData touches it to set its dismiss listener, so it exists from
     * then on.
     */
    val dialogAddText: DialogAddText by lazy {
        DialogAddText(this)
    }
    /**
     * Built with its repository on first use, for example when onDestroy removes the folder entry.
     */
    val fileViewModel: FileViewModel by lazy {
        FileViewModel(RepoImpl(FileDataSourceImpl()))
    }
    val analyticsManager: AnalyticsManager by lazy {
        AnalyticsManager.getInstance()
    }
    var password: String = ""
    private var uri: Uri? = null


    /**
     * The paywall branch runs only when fileModel is non-null, its isFileFromFolder is false and
     * getBuyPremiumTime3Day() returns 1. A null fileModel makes the first comparison false, so it
     * falls through to the normal back behaviour. In the paywall branch the activity is not
     * finished, so the back press is used up by the 3-day purchase screen.
     */
    override fun onBackPressed() {
        if (fileModel?.isFileFromFolder == false && getBuyPremiumTime3Day() == 1){

            if (BuildConfig.DEBUG) {
                Log.i("LAM", "iap platform: SUCCESS")
            }
            AnalyticsManager.getInstance()
                .trackEvent(EventManager.pdfBack3daysShowed())

            AppUtils.showIapActivity3Day(
                this,
                onClick1 = {
                    AnalyticsManager.getInstance()
                        .trackEvent(EventManager.pdfBack3daysIapTryNow())
                },
                onClick2 = {
                    AnalyticsManager.getInstance()
                        .trackEvent(EventManager.pdfBack3daysIapLetCheck())
                    AnalyticsManager.getInstance()
                        .trackEvent(EventManager.AnalyticsEvent.keepUsing())
                })
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Opens the edit menu; buyers see the Done button without its compound drawables.
     */
    private fun showMenuAddText() {
        binding.layoutMenuEdit.visibility = View.VISIBLE
        if (isBoughIAP) {
            binding.tvDone.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Brings back the four views that onTap hides, so the two methods toggle the same set.
     */
    private fun showMenuBar() {
        binding.icPagePdf.visibility = View.VISIBLE
        binding.icShare.visibility = View.VISIBLE
        binding.icMore.visibility = View.VISIBLE
        binding.layoutMenu.layoutMenu.visibility = View.VISIBLE
    }

    private fun showMenuComment() {
        binding.layoutMenuEdit.visibility = View.VISIBLE

    }


    /**
     * Writes the page count to both total-page labels, the one in the top bar and the one in the
     * bottom sheet.
     */
    override fun loadComplete(nbPages: Int) {
        binding.tvTotalPage.text = "$nbPages"
        binding.layoutMenu.tvTotalPage.text = "$nbPages"

    }

    @SuppressLint("SetTextI18n")
    override fun onPageChanged(page: Int, pageCount: Int) {
        // The viewer reports zero-based pages, so page 0 shows as "1".
        binding.tvPage.text = "${page + 1}"
        binding.layoutMenu.tvPage.text = "${page + 1}"
    }

    /**
     * For non-buyers viewing a file that did not come from the folder, an ad attempt runs before
     * the menu toggle. The tap is always used up (true), whichever way the menu goes.
     */
    override fun onTap(e: MotionEvent): Boolean {
        if (!isBoughIAP && (fileModel?.isFileFromFolder == false)) {
            showAdsFullNoLoad(
                key = KeyRemoteConfig.AO_PDF_CLICK,
                loadAd = false,
                onCloseOrFail = {

                },
                onShowedAds = {
                }
            )
        }
        // The visibility of the bottom menu alone decides the state; the three icons follow it in
        // both branches.
        if (binding.layoutMenu.layoutMenu.visibility == View.VISIBLE) {
            binding.layoutMenu.layoutMenu.visibility = View.GONE
            binding.icPagePdf.visibility = View.GONE
            binding.icShare.visibility = View.GONE
            binding.icMore.visibility = View.GONE
            return true
        } else {
            showMenuBar()
            return true
        }
    }


    /**
     * Load errors are only logged; the user gets no message from here.
     */
    override fun onError(t: Throwable?) {
        Log.e("TAG", "onError: " + t?.message, t)
    }

    /**
     * Errors on a single page are only logged, so other pages can still be shown.
     */
    override fun onPageError(page: Int, t: Throwable?) {
        Log.e("TAG", "onPageError: " + t?.message, t)
    }

    override fun onPageScrolled(page: Int, positionOffset: Float) {

    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // Removes cached working copies by fixed name; any failure is ignored so teardown goes
            // on.
            val file = File(cacheDir, "welcome.pdf")
            if (file.exists()) {
                file.delete()
            }
        } catch (_: Exception) { /* ignore */
        }
        try {
            val file = File(cacheDir, "Watermark.pdf")
            if (file.exists()) {
                file.delete()
            }
        } catch (_: Exception) { /* ignore */
        }

        // Applies only to folder files that are not waiting for a password. The viewed file is
        // encrypted into a sibling with ".tmp" added, then renamed over the original: /x/a.pdf is
        // written to /x/a.pdf.tmp and renamed back to /x/a.pdf. After that the file's folder entry
        // is deleted through the view model.
        if (fileModel?.isFileFromFolder == true && fileModel?.status != StatusFile.SHOW_PASSWORD) {
            binding.pdfView.fileUri?.path?.let { path ->
                val file = File(path)
                val tmpFile = File(file.parentFile, file.name + ".tmp")
                val fileOutputStream = FileOutputStream(tmpFile)
                Crypto().encryptionFileOutputStream(
                    CryptoTools.AesKeyString, CryptoTools.Ivps,
                    FileInputStream(file), fileOutputStream
                )
                tmpFile.renameTo(file)
                fileModel?.let {
                    fileViewModel.deleteFileFolder(it)
                }
            }
        }
        // Pairs with the register call at the start of initData.
        EventBus.getDefault().unregister(this)
        // Saves purchase state and whether the file was opened from outside the folder; when both
        // are true, a preference for the notification worker is set.
        mySingleton.setBoughtIAP(isBoughIAP)
        mySingleton.setOpenFromOutside(fileModel?.isFileFromFolder == false)
        if (mySingleton.getBoughtIAP() && mySingleton.getOpenFromOutside()) {
            PreferencesUtils.putBoolean(com.obrinex.pdfreader.utils.notification.NotificationWorker.KEY_OPEN_APP_FOR_NOTIFY, true)
        }
        if (mySingleton.getBoughtIAP()) {
            AnalyticsManager.getInstance().trackEvent(
                EventManager.AnalyticsEvent.boughtIapSuccessFromPdf()
            )
        }
    }



    /**
     * Setup order matters: event bus registration and singleton flags come first, then the views,
     * and the bottom sheet behaviours must be created before any callback or handler uses them.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        mySingleton.setOpenFromOutside(fileModel?.isFileFromFolder == false)
        mySingleton.setBoughtIAP(isBoughIAP)
        // Only users who have not bought get the consent request.
        if (!isBoughIAP) {
            requestConsent()
        }

        binding.icPagePdf.visible()

        // pruneWork drops WorkManager's records of finished work; it does not cancel pending work.
        WorkManager.getInstance(this)
            .pruneWork()
        // The set-default sheet needs both the date check and the preference. The preference
        // defaults to true, so the sheet can appear before the key has ever been written.
        if (DateTimeUtils.canDisplayBottomSheetSetDefault() && PreferencesUtils.getBoolean(
                KEY_HAD_ASK_SET_DEFAULT,
                true
            )
        ) {
            showBottomSheetSetDefault()
        }

        fileModel?.let {
            binding.tvFileName.text = it.name

        }

        binding.fabAddText.visibility = View.GONE

        // A peek height of 0 with the collapsed state keeps both sheets fully hidden until they
        // are expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutMenu.bottomSheet)
        bottomSheetShareBehavior = BottomSheetBehavior.from(binding.layoutShare.bottomSheetShare)
        bottomSheetBehavior.peekHeight = 0
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        bottomSheetShareBehavior.peekHeight = 0
        bottomSheetShareBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetShareBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Only the expanded state marks the share icon and sets the dialog status to true.
            // Every other state, such as dragging, settling, collapsed or hidden, restores the
            // round background and clears the status.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.icShare.setBackgroundColor(resources.getColor(R.color.color_F3504B))
                        changeStatusDialog(true)
                    }

                    else -> {
                        binding.icShare.background = resources.getDrawable(R.drawable.bg_circle, null)
                        changeStatusDialog(false)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        //dialog
        dialogPassword = DialogPassword(this)
        dialogAddText.onDismissListener = {
            changeStatusDialog(false)
        }

        dialogPassword?.onDismissListener = {
            changeStatusDialog(false)
        }

        // The draw calls need a non-null fileModel that is not both renamed and edited, and that
        // did not come from the folder. When fileModel is null, the first test is false and the &&
        // stops before the !! is reached.
        if (fileModel?.let { !(it.isRenameSuccess && it.status == StatusFile.FILE_EDITED) } == true && !fileModel?.isFileFromFolder!!) {
            binding.icInfo.draw()
            binding.icShare.draw()
            binding.icMore.draw()
        }

        // Runs only if dialogGotoPage is non-null. With null, the listeners here and the show()
        // call at the end of initData are both skipped.
        dialogGotoPage?.apply {
            onDismissListener = {
                changeStatusDialog(false)
                this@PdfActivity.binding.layoutMenuEdit.visibility = View.GONE
            }
            // The page chosen in the dialog is passed straight to the viewer's jumpTo.
            onSubmitClicked = { page ->
                this@PdfActivity.binding.pdfView.jumpTo(page)
            }
        }

        //seekbar
        binding.layoutMenu.seekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The fromUser check stops jumps when progress is set from code rather than by
                // dragging.
                if (fromUser) {
                    binding.pdfView.jumpTo(progress)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.ivReloadPager.visibility = View.GONE
                binding.layoutMenu.layoutPage.visibility = View.VISIBLE
                binding.layoutMenu.tvPage.text = "${binding.pdfView.currentPage + 1}"
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding.ivReloadPager.visibility = View.VISIBLE
                binding.layoutMenu.layoutPage.visibility = View.GONE
            }
        })

        // Page-by-page mode applies only if the preference was stored as true; it defaults to
        // false.
        if (PreferencesUtils.getBoolean("PAGE_BY_PAGE", false)) {
            setReloadPdf(true)
        }

        dialogGotoPage?.show()
    }


    fun setSelectedColorPosition(selectedColorPosition: Int) {
        this.selectedColorPosition = selectedColorPosition
    }

    /**
     * Queries subscription details on the IO dispatcher and reports prices through the callback,
     * which is also called on that background coroutine. Callers that touch views must switch to
     * the main thread. If the query returns null, the callback is never called.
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
        lifecycleScope.launch(Dispatchers.IO) {
            val itemDetails = billingClient?.queryProductDetailsSortByProductId(
                BillingClient.ProductType.SUBS,
                keyPremium
            )
            // Defaults mark "no introductory phase": an empty price with -1 micros. The cycle text
            // starts as "1 month" until a first pricing phase replaces it.
            var introductoryPriceValue = ""
            var introductoryPriceMicros = -1L
            var introductoryPriceCycles = "1 month"
            var priceMonth = ""
            var priceMonthMicros = 0L
            var subscriptionPeriod = ""

            itemDetails?.let {
                // The first pricing phase supplies the introductory price and trial text. If its
                // billing period cannot be formatted, the text comes from ConvertUtils instead.
                if (it.pricingPhases.pricingPhaseList.isNotEmpty()) {
                    with(it.pricingPhases.pricingPhaseList) {
                        introductoryPriceValue = getOrNull(0)?.formattedPrice ?: ""
                        introductoryPriceCycles =
                            getOrNull(0)?.billingPeriod.toFormattedInfoTrial()
                                ?: ConvertUtils.getSubscriptionTrialString(it, "")
                    }

                    introductoryPriceMicros = it.pricingPhases.pricingPhaseList[0].priceAmountMicros
                    Log.e("TAG", "convertHtmlPriceSubScripting: $introductoryPriceValue")
                }


                // The recurring price comes from the last phase of the first offer. For an offer
                // with phases [trial, 4.99 monthly], this gives 4.99 and its billing period.
                val subscription =
                    it.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.last()
                priceMonth = subscription?.formattedPrice ?: ""
                priceMonthMicros = subscription?.priceAmountMicros ?: 0L
                subscriptionPeriod = subscription?.billingPeriod ?: ""
                introductoryPriceInvoke(
                    priceMonth,
                    priceMonthMicros,
                    introductoryPriceValue,
                    introductoryPriceMicros,
                    introductoryPriceCycles,
                    subscriptionPeriod
                )
            }
        }
    }

    /**
     * The banner's "from" tag depends on whether the file at fileModel's path can be written.
     */
    private fun loadBannerAds() {
        val file = File(fileModel?.path)
        AdsHelper.mShowBanner(
            this@PdfActivity,
            isBoughIAP,
            key = KeyRemoteConfig.BN_RP_FILTER_SCROLL_CB_HOME,
            _layoutBanner = binding.layoutNative,
            from = if (file.canWrite()) "/external_files" else "/filesDir"
        )
    }


    var introductoryPriceInfoSUBS = ""
    var introductoryPriceInfoINAPP = ""

    /**
     * Handlers here take the activity as a parameter and reach its binding and fields through it.
     */
    companion object {

        /**
         * Restarts the screen with the same extras: the current instance finishes, then a new
         * PdfActivity starts with the copied bundle.
         */
        private fun onCongratsDismiss(pdfActivity: PdfActivity, dialogInterface: DialogInterface) {
            val extras = pdfActivity.intent.extras

            val intent = Intent(pdfActivity, PdfActivity::class.java)
            if (extras != null) {
                intent.putExtras(extras)
            }

            pdfActivity.finish()
            pdfActivity.startActivity(intent)
        }

        private fun onCongratsStartNow(
            pdfActivity: PdfActivity, dialog: Dialog, view: View
        ) {
            pdfActivity.analyticsManager.trackEvent(
                EventManager.mainCongratIapStartNow()
            )
            // Dismisses only while the activity is not finishing, so no dialog is dismissed during
            // teardown.
            if (!pdfActivity.isFinishing) dialog.dismiss()
        }

        private fun onCongratsClose(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Opens the system all-files access settings page for this package only when that access
         * is not already granted.
         */
        fun requestAllFilesAccess(pdfActivity: PdfActivity) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + BuildConfig.APPLICATION_ID)
                )
                pdfActivity.startActivity(intent)
            }
        }

        fun onOpenClick(pdfActivity: PdfActivity, view: View) {
            // Opens MainActivity through the activity's result launcher rather than a plain
            // startActivity.
            pdfActivity.getLauncher().launch(
                Intent(pdfActivity, MainActivity::class.java)
            )
        }

        fun onAddTextClick(pdfActivity: PdfActivity, view: View) {
            pdfActivity.dialogAddText.show()
        }

        fun onFileOpenClick(
            pdfActivity: PdfActivity, file: FileModel, view: View
        ) {
            // Hands the file model to AddPasswordActivity under INTENT_FILE.
            val intent = Intent(pdfActivity, AddPasswordActivity::class.java)
            intent.putExtra(INTENT_FILE, file)
            pdfActivity.startActivity(intent)
        }

        fun onFileShareClick(
            pdfActivity: PdfActivity, file: FileModel, view: View
        ) {

            // Three cases pick the share URI. Folder files that were edited use pathOriginal.
            // Other folder files not waiting for a password are checked for protection first.
            // Every other file uses pathParse.
            var uri: Uri? = null
            if (file.isFileFromFolder && file.status != StatusFile.SHOW_PASSWORD) {
                if (file.status == StatusFile.FILE_EDITED) {
                    uri = file.pathOriginal.parseUri()

                } else {
                    val pf = pdfActivity.binding.pdfView.fileUri?.path

                    pf?.let {
                        val metaKeywords: String
                        try {
                            // Reads the PDF info text and takes what follows "Keywords=" up to the
                            // first comma. For "...Keywords=abc, Title=x" this gives "abc". A read
                            // failure is thrown again as RuntimeException.
                            metaKeywords = PdfReader(it).jsInfo.let { data ->
                                val pdfStat = data.toString()
                                pdfStat.split("Keywords=")[1].split(",")[0]
                            }
                        } catch (e: IOException) {
                            throw RuntimeException(e)
                        }
                        // The keyword value is decrypted with the file name to get the password.
                        // If the file still counts as protected, a toast is shown and nothing is
                        // shared.
                        val password =
                            Crypto().decrypt(metaKeywords, CryptoTools.metaCrypto, file.name)
                        if (pf.checkIsSecurityProtect(password)) {
                            Toast.makeText(
                                pdfActivity, R.string.cannot_openning_file, Toast.LENGTH_SHORT
                            ).show()
                            return
                        } else {
                            uri = fileComeFromFolder(file, pdfActivity)
                        }

                    }
                }

            } else {
                uri = file.pathParse.parseUri()
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                uri?.let { shareFile(Uri.fromFile(File(it.path)), pdfActivity) }
            } else {
                uri?.let { shareFile(it, pdfActivity) }
            }
        }

        /**
         * Renders the sticker layer to a bitmap and adds it to the current PDF. The output goes
         * into filesDir/Documents as "<name without extension>_<time>.<extension>"; for
         * "report.pdf" that is "report_<time>.pdf".
         */
        fun onDoneClick(pdfActivity: PdfActivity, view: View) {
            pdfActivity.binding.apply {
                stickerView.apply {
                    createBitmap { bitmap ->

                        val outFolder = File(pdfActivity.filesDir, "Documents")
                        if (!outFolder.exists()) {
                            outFolder.mkdirs()
                        }
                        val outFile =
                            File(
                                outFolder,
                                "${
                                    pdfActivity.fileModel?.name?.removeSuffix(
                                        ".${getFileExtWithOutDot(pdfActivity.fileModel!!.path)}"
                                    )
                                }_${TimeUtils.currentDateTime}.${
                                    getFileExtWithOutDot(
                                        pdfActivity.fileModel!!.path
                                    )
                                }"
                            )
                        // The callback gets the output URI, or null when adding the image failed.
                        PdfAddImage.addBitmapToPdf(
                            File(pdfActivity.fileModel!!.path),
                            bitmap,
                            outFile.absolutePath
                        ) { uri ->
                            if (uri != null) {
                                Log.d("LAM", "addViewToPdf success $uri")
                                try {
                                    // For non-buyers, and always in debug builds, a copy without
                                    // the last page is saved at the output path minus its
                                    // extension, replacing any file already there.
                                    if (!pdfActivity.isBoughIAP || BuildConfig.DEBUG) {
                                        PdfDocument(DocumentReader(pdfActivity), uri).apply {
                                            removeLastPage().let {
                                                it.close()
                                                File(
                                                    uri.path!!.removeSuffix(
                                                        ".${getFileExtWithOutDot(uri.path!!)}"
                                                    )
                                                ).apply {
                                                    if (exists()) delete()
                                                    it.saveAs(absolutePath)
                                                }
                                            }
                                        }
                                    }
                                    // The output is opened through the
                                    // "<applicationId>.fileprovider" authority with read
                                    // permission, so the viewing app can read a file in private
                                    // storage.
                                    val intentFile = Intent(Intent.ACTION_VIEW)
                                    intentFile.data =
                                        FileProvider.getUriForFile(
                                            pdfActivity,
                                            BuildConfig.APPLICATION_ID + ".fileprovider",
                                            File(uri.path!!)
                                        )
                                    intentFile.flags =
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION

                                    pdfActivity.getLauncher().launch(intentFile)
                                } catch (e: Exception) {
                                    Log.d("LAM", "addViewToPdf fail: ", e)
                                    Toast.makeText(
                                        pdfActivity, R.string.cannot_openning_file, Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Log.d("LAM", "addViewToPdf fail uri null")

                            }
                            // Runs whether or not saving worked: the viewer is shown again, the
                            // edit and menu views are hidden, and all stickers are removed.
                            pdfActivity.binding.apply {
                                pdfView.show()
                                layoutMenuEdit.visibility = View.GONE
                                layoutMenu.layoutMenu.visibility = View.GONE
                                icMore.gone()
                                icShare.gone()
                                fabAddText.gone()
                            }

                            removeAllSticker()
                        }
                    }
                }
            }
        }

        /**
         * For folder files not waiting for a password and not yet edited, the editor gets a copy
         * of the model. In that copy, path points to the outside file from fileComeFromFolder, and
         * pathOriginal points to the viewer's current path, both encoded. Every other file is
         * passed unchanged.
         */
        fun onFileEditClick(
            pdfActivity: PdfActivity, file: FileModel, view: View
        ) {
            val intent = Intent(pdfActivity, PDFEditActivity::class.java)
            val pf = pdfActivity.binding.pdfView.fileUri?.path
            if (file.isFileFromFolder && file.status != StatusFile.SHOW_PASSWORD) {
                if (file.status != StatusFile.FILE_EDITED) {
                    val outsideFile = fileComeFromFolder(file, pdfActivity)

                    intent.putExtra(
                        INTENT_FILE, file.copy(
                            path = outsideFile!!.encode(), pathOriginal = pf?.encode() ?: ""
                        )
                    )
                } else {
                    intent.putExtra(INTENT_FILE, file)
                }
            } else {
                intent.putExtra(
                    INTENT_FILE, file
                )
            }
            pdfActivity.startActivity(intent)
        }

    }
}
