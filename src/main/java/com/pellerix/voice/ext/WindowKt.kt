/*
 * Toggles the window flag that keeps the screen on while this window is visible.
 */
package com.pellerix.voice.ext

import android.view.Window
import android.view.WindowManager

fun Window.keepScreenOn(on: Boolean) {
    if (on) {
        addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
