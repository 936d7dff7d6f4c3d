package com.pellerix.voice.design.ui.dialog.live

import android.view.View
import android.widget.EditText
import com.pellerix.voice.R
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomInfoRepository
import com.pellerix.voice.design.ui.activity.live.InRoom
import com.pellerix.voice.design.ui.activity.live.LiveRoomInfoActivity
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.model.live.MessageType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vector.listener.ViewClickAction

/** From the room's info page the owner renames the room (24 characters at most) and sets its announcement (200). */
@RunWith(RobolectricTestRunner::class)
class LiveRoomRenameDialogTest {

    @Test
    fun nameIsCutAt24AndAnnouncementAt200() {
        SignedIn.user("rename${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Old name", "1", "").first().roomId }
        val room = InRoom.open(roomId)
        room.viewModel.roomRepository.roomClick.block(View(room))
        val info = InRoom.started(LiveRoomInfoActivity::class.java)
        info.settingClickListener.block(View(info))
        val settings = InRoom.find<LiveRoomInfoSettingDialog>(info)

        fun edit(open: ViewClickAction, text: String) {
            open.block(settings)
            InRoom.find<LiveRoomRenameDialog>(info) { it.isShowing }.apply {
                findViewById<EditText>(R.id.input_et).setText(text)
                onClickDone.block(this)
            }
            InRoom.idle()
        }
        edit(settings.onClickRoomName, "n".repeat(30))
        edit(settings.onClickAnnouncement, "a".repeat(250))

        // The stand-in holds the cut texts; the room shows the new name and, from the server's RTM
        // notice, the new announcement.
        val saved = runBlocking { RoomInfoRepository().getRoomInfo(roomId).first() }
        assertEquals("n".repeat(24), saved.roomName)
        assertEquals("a".repeat(200), saved.roomIntro)
        assertEquals("n".repeat(24), room.viewModel.roomRepository.roomNameLive.value)
        assertEquals("a".repeat(200), room.viewModel.micStateHandler.giftMessages.getValue()!!.last { it.msgType == MessageType.ANNOUNCEMENT }.message)
    }
}
