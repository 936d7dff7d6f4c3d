package com.pellerix.voice.design.ui.activity.live

import android.graphics.Rect
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pellerix.voice.binding2.LayoutLiveRoomBottomMenuBinding
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.design.ui.activity.live.RoomScreen.await
import com.pellerix.voice.design.ui.activity.live.RoomScreen.text
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.floatroom.MessageFactory
import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed-in user opens a room from the home list, takes a seat and sees another client's chat. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomActivityTest {

    @Test
    fun enterTakeSeatAndReceiveChat() {
        val owner = SignedIn.user("owner${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Chat corner", "1", "").first().roomId }
        val guest = SignedIn.user("guest${System.nanoTime()}")
        val room = RoomScreen.open(roomId)
        val vm = room.viewModel
        assertEquals("Chat corner", vm.roomRepository.roomNameLive.value)

        // Take seat 1: a guest who does not follow the room is asked to join first; joining
        // follows the room and then asks the stand-in for the seat.
        val seats = views(room.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter?.itemCount == 10 }
        await { seats.getChildAt(1) }.performClick()
        await { text(room.window.decorView, room.getString(R.string.live_room_ready_join)) }.performClick()
        await { vm.hasEntered.takeIf { it } }
        vm.roomRepository.loadAllUsers(roomId)
        await { vm.micListHandler.micMembers.value?.get(1)?.uid?.takeIf { it == guest.userId } }
        // The stand-in gave the new user a default avatar, so the seat shows them with their name.
        await { text(seats, guest.nickname)?.takeIf { it.getGlobalVisibleRect(Rect()) } }

        // The owner's client, in the same process, joins the room's channel and sends a chat line
        // as the app encodes it; it shows in the guest's message list.
        UserPreferences.saveUser(owner)
        val line = MessageFactory.encodeTextPush(roomId, "Hello from the owner")
        UserPreferences.saveUser(guest)
        val client = RtmClient.createInstance(room, room.getString(R.string.agora_app_id), null)
        client.login("owner-token", owner.userId, null)
        val channel = client.createChannel(roomId, RoomScreen.Quiet)
        channel.join(null)
        channel.sendMessage(client.createMessage(line), SendMessageOptions(), null)
        val list = views(room.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter === room.inputHelper }
        await { text(list, "Hello from the owner") }

        // The guest's own line goes out through the menu's send button and shows at once.
        room.inputEt.setText("Hi everyone")
        DataBindingUtil.findBinding<LayoutLiveRoomBottomMenuBinding>(room.inputEt)!!.cameraButton.performClick()
        await { text(list, "Hi everyone") }
    }
}
