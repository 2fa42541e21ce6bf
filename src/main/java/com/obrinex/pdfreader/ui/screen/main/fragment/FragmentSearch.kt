/*
 * Shows a search screen over the PDF-type files from the activity-scoped FileViewModel, filters
 * them by the typed text, and keeps rows in step with sort, delete, rename and favorite events.
 * initView sets mainActivity, requests the full list and builds fileAdapter over listFile.
 * initListener wires the search box and adapter callbacks; the callbacks are set through
 * fileAdapter?., so they exist only if initView ran first. listFile is the shared unfiltered list:
 * every change is made in place and followed by a matching adapter notify call.
 */
package com.obrinex.pdfreader.ui.screen.main.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewmodel.CreationExtras

import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.databinding.LayoutFragmentSearchBinding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.screen.main.MainActivity
import com.obrinex.pdfreader.ui.screen.main.adapter.FileSearchAdapter
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.ui.screen.main.viewmodel.MainViewModel
import com.obrinex.pdfreader.ui.screen.widget.CustomLinearLayoutManager
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.KeyboardUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.RclUtils
import com.zendaria.tracker.analystic.AnalyticsManager
import com.orhanobut.hawk.Hawk

import java.util.Locale

import org.koin.android.ext.android.inject

class FragmentSearch : BaseFragment<LayoutFragmentSearchBinding>() {

    /**
     * Scoped to the activity, so the sort, file-list and favorite LiveData observed here are the
     * activity's and outlive this fragment.
     */
    val fileViewModel: FileViewModel by activityViewModels()
    private val db: AppDatabase by inject()
    val analyticsManager: AnalyticsManager by inject()

    /**
     * Null until initView builds it; before that the ?. callbacks are skipped and the !! in
     * afterTextChanged would throw.
     */
    private var fileAdapter: FileSearchAdapter? = null
    private var fileModel: FileModel? = null
    /**
     * Last trimmed, lowercased query, or null before any typing; it is re-applied whenever the
     * full list reloads so a refresh keeps the current filter.
     */
    private var textSearch: CharSequence? = null
    private var mainViewModel: MainViewModel? = null
    /**
     * Unfiltered list for this screen, cleared and refilled in place on each reload rather than
     * replaced.
     */
    private var listFile = mutableListOf<FileModel>()
    /**
     * Set on the first text change, so searchTextClick is tracked at most once per fragment
     * instance.
     */
    private var isStartInputText: Boolean = false
    /**
     * Assigned in initView; rollBack and the adapter callbacks read it, so calling them earlier
     * throws.
     */
    lateinit var mainActivity: MainActivity
    var backListener: (() -> Unit)? = null
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): LayoutFragmentSearchBinding {
        // Inflates without the container, so the view is not attached to a parent here.
        return LayoutFragmentSearchBinding.inflate(LayoutInflater.from(requireContext()))
    }

    companion object {

        fun newInstance() = FragmentSearch()
    }


    /**
     * Goes by the full list size, not the filtered count; INVISIBLE keeps the empty layout's
     * space, unlike the GONE used elsewhere.
     */
    private fun checkEmpty() {
        if (listFile.isNotEmpty()) {
            binding.layoutEmpty.visibility = View.INVISIBLE
        } else {
            binding.layoutEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * LiveData hands its last value to new observers, so clearing these stops a later view from
     * replaying an old delete or rename.
     */
    private fun refreshLiveData() {
        mainViewModel?.dataBottomSheetDelete?.value = null
        mainViewModel?.dataBottomSheetRename?.value = null
    }

    private fun showKeyBroad() {
        val imm: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The 100 ms delay gives the search view time to be laid out before focus and the soft
        // keyboard are requested.
        binding.search.postDelayed({
            trackAndShowKeyboard(imm)
        }, 100)
    }

    private fun trackAndShowKeyboard(imm: InputMethodManager) {
        analyticsManager.trackEvent(EventManager.searchKeyBroadClick())
        binding.search.requestFocus()
        imm.showSoftInput(binding.search, 0)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun sortList() {
        // Removing old observers first stops each reload from stacking another one; observing
        // again delivers the current sort value at once, so every reload is re-sorted.
        fileViewModel.typeSortLiveData.removeObservers(viewLifecycleOwner)
        fileViewModel.typeSortLiveData.observe(viewLifecycleOwner) { sort ->
            when (sort) {
                "SORT_NAME_A_Z" -> {
                    if (listFile.size > 1) {
                        // Sorted case-insensitively with Locale.ROOT; files with a null name
                        // compare lowest and come first.
                        listFile.sortBy {
                            it.name?.lowercase(Locale.ROOT)
                        }
                        fileAdapter?.notifyDataSetChanged()
                    }
                }

                "SORT_NAME_Z_A" -> {
                    if (listFile.size > 1) {
                        listFile.sortByDescending { it.name?.lowercase(Locale.ROOT) }
                        fileAdapter?.notifyDataSetChanged()
                    }
                }

                "SORT_DATE" -> {
                    // SORT_DATE and any unknown value both put the newest date first; lists of 0
                    // or 1 items skip the sort and the notify.
                    if (listFile.size > 1) {
                        listFile.sortByDescending { it.date }
                        fileAdapter?.notifyDataSetChanged()
                    }
                }

                else -> {
                    if (listFile.size > 1) {
                        listFile.sortByDescending { it.date }
                        fileAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initData() {

    }

    override fun initListener() {
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(p0: Editable?) {
                if (!isStartInputText) {
                    isStartInputText = true
                    analyticsManager.trackEvent(EventManager.searchTextClick())
                }
                binding.icClear.visibility =
                    if (p0.toString().trim().isNotEmpty()) View.VISIBLE else View.GONE
                // Example: "  Report " becomes "report"; whitespace-only input hides the clear
                // icon and filters with an empty string.
                textSearch = p0.toString().trim().lowercase(Locale.ROOT)
                fileAdapter!!.filter.filter(textSearch)
            }
        })
        // The adapter reports the filtered count, so the empty layout appears when a query matches
        // nothing even if listFile has items.
        fileAdapter?.getSizeListFilter = {
            binding.layoutEmpty.apply {
                if (it == 0) visible()
                else
                    gone()
            }
        }
        binding.icClear.setOnClickListener {
            analyticsManager.trackEvent(EventManager.searchBtnXClick())
            // setText("") also fires afterTextChanged, which re-filters with an empty query.
            binding.search.setText("")
            binding.icClear.visibility = View.GONE
        }
        binding.icBack.setOnClickListener {
            analyticsManager.trackEvent(EventManager.searchBtnBack())
            rollBack()
        }
        fileAdapter?.onClickPdf = onClickPdf@{
            // A fast repeat tap is dropped before any tracking or opening happens.
            if (isDoubleClick()) {
                return@onClickPdf
            } else {
                analyticsManager.trackEvent(EventManager.searchFileClick())
                KeyboardUtils.hideKeyboard(requireActivity())
                fileModel = it
                // The open counter is bumped and saved under COUNT_OPEN_PDF before any ad or open
                // happens.
                mainActivity.count++
                PreferencesUtils.putInt("COUNT_OPEN_PDF", mainActivity.count)
                // This close callback opens the file marked as opened after an ad, unlike the two
                // direct opens below.
                mainActivity.interstitialAdsManager.onAdClosed = {
                    mainActivity.interstitialAdsManager.loadAds()
                    FileUtils.openFileDetail(requireContext(), it, fileViewModel, db, showInter = true)
                }
                // Hawk's InterReadFile defaults to true, so when it is unset the interstitial path
                // is taken; onAdClosed is already set by this point.
                if (Hawk.get("InterReadFile", true)) {
                    mainActivity.interstitialAdsManager.showInterstitial {
                        FileUtils.openFileDetail(requireContext(), it, fileViewModel, db)
                    }
                } else
                    FileUtils.openFileDetail(requireContext(), it, fileViewModel, db)

            }
        }

        // Updates the stored favorite, then posts the file so the observer below refreshes its
        // row.
        fileAdapter?.onFavoriteClick = {
            fileViewModel.updateFavoritePdf(requireContext(), it, db) {}
            fileViewModel.liveDataFileFavorite.value = it
        }
        fileAdapter?.onMoreClick = onMoreClick@{

            if (isDoubleClick()) {
                return@onMoreClick
            } else {
                // The keyboard is hidden before the file and its name are pushed to mainViewModel
                // for the bottom sheet.
                KeyboardUtils.hideKeyboard(mainActivity)
                mainViewModel?.dataBottomSheet?.value = it
                mainViewModel?.dataName?.value = it.name
            }

        }
        // Marks the pressed file selected and passes the whole unfiltered listFile on.
        fileAdapter?.onLongClick = {
            it.isSelected = true
            mainActivity.openFragment(true, listFile)
        }
        mainViewModel?.dataBottomSheetDelete?.observe(viewLifecycleOwner) {
            // A null event or empty list returns before checkEmpty; otherwise the match is by
            // path.
            if (it != null && listFile.isNotEmpty()) {
                listFile.find { file -> file.path == it.path }
                    ?.let { file ->
                        val index = listFile.indexOf(file)
                        listFile.remove(file)
                        fileAdapter?.notifyItemRemoved(index)
                        // After 350 ms the full list is reloaded, which runs the
                        // listALLFileLiveData observer and rebuilds listFile.
                        Handler().postDelayed({
                            fileViewModel.getAllFilePDFReader(mainActivity, db, false)
                        }, 350)

                    }
            } else {
                return@observe
            }
            checkEmpty()
        }
        mainViewModel?.dataBottomSheetRename?.observe(viewLifecycleOwner) {
            // Matched by name, so the refreshed row is the one whose name equals the event's name.
            if (it != null && listFile.isNotEmpty()) listFile.find { file -> file.name == it.name }
                ?.let { file ->
                    fileAdapter?.notifyItemChanged(listFile.indexOf(file))
                }
        }
        fileViewModel.liveDataFileFavorite.observe(viewLifecycleOwner) {
            if (it != null) {
                // Matched by path; the favorite flag is re-read from the database before the row
                // is redrawn.
                listFile.find { file -> file.path == it.path }
                    ?.let { file ->
                        file.isFavorite = fileViewModel.isFavorite(file, db)
                        fileAdapter?.notifyItemChanged(listFile.indexOf(file))
                    }
            } else {
                return@observe
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        mainActivity = requireActivity() as MainActivity
        // Starts the load; the observer below is bound to the fragment's lifecycle, not the
        // view's.
        fileViewModel.getAllFilePDFReader(mainActivity, db, false)
        fileViewModel.listALLFileLiveData.observe(this) {
            if (it != null) {
                // Only files of type 0 or 1 are listed in search
                val list = mutableListOf<FileModel>()
                for (item in it) {
                    if (item.type == Constants.EXTENSION_TYPE_PDF || item.type == 0L) {
                        list.add(item)
                    }
                }
                // The filtered items are copied, then listFile is cleared and refilled in place.
                val listTempo = mutableListOf<FileModel>()
                list.toCollection(listTempo)
                listFile.clear()
                listFile.addAll(listTempo)
                for (item in listFile) {

                }
                // The filter is re-applied before sorting; a null textSearch is passed on as is.
                fileAdapter!!.filter.filter(textSearch)
                sortList()
            }
            checkEmpty()
        }
        analyticsManager.trackEvent(EventManager.searchShow())
        showKeyBroad()
        mainViewModel = mainActivity.mainViewModel
        fileAdapter = FileSearchAdapter("SEARCH", requireContext(), this, listFile)
        // The same listFile is handed to both the constructor and setNewList.
        fileAdapter!!.setNewList(listFile)
        binding.rcl.layoutManager = CustomLinearLayoutManager(requireContext())
        binding.rcl.adapter = fileAdapter
        fileAdapter?.notifyDataSetChanged()
        RclUtils.clearAnimationRcl(binding.rcl)
        // Empty layout here uses GONE and reflects listFile as it is at this point.
        binding.layoutEmpty.visibility = if (listFile.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        // Clearing the text before super runs while binding is still usable and resets the filter.
        binding.search.setText("")
        refreshLiveData()
        super.onDestroyView()
    }

    /**
     * Clears showFragmentSearch on the activity, then invokes backListener if one is set.
     */
    fun rollBack() {
        mainActivity.showFragmentSearch = false
        backListener?.invoke()
    }
}
