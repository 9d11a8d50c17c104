/*
 * Broadcast receiver that accepts delivered intents but performs no work in onReceive.
 */
package com.fensalix.app.features.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
