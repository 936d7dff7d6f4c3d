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
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage
import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A signed-in user opens a room from the home list, takes a seat and sees another client's chat. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomActivityTest {

    private object Quiet : RtmChannelListener {
        override fun onMemberCountUpdated(count: Int) {}
        override fun onAttributesUpdated(attributes: List<RtmChannelAttribute>) {}
        override fun onMessageReceived(message: RtmMessage, member: RtmChannelMember) {}
        override fun onImageMessageReceived(message: RtmImageMessage, member: RtmChannelMember) {}
        override fun onFileMessageReceived(message: RtmFileMessage, member: RtmChannelMember) {}
        override fun onMemberJoined(member: RtmChannelMember) {}
        override fun onMemberLeft(member: RtmChannelMember) {}
    }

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
        await { vm.hasEntered.takeIf { it } }
        vm.roomRepository.loadAllUsers(roomId)
        await { vm.micListHandler.micMembers.value?.get(1)?.uid?.takeIf { it == guest.userId } }

        // The owner's client, in the same process, joins the room's channel and sends a chat line
        // as the app encodes it; it shows in the guest's message list.
        UserPreferences.saveUser(owner)
        val line = MessageFactory.encodeTextPush(roomId, "Hello from the owner")
        UserPreferences.saveUser(guest)
        val client = RtmClient.createInstance(room, room.getString(R.string.agora_app_id), null)
        client.login("owner-token", owner.userId, null)
        val channel = client.createChannel(roomId, Quiet)
        channel.join(null)
        channel.sendMessage(client.createMessage(line), SendMessageOptions(), null)
        val list = views(room.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter === room.inputHelper }
        await { views(list).filterIsInstance<TextView>().firstOrNull { "Hello from the owner" in it.text.toString() } }
    }
}
