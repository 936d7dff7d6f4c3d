package com.pellerix.voice.design.ui.activity.live

import android.graphics.Rect
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pellerix.voice.binding2.LayoutLiveRoomBottomMenuBinding
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.design.ui.activity.live.RoomScreen.await
import com.pellerix.voice.design.ui.activity.live.RoomScreen.text
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.binding2.LiveRoomInfoBinding3
import com.pellerix.voice.floatroom.MessageFactory
import com.pellerix.voice.model.live.LiveRoomMessage
import com.pellerix.voice.view.TextSwitcher
import com.lib.im.ImManager
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmChannelMemberCount
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A signed-in user opens a room from the home list, takes a seat, sees another client's chat, leaves
 * with the close button and enters again.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomActivityTest {

    @Test
    fun enterTakeSeatReceiveChatLeaveAndEnterAgain() {
        val owner = SignedIn.user("owner${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Chat corner", "1", "Be kind here").first().roomId }
        val guest = SignedIn.user("guest${System.nanoTime()}")
        // The owner's client, in the same process, is in the room's channel before the guest comes.
        val heard = mutableListOf<String>()
        val client = RuntimeEnvironment.getApplication().let { RtmClient.createInstance(it, it.getString(R.string.agora_app_id), null) }
        client.login("owner-token", owner.userId, null)
        val channel = client.createChannel(roomId, object : RtmChannelListener by RoomScreen.Quiet {
            override fun onMessageReceived(message: RtmMessage, member: RtmChannelMember) { heard += message.text }
        })
        channel.join(null)
        var room = RoomScreen.open(roomId)
        val vm = room.viewModel
        assertEquals("Chat corner", vm.roomRepository.roomNameLive.value)
        var list = views(room.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter === room.inputHelper }
        enteredAsFirstTime(room, list, guest.nickname, heard)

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

        // The owner's client sends a chat line as the app encodes it; it shows in the guest's list.
        UserPreferences.saveUser(owner)
        val line = MessageFactory.encodeTextPush(roomId, "Hello from the owner")
        val enter = MessageFactory.encodeUserEnterPush(roomId)
        UserPreferences.saveUser(guest)
        channel.sendMessage(client.createMessage(line), SendMessageOptions(), null)
        await { text(list, "Hello from the owner") }
        // An entry reaches the list as the nickname and the welcome tip, with its space, and the entry
        // banner shows the nickname in its shown child. Checked at the first look after the notice: the
        // host's frames move the clock through the 3.4 s slide-in at once, and the banner hides 0.4 s on.
        val banner = views(room.window.decorView).filterIsInstance<TextSwitcher>().single()
        channel.sendMessage(client.createMessage(enter), SendMessageOptions(), null)
        await { banner.currentView.takeIf { it.isShown && text(it, owner.nickname) != null } }
        await { text(list, "${owner.nickname} joined the room") }

        // The guest's own line goes out through the menu's send button and shows at once.
        room.inputEt.setText("Hi everyone")
        DataBindingUtil.findBinding<LayoutLiveRoomBottomMenuBinding>(room.inputEt)!!.cameraButton.performClick()
        await { text(list, "Hi everyone") }
        // A full line (200), selected whole and typed over, gives way to what is typed.
        room.inputEt.setText("a".repeat(200))
        room.inputEt.text!!.replace(0, 200, "Hi again")
        assertEquals("Hi again", room.inputEt.text.toString())

        // The close button leaves the voice channel and the room's message channel.
        views(room.window.decorView).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? LiveRoomInfoBinding3 }.icon.performClick()
        await { room.isFinishing.takeIf { it } }
        assertFalse(ImManager.isInChannel(roomId))
        var members = -1
        client.getChannelMemberCount(listOf(roomId), object : ResultCallback<List<RtmChannelMemberCount>> {
            override fun onSuccess(result: List<RtmChannelMemberCount>) { members = result.single().memberCount }
            override fun onFailure(error: ErrorInfo) {}
        })
        assertEquals(1, members)

        // Entering again is a first entry again.
        heard.clear()
        room = RoomScreen.open(roomId)
        list = views(room.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter === room.inputHelper }
        enteredAsFirstTime(room, list, guest.nickname, heard)
    }

    /** The announcement and the own entry banner show, and the others in the channel hear the entry. */
    private fun enteredAsFirstTime(room: LiveRoomActivity, list: RecyclerView, nickname: String, heard: List<String>) {
        await { text(list, "Be kind here") }
        assertEquals(nickname, room.viewModel.micStateHandler.enterRoomData.value?.nickname)
        await { heard.firstOrNull { LiveRoomMessage.parseMessage(it)?.type == LiveRoomMessage.BOARD_ENTER } }
    }
}
