package com.pellerix.voice.design.viewModel.home

import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.design.viewModel.me.SignedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home room list goes through the network layer to the stand-in and back into the view model. */
@RunWith(RobolectricTestRunner::class)
class HomeAllViewModelTest {

    @Test
    fun roomCreatedAtTheStandInReachesTheHomeList() {
        SignedIn.user("5550606")
        runBlocking { LiveRoomRepository().createRoom("Night talk", "", "hello").first() }

        val vm = HomeAllViewModel()
        vm.loadRooms()
        val rooms = SignedIn.await { vm.roomList.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Night talk"), rooms.map { it.roomName })
    }
}
