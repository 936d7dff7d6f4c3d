package com.pellerix.voice.design.ui.activity.live

import android.os.Looper
import android.view.View
import com.pellerix.voice.R
import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomGiftRepository
import com.pellerix.voice.design.viewModel.me.SignedIn
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From a room: the free gift is claimable only once its timer (300 s, then 600 s) has run; a claim reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FreeGiftTest {

    private fun received() = runBlocking { RoomGiftRepository().getFreeGiftInfo().first().receiveCount }

    @Test
    fun freeGiftAfterItsTimer() {
        SignedIn.user("free${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Free", "1", "").first().roomId }
        val room = InRoom.open(roomId)
        val state = room.viewModel.micStateHandler
        // The public screen's binding gives the claim (showGiftAction) to this bar.
        val gift = room.findViewById<View>(R.id.popular_value_layout)

        // The timer runs: a tap claims nothing.
        assertFalse(state.roomOpen.get())
        gift.performClick()
        InRoom.idle()
        assertEquals(0, received())

        // After 300 s the gift is claimable; the claim counts and the next timer starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300))
        assertTrue(state.roomOpen.get())
        gift.performClick()
        InRoom.idle(3000)
        assertEquals(1, received())
        assertTrue(RoomPreferences.isReceiveBagGiftSuccess())
        assertFalse(state.roomOpen.get())
    }
}
