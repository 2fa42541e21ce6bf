/*
 * Pages a fixed list of page numbers for the preview grid, where each key is a zero-based chunk
 * index, not an item position.
 */
package com.obrinex.pdfreader.ui.screen.pdf.preview

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

class PreviewPagingSource(private val listPage: List<Int>) :
    PagingSource<Int, Int>() {

    override fun getRefreshKey(state: PagingState<Int, Int>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the key of the chunk that holds the anchor: one more than its previous key,
            // or one less than its next key for the first chunk.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Int> {
        val index: Int = params.key ?: 0
        val loadSize: Int = params.loadSize
        // With 25 pages and loadSize 10, key 2 gives start 20 and end 25, the last chunk, so
        // nextKey is null.
        val start: Int = index * loadSize
        val end: Int = minOf(start + loadSize, listPage.size)
        // subList returns a view of listPage, and map copies it into a new list.
        val data: List<Int> = listPage.subList(start, end).map { it }

        val prevKey: Int? = if (index == 0) null else index - 1
        val nextKey: Int? = if (end == listPage.size) null else index + 1

        return LoadResult.Page(
            data = data,
            prevKey = prevKey,
            nextKey = nextKey,
        )
    }
}
