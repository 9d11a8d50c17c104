package com.fensalix.app.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.fensalix.app.R

/**
 * The notification the messaging service runs in the foreground with.
 */
class SmsNotification(private val notificationManager: NotificationManager) {

    fun create(context: Context): Notification {
        // Channels exist from API 26; below it the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_app_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.earning_is_launched))
            .setOngoing(true)
            .build()
    }

    companion object {
        const val NOTIFICATION_ID = 1
        private const val CHANNEL_ID = "messaging"
    }
}
