package com.pellerix.voice.design.ui.activity.live

import android.view.View
import com.pellerix.voice.R
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.design.ui.activity.live.RoomScreen.text
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.NewLiveRoomApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.ahleen.ui.dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A guest opens the room's info page from the room, joins (follows) the room and shows in its followers tab; leaving takes them out. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomInfoActivityTest {

    private fun followers(roomId: String) =
        runBlocking { ApiFactory.create(NewLiveRoomApi::class.java, true).getRoomFollowers(roomId, 1).first() }.recs.orEmpty().map { it.uid }

    @Test
    fun guestJoinsFromTheInfoPageAndListsAsFollower() {
        SignedIn.user("infohost${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Info room", "1", "Hello all").first().roomId }
        val guest = SignedIn.user("infoguest${System.nanoTime()}")
        val room = InRoom.open(roomId)
        room.viewModel.roomRepository.roomClick.block(View(room))
        val info = InRoom.started(LiveRoomInfoActivity::class.java)
        val page = info.window.decorView

        // The profile tab shows the room; the guest is offered to join.
        assertNotNull(text(page, "Info room"))
        assertNotNull(text(page, "Hello all"))
        assertEquals(info.getString(R.string.live_room_ready_join), info.viewModel.readyText.value)

        // Join: the stand-in holds the follow, the followers tab lists the guest, the room stops offering to follow.
        info.joinClickListener.block(View(info))
        InRoom.idle()
        assertEquals(listOf(guest.userId), followers(roomId))
        assertTrue(text(page, guest.nickname)!!.isShown)
        assertEquals(info.getString(R.string.live_room_had_unjoin), info.viewModel.readyText.value)
        assertFalse(room.viewModel.roomRepository.canCollect.get())
        assertEquals(1, room.viewModel.roomRepository.roomInfo.value!!.isCollect)

        // Leave asks first; on confirm the stand-in drops the follow and the tab empties.
        info.joinClickListener.block(View(info))
        InRoom.find<CommonDialog>(info) { it.isShowing }.confirmClick.block(View(info))
        InRoom.idle()
        assertEquals(emptyList<String>(), followers(roomId))
        assertFalse(text(page, guest.nickname)?.isShown ?: false)
        assertEquals(0, room.viewModel.roomRepository.roomInfo.value!!.isCollect)
    }
}
