package com.pellerix.voice.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service MainActivity starts once the main screen is up. It holds no work of its own.
 */
class AssistProcessService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY
}
