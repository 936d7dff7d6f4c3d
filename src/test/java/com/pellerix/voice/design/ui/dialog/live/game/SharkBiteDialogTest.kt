package com.pellerix.voice.design.ui.dialog.live.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.pellerix.voice.R
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomController
import com.pellerix.voice.design.ui.activity.live.InRoom
import com.pellerix.voice.design.ui.activity.live.RoomScreen
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.floatroom.FloatRoomManager
import com.pellerix.voice.view.PenetrateImageView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owner starts Shark Bite for the seated players from the function menu; a tap picks a tooth and the lucky finger plays until the shark bites. */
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

        // A tap on a tooth picks it (the tooth takes a touch only where its image is opaque).
        val tooth = RoomScreen.views(dialog).filterIsInstance<PenetrateImageView>().first { it.isShown }
        val now = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to now, MotionEvent.ACTION_UP to now + 50)) {
            tooth.dispatchTouchEvent(MotionEvent.obtain(now, time, action, tooth.width / 2f, tooth.height / 2f, 0))
        }
        InRoom.idle(500)
        assertTrue(!tooth.isShown || !started.get())

        // Each lucky finger presses a free tooth; one of the ten bites and the game stops.
        repeat(10) { if (started.get()) { dialog.onClickLuckyFinger.block(dialog); InRoom.idle(500) } }
        assertFalse(started.get())
        assertEquals(null, FloatRoomManager.getSharkBite())
    }
}
