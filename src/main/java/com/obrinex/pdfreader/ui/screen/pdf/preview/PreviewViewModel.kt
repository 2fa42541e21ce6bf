package com.obrinex.pdfreader.ui.screen.pdf.preview

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * The page preview's ViewModel, registered in Koin's viewModelModule: pages the 1-based page
 * numbers that PreviewPageFragment sets, in blocks of 20 (PreviewPagingSource reads block index
 * times load size, so the first load is one block too).
 */
class PreviewViewModel : ViewModel() {
    private var listPage: List<Int> = emptyList()

    fun setListPage(list: List<Int>) {
        listPage = list
    }

    val numberPagingData: Flow<PagingData<Int>>
        get() = Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) { PreviewPagingSource(listPage) }.flow
}
