package com.pellerix.voice.design.ui.activity.live

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pellerix.voice.floatroom.RoomJoiner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A room opened as the app opens one, and the views and dialogs a user taps in it. */
object InRoom {

    /** Lets the main looper and its clock run for [ms] (requests go to the stand-in and back). */
    fun idle(ms: Long = 1500) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    fun open(roomId: String): LiveRoomActivity {
        val app = RuntimeEnvironment.getApplication()
        RoomJoiner.openLiveRoom(app, roomId)
        return started(LiveRoomActivity::class.java)
    }

    /** Builds the activity the app last started. */
    fun <T : Activity> started(type: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    fun <T : View> find(v: View, type: Class<T>, test: (T) -> Boolean): T? {
        if (type.isInstance(v) && test(type.cast(v)!!)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type, test)?.let { return it }
        return null
    }

    /** Taps the view showing [text] in [screen] (the app's dialogs show inside their screen). */
    fun tap(text: String, screen: Activity) = tap(text, screen.window.decorView)

    fun tap(text: String, root: View) {
        find(root, TextView::class.java) { it.text.toString() == text }!!.performClick()
        idle()
    }
}
