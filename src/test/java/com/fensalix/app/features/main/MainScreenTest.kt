package com.fensalix.app.features.main

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.fensalix.app.AppTest
import com.fensalix.app.MainActivity
import com.fensalix.app.R
import com.fensalix.app.features.main.balance.BalanceAdapter
import com.fensalix.app.features.main.balance.DateItem
import com.fensalix.app.features.main.withdrawals.WithdrawalRequestFragment
import com.fensalix.domain.models.BalanceItemType
import com.fensalix.domain.models.DailyBalanceInfo
import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.repositories.TokenStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Log out, the balance header, support, the bottom tabs, balance history, withdrawals, requesting a
 * withdrawal and referral, on the main screen as the app opens it.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    /** Everything the start-of-earning chain asks for is granted, so no prompt stands in the way. */
    @Before
    fun grantPermissions() {
        shadowOf(app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
        )
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    private fun open() = launch().also { controller = it }

    /** The sample account of the stand-in, which has balance history and a withdrawal. */
    private fun signInDemo(): Int {
        val token = call("app-api/v1/auth/login", JsonObject().apply {
            addProperty("email", DEMO)
            addProperty("password", "password123")
        })["token"].asString
        val userId = call("app-api/v1/users/current", token = token)["data"].asJsonObject["id"].asInt
        val deviceId = GlobalContext.get().get<DeviceId>(named(DeviceId::class.java.name)).value
        call("app-api/v1/users/$userId/devices", JsonObject().apply { addProperty("device_id", deviceId) }, token)
        koinGet<TokenStore>().apply { saveToken(token); saveUserId(userId) }
        return userId
    }

    private fun nav(host: Int): NavController = Navigation.findNavController(activity.findViewById(host))

    private fun text(id: Int, root: View = activity.window.decorView) = root.findViewById<TextView>(id).text.toString()

    private fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = id
        idle()
    }

    private fun list() = activity.findViewById<RecyclerView>(R.id.recycler_view_sim_card)

    private fun withdraw(userId: Int, sum: Double) = call("app-api/v1/users/$userId/withdraw-requests", JsonObject().apply {
        addProperty("system_type", "paypal")
        addProperty("sum", sum)
        add("system_data", JsonObject().apply { addProperty("email", DEMO) })
    }, koinGet<TokenStore>().token)

    @Test
    fun logoutLandsOnSignIn() {
        signIn()
        open()
        activity.findViewById<View>(R.id.iv_logout).performClick()
        idle()
        assertEquals(R.id.auth, nav(R.id.nav_host_fragment_content).currentDestination!!.id)
        assertNull(koinGet<TokenStore>().token)
    }

    @Test
    fun mainScreenWithoutTokenLandsOnSignIn() {
        signIn()
        open()
        // As the push server's logout leaves it: the token gone while the main screen is kept
        koinGet<TokenStore>().clearToken()
        controller.recreate()
        idle()
        assertEquals(R.id.auth, nav(R.id.nav_host_fragment_content).currentDestination!!.id)
    }

    @Test
    fun balanceHeaderShowsBalanceAndReloadsOnPull() {
        val userId = signInDemo()
        fun serverBalance() = call("app-api/v1/users/$userId/balance", token = koinGet<TokenStore>().token)["data"]
            .asJsonObject["balance"].asFloat.toString()
        open()
        waitUntil("balance") { text(R.id.balance_tv) == "€ ${serverBalance()}" }
        assertTrue(text(R.id.earned_today_tv).endsWith("earned today"))
        withdraw(userId, 1.0)
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.srlWithdraw)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("reloaded balance") { text(R.id.balance_tv) == "€ ${serverBalance()}" }
        assertTrue(!refresh.isRefreshing)
    }

    @Test
    fun supportOpensTheStoredLinkInABrowser() {
        signIn()
        open()
        // The link comes from the meta call that the app makes as it starts
        waitUntil("support link") { koinGet<AppSettingsRepository>().supportLink.isNotEmpty() }
        activity.findViewById<View>(R.id.iv_support).performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://prod.example/support", intent.dataString)
        // No link stored (the meta call failed): the tap does nothing
        koinGet<AppSettingsRepository>().supportLink = ""
        activity.findViewById<View>(R.id.iv_support).performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun bottomTabsSwitchBetweenTheFourScreens() {
        signIn()
        open()
        val tabs = listOf(R.id.balance_info, R.id.withdraw, R.id.referral, R.id.home)
        val shown = tabs.map { tab(it); nav(R.id.nav_host_bottom_sheet_content).currentDestination!!.id }
        assertEquals(tabs, shown)
    }

    @Test
    fun balanceHistoryShowsDailyOperationsUnderDateHeaders() {
        signInDemo()
        open()
        tab(R.id.balance_info)
        fun rows() = (list().adapter as BalanceAdapter).snapshot().items
        waitUntil("history") { rows().any { it is DailyBalanceInfo } }
        val operations = rows().filterIsInstance<DailyBalanceInfo>()
        // One header before each day's first operation
        assertEquals(operations.map { it.date }.distinct(), rows().filterIsInstance<DateItem>().map { it.value })
        assertTrue(rows().first() is DateItem)
        assertTrue(visibleTexts(activity).containsAll(listOf(operations.first().date, operations.first().operationType.name)))
        // The type names the operation, the category tells income from outcome
        assertEquals(
            setOf("SMS income" to BalanceItemType.Income, "Withdrawal" to BalanceItemType.Outcome),
            operations.map { it.operationType.name to it.operationTypeCategory.value }.toSet(),
        )
        // The list shows again, headers and all, after its view is recreated (a PagingData is collected once)
        controller.recreate()
        waitUntil("history again") { visibleTexts(activity).contains(operations.first().date) }
    }

    @Test
    fun withdrawalsShowAmountTimeAndStatus() {
        signInDemo()
        open()
        tab(R.id.withdraw)
        waitUntil("withdrawals") { list().adapter!!.itemCount > 0 }
        val first = list().getChildAt(0)
        assertEquals("Pending", text(R.id.tv_status, first))
        assertTrue(text(R.id.tv_date, first).matches(Regex("\\d\\d\\.\\d\\d\\.\\d{4} at \\d\\d:\\d\\d")))
        assertTrue(text(R.id.tv_amount, first).startsWith("€ "))
        // The stand-in's first withdrawal changed status yesterday at 15:30: a 24-hour clock
        val yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertTrue(visibleTexts(activity).contains("$yesterday at 15:30"))
        controller.recreate()
        waitUntil("withdrawals again") { list().adapter!!.itemCount > 0 && visibleTexts(activity).contains("Pending") }
    }

    private fun openWithdrawalRequest(): View {
        activity.findViewById<View>(R.id.btn_witdraw).performClick()
        idle()
        assertEquals(R.id.withdrawal_request, nav(R.id.nav_host_fragment_content).currentDestination!!.id)
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content)!!
            .childFragmentManager.fragments.filterIsInstance<WithdrawalRequestFragment>().single().requireView()
    }

    private fun View.type(field: Int, text: String) = findViewById<TextInputLayout>(field).editText!!.setText(text)

    private fun View.send() {
        findViewById<View>(R.id.button_send_request).findViewById<View>(R.id.button_view).performClick()
        idle()
    }

    private fun View.error(field: Int) = findViewById<TextInputLayout>(field).error?.toString()

    @Test
    fun withdrawalRequestIsSentAndClosesTheSheet() {
        val userId = signInDemo()
        open()
        val sheet = openWithdrawalRequest()
        sheet.type(R.id.input_layout_email, DEMO)
        sheet.type(R.id.input_layout_sum, "1.5")
        sheet.send()
        waitUntil("sheet closed") { nav(R.id.nav_host_fragment_content).currentDestination!!.id == R.id.main }
        val latest = call("app-api/v1/users/$userId/withdraw-requests?page=1&per_page=1", token = koinGet<TokenStore>().token)
        assertEquals(1.5, latest["data"].asJsonArray[0].asJsonObject["sum"].asDouble, 0.0)
    }

    @Test
    fun refusedWithdrawalShowsTheServerMessagesUnderTheirFields() {
        signIn()
        open()
        val sheet = openWithdrawalRequest()
        sheet.type(R.id.input_layout_email, "not-an-email")
        sheet.type(R.id.input_layout_sum, "5")
        sheet.send()
        waitUntil("field errors") { sheet.error(R.id.input_layout_email) != null && sheet.error(R.id.input_layout_sum) != null }
        assertEquals("The system data.email must be a valid email address.", sheet.error(R.id.input_layout_email))
        assertEquals("The sum may not be greater than your balance.", sheet.error(R.id.input_layout_sum))
        assertEquals(R.id.withdrawal_request, nav(R.id.nav_host_fragment_content).currentDestination!!.id)
    }

    @Test
    fun sumThatIsNoNumberShowsTheSumError() {
        signIn()
        open()
        val sheet = openWithdrawalRequest()
        sheet.type(R.id.input_layout_email, DEMO)
        sheet.type(R.id.input_layout_sum, ".")
        sheet.send()
        assertEquals("Sum is incorrect", sheet.error(R.id.input_layout_sum))
    }

    @Test
    fun referralShowsProgrammeInvitedUsersAndCopiesTheCode() {
        val token = signIn()
        val code = call("app-api/v1/users/current", token = token)["data"].asJsonObject["referral_code"].asString
        open()
        waitUntil("referral text") { koinGet<AppSettingsRepository>().referralInfo.isNotEmpty() }
        tab(R.id.referral)
        waitUntil("referral code") { text(R.id.referral_code_tv) == code }
        assertEquals("0", text(R.id.invited_users_tv))
        assertTrue(text(R.id.referral_info_tv).startsWith("Invite friends"))
        activity.findViewById<View>(R.id.referral_code_cv).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    companion object {
        private const val DEMO = "demo@fensalix.test"
    }
}
