package com.pellerix.voice.design.ui.activity.live

import android.app.Activity
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The screens a room opens and the views a user taps in them (the app's dialogs show inside their screen). */
object InRoom {

    /** Lets the main looper and its clock run for [ms] (requests go to the stand-in and back). */
    fun idle(ms: Long = 1500) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** Opens the room as the home list does and lets its menus and games load. */
    fun open(roomId: String): LiveRoomActivity = RoomScreen.open(roomId).also { idle() }

    /** Builds the activity the app last started. */
    fun <T : Activity> started(type: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    inline fun <reified T : View> find(screen: Activity, test: (T) -> Boolean = { true }): T =
        RoomScreen.views(screen.window.decorView).filterIsInstance<T>().first(test)

    /** Taps the topmost view showing [text] on [screen]; a list row takes the tap on the row. */
    fun tap(text: String, screen: Activity) {
        var v: View = RoomScreen.views(screen.window.decorView).last { it is android.widget.TextView && it.text.toString() == text }
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        idle()
    }
}
