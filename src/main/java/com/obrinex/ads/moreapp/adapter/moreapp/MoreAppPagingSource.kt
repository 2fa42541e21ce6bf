/*
 * Supplies pages of App items to Paging, numbered from 1, by fetching them from the more-apps API
 * with a bearer token. With no stored access token, load logs in first and fetches with the
 * returned token. With a stored token it fetches directly, and on a 403 it logs in and fetches
 * once more. Any other non-success status yields an empty page, which stops further paging, and a
 * thrown exception becomes LoadResult.Error.
 */
package com.obrinex.ads.moreapp.adapter.moreapp

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.obrinex.ads.EcoAds
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.response.App
import com.obrinex.ads.model.response.LoginResponse
import com.obrinex.ads.utils.login

internal class MoreAppPagingSource(
    private val adId: String,
    private val cached: Boolean,
    private val base64Data: String
) : PagingSource<Int, App>() {


    override fun getRefreshKey(state: PagingState<Int, App>): Int? {
        // Trả về null để bắt đầu tải lại từ trang đầu tiên
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, App> {
        return try {
            // Vị trí bắt đầu (nếu là lần tải đầu, page sẽ là 1)
            val position = params.key ?: 1

            // Despite its name, token holds the fetched app list, not an access token.
            val token = EcoAds.accessToken.run {
                if (this.isNullOrEmpty()) {
                    return@run loginAndLoadApps(position, params.loadSize)
                } else {
                    return@run loadApps(this, position, params.loadSize, true)
                }
            }

            // For position 3 with items returned, prevKey is 2 and nextKey is 4; an empty list
            // sets nextKey to null, so paging stops.
            LoadResult.Page(
                data = token,
                prevKey = if (position == 1) null else position - 1,
                nextKey = if (token.isNotEmpty()) position + 1 else null
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    private suspend fun loadApps(
        token: String?, position: Int, perPage: Int, reLogin: Boolean = false
    ): List<App> {
        val apiInterface = ApiManager.getApiInterface(cached, adId)
        val response = apiInterface.getMoreApps(
            "Bearer $token", position, perPage, base64Data
        )
        // A 403 retries through login only when reLogin is true; the retry calls loadApps with the
        // default false, so it cannot loop.
        return when (response.code()) {
            200 -> {
                response.body()?.listData ?: emptyList()
            }

            403 -> {
                if (reLogin) {
                    return loginAndLoadApps(position, perPage)
                } else {
                    emptyList()
                }
            }

            else -> {
                emptyList()
            }
        }
    }

    private suspend fun loginAndLoadApps(position: Int, perPage: Int): List<App> {
        // Returns whatever the callback last assigned by the time login returns; if the callback
        // never ran or received null, this is the empty default.
        var list: List<App> = emptyList()
        login { it: LoginResponse? ->
            if (it == null) {
                list = emptyList()
                return@login
            }
            val accessToken = it.accessToken
            list = loadApps(accessToken, position, perPage)
        }
        return list
    }
}
