/*
 * Lets the user pick gallery images, put them in order and convert them into a PDF under the
 * public Documents directory, then opens the new file's detail screen and finishes. initData
 * resets the view model and requests the folder list. The observers in observable chain from
 * there: a folder list loads images, a new image list clears the selection, and each selection
 * change slides the bottom tray and enables or disables the convert button. The adapters change
 * viewModel.listSelectedImage in place and then assign that same list back to
 * listSelectedImageLiveData to fire the observer. Without storage permission, the folder and
 * convert controls are hidden and the system multi-image picker is used instead. The activity also
 * observes app-open ads and shows a loading view while one is displayed.
 */
package com.obrinex.pdfreader.ui.screen.create_pdf

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.application.PdfApplication
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.databinding.ActivityCreatePdfBinding
import com.obrinex.pdfreader.extension.isActive
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.create_pdf.adapter.FolderAdapter
import com.obrinex.pdfreader.ui.screen.create_pdf.adapter.ImageAdapter
import com.obrinex.pdfreader.ui.screen.create_pdf.adapter.SelectedImageAdapter
import com.obrinex.pdfreader.ui.screen.create_pdf.viewmodel.CreatePDFViewModel
import com.obrinex.pdfreader.ui.screen.main.MainActivity
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.PermissionUtils
import com.obrinex.pdfreader.utils.slideDown
import com.obrinex.pdfreader.utils.slideDownFromTop
import com.obrinex.pdfreader.utils.slideUp
import com.obrinex.pdfreader.utils.slideUpToTop
import com.obrinex.pdfreader.utils.ads.AppOpenManager
import com.zendaria.tracker.analystic.AnalyticsManager
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class CreatePDFActivity : BaseActivity<ActivityCreatePdfBinding>(), AppOpenManager.AppOpenManagerObserver {

    val viewModel: CreatePDFViewModel by inject()
    private val db:AppDatabase by inject()
    val fileViewModel: FileViewModel by viewModel()
    val analyticsManager: AnalyticsManager by inject()

    /**
     * Flipped by toggleButtonArrow to choose the arrow icon and which slide to run. onBackPressed
     * also resets it when it closes the folder list.
     */
    private var isShowListFolder = false
    /**
     * True while the folder list is slid down. onBackPressed checks it to close the list instead
     * of leaving the screen.
     */
    private var isShowFolderList = false
    private var isFromNotify = false
    /**
     * Index into listFolderLiveData of the folder whose images are shown. It starts at 0, matching
     * the first folder the list observer loads.
     */
    private var currentFolder = 0
    private val rootFolder = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOCUMENTS
    ).absolutePath
    private val linkSponsor = "https://policy.app.example/inhouse-ads"

    private lateinit var folderAdapter: FolderAdapter
    lateinit var imageAdapter: ImageAdapter
    private lateinit var selectedImageAdapter: SelectedImageAdapter
    private lateinit var appOpenManager: AppOpenManager

    override fun beforeOnCreate() {
    }

    /**
     * Built lazily and once, on first use in initView. Items can be dragged in all four
     * directions; a swipe direction of 0 means no item can be swiped away.
     */
    private val itemTouchHelper by lazy {
        val simpleItemTouchCallback =
            object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
                0
            ) {

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val adapter = recyclerView.adapter as SelectedImageAdapter
                    val from = viewHolder.adapterPosition
                    val to = target.adapterPosition
                    // Moves only when the target index lies inside the selected list, so a drop
                    // past either end is ignored. It still returns true.
                    if (to < viewModel.listSelectedImage.size && to > -1) {
                        adapter.moveItem(from, to)
                        adapter.notifyItemMoved(from, to)
                    }
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                }

                override fun clearView(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ) {
                    super.clearView(recyclerView, viewHolder)
                    analyticsManager.trackEvent(EventManager.galleryReorderClicked())
                    // Restores full scale and opacity on the view once the drag ends.
                    viewHolder.itemView.scaleY = 1f
                    viewHolder.itemView.alpha = 1f
                    // Refreshes the main grid after a reorder so it matches the new order of the
                    // selection.
                    imageAdapter.updateOrder()
                }
            }

        ItemTouchHelper(simpleItemTouchCallback)
    }

    override fun viewBinding() = ActivityCreatePdfBinding.inflate(LayoutInflater.from(this))

    override fun initData() {
        // Clears any earlier selection before folders are loaded again.
        viewModel.clearData()
        viewModel.initFolderList()

        appOpenManager =
            ((application as PdfApplication).openManager)
        appOpenManager.registerObserver(this)

        // Without permission the in-app gallery cannot be filled, so its controls are hidden and
        // the system picker opens straight away. Its result is handled by photoPickerLauncher.
        if (PermissionUtils.isCheckPermission(this).not()) {
            binding.btnFolder.gone()
            binding.layoutConvert.gone()
            photoPickerLauncher.launch("image/*")
        }
    }

    override fun initView() {
        analyticsManager.trackEvent(EventManager.galleryScrShow())
        isFromNotify = intent.getBooleanExtra("IS_FROM_NOTIFY_SPLASH", false)
        checkRootFolder()
        // Posted so the views are laid out before the slide runs.
        binding.layoutSelectedImage.post {
            // While nothing is selected the grid ends at the convert bar; the selection observer
            // moves this anchor to the tray and back.
            binding.rcvListImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.bottomToTop = R.id.layout_convert
            }
            binding.layoutSelectedImage.slideDown()
        }
        binding.rcvListFolder.post {
            // Hides the folder list above the title bar, offset by the title's height, once the
            // layout is measured.
            binding.rcvListFolder.slideUpToTop(binding.layoutTitle.height.toFloat())
            isShowFolderList = false
        }

        //folder
        folderAdapter = FolderAdapter(this)
        // Receives the tapped folder's index and always closes the folder list. Only a different
        // index clears the selection and loads that folder's images, so tapping the current folder
        // just closes the list.
        folderAdapter.listener = {
            analyticsManager.trackEvent(EventManager.galleryScrAlbumSelected())
            toggleButtonArrow()
            if (currentFolder != it) {
                currentFolder = it
                viewModel.clearData()
                viewModel.listFolderLiveData.value?.let { listFolder ->
                    binding.txtFolderName.text = listFolder[it].folderName
                    viewModel.getImageListLiveData(listFolder[it])
                }
            }
        }
        binding.setFolderAdapter(folderAdapter)

        //image
        imageAdapter = ImageAdapter(this, viewModel)
        // Tapping an image toggles its membership in the selection. Assigning the same list
        // instance to the LiveData still dispatches to observers, which redraw the tray.
        imageAdapter.listener = { image ->
            if (viewModel.listSelectedImage.contains(image)) {
                viewModel.listSelectedImage.remove(image)
            } else {
                viewModel.listSelectedImage.add(image)
            }
            viewModel.listSelectedImageLiveData.value = viewModel.listSelectedImage
        }
        binding.setImageAdapter(imageAdapter)

        //selected image
        selectedImageAdapter = SelectedImageAdapter(this, viewModel)
        // Enables drag-to-reorder on the selected-image strip using the callback above.
        itemTouchHelper.attachToRecyclerView(binding.rcvSelectImage)
        selectedImageAdapter.deleteListener = {
            analyticsManager.trackEvent(EventManager.galleryScrPhotoDeleteClicked())
            viewModel.listSelectedImage.remove(it)
            viewModel.listSelectedImageLiveData.value = viewModel.listSelectedImage
        }
        binding.rcvSelectImage.adapter = selectedImageAdapter
    }


    private var countSponsor = 0
    override fun initListener() {
        listenerCross()

        binding.btnBack.singleClick {
            onBackPressed()
        }

        binding.btnFolder.singleClick {
            if (isShowListFolder.not()) {
                analyticsManager.trackEvent(EventManager.galleryScrAlbumDownClicked())
            } else {
                analyticsManager.trackEvent(EventManager.galleryScrAlbumUpClicked())
            }
            toggleButtonArrow()
        }

        binding.tvConvert.singleClick {
            analyticsManager.trackEvent(EventManager.galleryScrPhotoSelected(viewModel.listSelectedImage.size))
            analyticsManager.trackEvent(EventManager.galleryScrConvertClicked())
            binding.layoutLoading.isVisible = true
            // Shows the loading overlay and builds the PDF from the selection. The callback
            // registers the new file with the media scanner so other apps can find it, reloads the
            // file list including favourites and recents, opens the file's detail screen and
            // finishes.
            viewModel.createPdf(db,rootFolder, PARENT) { fileModel ->
                MediaScannerConnection.scanFile(this, arrayOf(fileModel.path), null, null)
                fileViewModel.getAllFilePDFReader(this, db , isReloadFavorRecent = true)
                FileUtils.openFileDetail(
                    context = this,
                    fileModel = fileModel,
                    fileViewModel = fileViewModel,
                    db = db,
                    isCreatedPdf = true,
                )
                finish()
            }
        }

    }


    private fun listenerCross() {

    }


    override fun observable() {
        viewModel.listFolderLiveData.observe(this) { list ->
            if ("" == binding.txtFolderName.text) {
                binding.txtFolderName.text = list[0].folderName
            }
            folderAdapter.updateListFolder(list)
            viewModel.getImageListLiveData(list[0])
        }

        viewModel.listImageLiveData.observe(this) { list ->
            imageAdapter.updateListFolder(list)
            // A new image list starts with an empty selection, which also collapses the tray
            // through the observer below.
            viewModel.listSelectedImageLiveData.value = ArrayList()
            binding.prgLoad.isVisible = false
        }

        // Drives the tray from the selection. With a non-empty list, the tray slides up, the
        // convert button turns active and, after 200 ms, the grid is re-anchored above the tray.
        // `it` is the shared mutable list, so if the user deselects everything within those 200 ms
        // the size check fails and the re-anchor is skipped. With an empty list, the button is
        // disabled and greyed, the grid is anchored to the convert bar and the tray slides down.
        viewModel.listSelectedImageLiveData.observe(this) {
            imageAdapter.updateOrder()
            if (it.isNotEmpty()) {
                if (binding.layoutSelectedImage.isVisible) {
                    binding.layoutSelectedImage.slideUp()
                    binding.tvConvert.setBackgroundResource(R.drawable.bg_btn_convert)
                    lifecycleScope.launch {
                        delay(200)
                        if (it.size > 0) {
                            binding.rcvListImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                this.bottomToTop = R.id.layout_selected_image
                            }
                        }
                    }
                } else {
                    // A hidden tray is made visible first so that slideUp has a view to animate.
                    binding.layoutSelectedImage.isVisible = true
                    lifecycleScope.launch {
                        binding.layoutSelectedImage.slideUp()
                        lifecycleScope.launch {
                            delay(200)
                            if (it.size > 0) {
                                binding.rcvListImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    this.bottomToTop = R.id.layout_selected_image
                                }
                            }
                        }
                        binding.tvConvert.setBackgroundResource(R.drawable.bg_btn_convert)
                    }

                }
                binding.tvConvert.isEnabled = true
                // This branch runs only when the list is non-empty, so the index is at least 0,
                // for example 2 for three selected images.
                binding.rcvSelectImage.smoothScrollToPosition(it.size - 1)
            } else {
                binding.tvConvert.isEnabled = false
                binding.rcvListImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.bottomToTop = R.id.layout_convert
                }
                binding.layoutSelectedImage.slideDown()
                binding.tvConvert.setBackgroundResource(R.drawable.bg_btn_convert_gray)
            }
            selectedImageAdapter.updateList(it)
        }

        viewModel.processLiveData.observe(this) {
            // Fills the progress text with the current count from processLiveData and the total
            // selected, such as 3 and 10.
            binding.tvConvertingImages.text =
                "${getString(R.string.converting_images, it, viewModel.listSelectedImage.size)}"

        }
    }

    /**
     * Back first closes an open folder list and resets both flags and the arrow. Otherwise it
     * leaves the screen; when it was opened from a notification it starts MainActivity instead of
     * returning to the previous screen.
     */
    override fun onBackPressed() {
        if (isShowFolderList) {
            binding.rcvListFolder.slideUpToTop(binding.layoutTitle.height.toFloat())
            isShowFolderList = false
            isShowListFolder = false
            binding.imgArrow.setImageResource(R.drawable.ic_scroll_down)
        } else {
            analyticsManager.trackEvent("GallerySCR_Back_Clicked")
            if(isFromNotify){
                val intent = Intent(this,MainActivity::class.java)
                startActivity(intent)
                finish()
            }else{
                super.onBackPressed()
            }
        }
    }

    override fun lifecycleShowAd() {
        if (isActive()) showViewLoading()
    }

    /**
     * Runs on the main thread and does nothing if the activity is inactive or a purchase is owned.
     * A Google app-open ad takes priority over the cross-promo ad. isShowingAd is set before
     * show() is called.
     */
    override fun lifecycleStart(appOpenAd: AppOpenAd?, crossOpenAd: EcoAppOpenAd?, appOpenManager: AppOpenManager) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (this@CreatePDFActivity.isActive().not()) return@launch
            if (isBoughIAP()) return@launch
            when {
                appOpenAd != null -> {
                    showViewLoading()
                    appOpenManager.isShowingAd = true
                    appOpenAd.setImmersiveMode(true)
                    appOpenAd.show(this@CreatePDFActivity)
                }
                crossOpenAd != null -> {
                    showViewLoading()
                    appOpenManager.isShowingAd = true
                    crossOpenAd.show(this@CreatePDFActivity)
                }
                else -> {}
            }
        }
    }

    override fun lifecycleStop() {
        if (isActive()) goneViewLoading()
    }

    override fun onStart() {
        // Registers as the ad observer each time the activity starts; onDestroy unregisters it.
        appOpenManager.registerObserver(this)
        super.onStart()
    }

    override fun onDestroy() {
        appOpenManager.unregisterObserver()
        super.onDestroy()
    }

    /**
     * Opens the paywall, tagging the request with this screen's source name.
     */
    override fun onRemoveCrossClicked() {
        openPaywall("CreatePdf")
    }


    // Helper functions

    private fun checkRootFolder() {
        Log.e("DEV", "initView:  $rootFolder")
        // mkdir creates only the final path segment, and its result is not checked.
        val file = File(rootFolder)
        if (file.exists().not()) {
            file.mkdir()
        }
    }

    private fun moveSponsor() {
        // Opens linkSponsor in an external viewer as a new task and resets countSponsor to 0.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(linkSponsor)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
        countSponsor = 0
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. An empty result, as on cancel, goes through onBackPressed.
     * Otherwise a PDF is built from the picked URIs, its detail screen is opened and the activity
     * finishes.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            if (uris.isEmpty())  {
                onBackPressed()
            } else  {
                viewModel.createPdfFromUris(rootFolder, PARENT, uris, this) { fileModel ->
                    FileUtils.openFileDetail(
                        context = this,
                        fileModel = fileModel,
                        fileViewModel = fileViewModel,
                        db = db,
                        isCreatedPdf = true,
                    )
                    finish()
                }}
        }

    companion object {
        /**
         * Passed with rootFolder to both PDF builders.
         */
        private const val PARENT = "PDF Reader"
    }


    /**
     * Flips the folder list open or closed and keeps the arrow icon and isShowFolderList in step.
     * A hidden list is made visible first and slid down 300 ms later so that it can be laid out
     * before the animation starts.
     */
    private fun toggleButtonArrow() {
        isShowListFolder = !isShowListFolder
        if (isShowListFolder) {
            binding.imgArrow.setImageResource(R.drawable.ic_scroll_up)
            if (binding.rcvListFolder.isVisible) {
                binding.rcvListFolder.slideDownFromTop(binding.layoutTitle.height.toFloat())
            } else {
                binding.rcvListFolder.isVisible = true
                lifecycleScope.launch {
                    delay(300)
                    binding.rcvListFolder.slideDownFromTop(binding.layoutTitle.height.toFloat())
                }
            }
            isShowFolderList = true
        } else {
            binding.imgArrow.setImageResource(R.drawable.ic_scroll_down)
            binding.rcvListFolder.slideUpToTop(binding.layoutTitle.height.toFloat())
            isShowFolderList = false
        }
    }


}
