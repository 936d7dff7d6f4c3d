package com.pellerix.voice.design.ui.dialog.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.LiveRoomMemberInfoDialogBinding
import com.pellerix.voice.data.live.LiveRoomMemberRepository
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomController
import com.pellerix.voice.design.ui.activity.live.InRoom
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import com.pellerix.voice.design.ui.activity.live.LiveRoomGiftActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen
import com.pellerix.voice.design.ui.activity.live.RoomScreen.await
import com.pellerix.voice.design.ui.activity.live.RoomScreen.text
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.ui.activity.me.HomepageActivity
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.event.LiveEventBus
import com.pellerix.voice.floatroom.MessageFactory
import com.pellerix.voice.live.adapter.LiveNumbersAdapter
import com.pellerix.voice.login.country.LoginViewModel
import com.lib.im.activity.Chat
import io.agora.rtm.RtmClient
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import io.agora.rtm.SendMessageOptions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The owner taps a guest's seat, chat line name or avatar in the member row: the member card
 * opens, and each of its actions runs from it (profile, @, gift, add friend then chat, admin on
 * and off, close mic, kick out for good).
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomMemberInfoDialogTest {

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private inline fun <reified T : View> shown(room: LiveRoomActivity, test: (T) -> Boolean = { true }): T? =
        views(room.window.decorView).filterIsInstance<T>().lastOrNull(test)

    /** Taps [view] (a seat or a member) until the member card shows. */
    private fun card(room: LiveRoomActivity, view: () -> View?): LiveRoomMemberInfoDialog =
        await { view()?.performClick(); InRoom.idle(); shown<LiveRoomMemberInfoDialog>(room) { it.isShowing } }

    /** The card's view tagged binding_[n] in its layout. */
    private fun LiveRoomMemberInfoDialog.button(n: Int): View = (binding!!.root as ViewGroup).getChildAt(n - 1)

    private fun mini(roomId: String, uid: String) = runBlocking { RoomController().getMiniInfo(roomId, uid).first() }

    @Test
    fun memberCardActions() {
        val owner = SignedIn.user("cardowner${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Cards", "1", "").first().roomId }
        val guest = SignedIn.user("cardguest${System.nanoTime()}")
        runBlocking { RoomController().enterRoomInfo2(roomId, "", guest.userId).first() }
        runBlocking { RoomController().upMic2(roomId, guest.userId, 2).first() }
        val received = mutableListOf<Message>()
        Chat.peer(guest.ryToken, received)
        LoginViewModel().saveUserSession(owner)
        val room = InRoom.open(roomId)
        val seats = views(room.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter?.itemCount == 10 }
        fun seat2() = card(room) { seats.getChildAt(2) }

        // The owner follows her room (members get the seat toolbar) and takes seat 0 herself.
        LiveEventBus.post("room_click_attention", -1)
        await { room.viewModel.roomRepository.roomInfo.value?.isCollect?.takeIf { it == 1 } }
        await { seats.getChildAt(0)?.performClick(); app.latestPopupWindow as? MicOperatePopup }
            .let { it.itemClick.block(it.contentView, it.operates.value!!.indexOfFirst { o -> o.title == room.getString(R.string.live_room_mic_up_mic) }) }
        await { room.viewModel.hasEntered.takeIf { it } }
        app.clearNextStartedActivities()

        // The avatar opens the guest's profile.
        val dialog = seat2()
        assertTrue(views(dialog).any { it is TextView && it.text == guest.nickname })
        // The guest's country flag shows.
        await { (dialog.binding as LiveRoomMemberInfoDialogBinding).banner.takeIf { it.isShown && it.drawable != null } }
        dialog.button(19).performClick()
        val profile = app.nextStartedActivity
        assertEquals(HomepageActivity::class.java.name, profile.component?.className)
        assertEquals(guest.userId, profile.getStringExtra("uid"))

        // The guest's chat line: tapping its name opens the card, whose @ puts "@name" in the
        // room's input.
        UserPreferences.saveUser(guest)
        val line = MessageFactory.encodeTextPush(roomId, "Hello host")
        UserPreferences.saveUser(owner)
        val client = RtmClient.createInstance(room, room.getString(R.string.agora_app_id), null)
        client.login("guest-token", guest.userId, null)
        client.createChannel(roomId, RoomScreen.Quiet).apply { join(null) }
            .sendMessage(client.createMessage(line), SendMessageOptions(), null)
        val chat = views(room.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter === room.inputHelper }
        await { text(chat, "Hello host") }
        card(room) { text(chat, guest.nickname) }.button(6).performClick()
        await { room.inputEt.text.toString().takeIf { guest.nickname in it } }

        // Gift opens the gift panel with the guest as receiver.
        seat2()
        InRoom.tap(room.getString(R.string.live_room_member_gift), room)
        val panel = InRoom.started(LiveRoomGiftActivity::class.java)
        await { panel.viewModel.selectedMember.value?.uid?.takeIf { it == guest.userId } }

        // Add friend asks for a greeting; sent, the guest (who takes anyone) is a friend at once and
        // gets the greeting over IM, and the card offers the chat instead, which opens the conversation.
        seat2()
        InRoom.tap(room.getString(R.string.add_friends), room)
        val request = await { shown<FriendRequestDialog>(room) { it.isShowing } }
        views(request).first { it is TextView && it.text == room.getString(R.string.send) }.performClick()
        await { mini(roomId, guest.userId).isFriend.takeIf { it == 1 } }
        await { received.map { it.content }.filterIsInstance<TextMessage>().firstOrNull { owner.nickname in it.content } }
        seat2()
        InRoom.tap(room.getString(R.string.live_room_member_chat), room)
        assertEquals(guest.userId, app.nextStartedActivity.data?.getQueryParameter("targetId"))

        // Admin on and off: the stand-in's room roles follow, and the room is told of the new admin.
        seat2().button(16).performClick()
        await { mini(roomId, guest.userId).userType.takeIf { it == 2 } }
        await { text(chat, room.getString(R.string.live_room_system_hint_set_as_admin).format(guest.nickname)) }
        seat2().button(16).performClick()
        await { mini(roomId, guest.userId).userType.takeIf { it == 3 } }

        // Close mic takes the guest off the seat, in the room too; the owner keeps her own.
        seat2().button(17).performClick()
        await { room.viewModel.micListHandler.micMembers.value?.get(2)?.uid?.takeIf { it.isEmpty() } }
        assertEquals(0, mini(roomId, guest.userId).isMic)
        InRoom.idle()
        assertTrue(room.viewModel.hasEntered)

        // From the room's member row: kicked out for good, the guest is on the room's blacklist and
        // leaves the row.
        val row = views(room.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is LiveNumbersAdapter }
        val at = room.viewModel.roomRepository.roomMembers.value!!.indexOfFirst { it.uid == guest.userId }
        card(room) { row.getChildAt(at) }.button(18).performClick()
        val kick = await { shown<KickUserOutRoomDialog>(room) { it.isShowing } }
        InRoom.tap(room.getString(R.string.live_room_kick_forever), room)
        views(kick).first { it is TextView && it.text == room.getString(R.string.confirm) }.performClick()
        await { runBlocking { LiveRoomMemberRepository().getRoomMembers(roomId, 1).first() }.map { it.uid }.takeIf { it == listOf(guest.userId) } }
        await { room.viewModel.roomRepository.roomMembers.value?.map { it.uid }?.takeIf { it == listOf(owner.userId) } }
    }
}
