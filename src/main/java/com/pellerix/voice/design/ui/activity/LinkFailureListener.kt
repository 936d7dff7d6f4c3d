/*
 * Logs, under the splash screen's tag, any failure to read a pending dynamic link from an intent.
 */
package com.pellerix.voice.design.ui.activity

import app.emoji.AppLogger
import com.google.android.gms.tasks.OnFailureListener

object LinkFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        AppLogger.logErrorTagged(SplashActivity.TAG, "getDynamicLink:onFailure", e)
    }
}
