/*
 * A service whose onBind returns null, so no client can bind.
 */
package com.fensalix.app.features.main

import android.app.Service
import android.content.Intent
import android.os.IBinder

class HeadlessSmsSendService : Service() {
    override fun onBind(intent: Intent): IBinder? = null
}
