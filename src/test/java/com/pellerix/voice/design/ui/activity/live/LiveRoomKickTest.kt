package com.pellerix.voice.design.ui.activity.live

import app.emoji.Base64Util
import com.pellerix.main.proto.PbCommon.PbBizPush
import com.pellerix.main.proto.PbCommon.PbPushEvent
import com.pellerix.voice.R
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.design.ui.activity.CommonDialogActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen.await
import com.pellerix.voice.design.ui.activity.live.RoomScreen.text
import com.pellerix.voice.design.viewModel.me.SignedIn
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

/** A kick-out push reaching the room's user opens CommonDialogActivity with the notice. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomKickTest {

    @Test
    fun kickPushShowsTheNotice() {
        val owner = SignedIn.user("kicker${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Strict", "1", "").first().roomId }
        val guest = SignedIn.user("kicked${System.nanoTime()}")
        val room = RoomScreen.open(roomId)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()

        // The owner's client sends the guest the kick-out push as a peer message.
        val client = RtmClient.createInstance(room, room.getString(R.string.agora_app_id), null)
        client.login("owner-token", owner.userId, null)
        val push = PbBizPush.newBuilder().setRoomId(roomId).setPushEvent(PbPushEvent.PbPushEvent_USER_KICK_ROOM)
            .setTimestamp(System.currentTimeMillis()).build()
        client.sendMessageToPeer(guest.userId, client.createMessage(Base64Util.encode(push.toByteArray())), SendMessageOptions(), null)

        val intent = await { app.nextStartedActivity }
        assertEquals(CommonDialogActivity::class.java.name, intent.component?.className)
        val notice = Robolectric.buildActivity(CommonDialogActivity::class.java, intent).setup().get()
        await { text(notice.window.decorView, notice.getString(R.string.live_room_kick_out_room)) }
    }
}
