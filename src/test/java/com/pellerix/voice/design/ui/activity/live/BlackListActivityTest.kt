package com.pellerix.voice.design.ui.activity.live

import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.data.live.LiveRoomMemberRepository
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomController
import com.pellerix.voice.design.viewModel.me.SignedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The owner's room blacklist lists a member put out for good; Remove lets them back. */
@RunWith(RobolectricTestRunner::class)
class BlackListActivityTest {

    @Test
    fun listAndRemove() {
        val owner = SignedIn.user("owner${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Strict", "1", "").first().roomId }
        val fan = SignedIn.user("fan${System.nanoTime()}")
        runBlocking { RoomController().enterRoomInfo2(roomId, "", fan.userId).first() }
        UserPreferences.saveUser(owner)
        runBlocking { RoomController().removePerson2(roomId, fan.userId, 1).first() }

        // The room settings' blacklist entry.
        BlackListActivityCreator.create(roomId).start(RuntimeEnvironment.getApplication())
        val list = InRoom.started(BlackListActivity::class.java)
        assertEquals(listOf(fan.userId), list.viewModel.memberList.getValue()!!.map { it.uid })
        InRoom.tap(list.getString(R.string.live_room_black_list_remove), list)
        assertEquals(0, list.viewModel.memberList.getValue()!!.size)
        assertEquals(0, runBlocking { LiveRoomMemberRepository().getRoomMembers(roomId, 1).first() }.size)
    }
}
