package com.pellerix.voice.floatroom

import android.app.Activity
import com.pellerix.voice.view.floatView.LiveRoomWindow
import java.lang.ref.WeakReference

/**
 * The floating room window of one activity; the activity is held weakly so a finished screen can go.
 */
class ActivityWindow(val reference: WeakReference<Activity>, val window: LiveRoomWindow)
