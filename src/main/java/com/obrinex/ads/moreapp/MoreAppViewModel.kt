/*
 * Exposes the repository's paged App stream to the UI, cached in viewModelScope so collectors
 * share loaded pages.
 */
package com.obrinex.ads.moreapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obrinex.ads.model.response.App
import kotlinx.coroutines.flow.Flow

class MoreAppViewModel(private val repository: MoreAppRepository) : ViewModel() {

    /**
     * Each call builds a new Pager and a new cache, so callers should keep the returned flow
     * instead of calling again.
     */
    fun getPagingAllApp(
        adId: String,
        cached: Boolean,
        base64Data: String
    ): Flow<PagingData<App>> {
        return repository.getListAppFull(adId, cached, base64Data).cachedIn(viewModelScope)
    }
}
