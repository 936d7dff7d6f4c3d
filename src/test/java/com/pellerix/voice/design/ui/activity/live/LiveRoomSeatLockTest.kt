package com.pellerix.voice.design.ui.activity.live

import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.pellerix.voice.R
import lib.ahleen.binding.ToastBinding
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.design.ui.activity.live.RoomScreen.await
import com.pellerix.voice.design.ui.activity.live.RoomScreen.text
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.design.ui.dialog.live.MicOperatePopup
import com.pellerix.voice.event.LiveEventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Seat locks: owner and admins lock and unlock empty seats; anyone else is told a seat is locked. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomSeatLockTest {

    @Test
    fun onlyAdminsLockAndUnlockSeats() {
        SignedIn.user("host${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Locks", "1", "").first().roomId }
        val room = RoomScreen.open(roomId)
        val vm = room.viewModel
        // The follow button: members get the seat toolbar instead of the join prompt.
        LiveEventBus.post("room_click_attention", -1)
        await { vm.roomRepository.roomInfo.value?.isCollect?.takeIf { it == 1 } }
        val seats = views(room.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter?.itemCount == 10 }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Seat 3 is clicked until it answers (its view is rebound after each change).
        fun toolbarOfSeat3(): MicOperatePopup {
            val before = app.latestPopupWindow
            return await { seats.getChildAt(3)?.performClick(); (app.latestPopupWindow as? MicOperatePopup)?.takeIf { it !== before } }
        }
        fun MicOperatePopup.choose(title: String) =
            itemClick.block(contentView, operates.value!!.indexOfFirst { it.title == title })

        // The owner may take or lock empty seat 3; locking it makes the stand-in list it as locked.
        val lock = room.getString(R.string.live_room_mic_lock)
        val toolbar = toolbarOfSeat3()
        assertEquals(listOf(room.getString(R.string.live_room_mic_up_mic), lock), toolbar.operates.value!!.map { it.title })
        toolbar.choose(lock)
        await { vm.micListHandler.micMembers.value?.get(3)?.isLock?.takeIf { it } ?: run { vm.roomRepository.loadAllUsers(roomId); null } }

        // Without admin rights a locked seat only says so.
        vm.roomRepository.setAdmin(false)
        val locked = room.getString(R.string.live_room_mic_is_locked)
        await { seats.getChildAt(3)?.performClick(); ShadowToast.getLatestToast()?.view?.let { DataBindingUtil.findBinding<ToastBinding>(it)?.toast?.message }?.takeIf { it == locked } }

        // An admin is offered unlocking alone, and the stand-in frees the seat.
        vm.roomRepository.setAdmin(true)
        val popup = toolbarOfSeat3()
        assertEquals(listOf(room.getString(R.string.live_room_mic_unlock)), popup.operates.value!!.map { it.title })
        popup.choose(room.getString(R.string.live_room_mic_unlock))
        await { vm.roomRepository.allUsers.value?.mic_lock?.takeIf { 3 !in it } ?: run { vm.roomRepository.loadAllUsers(roomId); null } }
        assertFalse(3 in vm.roomRepository.allUsers.value!!.mic_lock!!)
    }
}
