/*
 * Builds a paged stream of App items from a Paging 3 Pager whose factory creates a new
 * MoreAppPagingSource from the caller's three arguments each time a source is needed.
 */
package com.obrinex.ads.moreapp

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.obrinex.ads.model.response.App
import com.obrinex.ads.moreapp.adapter.moreapp.MoreAppPagingSource
import kotlinx.coroutines.flow.Flow

class MoreAppRepository {

    fun getListAppFull(
        adId: String,
        cached: Boolean,
        base64Data: String
    ): Flow<PagingData<App>> {
        // Prefetch distance equals the page size of 50, so the next page is requested once
        // scrolling comes within 50 items of the loaded end.
        val pagingConfig = PagingConfig(
            pageSize = 50,
            enablePlaceholders = true,
            prefetchDistance = 50
        )

        val pager =
            Pager(
                config = pagingConfig,
                pagingSourceFactory = {
                    MoreAppPagingSource(adId, cached, base64Data)
                }
            ).flow

        return pager
    }

}
