package com.pellerix.voice.design.ui.dialog.live

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.pellerix.voice.R
import com.pellerix.voice.binding2.LiveRoomRenameDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The owner's rename sheet: a room name holds 24 characters, an announcement 200 with a counter. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomRenameDialogTest {

    private fun typeInto(type: Int, text: String): Pair<LiveRoomRenameDialog, EditText> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dialog = LiveRoomRenameDialog(activity)
        dialog.setDialogType(type)
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_live_room_rename, dialog, false)
        LiveRoomRenameDialogBinding(null, root).apply {
            setDialog(dialog)
            lifecycleOwner = activity
            executePendingBindings()
        }
        val input = root.findViewById<EditText>(R.id.input_et)
        input.setText(text)
        return dialog to input
    }

    @Test
    fun nameIsCutAt24AndAnnouncementAt200WithItsCounter() {

        assertEquals(24, typeInto(LiveRoomRenameDialog.TYPE_ROOM_NAME, "n".repeat(30)).second.text.length)

        val (dialog, input) = typeInto(LiveRoomRenameDialog.TYPE_ANNOUNCEMENT, "a".repeat(250))
        assertEquals(200, input.text.length)
        // The counter counts the trimmed text.
        dialog.contentAfterTextChanged.block(SpannableStringBuilder("  hello  "))
        assertEquals("5/200", dialog.introStatistics.value)
    }
}
