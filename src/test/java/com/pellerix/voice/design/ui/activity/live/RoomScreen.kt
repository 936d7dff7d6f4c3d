package com.pellerix.voice.design.ui.activity.live

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.frag.HomeFragment
import com.pellerix.voice.design.ui.frag.home.HomeAllFragment
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens a room from the home list (HomeAllFragment -> RoomJoiner). */
object RoomScreen {

    /** Opens [roomId] from the home list's room click and waits until RTM has joined its channel. */
    fun open(roomId: String): LiveRoomActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().childFragmentManager
        val home = await { tabs.fragments.filterIsInstance<HomeAllFragment>().firstOrNull() }
        val position = await { home.viewModel.roomList.value?.indexOfFirst { it.numId == roomId }?.takeIf { it >= 0 } }
        home.roomClickListener.block(home.requireView(), position)
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val intent: Intent = await { started.nextStartedActivity?.takeIf { it.component?.className == LiveRoomActivity::class.java.name } }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val room = Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup().get()
        await { room.viewModel.roomRepository.roomInfo.value?.takeIf { room.viewModel.roomManager.rtmJoined } }
        return room
    }

    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun <T : View> View.all(type: Class<T>): List<T> = views(this).filterIsInstance(type)

    fun text(view: View, text: String): TextView? =
        views(view).filterIsInstance<TextView>().firstOrNull { text in it.text.toString() }

    /** Runs the main looper (its clock too) until [value] is non-null. */
    fun <T> await(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Channel listener of a second client that only sends. */
    object Quiet : RtmChannelListener {
        override fun onMemberCountUpdated(count: Int) {}
        override fun onAttributesUpdated(attributes: List<RtmChannelAttribute>) {}
        override fun onMessageReceived(message: RtmMessage, member: RtmChannelMember) {}
        override fun onImageMessageReceived(message: RtmImageMessage, member: RtmChannelMember) {}
        override fun onFileMessageReceived(message: RtmFileMessage, member: RtmChannelMember) {}
        override fun onMemberJoined(member: RtmChannelMember) {}
        override fun onMemberLeft(member: RtmChannelMember) {}
    }
}
