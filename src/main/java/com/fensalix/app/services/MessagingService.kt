package com.fensalix.app.services

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import com.fensalix.app.services.sms.MessagingController
import org.koin.android.ext.android.inject

/**
 * Foreground service that runs the messaging engine for as long as it lives.
 */
class MessagingService : Service() {

    private val smsNotification: SmsNotification by inject()
    private val messagingController: MessagingController by inject()

    override fun onCreate() {
        super.onCreate()
        val notification = smsNotification.create(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                SmsNotification.NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(SmsNotification.NOTIFICATION_ID, notification)
        }
        messagingController.start()
    }

    override fun onDestroy() {
        messagingController.stop()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? = null
}
