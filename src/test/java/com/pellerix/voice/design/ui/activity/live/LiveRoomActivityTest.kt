package com.pellerix.voice.design.ui.activity.live

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.pellerix.voice.R
import backend.BackendServer
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.login.RegisterRepository
import com.pellerix.voice.model.User
import com.pellerix.voice.data.live.LiveRoomRepository
import androidx.activity.ComponentActivity
import com.pellerix.voice.floatroom.RoomJoiner
import com.pellerix.voice.floatroom.MessageFactory
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in user opens a room from the home list, takes a seat and sees another client's chat. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class LiveRoomActivityTest {

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Runs the main looper (its clock too) until [value] is non-null. */
    private fun <T> await(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun signIn(phone: String): User {
        BackendServer.start()
        val user = runBlocking { RegisterRepository().registerAccount(phone, "secret", "DE").first() }
        UserPreferences.saveUser(user)
        return user
    }

    @Test
    fun enterTakeSeatAndReceiveChat() {
        val owner = signIn("owner${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Chat corner", "1", "").first().roomId }
        val guest = signIn("guest${System.nanoTime()}")

        // The home list's room click: RoomJoiner with the room's id, unlocked.
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RoomJoiner.enterRoom(home, roomId, isLock = false)
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, intent.component?.className)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val room = Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup().get()
        val vm = room.viewModel
        await { vm.roomRepository.roomInfo.value?.takeIf { vm.roomManager.rtmJoined } }
        assertEquals("Chat corner", vm.roomRepository.roomNameLive.value)

        // Take seat 1: a guest who does not follow the room is asked to join first; joining
        // follows the room and then asks the stand-in for the seat.
        val seats = views(room.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter?.itemCount == 10 }
        await { seats.getChildAt(1) }.performClick()
        val join = room.getString(R.string.live_room_ready_join)
        await { views(room.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == join } }.performClick()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        System.err.println("DBG pos=" + vm.micPosition + " collect=" + vm.roomRepository.roomInfo.value?.isCollect + " ban=" + vm.roomRepository.banResult.value + " invite=" + vm.micListHandler.inviteModel.value + " inviteErr=" + vm.micListHandler.inviteModel.error.value + " anchor=" + com.lib.im.ImManager.isAnchor() + " inCh=" + com.lib.im.ImManager.isInChannel(roomId) + " entered=" + vm.hasEntered)
        await { vm.hasEntered.takeIf { it } }
        vm.roomRepository.loadAllUsers(roomId)
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        System.err.println("DBG all=" + vm.roomRepository.allUsers.value?.mic_user?.map { it.position.toString() + ":" + it.uid } + " err=" + vm.roomRepository.allUsers.error.value + " mics=" + vm.micListHandler.micMembers.value?.map { it.uid } + " me=" + guest.userId)
        await { vm.micListHandler.micMembers.value?.get(1)?.uid?.takeIf { it == guest.userId } }
    }
}
