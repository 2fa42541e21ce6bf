/*
 * Shows a list of files passed in through the arguments and lets the user tick items, select or
 * clear all, share the ticked ones, or remove them. initView reads the list and title and builds
 * the adapter over that same list. The adapter callbacks set in initListener therefore take effect
 * only if initView has already created fileAdapter. The title picks the removal mode: recent and
 * favorite lists update records through FileViewModel, and any other list deletes files and waits
 * for deleteMutipleFileDone. Results go back through backListener, as null on back or as a list of
 * files otherwise.
 */
package com.obrinex.pdfreader.ui.screen.main.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewmodel.CreationExtras
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.databinding.LayoutFragmentSelectBinding
import com.obrinex.pdfreader.extension.trackTicked
import com.obrinex.pdfreader.extension.trackUnTicked
import com.obrinex.pdfreader.extension.trackingBack
import com.obrinex.pdfreader.extension.trackingDelete
import com.obrinex.pdfreader.extension.trackingDeleteAll
import com.obrinex.pdfreader.extension.trackingMainSelect
import com.obrinex.pdfreader.extension.trackingSelectAll
import com.obrinex.pdfreader.extension.trackingShare
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.dialog.DialogDelete
import com.obrinex.pdfreader.ui.screen.main.MainActivity
import com.obrinex.pdfreader.ui.screen.main.adapter.FileAdapter
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.ui.screen.main.viewmodel.MainViewModel
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.utils.DialogLoadingUtils
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.PermissionUtils
import com.obrinex.pdfreader.utils.RclUtils
import com.obrinex.pdfreader.utils.Util
import com.zendaria.tracker.analystic.AnalyticsManager
import org.koin.android.ext.android.inject

class FragmentSelectFile : BaseFragment<LayoutFragmentSelectBinding>() {
    /**
     * Replaced in initView by the argument list. The isSelected flag on each item is the selection
     * state, read both here and by the adapter.
     */
    private var listFile = mutableListOf<FileModel>()
    private var title = ""
    private var fileAdapter: FileAdapter? = null
    /**
     * Number of ticked items shown in txtName. selectItem moves it by one, and select-all recounts
     * it.
     */
    private var count = 0
    private var mainViewModel: MainViewModel? = null
    private var positionClick = 0
    /**
     * Kept in a field so the Yes and No closures can dismiss the dialog they belong to.
     */
    private var dialogDelete: DialogDelete? = null
    /**
     * Default view models created for this fragment receive no creation extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() {
            return CreationExtras.Empty
        }
    val fileViewModel: FileViewModel by activityViewModels()
    val  analyticsManager : AnalyticsManager by inject()
    private val db: AppDatabase by inject()
    /**
     * Rebuilt on every delete click. It is the list the dialog handlers act on and pass to
     * backListener.
     */
    private val listFileSelected = mutableListOf<FileModel>()
    companion object {
        // Stores the list and title under the keys that initView reads back. The cast means the
        // caller must pass a list that is really an ArrayList, or a ClassCastException is thrown.
        fun newInstance(listFile: MutableList<FileModel>, title: String): FragmentSelectFile {
            val fragment = FragmentSelectFile()
            val args = Bundle()
            args.apply {
                putParcelableArrayList("LIST_FILE_FRAGMENT", listFile as ArrayList<FileModel>)
                putString("TITLE_FRAGMENT", title)
            }
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Receives null from rollBack, listFileSelected after a recent or favorite removal, and the
     * whole listFile after a multi-file delete finishes.
     */
    var backListener: ((MutableList<FileModel>?) -> Unit)? = null
    override fun initData() {
    }
    override fun initListener() {
        // An empty click listener makes the root clickable, so taps on blank areas are consumed
        // here.
        binding.root.setOnClickListener {
            //do nothing
        }

        binding.icBack.setOnClickListener {
            trackingBack()
            rollBack()
        }

        // A tap on the row and a tap on its select control both toggle selection.
        fileAdapter?.onClickPdf = {
            selectItem(it)
        }

        fileAdapter?.onSelectClick = {
            selectItem(it)
        }

        // The first pass ticks every selectable item that is not yet ticked. If it finds none,
        // isNone stays true and the second pass clears all ticks instead. Example: with 3 files
        // and 1 ticked, a click gives count 3; a second click gives count 0.
        binding.icSelectAll.setOnClickListener {
            trackingSelectAll()
            var isNone = true
            listFile.forEach { file ->
                if (!checkFileIsCache(file)) {
                    if (!file.isSelected) {
                        isNone = false
                        file.isSelected = !file.isSelected
                        fileAdapter?.notifyItemChanged(listFile.indexOf(file))
                    }
                }
            }

            if (isNone) {
                listFile.forEach { file ->
                    if (file.isSelected) {
                        file.isSelected = false
                        fileAdapter?.notifyItemChanged(listFile.indexOf(file))
                    }
                }

                count = 0
                binding.txtName.text = "$count ${getString(R.string.selected)}"
            } else {
                // Counted again instead of incremented, because the first pass may have ticked
                // several items at once.
                count = listFile.count { it.isSelected }
                binding.txtName.text = "$count ${getString(R.string.selected)}"
            }
        }

        binding.icDelete.setOnClickListener {
            trackingDelete()
            listFileSelected.clear()
            listFile.forEach {
                if (it.isSelected) {
                    this@FragmentSelectFile.listFileSelected.add(it)
                }
            }

            if (listFileSelected.isNotEmpty()) {
                // Equal sizes mean every item in the list is ticked, so a delete-all event is also
                // tracked.
                if (listFileSelected.size == listFile.size) {
                    trackingDeleteAll()
                }
                // Compares against localized strings, so the title must be built from the same
                // resources.
                if (title == getString(R.string.recent_file)) {
                    dialogDelete = DialogDelete(
                        "DELETE_RECENT_SELECT_ALL",
                        requireContext(),
                        R.style.dialog,
                        getString(R.string.content_dialog_recent),
                        analyticsManager
                    )
                    // Each selected file is passed to updateFileRecentPdf with 0. The loading
                    // dialog is shown before the loop and hidden after it, and then the selection
                    // is handed back.
                    dialogDelete?.listenerYes = {
                            analyticsManager.trackEvent(EventManager.recentRemoveDilgBtnYesClick())
                        dialogDelete?.dismiss()
                        DialogLoadingUtils.showDialogLoading(requireContext(), true)
                        listFileSelected.forEach { file ->
                            fileViewModel.updateFileRecentPdf(file, db, 0)
                        }
                        DialogLoadingUtils.showDialogLoading(requireContext(), false)
                        backListener?.invoke(listFileSelected)
                    }

                    dialogDelete?.listenerNo = {
                        analyticsManager.trackEvent(EventManager.recentRemoveDilgBtnNoClick())

                    }

                    analyticsManager.trackEvent(EventManager.recentSelectRemoveDilgShowk())
                } else if (title == getString(R.string.favorite)) {
                    dialogDelete = DialogDelete(
                        "DELETE_FAVORITE_SELECT_ALL",
                        requireContext(),
                        R.style.dialog,
                        getString(R.string.content_dialog_favorite),
                        analyticsManager
                    )
                    dialogDelete?.listenerYes = {
                        analyticsManager.trackEvent(EventManager.favoriteSelectRemoveDilBtnYesClick())
                        dialogDelete?.dismiss()
                        DialogLoadingUtils.showDialogLoading(requireContext(), true)
                        listFileSelected.forEach { file ->
                            fileViewModel.updateFavoritePdf(requireContext(), file, db) {
                            }
                            // Pushes each updated file into liveDataFileFavorite, so observers
                            // receive every changed item in turn.
                            fileViewModel.liveDataFileFavorite.value = file
                        }
                        DialogLoadingUtils.showDialogLoading(requireContext(), false)
                        backListener?.invoke(listFileSelected)
                    }

                    dialogDelete?.listenerNo = {
                        analyticsManager.trackEvent(EventManager.favoriteSelectRemoveDilBtnNoClick())
                    }

                    analyticsManager.trackEvent(EventManager.favoriteSelectRemoveDilgShow())
                } else {
                    dialogDelete = DialogDelete(
                        "DELETE_ALL_SELECT_ALL",
                        requireContext(),
                        R.style.dialog,
                        getString(R.string.delete_file),
                        analyticsManager
                    )

                    // The loading dialog stays open here and is closed by the
                    // deleteMutipleFileDone observer. The isAdded check keeps the call from
                    // running on a detached fragment.
                    dialogDelete?.listenerYes = {
                        dialogDelete?.dismiss()
                        DialogLoadingUtils.showDialogLoading(requireContext(), true)
                        if (isAdded) fileViewModel.deleteMultipleFile(
                            listFileSelected,
                            requireContext()
                        )
                    }
                }
                // Captures the No handler set by the mode branch, which is null in the delete
                // branch. The wrapper can then run that handler's tracking and still dismiss the
                // dialog; assigning it directly would drop the mode-specific handler.
                val listenerNoVariant = dialogDelete?.listenerNo
                dialogDelete?.listenerNo = {
                    listenerNoVariant?.invoke()
                    dialogDelete?.dismiss()
                }
                dialogDelete?.show()
            } else {
                // With nothing ticked, no dialog opens and only a toast appears.
                Util.showToast(requireContext(), getString(R.string.no_file_selected))
            }
        }

        binding.icShare.setOnClickListener {
            trackingShare()
            // Collects the ticked files in list order for sharing.
            val list = arrayListOf<FileModel>()
            listFile.forEach {
                if (it.isSelected) {
                    list.add(it)
                }
            }
            FileUtils.shareFileSelected(list, requireActivity() as MainActivity)
        }

        // Observed on the view lifecycle, so it stays active only while this view exists.
        fileViewModel.deleteMutipleFileDone.observe(viewLifecycleOwner) {
            // Acts only on true and then resets the value to false. LiveData hands its last value
            // to new observers, so a stale true would otherwise repeat the refresh and the
            // callback.
            if (it) {
                // Reloads the recent and favorite lists after deletion, then returns the full list
                // to the listener.
                fileViewModel.getAllFileRecentPdf(requireContext(), db)
                fileViewModel.getFileFavoritePdf(db)
                backListener?.invoke(listFile)
                activity?.let { activity ->
                    DialogLoadingUtils.showDialogLoading(activity, false)
                }
                fileViewModel.deleteMutipleFileDone.value = false
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        trackingMainSelect()
        // Missing arguments give an empty list, which shows layoutEmpty.
        listFile =
            arguments?.getParcelableArrayList("LIST_FILE_FRAGMENT") ?: arrayListOf()
        title = arguments?.getString(
            "TITLE_FRAGMENT"
        ) ?: ""

        mainViewModel = (activity as MainActivity).mainViewModel
        // The adapter gets listFile itself, so changing a flag on an item and then calling
        // notifyItemChanged redraws that row.
        fileAdapter =
            FileAdapter(
                "SELECTED",
                requireContext(),
                this,
                true,
                listFile,
                true
            )
        binding.rcl.adapter = fileAdapter
        RclUtils.clearAnimationRcl(binding.rcl)
        binding.layoutEmpty.visibility =
            if (listFile.isEmpty()) View.VISIBLE else View.GONE
        // Starts the counter from items that were already ticked when the list was passed in.
        listFile.forEach {
            if (it.isSelected) {
              count ++
            }
        }
        binding.txtName.text = "$count ${getString(R.string.selected)}"
        // The delete icon depends on the mode. Recent and plain lists hide the button without
        // permission; the favorite mode does not check permission.
        if (title == getString(R.string.recent_file)){
            binding.icDelete.visibility = if(isHavePermission()) View.VISIBLE else View.GONE
            binding.icDelete.setImageResource(R.drawable.ic_remove_recent)
        }else if (title == getString(R.string.favorite)){
            binding.icDelete.setImageResource(R.drawable.ic_unfavorite)
        }else{
            binding.icDelete.visibility = if(isHavePermission()) View.VISIBLE else View.GONE
            binding.icDelete.setImageResource(R.drawable.ic_delete)
        }
    }

    fun isHavePermission() : Boolean{
        return PermissionUtils.isCheckPermission(requireContext())
    }
    private fun checkEmpty() {
        if (listFile.isNotEmpty()) {
            binding.layoutEmpty.visibility = View.INVISIBLE
        } else {
            binding.layoutEmpty.visibility = View.VISIBLE
        }
    }
    /**
     * Cache files are ignored. Otherwise the flag is toggled and count changes by one: with count
     * 2, ticking an item gives 3 and unticking it gives 1.
     */
    private fun selectItem(position: Int) {
        if (checkFileIsCache(listFile[position])) return
        listFile[position].isSelected = !listFile[position].isSelected
        if (listFile[position].isSelected) {
            trackTicked()
            count++
        } else {
            trackUnTicked()
            count--
        }

        binding.txtName.text = "$count ${getString(R.string.selected)}"
        fileAdapter?.notifyItemChanged(position)
    }

    /**
     * A file counts as cache when its path contains Constants.CACHE_PDF. Such files can be ticked
     * neither one by one nor by select-all.
     */
    fun checkFileIsCache(file: FileModel): Boolean {
        return file.path.contains(Constants.CACHE_PDF)
    }

    /**
     * Null tells the listener that the user left without any change.
     */
    fun rollBack() {
        backListener?.invoke(null)
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutFragmentSelectBinding {
        // Inflated without the container, so no parent layout parameters are applied.
        return LayoutFragmentSelectBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
    }

}
