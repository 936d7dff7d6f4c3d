package com.lib.im.activity

import android.view.View
import com.lib.im.RongCloudManager
import com.pellerix.voice.design.ui.activity.live.RoomScreen
import com.pellerix.voice.model.User
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat screen as the IM tests drive it. */
object Chat {
    fun View.find(match: (View) -> Boolean): View? = RoomScreen.views(this).firstOrNull(match)

    /** The peer's client, connected in this process, keeping what it receives. */
    fun peer(token: String?, received: MutableList<Message>) = RongIMClient().apply {
        setReceiveListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                received.add(message)
                return false
            }
        })
        connectClient(token, null)
    }

    /** The chat with [peer] as the app opens it (a friend's row, a push, a homepage all call this). */
    fun open(peer: User): ConversationActivity {
        val app = RuntimeEnvironment.getApplication()
        RongCloudManager.startPrivateConversation(app, peer.userId, peer.nickname)
        return Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }
}
