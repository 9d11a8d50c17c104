/*
 * Launches the main screen of a signed-in phone with chosen permissions and battery settings, and
 * follows the permission requests made on start. With everything granted, the messaging service
 * starts. A refused SMS pair leads to a dialog whose positive button closes the app, and refused
 * notifications lead to an explanation; in neither case does a service start. Permission results
 * are delivered by hand through onRequestPermissionsResult, because the request itself is only
 * recorded.
 */
package com.fensalix.app.utils

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.SEND_SMS
import android.app.Application
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fensalix.app.AppTest
import com.fensalix.app.R
import com.fensalix.app.services.MessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTelephony.ShadowSms

/**
 * The permissions asked at the start of earning, through the main screen of a signed-in
 * phone as the app opens it (MainFragment runs AppStartPermissionsController on start).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartPermissionsTest : AppTest() {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Shadow of the system PowerManager, so each test can set whether the app ignores battery
     * optimizations.
     */
    private val powerManager = shadowOf(app.getSystemService(PowerManager::class.java))

    @Before
    fun notificationsAllowedAndExemptFromBatteryOptimization() {
        // Every test starts with notifications allowed and the battery exemption set, so only what
        // a test changes is asked for.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        powerManager.setIgnoringBatteryOptimizations(app.packageName, true)
        signIn()
    }

    @Test
    fun withEverythingGrantedTheMessagingServiceStarts() {
        shadowOf(app).grantPermissions(SEND_SMS, READ_PHONE_STATE)

        launch()

        // nextStartedService hands out started service intents one at a time, so this is the first
        // service the launch started.
        assertEquals(MessagingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun refusedSmsPermissionsAreExplainedWithSettingsOrClosingTheApp() {
        // As the default SMS app no battery request is launched, and the chain must still finish
        ShadowSms.setDefaultSmsPackage(app.packageName)
        powerManager.setIgnoringBatteryOptimizations(app.packageName, false)
        val activity = launch().get()
        val request = shadowOf(activity).lastRequestedPermission
        // SEND_SMS and READ_PHONE_STATE are asked for together, in this order, as one request.
        assertEquals(listOf(SEND_SMS, READ_PHONE_STATE), request.requestedPermissions.toList())

        // Both are refused, with one result per requested permission in the same order.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        // The description stacks three messages on separate lines; the positive button reads close
        // app and the negative open settings.
        assertEquals(
            listOf(
                listOf(R.string.to_be_able_to_add_sim_cards_, R.string.to_the_earning_process_, R.string.to_continue_earning_run_in_back)
                    .joinToString("\n") { app.getString(it) },
                app.getString(R.string.close_app),
                app.getString(R.string.open_settings),
            ),
            listOf(text(R.id.tv_description), text(R.id.btn_positive), text(R.id.btn_negative)),
        )
        dialog.findViewById<View>(R.id.btn_positive).performClick()
        idle()
        // Close app finishes the activity, and no messaging service was started.
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun refusedNotificationsAreExplainedAndEarningWaits() {
        shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
        shadowOf(app).grantPermissions(SEND_SMS, READ_PHONE_STATE)
        val activity = launch().get()
        val request = shadowOf(activity).lastRequestedPermission
        // The SMS pair is already granted, so the request asks only for notifications.
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        idle()

        val description = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_description).text.toString()
        // Compared after trimming, so only the message itself must match.
        assertEquals(app.getString(R.string.app_requires_send_notification), description.trim())
        assertNull(shadowOf(app).nextStartedService)
    }
}
