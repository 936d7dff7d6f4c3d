package com.pellerix.voice.design.ui.dialog.live.game

import android.view.View
import com.pellerix.voice.R
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomController
import com.pellerix.voice.design.ui.activity.live.InRoom
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.floatroom.FloatRoomManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owner starts Shark Bite for the seated players from the function menu; the lucky finger plays until the shark bites. */
@RunWith(RobolectricTestRunner::class)
class SharkBiteDialogTest {

    @Test
    fun startAndLuckyFingerUntilBitten() {
        val me = SignedIn.user("shark${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Shark", "1", "").first().roomId }
        runBlocking { RoomController().upMic2(roomId, me.userId, 0).first() }
        val room = InRoom.open(roomId)
        val started = room.viewModel.micStateHandler.sharkStarted

        room.viewModel.roomRepository.leaveClick.block(View(room))
        InRoom.idle()
        InRoom.tap(room.getString(R.string.shark_bite), room)
        val dialog = InRoom.find<SharkBiteDialog>(room) { it.isShowing }
        dialog.onClickStartGame.block(dialog)
        InRoom.idle()
        // The server's RTM notices: the game runs and it is the only player's turn.
        assertTrue(started.get())
        assertEquals(me.userId, FloatRoomManager.getSharkBite()?.currentUid)

        // Each lucky finger presses a free tooth; one of the ten bites and the game stops.
        repeat(10) { if (started.get()) { dialog.onClickLuckyFinger.block(dialog); InRoom.idle(500) } }
        assertFalse(started.get())
        assertEquals(null, FloatRoomManager.getSharkBite())
    }
}
