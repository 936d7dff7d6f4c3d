package com.pellerix.voice.design.ui.dialog.live

import android.view.View
import com.pellerix.voice.R
import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomController
import com.pellerix.voice.design.ui.activity.live.InRoom
import com.pellerix.voice.design.viewModel.me.SignedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owner notifies the room's followers from the function menu, once a day. */
@RunWith(RobolectricTestRunner::class)
class RoomNotificationDialogTest {

    @Test
    fun followersAreNotifiedOnceADay() {
        SignedIn.user("push${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Push", "1", "").first().roomId }
        val room = InRoom.open(roomId)
        val menus = room.viewModel.roomRepository.functionMenus
        assertEquals(1, menus.value!!["push"]!!.hasPermission)
        assertFalse(RoomPreferences.isRoomPushNotificationDoneToday())

        // Function menu, Notify, Send: the stand-in notifies the followers.
        room.viewModel.roomRepository.leaveClick.block(View(room))
        InRoom.idle()
        InRoom.tap(room.getString(R.string.live_room_function_menu_push), room)
        assertTrue(RoomPreferences.isRoomPushNotificationDoneToday())
        InRoom.tap(room.getString(R.string.send), room)
        assertEquals(0, menus.value!!["push"]!!.hasPermission)
        // The stand-in holds the day: its menu no longer offers the push.
        assertEquals(0, runBlocking { RoomController().getFunctionMenu2(roomId).first() }["push"]!!.hasPermission)

        // A second push the same day is refused (1000) and the menu drops the entry.
        room.viewModel.roomRepository.pushRoom()
        InRoom.idle()
        assertEquals(0, menus.value!!["push"]!!.isShow)
    }
}
