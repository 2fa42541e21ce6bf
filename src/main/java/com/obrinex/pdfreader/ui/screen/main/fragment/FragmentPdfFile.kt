/*
 * Shows a list of PDF files for one of three tabs, picked by the "FILTER_FRAGMENT" argument:
 * "ALL", "FAVORITE" or "RECENT". Data arrives through LiveData on the activity-scoped
 * FileViewModel and is copied into listAll, which FileAdapter draws; every change to listAll is
 * followed by an adapter notify call. Sort order and list/grid mode come from two more
 * FileViewModel LiveData values, and favorite, rename and delete events come from MainViewModel.
 * Files open through FileUtils, sometimes after an interstitial ad. A document picked in the
 * system picker is copied into the app's cache folder before it opens. initView must run before
 * initData and initListener, since it sets filler, listAll and fileAdapter.
 */
package com.obrinex.pdfreader.ui.screen.main.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.databinding.LayoutFragmentBinding
import com.obrinex.pdfreader.extension.trackingClickPdf
import com.obrinex.pdfreader.extension.trackingEmpty
import com.obrinex.pdfreader.extension.trackingMoreFile
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.main.MainActivity
import com.obrinex.pdfreader.ui.screen.main.adapter.FileAdapter
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.ui.screen.main.viewmodel.MainViewModel
import com.obrinex.pdfreader.ui.screen.widget.CustomLinearLayoutManager
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.KeyboardUtils
import com.obrinex.pdfreader.utils.PermissionUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.zendaria.tracker.analystic.AnalyticsManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import org.apache.commons.io.FilenameUtils
import org.koin.android.ext.android.inject

class FragmentPdfFile : BaseFragment<LayoutFragmentBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filter key read from the arguments in initView. "ALL", "FAVORITE" and "RECENT" each pick a
     * branch in most methods here; any other value, including the empty default, matches none of
     * them.
     */
    var filler: String = ""
    /**
     * Backing list handed to FileAdapter in initView. The "ALL" tab takes it from
     * activity.listAllFile; the other tabs start with a new empty list. checkEmpty and the list
     * getter check whether it is set before using it.
     */
    private lateinit var listAll: MutableList<FileModel>
    /**
     * Hosting MainActivity, assigned in onAttach, so it is usable before initView runs.
     */
    private lateinit var activity: MainActivity
    /**
     * The same host activity, assigned again in initView; resultLauncher and the click handlers
     * use this one.
     */
    private lateinit var mainActivity: MainActivity
    val fileViewModel: FileViewModel by activityViewModels()
    private var mainViewModel: MainViewModel? = null
    private var fileAdapter: FileAdapter? = null
    private var fileModel: FileModel? = null
    private var isReceiveLiveDataFile: Boolean = false
    private var disableAnimation: Boolean = false
    /**
     * First visible adapter position at the previous scroll callback, used to tell the scroll
     * direction.
     */
    private var firstVisibleInListview = 0
    /**
     * Stays true until checkUpdateViewMain first runs; while it is true, checkEmpty leaves
     * layoutEmptyAll's visibility alone.
     */
    private var isLoadDataFirst = true
    /**
     * Kept so sortList can remove its previous sort observer before adding a new one; otherwise
     * observers would pile up on the activity-scoped LiveData.
     */
    private var typeSortObserver: Observer<String?>? = null
    /**
     * Kept for the same reason by setTypeListMain, and cleared in refreshLiveData.
     */
    private var typeListObserver: Observer<Boolean>? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    /** Read by MainActivity when its bottom sheet expands on this tab: while true it stays open. */
    var isCheckPermission = true
    /**
     * Database injected by Koin and passed into every FileViewModel call that reads or writes file
     * records.
     */
    private val db by inject<AppDatabase>()
    val analyticsManager: AnalyticsManager by inject()


    /**
     * Syncs the empty-state view and MainViewModel.dataEmpty with listAll. It does nothing before
     * listAll is assigned. With an empty list, the layout is shown, except on "ALL" without
     * storage permission. The empty event is tracked and dataEmpty is set to true. With a
     * non-empty list, the layout becomes INVISIBLE and dataEmpty is set to false. The visibility
     * is only changed after the first load.
     */
    fun checkEmpty() {
        if (!this::listAll.isInitialized) {
            return
        }
        if (listAll.isEmpty()) {
            if (!isLoadDataFirst) {
                if (filler == "ALL") {
                    binding.layoutEmptyAll.visibility =
                        if (!PermissionUtils.isCheckPermission(requireActivity())) View.GONE else View.VISIBLE
                } else {
                    binding.layoutEmptyAll.visibility = View.VISIBLE
                }
            }
            trackingEmpty()
            mainViewModel?.let {
                it.dataEmpty.value = true
            }
        } else {
            if (!isLoadDataFirst) {
                binding.layoutEmptyAll.visibility = View.INVISIBLE
            }
            mainViewModel?.let {
                it.dataEmpty.value = false
            }
        }
    }

    /**
     * Each emission re-attaches the adapter, replaces the list through setUpData, stops the
     * refresh spinner and hides the scan layout. The activity is the lifecycle owner, so the
     * observer outlives this view; refreshLiveData removes it in onDestroyView.
     */
    private fun checkLiveDataFavorite() {
        fileViewModel.listFileFavoriteLiveData.observe(activity) { it ->
            binding.rclFile.adapter = fileAdapter
            setUpData(it)
            binding.swipeRefreshLayout.isRefreshing = false
            binding.layoutScan.visibility = View.GONE
        }
    }

    /**
     * Same handling as checkLiveDataFavorite, driven by the recent-files LiveData.
     */
    private fun checkLiveDataRecent() {
        fileViewModel.listFileRecentLiveData.observe(activity) { it ->
            binding.rclFile.adapter = fileAdapter
            setUpData(it)
            binding.swipeRefreshLayout.isRefreshing = false
            binding.layoutScan.visibility = View.GONE
        }
    }

    /**
     * True only while the fragment is added to its activity.
     */
    private fun checkNullActivity(): Boolean {
        return isAdded && activity != null
    }

    /**
     * show means the loaded list is empty. On "ALL", the empty layout only appears when storage
     * permission is granted. dataEmpty is published on "ALL"'s first call and on every later call
     * on any tab, but not on the first call of another tab. Example: a first empty load on
     * "FAVORITE" shows the layout but leaves dataEmpty unset; the next call sets it.
     */
    private fun checkUpdateViewMain(show: Boolean) {
        if (filler == "ALL") {
            if (show) {
                binding.layoutEmptyAll.visibility =
                    if (PermissionUtils.isCheckPermission(requireActivity())) View.VISIBLE else View.GONE
            } else {
                binding.layoutEmptyAll.visibility = View.GONE
            }
        } else {
            binding.layoutEmptyAll.visibility = if (show) View.VISIBLE else View.GONE
        }
        if (isLoadDataFirst && filler == "ALL") {
            isLoadDataFirst = false
            mainViewModel?.let {
                it.dataEmpty.value = show
            }
        } else if (!isLoadDataFirst) {
            isLoadDataFirst = false
            mainViewModel?.let {
                it.dataEmpty.value = show
            }
        } else {
            isLoadDataFirst = false
        }
    }

    /**
     * Copies a bundled asset into filesDir plus Constants.CACHE_PDF once. If the target already
     * exists it is returned without copying again. If the copy throws, the same File is returned
     * anyway, so callers get a path whether or not the copy succeeded.
     */
    private fun copyAssetPdfToCache(context: Context, assetName: String): File {
        val copyPdfPath = File(context.filesDir?.absolutePath + Constants.CACHE_PDF)
        if (!copyPdfPath.exists()) {
            // mkdir creates only the last level of the folder path.
            copyPdfPath.mkdir()
        }
        val pdfTempFile = File(context.filesDir?.absolutePath + Constants.CACHE_PDF, assetName)
        if (!pdfTempFile.exists()) {
            try {
                context.assets.open(assetName).use { input ->
                    FileOutputStream(pdfTempFile).use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Exception) {
                return pdfTempFile
            }
        }
        return pdfTempFile
    }



    /**
     * Overwrites the file (append is false) by copying in 8 KiB chunks until read returns -1. The
     * output stream is closed here; the caller owns and closes the input stream. IOException
     * propagates.
     */
    @Throws(IOException::class)
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        FileOutputStream(file, false).use { outputStream ->
            val buffer = ByteArray(8 * 1024)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
        }
    }

    /**
     * Reacts to favorite toggles made from MainViewModel's bottom sheet. Null values are ignored,
     * because refreshLiveData resets this LiveData to null.
     */
    private fun handleStateFavorite() {
        mainViewModel?.dataBottomSheetFavorite?.observe(requireActivity()) { it ->
            when (filler) {
                "FAVORITE" -> {
                    if (it == null) return@observe
                    // The favorite state is re-read from the database instead of trusting the
                    // emitted model's flag.
                    if (!fileViewModel.isFavorite(it, db)) {
                        // When the file is not in the list, nothing is removed, but the empty
                        // state is still rechecked.
                        val tempFile = listAll.find { file -> it.path == file.path } ?: run {
                            checkEmpty()
                            return@observe
                        }
                        val indexRemove = listAll.indexOf(tempFile)
                        listAll.remove(tempFile)
                        fileAdapter?.notifyItemRemoved(indexRemove)

                    } else {
                        it.isFavorite = true
                        listAll.add(0, it)
                        fileAdapter?.notifyItemInserted(0)
                    }
                    checkEmpty()

                }

                "ALL", "RECENT" -> {
                    // On the "ALL" and "RECENT" tabs the row stays in place; only its favorite
                    // flag is refreshed and its row is redrawn.
                    it?.let {
                        val tempFile = listAll.find { file -> it.path == file.path } ?: return@observe
                        tempFile.isFavorite = fileViewModel.isFavorite(tempFile, db)
                        fileAdapter?.notifyItemChanged(listAll.indexOf(tempFile))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Starts loading for the current tab; called from onRefresh, both on swipe and from initView.
     * "ALL" with permission runs the full scan. Without permission, a swipe just stops the
     * spinner, and otherwise the activity is asked to check permission. In both cases only the
     * recent files are loaded; initData merges them with the welcome file. Any
     * IllegalStateException thrown in the "ALL" branch is ignored.
     */
    private fun loadByFilter() {
        val permission = PermissionUtils.isCheckPermission(activity)
        when (filler) {
            "ALL" -> {
                analyticsManager.trackEvent(EventManager.mainScrollToScanClick())
                try {
                    if (isAdded && context != null) {
                        if (permission) {
                            fileViewModel.getAllFilePDFReader(activity, db, isReloadFavorRecent = false)
                        } else {
                            if(binding.swipeRefreshLayout.isRefreshing){
                                binding.swipeRefreshLayout.isRefreshing = false
                            }else{
                                activity.checkPermission()
                            }
                            binding.layoutScan.visibility = View.GONE
                            fileViewModel.getAllFileRecentPdf(activity, db)
                        }
                    }
                } catch (e: IllegalStateException) { }

            }

            "FAVORITE" -> {
                // The spinner is stopped right away, before the requested data arrives.
                if(binding.swipeRefreshLayout.isRefreshing){
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                fileViewModel.getFileFavoritePdf(db)
            }

            "RECENT" -> {
                if(binding.swipeRefreshLayout.isRefreshing){
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                fileViewModel.getAllFileRecentPdf(activity,db)
            }
        }
    }

    /**
     * Without storage permission, a call with showDialog true shows the permission dialog once:
     * the Hawk flag "SHOW_DIALOG_STORAGE" is cleared, so later calls go to the picker. With the
     * default false, the picker always opens: ACTION_GET_CONTENT for openable "application/pdf"
     * documents, with the result handled by resultLauncher.
     */
    fun openFile(showDialog: Boolean = false) {
        Log.d("LAM", "openFile:showDialog $showDialog")
        Log.d("LAM", "openFile:isCheckPermission ${PermissionUtils.isCheckPermission(activity)}")
        Log.d("LAM", "openFile: Hawk.get(Constants.SHOW_DIALOG_STORAGE, true) ${Hawk.get("SHOW_DIALOG_STORAGE", true).toString()}")
        if (!PermissionUtils.isCheckPermission(activity) && Hawk.get("SHOW_DIALOG_STORAGE", true) && showDialog) {
            Hawk.put("SHOW_DIALOG_STORAGE",false)
            activity.showDialogStoragePermission()
        } else {
            val mimeTypes = arrayOf("application/pdf")
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = mimeTypes[0]
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            resultLauncher.launch(intent)
        }
    }

/**
 * Counts the open, tracks it, then opens listAll[position]; position must be a valid index. Files
 * under Constants.CACHE_PDF, such as the welcome file and picked documents, open without the
 * permission path. They are recorded as recent here, and liveDataFileRecent is pushed so the
 * "RECENT" tab moves them to the top.
 */
internal fun openPdfFile(
    position: Int,
    showAds: Boolean = false
) {
    updateSaveCount()
    trackingOpenFile(position)
    val fileModel = listAll[position]
    if (fileModel.path.contains(Constants.CACHE_PDF)) {
        fileViewModel.updateFileRecentPdf(fileModel, db)
        fileViewModel.liveDataFileRecent.value = fileModel
        FileUtils.openFileDetailWithOutPermission(activity, fileModel, false)
    } else {
        FileUtils.openFileDetail(
            activity,
            fileModel,
            fileViewModel,
            db,
            false, true, showAds
        )
    }
}


    /**
     * Registered as a field initializer, so it exists before the fragment reaches STARTED, as
     * registerForActivityResult requires. On RESULT_OK it reads the picked document's display name
     * and copies its bytes into the cache folder. It then either registers the file in the
     * database or builds a model by hand, and opens it.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Set as soon as the picker returns OK, before the name lookup or copy can fail.
                mainActivity.openFromBrowser = true
                val data: Uri? = result.data?.data
                var fileName = ""
                try {
                    // A null data Uri throws here and is caught, leaving fileName empty so nothing
                    // is opened.
                    val cursor = context?.contentResolver?.query(data!!, null, null, null, null)
                    cursor?.use {
                        if (cursor != null && cursor.moveToFirst()) {
                            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            // Only the last path segment of the display name is kept, e.g.
                            // "docs/a.pdf" becomes "a.pdf".
                            fileName = File(cursor.getString(nameIndex)).name
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val folder = File(context?.filesDir?.absolutePath + Constants.CACHE_PDF)
                if (!folder.exists()) {
                    folder.mkdir()
                }
                // When no display name could be read, handling ends without opening anything.
                if (fileName != "") {
                    val file = File(
                        context?.filesDir?.absolutePath + Constants.CACHE_PDF,
                        fileName
                    )
                    // A name that resolves outside the cache folder is dropped. Example: the name
                    // ".." resolves to filesDir itself, which does not start with the folder path
                    // plus a separator.
                    if (!isInsideFolder(folder, file)) {
                        return@registerForActivityResult
                    }
                    // The picked document is always copied over any cached file with the same
                    // name, so the chosen document is the one opened. If it cannot be read,
                    // nothing is opened.
                    try {
                        val inputStream: InputStream? =
                            activity.contentResolver.openInputStream(data!!)
                        inputStream?.use { copyInputStreamToFile(it, file) }
                            ?: return@registerForActivityResult
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@registerForActivityResult
                    }
                    // With permission, the copied file is inserted into the database and opened as
                    // an outside file.
                    if (PermissionUtils.isCheckPermission(activity)) {
                        Log.e("TAN", "1: ")
                        val fileModel = fileViewModel.insertFileByPathToDBase(db,file.path)
                        FileUtils.openFileDetail(
                            activity,
                            fileModel, fileViewModel, db,
                            isOpenOutsource = true
                        )
                    } else {
                        Log.e("TAN", "2: ")
                        // Without permission, the model is built from the copied file. getBaseName
                        // strips the folder and extension, e.g. "report.pdf" gives "report". Size
                        // is the byte count as text, and date is lastModified in milliseconds.
                        val fileModel = FileModel()
                        fileModel.path = file.path
                        fileModel.name = FilenameUtils.getBaseName(file.path)
                        fileModel.size = file.length().toString()
                        fileModel.date = file.lastModified()
                        fileViewModel.updateFileRecentPdf(fileModel, db)
                        fileViewModel.liveDataFileRecent.value = fileModel
                        FileUtils.openFileDetailWithOutPermission(activity, fileModel, true)
                    }
                }
            }
        }


    /**
     * The separator is appended so that a sibling folder sharing the prefix does not match. For
     * folder "/x/cache", the file "/x/cache2/a.pdf" fails because it does not start with
     * "/x/cache/". Canonical paths resolve "." and ".." segments first.
     */
    private fun isInsideFolder(folder: File, file: File): Boolean {
        val folderPath = folder.canonicalPath + File.separator
        return file.canonicalPath.startsWith(folderPath)
    }

    /**
     * Resets the event LiveData to null, which every observer here ignores, so a stale value is
     * not replayed to the next view. removeObservers(activity) detaches every observer bound to
     * the activity on these three lists, not only this fragment's.
     */
    private fun refreshLiveData() {
        fileViewModel.liveDataFileFavorite.value = null
        fileViewModel.liveDataFileRecent.value = null
        mainViewModel?.dataBottomSheetFavorite?.value = null
        mainViewModel?.dataBottomSheetRename?.value = null
        mainViewModel?.dataBottomSheetDelete?.value = null
        fileViewModel.listALLFileLiveData.removeObservers(activity)
        fileViewModel.listFileRecentLiveData.removeObservers(activity)
        fileViewModel.listFileFavoriteLiveData.removeObservers(activity)
        typeSortObserver?.let { fileViewModel.typeSortLiveData.removeObserver(it) }
        typeSortObserver = null
        typeListObserver?.let { fileViewModel.typeListLiveData.removeObserver(it) }
        typeListObserver = null
    }


    /**
     * Installs the observer that switches layouts: true gives a vertical LinearLayoutManager,
     * false a 3-column GridLayoutManager. Any previous observer is removed first, because
     * setUpData calls this on every load. The layout animation is reloaded and the adapter is told
     * the mode.
     */
    private fun setTypeListMain() {
        if (isAdded) {
            typeListObserver?.let { fileViewModel.typeListLiveData.removeObserver(it) }
            val observer = Observer<Boolean> { it ->
                if (it == null) {
                    return@Observer
                }
                val layoutManager = if (it)
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                else GridLayoutManager(activity, 3).apply {
                    // Without a purchase, entries that are not PDF files take the whole row.
                    // Example: [pdf, pdf, other] puts both PDFs on one row and the other entry on
                    // its own row.
                    if (!isBoughIAP()) {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // Entries that are not PDF files take the whole row
                                val item = listAll.getOrNull(position) ?: return 3
                                return if (item.type == Constants.EXTENSION_TYPE_PDF || item.type == 0L) 1 else 3
                            }
                        }
                    }
                }
                binding.rclFile.apply {
                    layoutAnimation =
                        AnimationUtils.loadLayoutAnimation(
                            activity,
                            R.anim.layout_animation_fade
                        )
                    this.layoutManager = layoutManager
                }
                fileAdapter?.setLayoutMode(it)
            }
            typeListObserver = observer
            fileViewModel.typeListLiveData.observe(activity, observer)
        }

    }

    /**
     * Replaces listAll's contents with list; a null list throws at the !! check. A non-empty list
     * hides the empty state and refreshes each model's favorite flag from the database. This
     * branch does not notify the adapter; sortList does when there are two or more entries.
     * Because listAll is cleared before addAll, callers must not pass listAll itself.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun setUpData(list: List<FileModel>?) {
        list!!
        if (list.isNotEmpty()) {
            checkUpdateViewMain(false)
                list.forEach { model ->
                    model.isFavorite =
                        fileViewModel.isFavorite(model, db)
                }
                listAll.clear()
                listAll.addAll(list)

        } else {
            listAll.clear()
            listAll.addAll(list)
            Log.d("LAM", "setUpData: ${list.size}")
            fileAdapter?.notifyDataSetChanged()
            // An empty list shows the empty state.
            checkUpdateViewMain(true)
        }
        sortList()
        setTypeListMain()
    }

    /**
     * Configures the empty state: the image is loaded with Glide using the application context,
     * and the text is set. img_empty is pinned to the parent's top, start and end with the given
     * vertical bias (0.35 on "ALL", 0.65 on the other tabs).
     */
    private fun setViewEmpty(image: Int, content: String, biasView: Float) {
        Glide.with(activity.applicationContext)
            .load(image)
            .into(binding.imgEmpty)
        binding.txtEmpty.text = content
        binding.layoutEmptyAll.let {
            val mConstraintSet = ConstraintSet()
            mConstraintSet.clone(binding.layoutEmptyAll)
            mConstraintSet.getConstraint(R.id.img_empty).layout.verticalBias = biasView
            mConstraintSet.connect(
                R.id.img_empty,
                ConstraintSet.END,
                R.id.layout_empty_all,
                ConstraintSet.END
            )
            mConstraintSet.connect(
                R.id.img_empty,
                ConstraintSet.TOP,
                R.id.layout_empty_all,
                ConstraintSet.TOP
            )
            mConstraintSet.connect(
                R.id.img_empty,
                ConstraintSet.START,
                R.id.layout_empty_all,
                ConstraintSet.START
            )
            mConstraintSet.applyTo(binding.layoutEmptyAll)
        }
    }

    /**
     * Splits listAll into PDF entries (type Constants.EXTENSION_TYPE_PDF or 0) and the rest. It
     * sorts the PDF entries and appends the others in their old order. Lists with fewer than two
     * entries are left as they are and the adapter is not notified. The primary key, type
     * descending, keeps entries of each type together.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun sortList() {
        var listPdf: MutableList<FileModel> = mutableListOf()
        var listOther: MutableList<FileModel> = mutableListOf()
        // "RECENT", or a fragment that is not added, is sorted once, newest date first, and does
        // not follow the sort setting.
        if (filler == "RECENT" || !isAdded) {
            if (listAll.size > 1) {
                listPdf = listAll.filter { fileModel ->
                    fileModel.type == Constants.EXTENSION_TYPE_PDF || fileModel.type == 0L
                }.sortedWith(compareByDescending<FileModel> {
                    it.type
                }.thenByDescending {
                    it.date
                }).toMutableList()
                listOther = listAll.filter { fileModel ->
                    fileModel.type != Constants.EXTENSION_TYPE_PDF && fileModel.type != 0L
                }.toMutableList()
                listAll.clear()
                listAll.addAll(listPdf)
                listAll.addAll(listOther)
                binding.rclFile.adapter?.notifyDataSetChanged()
            }
        } else {
            // Other tabs re-sort on every sort setting change. The observer also fires with the
            // current value, which initView loads from the "SORT_BY" preference.
            typeSortObserver?.let { fileViewModel.typeSortLiveData.removeObserver(it) }
            val observer = Observer<String?> { typeSort ->
                when (typeSort) {
                    "SORT_DATE" -> {
                        if(listAll.size > 1){
                            listPdf = listAll.filter { fileModel ->
                                fileModel.type == Constants.EXTENSION_TYPE_PDF || fileModel.type == 0L
                            }.sortedWith(compareByDescending<FileModel> {
                                it.type
                            }.thenByDescending {
                                it.date
                            }).toMutableList()
                            listOther = listAll.filter { fileModel ->
                                fileModel.type != Constants.EXTENSION_TYPE_PDF && fileModel.type != 0L
                            }.toMutableList()
                            listAll.clear()
                            listAll.addAll(listPdf)
                            listAll.addAll(listOther)
                            binding.rclFile.adapter?.notifyDataSetChanged()
                        }
                    }

                    "SORT_NAME_A_Z" -> {
                        if(listAll.size > 1){
                            listPdf = listAll.filter { fileModel ->
                                fileModel.type == Constants.EXTENSION_TYPE_PDF || fileModel.type == 0L
                            }.sortedWith(compareByDescending<FileModel> {
                                it.type
                            }.thenBy {
                                it.name
                            }).toMutableList()
                            listOther = listAll.filter { fileModel ->
                                fileModel.type != Constants.EXTENSION_TYPE_PDF && fileModel.type != 0L
                            }.toMutableList()
                            listAll.clear()
                            listAll.addAll(listPdf)
                            listAll.addAll(listOther)
                            binding.rclFile.adapter?.notifyDataSetChanged()
                        }
                    }

                    "SORT_NAME_Z_A" -> {
                        if(listAll.size > 1){
                            listPdf = listAll.filter { fileModel ->
                                fileModel.type == Constants.EXTENSION_TYPE_PDF || fileModel.type == 0L
                            }.sortedWith(compareByDescending<FileModel> {
                                it.type
                            }.thenByDescending {
                                it.name
                            }).toMutableList()
                            listOther = listAll.filter { fileModel ->
                                fileModel.type != Constants.EXTENSION_TYPE_PDF && fileModel.type != 0L
                            }.toMutableList()
                            listAll.clear()
                            listAll.addAll(listPdf)
                            listAll.addAll(listOther)
                            binding.rclFile.adapter?.notifyItemRangeChanged(0, listAll.size)
                        }
                    }

                    else -> {
                        if(listAll.size > 1){
                            listPdf = listAll.filter { fileModel ->
                                fileModel.type == Constants.EXTENSION_TYPE_PDF || fileModel.type == 0L
                            }.sortedWith(compareByDescending<FileModel> {
                                it.type
                            }.thenByDescending {
                                it.size?.toLongOrNull()
                            }).toMutableList()
                            listOther = listAll.filter { fileModel ->
                                fileModel.type != Constants.EXTENSION_TYPE_PDF && fileModel.type != 0L
                            }.toMutableList()
                            listAll.clear()
                            listAll.addAll(listPdf)
                            listAll.addAll(listOther)
                            binding.rclFile.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            typeSortObserver = observer
            fileViewModel.typeSortLiveData.observe(activity, observer)
        }
    }

    /**
     * Keeps a per-file open counter in preferences, keyed by the file's date as text and starting
     * at -1. Trace: the first open stores 0 and sends no event, the second stores 1 and sends an
     * "open again" event, and on "ALL" the third sends the count 2. Entries with equal date values
     * share one counter.
     */
    private fun trackingOpenFile(position: Int) {
        when (filler) {
            "RECENT" -> {
                val countOpen = PreferencesUtils.getInt(
                    listAll[position].date.toString(),
                    -1
                ) + 1
                if (countOpen > 0) {
                    analyticsManager.trackEvent(EventManager.mainRecentFileOpenAgain())

                }
                PreferencesUtils.putInt(
                    listAll[position].date.toString(),
                    countOpen
                )
            }

            "FAVORITE" -> {
                val countOpen = PreferencesUtils.getInt(
                    listAll[position].date.toString(),
                    -1
                ) + 1
                if (countOpen > 0) {
                    analyticsManager.trackEvent(EventManager.mainFavFileOpenAgain())

                }
                PreferencesUtils.putInt(
                    listAll[position].date.toString(),
                    countOpen
                )
            }

            else -> {
                val countOpen = PreferencesUtils.getInt(
                    listAll[position].date.toString(),
                    -1
                ) + 1
                if (countOpen > 0) {
                    analyticsManager.trackEvent(EventManager.mainAllFileOpenAgain(countOpen))

                }
                PreferencesUtils.putInt(
                    listAll[position].date.toString(),
                    countOpen
                )
            }
        }
    }

    /**
     * If an entry with the same path exists, it is removed and the new model goes to the top;
     * otherwise the model is inserted at the top. The return inside forEach leaves the whole
     * function right after the list changes, so iteration never continues over the edited list.
     */
    private fun updateListRecent(fileModel: FileModel) {
        listAll.forEach {
            if (it.path == fileModel.path) {
                val index = listAll.indexOf(it)
                listAll.removeAt(index)
                listAll.add(0, fileModel)
                fileAdapter?.notifyDataSetChanged()
                return
            }
        }
        listAll.add(0, fileModel)
        fileAdapter?.notifyItemInserted(0)

    }

    /**
     * Read from preferences when the fragment is created; updateSaveCount raises it once per file
     * opened on the "ALL" tab and stores it back under "SAVE_COUNT".
     */
    private var saveCount = PreferencesUtils.getInt("SAVE_COUNT",0)
    private fun updateSaveCount() {
        if (filler == "ALL") {
            saveCount += 1
            PreferencesUtils.putInt("SAVE_COUNT", saveCount)
        }
    }


    /**
     * On "ALL", the given list itself is edited: every entry flagged isSelected is removed from
     * it, and listAll changes only if it is that same list. On other tabs, the given entries are
     * removed from listAll by equality. Both paths then redraw everything and recheck the empty
     * state.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun deleteMultipleFile(list: MutableList<FileModel>) {
        if (filler == "ALL") {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().isSelected) {
                    iterator.remove()
                }
            }
        } else {
            listAll.removeAll(list)
        }
        fileAdapter?.notifyDataSetChanged()
        checkEmpty()
    }

    /**
     * Ignores the supplied inflater and container and inflates from the hosting activity without a
     * parent.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutFragmentBinding {
        return LayoutFragmentBinding.inflate(LayoutInflater.from(activity))
    }

    /**
     * filler is read before onRefresh, because loadByFilter branches on it. The sort and layout
     * preferences are pushed into FileViewModel so their observers start from the saved choices,
     * with defaults "SORT_DATE" and list mode.
     */
    override fun initView() {
        binding.layoutBrowse.visibility = if (!PermissionUtils.isCheckPermission(requireActivity())) View.VISIBLE else View.GONE
        val bundle = arguments
        filler = bundle?.getString("FILTER_FRAGMENT").orEmpty()
        onRefresh()
        fileViewModel.typeSortLiveData.value = PreferencesUtils.getString("SORT_BY", "SORT_DATE")
        val typeLayout = PreferencesUtils.getBoolean("PREF_IS_TYPE_LIST_MAIN", true)
        fileViewModel.typeListLiveData.value = typeLayout
        mainActivity = requireActivity() as MainActivity
        when (filler) {
            "ALL" -> {
                mainActivity.hideCrossFloat()
                binding.rclFile.setPadding(
                    binding.rclFile.paddingLeft,
                    binding.rclFile.paddingTop,
                    binding.rclFile.paddingRight,
                    resources.getDimension(com.intuit.sdp.R.dimen._55sdp).toInt()
                )
                setViewEmpty(
                    R.drawable.img_empty,
                    getString(R.string.no_document_found),
                    0.35f
                )
                // The "ALL" tab starts from the activity's current file list, so rows can appear
                // before the scan results arrive.
                Log.d("LAM", "initView: listAllFile.size ${activity.listAllFile.size}")
                listAll = activity.listAllFile
                fileAdapter =
                    FileAdapter("ALL", activity, this@FragmentPdfFile, typeLayout,listAll)
                sortList()
                setTypeListMain()
            }

            "FAVORITE" -> {
                binding.rclFile.setPadding(
                    binding.rclFile.paddingLeft,
                    binding.rclFile.paddingTop,
                    binding.rclFile.paddingRight,
                    resources.getDimension(com.intuit.sdp.R.dimen._65sdp).toInt()
                )
                // Picks the light or dark empty image from the activity's dark-mode flag; when the
                // fragment is not added, the dark image is used.
                val favImage =
                    if (checkNullActivity()) {
                        if (!activity.isDarkMode) {
                            R.drawable.image_fav_light
                        } else R.drawable.image_fav_dark
                    } else R.drawable.image_fav_dark
                setViewEmpty(
                    favImage,
                    getString(R.string.content_empty_favorite),
                    0.65f
                )
                listAll = mutableListOf()
                fileAdapter = FileAdapter("FAVORITE", activity, this@FragmentPdfFile, typeLayout, listAll)
                sortList()
                setTypeListMain()
            }

            "RECENT" -> {
                binding.rclFile.setPadding(
                    binding.rclFile.paddingLeft,
                    binding.rclFile.paddingTop,
                    binding.rclFile.paddingRight,
                    resources.getDimension(com.intuit.sdp.R.dimen._65sdp).toInt()
                )
                val recentImage =
                    if (checkNullActivity()) {
                        if (!activity.isDarkMode) {
                            R.drawable.image_recent_light
                        } else R.drawable.image_recent_dark
                    } else R.drawable.image_recent_dark
                setViewEmpty(
                    recentImage,
                    getString(R.string.content_empty_recent),
                    0.65f
                )
                listAll = mutableListOf()
                fileAdapter = FileAdapter("RECENT", activity, this@FragmentPdfFile, typeLayout, listAll)
                sortList()
                setTypeListMain()
            }
        }
        // mainViewModel is only set here, so dataEmpty updates made earlier in initView are
        // skipped by their ?. calls.
        this.mainViewModel = activity.mainViewModel
        // This layout manager is replaced whenever the typeList observer from setTypeListMain
        // fires.
        binding.rclFile.layoutManager = CustomLinearLayoutManager(activity)
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.color_DB3A1D))
    }

    /**
     * On "ALL" it builds a model for the bundled "welcome.pdf", dated with the stored install
     * time, or now if none is stored. Without permission, that model is shown ahead of the recent
     * files. The all-files observer fills the list once a scan finishes. Every tab then registers
     * its favorite/recent item observers and the bottom-sheet favorite handler.
     */
    override fun initData() {
        analyticsManager.trackEvent(EventManager.mainScanShow())

        when (filler) {
            "ALL" -> {
                val fileModel = FileModel()
                val uri = copyAssetPdfToCache(activity,"welcome.pdf")
                fileModel.path = uri.absolutePath
                fileModel.name = "Welcome to PDF Reader!"
                fileModel.size = uri.length().toString()
                fileModel.date = PreferencesUtils.getLong("PREF_DATE_INSTALL_APP", System.currentTimeMillis())

                if(!PermissionUtils.isCheckPermission(activity)){
                    binding.rclFile.adapter = fileAdapter
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.layoutScan.visibility = View.GONE
                    // listTemp is reused and cleared on each emission; setUpData copies it into
                    // listAll, so reusing it does not alias the adapter's data.
                    val listTemp = mutableListOf<FileModel>()
                    fileViewModel.listFileRecentLiveData.observe(activity){
                        if(it == null) {
                            return@observe
                        }
                        // The bundled welcome file is shown first, followed by the recent files
                        listTemp.clear()
                        listTemp.add(fileModel)
                        listTemp.addAll(it)
                        setUpData(listTemp)
                    }
                }

                fileViewModel.listALLFileLiveData.observe(activity) { it ->
                    Log.d("LAM", "initData: ")
                    // A null emission throws at !!. The tracked count includes only PDF entries.
                    if (it!!.isNotEmpty()) {
                        analyticsManager.trackEvent(EventManager.mainQueryFilePdf(it.filter { file ->
                            file.type == Constants.EXTENSION_TYPE_PDF || file.type == 0L
                        }.size))
                    }
                    binding.rclFile.adapter = fileAdapter
                    isReceiveLiveDataFile = true
                    it.sortedByDescending {  sort ->
                        sort.date
                    }.toMutableList()
                    setUpData(it)
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.layoutScan.visibility = View.GONE
                }
            }

            "FAVORITE" -> {
                checkLiveDataFavorite()
            }

            "RECENT" -> {
                checkLiveDataRecent()
            }
        }
        when (filler) {
            "FAVORITE" -> {
                // On "FAVORITE", an item that is no longer a favorite is removed and the rows from
                // its index onward are rebound. A newly favorited item is added at the top.
                fileViewModel.liveDataFileFavorite.observe(requireActivity()) { it ->
                    if (it == null) return@observe
                    if (!fileViewModel.isFavorite(it, db)) {
                        listAll.find { file -> it.path == file.path }
                            ?.let { file ->
                                val indexRemove = listAll.indexOf(file)
                                listAll.remove(file)
                                fileAdapter?.notifyItemRemoved(indexRemove)
                                fileAdapter?.notifyItemRangeChanged(
                                    indexRemove,
                                    listAll.size
                                )
                            }
                    } else {
                        it.isFavorite = true
                        listAll.add(0, it)
                        fileAdapter?.notifyItemInserted(0)

                    }
                    checkEmpty()
                }
            }

            "RECENT" -> {
                // liveDataFileRecent is pushed by openPdfFile and the picker, so an opened file
                // moves to the top of the "RECENT" list.
                fileViewModel.liveDataFileRecent.observe(activity) { it ->
                    if (it == null) return@observe
                    updateListRecent(it)
                }
                fileViewModel.liveDataFileFavorite.observe(requireActivity()) { it ->
                    if (it == null) return@observe
                    val tempFile = listAll.find { file -> it.path == file.path } ?: return@observe
                    tempFile.isFavorite = fileViewModel.isFavorite(tempFile, db)
                    fileAdapter?.notifyItemChanged(listAll.indexOf(tempFile))
                }
            }

            else -> {
                // Covers "ALL" and any other filter value: only the matching row's favorite flag
                // is refreshed.
                fileViewModel.liveDataFileFavorite.observe(requireActivity()) { it ->
                    if (it == null) return@observe
                    val tempFile = listAll.find { file -> it.path == file.path } ?: return@observe
                    tempFile.isFavorite = fileViewModel.isFavorite(tempFile, db)
                    fileAdapter?.notifyItemChanged(listAll.indexOf(tempFile))
                }
            }
        }
        handleStateFavorite()
    }

    /**
     * All adapter callbacks are set with ?., so none are wired when fileAdapter is null, as with
     * an unrecognized filter.
     */
    override fun initListener() {
        binding.rclFile.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast works in both modes because GridLayoutManager extends
                // LinearLayoutManager.
                val firstItem =
                    (binding.rclFile.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Example: the previous first item was 3 and is now 5, so the up event is sent;
                // staying at 5 on the next callback sends the down event.
                if (firstItem > firstVisibleInListview) {
                    analyticsManager.trackEvent(EventManager.mainScrollUpClick())
                } else {
                    analyticsManager.trackEvent(EventManager.mainScrollDownClick())
                }
                firstVisibleInListview = firstItem
            }
        })

        binding.swipeRefreshLayout.setOnRefreshListener(this@FragmentPdfFile)

        // Position -1 and double clicks are ignored. The activity's open count is raised and saved
        // under "COUNT_OPEN_PDF". The file opens directly when purchased or when no interstitial
        // is loaded; otherwise it opens from the ad's callbacks.
        fileAdapter?.onClickPdf = { position ->
            if (position != -1 && !isDoubleClick()) {
                trackingClickPdf(filler)

                fileModel = listAll[position]
                mainActivity.count += 1
                PreferencesUtils.putInt("COUNT_OPEN_PDF", mainActivity.count)
                if (isBoughIAP() || !mainActivity.interstitialAdsManager.isLoaded) {
                    openPdfFile(position)
                } else {
                    mainActivity.interstitialAdsManager.onAdClosed = { openPdfFile(position) }
                    mainActivity.interstitialAdsManager.showInterstitial { openPdfFile(position) }
                }
            }
        }


        // After a bounds check, the file and its current name are published to MainViewModel. The
        // rename observer later uses dataName to find the entry being renamed.
        fileAdapter?.onMoreClick = {
            if (it != -1 && !isDoubleClick()) {
                trackingMoreFile(filler)
                KeyboardUtils.hideKeyboard(requireActivity())
                if (it >= 0 && it < listAll.size) {
                    val fileModel = listAll[it]
                    mainViewModel?.dataBottomSheet?.value = fileModel
                    mainViewModel?.dataName?.value = fileModel.name
                }
            }
        }


        // The favorite state is toggled in the database, with checkEmpty as the completion
        // callback. The item is then pushed to liveDataFileFavorite so each tab's observer updates
        // its own list.
        fileAdapter?.onFavoriteClick = { it ->
            if (it != -1) {
                fileViewModel.updateFavoritePdf(
                    activity,
                    listAll[it],
                    db
                ) { checkEmpty() }
                fileViewModel.liveDataFileFavorite.value = listAll[it]
            }
        }

        // Clears all other selections, selects the pressed entry, and hands listAll to the
        // activity's openFragment with true.
        fileAdapter?.onLongClick = {
            listAll.forEach { item ->
                if (item.isSelected) {
                    item.isSelected = false
                }
            }
            listAll[it].isSelected = true
            activity.openFragment(true, listAll)
        }

        // If an entry already carries the new name, only its row is redrawn. Otherwise the entry
        // whose name matches the captured dataName gets the new path and name. The loop stops at
        // the first match.
        mainViewModel?.dataBottomSheetRename?.observe(requireActivity()) { it ->
            if (it != null) {
                if (listAll.isNotEmpty()) {
                    for (value in listAll) {
                        when {
                            value.name == it.name -> {
                                fileAdapter?.notifyItemChanged(listAll.indexOf(value))
                                return@observe
                            }

                            value.name == mainViewModel?.dataName?.value -> {
                                value.path = it.path
                                value.name = it.name
                                fileAdapter?.notifyItemChanged(listAll.indexOf(value))
                                return@observe
                            }
                        }
                    }
                }


            }
        }

        // Removes the entry with the same path and stops iterating right away. After 500 ms, if
        // still added, a full scan reloads the files on every tab. The empty state is rechecked
        // afterwards.
        mainViewModel?.dataBottomSheetDelete?.observe(requireActivity()) { it ->
            if (it != null) {
                if (listAll.isNotEmpty()) {
                    for (value in listAll) {
                        if (value.path == it.path) {
                            val i = listAll.indexOf(value)
                            listAll.remove(value)
                            fileAdapter?.notifyItemRemoved(i)
                            disableAnimation = true
                            if (isAdded) {
                                val handle = Handler()
                                handle.postDelayed({
                                    fileViewModel.getAllFilePDFReader(activity, db, isReloadFavorRecent = false)
                                }, 500)
                            }
                            break
                        }
                    }
                    checkEmpty()
                }
            }
        }

        // Runs the same rename handling as the earlier observer. After the first observer has
        // updated the entry, this one finds the new name already present and only redraws that
        // row.
        mainViewModel?.dataBottomSheetRename?.observe(requireActivity()) { it ->
            if (it != null) {
                if (listAll.isNotEmpty()) {
                    for (value in listAll) {
                        when {
                            value.name == it.name -> {
                                fileAdapter?.notifyItemChanged(listAll.indexOf(value))
                                return@observe
                            }

                            value.name == mainViewModel?.dataName?.value -> {
                                value.path = it.path
                                value.name = it.name
                                fileAdapter?.notifyItemChanged(listAll.indexOf(value))
                                return@observe
                            }
                        }
                    }

                }
            }

        }

        // With permission, the activity's openFragment is called with false and listAll; without
        // it, the picker opens directly, since openFile defaults to no dialog.
        binding.layoutBrowse.setOnClickListener {
            analyticsManager.trackEvent("MainSCR_RecentFolder_Clicked")
            if (PermissionUtils.isCheckPermission(activity)) {
                activity.openFragment(false, listAll)
            } else {
                openFile()
            }
        }

    }

    /**
     * Called both by pull-to-refresh and from initView.
     */
    override fun onRefresh() {
        loadByFilter()
    }

    /**
     * This fragment's own owner reports no creation extras to view model factories.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Recomputed on each resume, since permission can change while the user is away. The browse
     * layout shows only on "ALL" without permission.
     */
    override fun onResume() {
        super.onResume()
        if(context != null){
            binding.layoutBrowse.visibility = if (!PermissionUtils.isCheckPermission(requireActivity()) && filler == "ALL") View.VISIBLE else View.GONE
        }
    }

    override fun onPause() {
        // Clears the activity's permission-layout flag whenever this tab pauses.
        activity.isShowLayoutPermission = false
        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The earliest point in the fragment's life where activity is set; resultLauncher and
        // initView depend on it.
        activity = requireActivity() as MainActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the activity-bound observers so they do not touch this destroyed view's
        // binding.
        refreshLiveData()
    }

    /**
     * Posts to the UI thread, so it can be called from other threads.
     */
    fun notifyItemChanged(file: FileModel) {
        activity.runOnUiThread {
            fileAdapter?.notifyItemChanged(listAll.indexOf(file))
        }
    }

    /**
     * Before listAll is assigned, a new empty list is returned, and changes made to it are not
     * kept.
     */
    val list:MutableList<FileModel>
        get() = if(::listAll.isInitialized) listAll else mutableListOf()

    /**
     * Requests a recent-files reload, then removes the welcome entry, found by its cache-folder
     * path and fixed name. setUpData gets a copy, because it clears listAll before adding the list
     * back.
     */
    fun removeDefaultFile() {
        fileViewModel.getAllFileRecentPdf(activity, db)
        val indexRemove = listAll.indexOfFirst {
            it.path.contains(Constants.CACHE_PDF) && it.name == "Welcome to PDF Reader!"
        }
        if(indexRemove != -1){
            listAll.removeAt(indexRemove)
            fileAdapter?.notifyDataSetChanged()
            setUpData(ArrayList(listAll))
        }
    }

    companion object {
        /**
         * The filter stored under "FILTER_FRAGMENT" is read back into filler in initView.
         */
        fun newInstance(filler: String): FragmentPdfFile {
            val fragment = FragmentPdfFile()
            val bundle = Bundle()
            bundle.putString("FILTER_FRAGMENT", filler)
            fragment.arguments = bundle
            return fragment
        }
    }
}
