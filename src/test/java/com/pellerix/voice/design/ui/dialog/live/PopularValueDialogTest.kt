package com.pellerix.voice.design.ui.dialog.live

import android.view.View
import com.pellerix.voice.R
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomController
import com.pellerix.voice.design.ui.activity.live.InRoom
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.model.live.SendGift
import com.pellerix.voice.room.gift.RoomActions
import f.m.feature.loader.ServiceLocator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owner runs the popular-value game from the function menu; the room follows the server's RTM notices. */
@RunWith(RobolectricTestRunner::class)
class PopularValueDialogTest {

    @Test
    fun rankingAndStopArriveAsRtmNotices() {
        val me = SignedIn.user("charm${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Charm", "1", "").first().roomId }
        // The owner sits on the first seat.
        runBlocking { RoomController().upMic2(roomId, me.userId, 0).first() }
        val room = InRoom.open(roomId)
        val vm = room.viewModel
        val menu = { vm.roomRepository.leaveClick.block(View(room)); InRoom.idle(); InRoom.tap(room.getString(R.string.live_room_function_menu_popular), room) }

        // Popularity, Confirm (3 minutes): the game runs with its countdown.
        menu()
        InRoom.tap(room.getString(R.string.confirm), room)
        assertTrue(vm.micStateHandler.countdownActive.get())

        // A gift during the game: the server's ranking notice puts its value on the receiver's seat.
        ServiceLocator.load(RoomActions::class.java).sendGift(roomId, SendGift().apply {
            giftType = "gift"; giftId = "1"; giftCount = 2; this.roomId = roomId; receiverId = me.userId
        })
        InRoom.idle()
        assertEquals("20", vm.micListHandler.micMembers.getValue()!!.single { it.uid == me.userId }.popularValue)

        // Popularity again, Turn off: the stop notice ends the countdown.
        menu()
        InRoom.tap(room.getString(R.string.turn_off), room)
        assertFalse(vm.micStateHandler.countdownActive.get())
    }
}
