package com.pellerix.voice.design.ui.dialog.live

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In Arabic, right to left, the owner's menu has its own layout copy; its lock row still runs the lock action, its theme row the theme. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ar-ldrtl")
class RoomOwnerMorePopupRtlTest {

    @Test
    fun theLockRowLocksAndTheThemeRowPicksATheme() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ran = mutableListOf<String>()
        fun tapRowOf(text: String) {
            val popup = RoomOwnerMorePopup(activity).apply {
                onFirstAction = { ran.add("theme") }
                onSecondAction = { ran.add("lock") }
                showLockMenu(activity.findViewById(android.R.id.content), false)
            }
            shadowOf(Looper.getMainLooper()).idle()
            (views(popup.contentView).first { it is TextView && it.text == text }.parent as View).performClick()
        }
        tapRowOf(activity.getString(R.string.live_room_lock))
        tapRowOf(activity.getString(R.string.label_theme))
        assertEquals(listOf("lock", "theme"), ran)
    }
}
