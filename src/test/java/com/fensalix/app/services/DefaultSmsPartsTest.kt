/*
 * Queries the package manager for each component Android expects of a default SMS app, and checks
 * the class and guarding permission it resolves to. These are the SMS_DELIVER receiver, the
 * WAP_PUSH_DELIVER receiver for MMS, the respond-via-message service, and an activity for SENDTO
 * with an smsto address.
 */
package com.fensalix.app.services

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.fensalix.app.MainActivity
import com.fensalix.app.features.main.HeadlessSmsSendService
import com.fensalix.app.features.main.MmsReceiver
import com.fensalix.app.features.main.SmsReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The parts that make the app eligible as the default SMS app, as the parsed manifest
 * declares them (a plain Application: the manifest alone is read).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultSmsPartsTest {

    @Test
    fun theDefaultSmsAppPartsAreDeclaredWithTheirFiltersAndPermissions() {
        val packageManager = ApplicationProvider.getApplicationContext<Application>().packageManager
        val smsTo = Uri.parse("smsto:+46701234567")
        // single() fails when no receiver or more than one matches, so a duplicate declaration
        // fails too.
        fun receiver(intent: Intent) =
            packageManager.queryBroadcastReceivers(intent, 0).single().activityInfo.let { it.name to it.permission }

        assertEquals(
            SmsReceiver::class.java.name to Manifest.permission.BROADCAST_SMS,
            receiver(Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)),
        )
        // The MMS filter matches only when this MIME type is set on the intent; without it no
        // receiver resolves.
        assertEquals(
            MmsReceiver::class.java.name to Manifest.permission.BROADCAST_WAP_PUSH,
            receiver(Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION).setType("application/vnd.wap.mms-message")),
        )
        // The service is queried with the smsto data, so its filter must declare that scheme to
        // match.
        assertEquals(
            HeadlessSmsSendService::class.java.name to Manifest.permission.SEND_RESPOND_VIA_MESSAGE,
            packageManager.queryIntentServices(Intent(TelephonyManager.ACTION_RESPOND_VIA_MESSAGE, smsTo), 0)
                .single().serviceInfo.let { it.name to it.permission },
        )
        // resolveActivity returns null when nothing handles SENDTO for smsto, and the !! then
        // fails the test.
        assertEquals(
            MainActivity::class.java.name,
            packageManager.resolveActivity(Intent(Intent.ACTION_SENDTO, smsTo), 0)!!.activityInfo.name,
        )
    }
}
