/*
 * Shows a three-column grid of page thumbnails for the document open in PdfActivity, and jumps to
 * a page when it is tapped. initView finds the file through the activity and opens it read-only.
 * It counts pages with PdfiumCore when a non-empty password is given, and otherwise with a
 * PdfRenderer that it keeps for the adapter. Any failure makes the activity go back. initData then
 * turns the count into page numbers 1..totalPage, gives them to PreviewViewModel and feeds its
 * paging flow to the adapter, and onDestroyView closes the renderer.
 */
package com.obrinex.pdfreader.ui.screen.pdf.preview

import android.content.res.ColorStateList
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.FragmentPreviewPageBinding
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity
import com.obrinex.pdfreader.ui.view.GridSpacingItemDecoration
import com.zendaria.tracker.analystic.AnalyticsManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import java.net.URI
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviewPageFragment : BaseFragment<FragmentPreviewPageBinding>() {

    val viewModel by viewModel<PreviewViewModel>()

    /**
     * Replaces the fragment's default extras with none, so this fragment passes no arguments,
     * application or saved-state owner to the view model factory.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initData() {
        // Reads totalPage and the lateinit adapter, so initView must already have run. With
        // totalPage 3 the list is [1, 2, 3], and with 0 it is empty.
        val listPage = arrayListOf<Int>()
        for (i in 1..totalPage) {
            listPage.add(i)
        }
        viewModel.setListPage(listPage)
        lifecycleScope.launch {
            // collectLatest cancels the submission of an older PagingData as soon as a newer one
            // is emitted.
            viewModel.numberPagingData.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    val analyticsManager by inject<AnalyticsManager>()

    override fun initListener() {
        binding.imgBack.singleClick {
            analyticsManager.trackEvent("ReadPDFSCR_DocPage_Back_Clicked")
            activity?.onBackPressed()
        }

        adapter.setOnClickPage { page ->
            (activity as? PdfActivity)?.apply {
                analyticsManager.trackEvent("ReadPDFSCR_DocPage_Page_Clicked")
                // Grid items are 1-based page numbers while the activity takes a 0-based index, so
                // tapping page 1 moves to 0 before this screen closes.
                movePageFromPreview(page  - 1)
                onBackPressed()
            }
        }

        binding.background.singleClick {
        }
    }

    lateinit var adapter: PreviewAdapter
    private var renderer: PdfRenderer? = null
    private var totalPage = 0
    var needPassword: Boolean = false
    var password: String? = null

    override fun initView() {
        analyticsManager.trackEvent("ReadPDFSCR_DocPage_Show")
        needPassword = arguments?.getBoolean("NEED_PASSWORD") ?: false
        // A missing or null password becomes an empty string, which the check below treats as
        // having no password.
        password = arguments?.getString("PASSWORD") ?: ""
        // Prefers the path of the activity's file model and falls back to its URI converted to a
        // File.
        val file = (activity as? PdfActivity)?.run {
            fileModel?.let {
                File(it.path)
            } ?: uri?.let {
                File(URI.create(it.toString()))
            }
        }
        // Returns only when no file was found, after asking the activity to go back.
        file ?: activity?.onBackPressed().run {
            return
        }
        // An open failure is reported and leaves descriptor null, which each branch below handles
        // by going back.
        val descriptor = try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
        // PdfiumCore opens the document only to count pages and closes it at once, so the adapter
        // gets the path and password while renderer stays null.
        if (needPassword && password != "") {
            val pdfiumCore = PdfiumCore(requireContext())
            adapter =
                PreviewAdapter(requireActivity(), renderer, file.path, needPassword, password)
            descriptor?.let {
                val pdfDocument = pdfiumCore.newDocument(descriptor, password)
                totalPage = pdfiumCore.getPageCount(pdfDocument)
                pdfiumCore.closeDocument(pdfDocument)
                it.close()
            } ?: activity?.onBackPressed()
        } else {
            // PdfRenderer takes ownership of the descriptor and closes it itself, so it is closed
            // here only when construction fails.
            try {
                descriptor?.let {
                    renderer = PdfRenderer(it)
                    totalPage = renderer?.pageCount ?: 0
                } ?: activity?.onBackPressed()
            } catch (e: SecurityException) {
                descriptor?.close()
                FirebaseCrashlytics.getInstance().recordException(e)
                activity?.onBackPressed()
            } catch (e: Exception) {
                descriptor?.close()
                FirebaseCrashlytics.getInstance().recordException(e)
                activity?.onBackPressed()
            }
            // Built even after a failure, with a renderer that may be null.
            adapter = PreviewAdapter(requireActivity(), renderer, file.path)
        }
        binding.recyclerPage.layoutManager = GridLayoutManager(requireContext(), 3)
        // The decoration is given the same column count of 3 as the layout manager.
        binding.recyclerPage.addItemDecoration(GridSpacingItemDecoration(20, 3, true))
        binding.recyclerPage.adapter = adapter
        binding.recyclerPage.setItemViewCacheSize(20)

        (activity as? PdfActivity)?.apply {
            if (isDark || isDarkModeOutside) {
                this@PreviewPageFragment.binding.imgBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                this@PreviewPageFragment.binding.background.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_1D1D27))
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentPreviewPageBinding {
        // Inflates without the parent, so no layout params come from viewGroup.
        return FragmentPreviewPageBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A thumbnail page still open on the IO thread makes close() throw; the renderer then stays.
        try {
            renderer?.close()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Dropping the reference keeps a later call from closing the same renderer again.
        renderer = null
    }

    companion object {
        /**
         * The two values are stored under the keys that initView reads back.
         */
        fun newInstance(needPassword: Boolean = false, password: String? = null): PreviewPageFragment {
            return PreviewPageFragment().apply {
                val bundles = Bundle().apply {
                    putBoolean("NEED_PASSWORD", needPassword)
                    putString("PASSWORD", password)
                }
                arguments = bundles
            }
        }
    }
}
