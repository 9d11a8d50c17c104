package com.fensalix.data.repositories

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.fensalix.data.api.BalanceApi
import com.fensalix.data.api.WithdrawApi
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class PagedListsTest {

    // 40 rows, served as the API pages them: page N of per_page rows
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                val perPage = url.queryParameter("per_page")!!.toInt()
                val from = (url.queryParameter("page")!!.toInt() - 1) * perPage + 1
                val rows = (from until from + perPage).filter { it <= 40 }.joinToString(",") {
                    if (url.encodedPath.endsWith("withdraw-requests"))
                        """{"id":$it,"sum":1.0,"system_type":"paypal","status":"new","status_changed_at":"2024-05-01T12:30:00.000000Z"}"""
                    else
                        """{"id":$it,"operation_type":{"name":"sms","value":"income"},"operation_category":{"name":"sms","value":"sms"},"sum":1.0,"date":"2024-05-01"}"""
                }
                return MockResponse().setBody("""{"data":[$rows]}""")
            }
        }
    }
    private val retrofit = server.retrofit()

    @After
    fun tearDown() = server.shutdown()

    /** Scrolls to the end of the list as a screen would, and returns every row shown. */
    private fun <T : Any> scrollToEnd(pages: Flow<PagingData<T>>): List<T> = runBlocking {
        val presenter = object : PagingDataPresenter<T>(EmptyCoroutineContext) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
        }
        val job = launch { pages.collectLatest { presenter.collectFrom(it) } }
        withTimeout(10_000) {
            var shown = 0
            while (true) {
                val state = presenter.loadStateFlow.first {
                    it != null && it.refresh is LoadState.NotLoading && it.append is LoadState.NotLoading &&
                        (presenter.size > shown || it.append.endOfPaginationReached)
                }!!
                if (state.append.endOfPaginationReached) break
                shown = presenter.size
                presenter[shown - 1]
            }
        }
        job.cancel()
        presenter.snapshot().items
    }

    @Test
    fun laterPagesFollowTheFirstWithoutRepeatingRows() {
        val balance = scrollToEnd(BalanceRepositoryImpl(retrofit.create(BalanceApi::class.java)).getDailyBalance(7))
        assertEquals((1..40).toList(), balance.map { it.id })

        val withdraws = WithdrawRepositoryImpl(retrofit.create(WithdrawApi::class.java), retrofit.errorConverter(Any::class.java), retrofit.errorConverter(Any::class.java))
        assertEquals((1..40).toList(), scrollToEnd(withdraws.getWithdraws(7)).map { it.id })
    }
}
