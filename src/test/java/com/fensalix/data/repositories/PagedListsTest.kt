/*
 * Checks that the balance-history and withdrawal pagers load every row exactly once and in order.
 * A dispatcher fakes a paged API over 40 rows. scrollToEnd drives each pager through a
 * PagingDataPresenter, touching the last loaded item until the append state reports the end, and
 * then reads back the snapshot. The expected ids 1 to 40 fail if a page is skipped, loaded twice
 * or requested with the wrong page number.
 */
package com.fensalix.data.repositories

import android.app.Application
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.fensalix.data.api.BalanceApi
import com.fensalix.data.api.WithdrawApi
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Converter

// Plain paging code, but run in Robolectric's sandbox: cancelling the list's collection makes
// kotlinx.coroutines probe android.os.Build, which outside the sandbox stays broken for the
// Robolectric tests that follow in the same JVM
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagedListsTest {

    // 40 rows, served as the API pages them: page N of per_page rows
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                val perPage = url.queryParameter("per_page")!!.toInt()
                // Pages count from 1. With per_page 15, for example, page 2 starts at (2 - 1) * 15
                // + 1 = 16 and ends at 30.
                val from = (url.queryParameter("page")!!.toInt() - 1) * perPage + 1
                // Ids past 40 are dropped, so the last page comes back short and any page after it
                // is an empty data array.
                val rows = (from until from + perPage).filter { it <= 40 }.joinToString(",") {
                    if (url.encodedPath.endsWith("withdraw-requests"))
                        """{"id":$it,"sum":1.0,"system_type":"paypal","status":"new","status_changed_at":"2024-05-01T12:30:00.000000Z"}"""
                    else
                        """{"id":$it,"operation_type":{"name":"sms","value":"sms"},"operation_category":{"name":"income","value":"income"},"sum":1.0,"date":"2024-05-01"}"""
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
        // presentPagingDataEvent does nothing, because only the presenter's items and load state
        // are read.
        val presenter = object : PagingDataPresenter<T>(EmptyCoroutineContext) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
        }
        val job = launch { pages.collectLatest { presenter.collectFrom(it) } }
        withTimeout(10_000) {
            // The loop ends once append reports endOfPaginationReached. withTimeout fails the test
            // after 10 seconds if that never happens.
            while (presenter.loadStateFlow.value?.append?.endOfPaginationReached != true) {
                // Reading the last item through get is what prompts the pager to load the next
                // page, just as a list scrolled to its bottom would.
                if (presenter.size > 0) presenter[presenter.size - 1]
                delay(10)
            }
        }
        // collectLatest never completes on its own, and runBlocking waits for its children, so the
        // collection has to be cancelled before the rows can be returned.
        job.cancel()
        presenter.snapshot().items
    }

    @Test
    fun laterPagesFollowTheFirstWithoutRepeatingRows() {
        val balance = scrollToEnd(BalanceRepositoryImpl(retrofit.create(BalanceApi::class.java)).getDailyBalance(7))
        assertEquals((1..40).toList(), balance.map { it.id })

        // The other two constructor arguments take error-body converters, as
        // WithdrawRepositoryImplTest shows. Every reply here is a 200, so these converters are
        // never reached.
        val unused = Converter<ResponseBody, Any> { it }
        val withdraws = WithdrawRepositoryImpl(retrofit.create(WithdrawApi::class.java), unused, unused).getWithdraws(7)
        assertEquals((1..40).toList(), scrollToEnd(withdraws).map { it.id })
    }
}
