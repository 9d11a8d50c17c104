/*
 * Supplies a user's daily balance entries to the Paging library one numbered page at a time,
 * starting at page 1. Each load requests one page of loadSize entries from BalanceApi, maps them
 * to DailyBalanceInfo and sets the previous and next keys to the adjacent page numbers.
 * IOException and HttpException are reported to Crashlytics and returned as LoadResult.Error,
 * while other exceptions propagate.
 */
package com.fensalix.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.fensalix.data.api.BalanceApi
import com.fensalix.data.models.toDailyBalance
import com.fensalix.domain.models.DailyBalanceInfo
import java.io.IOException
import retrofit2.HttpException

class DailyBalancePagingSource(
    private val api: BalanceApi,
    private val userId: Int
) : PagingSource<Int, DailyBalanceInfo>() {
    override fun getRefreshKey(state: PagingState<Int, DailyBalanceInfo>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own number from a neighbour key: prevKey 2 gives 3, and
            // on page 1, where prevKey is null, nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DailyBalanceInfo> {
        try {
            val page = params.key ?: STARTING_PAGE_INDEX

            val response = api.getDailyBalance(
                userId,
                page,
                params.loadSize
            )

            val items = response.data.map {
                it.toDailyBalance()
            }

            return LoadResult.Page(
                data = items,
                prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                nextKey = if (items.isNotEmpty()) page + 1 else null
            )
        } catch (e: IOException) {
            Firebase.crashlytics.recordException(e)
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            Firebase.crashlytics.recordException(e)
            return LoadResult.Error(e)
        }
    }

    companion object {
        private const val STARTING_PAGE_INDEX = 1
    }
}
