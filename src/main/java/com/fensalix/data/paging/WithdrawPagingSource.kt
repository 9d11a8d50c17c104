/*
 * Feeds a user's withdrawal records to the Paging library in pages numbered from 1, requesting
 * loadSize records per page from WithdrawApi. Each load builds a date formatter, passes it to
 * toWithdraw for every record and then links the page to its neighbours by page number.
 * IOException and HttpException are logged to Crashlytics and surfaced as LoadResult.Error, while
 * other exceptions propagate.
 */
package com.fensalix.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.fensalix.data.api.WithdrawApi
import com.fensalix.domain.models.WithdrawInfo
import com.fensalix.domain.models.toWithdraw
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.HttpException

class WithdrawPagingSource(
    private val api: WithdrawApi,
    private val userId: Int
) : PagingSource<Int, WithdrawInfo>() {
    override fun getRefreshKey(state: PagingState<Int, WithdrawInfo>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Derives the anchor page's number from a neighbour: prevKey 4 yields 5, or on page 1
            // nextKey 2 yields 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WithdrawInfo> {
        try {
            val page = params.key ?: WITHDRAW_STARTING_PAGE_INDEX

            // A new formatter is built on each call so that no instance is shared between loads,
            // since SimpleDateFormat is not thread-safe.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

            val response = api.getWithdraws(
                userId,
                page,
                params.loadSize
            )

            val items = response.withdraw.map {
                it.toWithdraw(sdf)
            }

            return LoadResult.Page(
                data = items,
                prevKey = if (page == WITHDRAW_STARTING_PAGE_INDEX) null else page - 1,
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
        private const val WITHDRAW_STARTING_PAGE_INDEX = 1
    }
}
