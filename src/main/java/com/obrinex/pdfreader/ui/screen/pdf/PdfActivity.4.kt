package com.obrinex.pdfreader.ui.screen.pdf

import android.Manifest
import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityPdfBinding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.ui.screen.main.SettingPermissionGuideActivity
import com.obrinex.pdfreader.utils.PermissionUtils
import com.obrinex.pdfreader.utils.RemoteConfigUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.ads.AppOpenManager
import com.obrinex.pdfreader.utils.ads.BannerAdsListener
import com.obrinex.pdfreader.utils.ads.BannerAdsUtils
import com.obrinex.pdfreader.utils.ads.plugin.BannerPlugin
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.google.android.gms.ads.LoadAdError
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PdfActivity : BaseActivity<ActivityPdfBinding>(), OnPageChangeListener, OnLoadCompleteListener,
    OnPageErrorListener, OnTapListener, OnPageScrollListener, OnErrorListener,
    AppOpenManager.AppOpenManagerObserver {

    private lateinit var bannerAdsUtils: BannerAdsUtils
    private var isUpdatingUiPdfView = false
    private var error = false
    var isFullScreen = false
    // -1 means the pdf view height has not been measured yet
    private var heightPdfView = -1f
    private var heightToolbar = 0f
    private var heightBottombar = 0f
    private var isInUpdateAnimation = false
    private var isInPrintMode = false

    private val resultLauncherSettings: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private val requestStoragePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    private val requestAccessAllFilePermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private var uri: Uri? = null

    private fun loadBannerAds() {
        // No banner at all for purchasers or in landscape.
        if (isBoughIAP() || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return
        }
        if (RemoteConfigUtils.isEnableRemoteBannerPlugin()) {
            loadPluginBanner()
        } else {
            val countShowCollapseBanner = (Hawk.get("CountShowCollapseBannerReadFile", 2) as Number).toInt()
            // A collapsible banner is used once OPEN_APP_N_TH reaches the stored count. With the
            // default count of 2, it first appears on the second open. Both Hawk values are read
            // as Number, so an Int or Long stored value both work.
            val showBannerCollapse = countShowCollapseBanner - 1 < (Hawk.get("OPEN_APP_N_TH", 0) as Number).toInt()
            if (showBannerCollapse) {
                bannerAdsUtils = BannerAdsUtils(
                    this, "<ADMOB_COLLAPSE_BANNER_AD_UNIT_ID>", binding.layoutAds, "171", binding.containerAdsCross
                )
                bannerAdsUtils.loadCollapseBannerAdmobAds()
            } else {
                gone(binding.containerAdsCross)
                bannerAdsUtils = BannerAdsUtils(
                    this, "<ADMOB_BANNER_AD_UNIT_ID>", binding.layoutAds, "246", binding.containerAdsCross
                )
                bannerAdsUtils.loadAds()
            }
            // Failure hiding is done by the listener below, which also hides the divider lines.
            bannerAdsUtils.setGoneWhenFail(false)
            bannerAdsUtils.setAdsListener(object : BannerAdsListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                    super.onAdFailedToLoad(loadAdError)
                    gone(binding.layoutAds)
                    gone(binding.lineDown)
                    gone(binding.lineUp)
                    gone(binding.containerAdsCross)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // If the pdf failed (error), a late ad load hides the ad instead of showing
                    // it.
                    if (!error) {
                        visible(binding.lineDown)
                        visible(binding.lineUp)
                    } else {
                        gone(binding.layoutAds)
                        gone(binding.containerAdsCross)
                        gone(binding.lineDown)
                        gone(binding.lineUp)
                    }
                }

                override fun onCrossRemoveAdClicked() {
                    super.onCrossRemoveAdClicked()
                    openPaywall("PDF")
                }
            })
        }
    }

    private fun loadPluginBanner() {
        val bannerConfig = BannerPlugin.Config()
        // Uses the same collapse rule as loadBannerAds. The two branches differ only in ad unit,
        // banner type and config key.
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

    private fun requestAccessAllFilePermission() {
        try {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.data = Uri.fromParts("package", applicationContext.packageName, null)
            requestAccessAllFilePermissionLauncher.launch(intent)
            // The guide activity is opened one second later so it appears over the system settings
            // screen.
            Handler().postDelayed({
                startActivity(Intent(this, SettingPermissionGuideActivity::class.java))
            }, 1000)

        } catch (_: Exception) {
            // Falls back to the general all-files screen when the per-package intent cannot be
            // started.
            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            requestAccessAllFilePermissionLauncher.launch(intent)
        }
    }

    internal fun requestPermission() {
        // From Android 11 (API 30), all-files access is requested. Before that, the runtime
        // storage permission is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestAccessAllFilePermission()
        } else {
            requestStoragePermission()
        }
    }

    private fun requestStoragePermission() {
        // After "never ask again", the request dialog no longer appears, so the user is sent to
        // app settings instead.
        if (PermissionUtils.neverAskAgainSelected(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.openAppSettings(this) {
                resultLauncherSettings.launch(it)
            }
        } else {
            requestStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Writes the page as a JPEG at quality 100 into Pictures/PDF_Reader. Failures are only
     * printed; the caller gets no result.
     */
    internal fun saveBitmapToGallery(context: Context, bitmap: Bitmap, pageIndex: Int) {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The timestamp has one-second resolution. Saving the same page twice within a second
        // gives the same name.
        val fileName = "PDF_Reader_${timeStamp}_${pageIndex}.jpg"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/PDF_Reader")
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // A null uri from insert means nothing is written.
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
            val storageDir = File("$root/PDF_Reader")
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }

            val file = File(storageDir, fileName)
            // An existing file with the same name is replaced.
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
     * Toggles the bars and pdf view height for the current isFullScreen value, which the caller
     * sets first. Entering slides the title bar up and the menu down, then stretches the pdf view.
     * Leaving reverses both. Every animation lasts 200 ms.
     */
    internal fun setFullScreen() {
        // Ignored while a height animation is running or the pdf view is being updated, so
        // overlapping animators never fight over layoutParams.height.
        if (isInUpdateAnimation || isUpdatingUiPdfView) {
            return
        }
        // The normal (non-fullscreen) height is captured once and reused as the target when
        // leaving fullscreen. It must be read before the first expansion changes it.
        if (heightPdfView == -1f) {
            heightPdfView = binding.pdfView.height.toFloat()
        }
        if (heightToolbar == 0f) {
            heightToolbar = (binding.layoutTitle.height + Util.getStatusBarHeight(this)).toFloat()
        }
        if (heightBottombar == 0f) {
            heightBottombar = binding.layoutMenu.layoutMenu.height.toFloat()
        }
        // A zero height means the views have not been laid out yet. Animating with zero sizes
        // would leave the layout broken, so the toggle does nothing.
        if (heightToolbar == 0f || heightPdfView == 0f || heightBottombar == 0f) {
            return
        }
        Log.d("PdfActivity", "setFullScreen:heightToolbar $heightToolbar")
        Log.d("PdfActivity", "setFullScreen:heightBottombar $heightBottombar")
        if (isFullScreen) {
            binding.layoutTitle.animate().translationY(-heightToolbar).setDuration(200).start()
            binding.layoutMenu.layoutMenu.animate().translationY(heightBottombar).setDuration(200).start()
            // For example, with a pdf view of 1600, a toolbar (title plus status bar) of 150 and a
            // bottom bar of 120, the target is 1600 + 2*150 + 120 = 2020.
            val targetHeight = heightPdfView + 2 * heightToolbar + heightBottombar
            val howRl = ValueAnimator.ofInt(heightPdfView.toInt(), targetHeight.toInt())
            howRl.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                // Stays true until the last frame reaches the target, which blocks re-entry for
                // the whole animation.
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
            // Starts from the current height rather than the stored one, so leaving fullscreen is
            // smooth even from a partly expanded state.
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

    internal fun shareBitmap(listBitmap: ArrayList<Uri>) {
        lifecycleScope.launch(Dispatchers.IO) {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "image/jpeg"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, listBitmap)
                // Lets the receiving app read the shared content URIs.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            this@PdfActivity.startActivity(Intent.createChooser(intent, null))
        }
    }

}
