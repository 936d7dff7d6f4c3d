package com.lib.im

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lib.im.core.ImSession
import com.lib.im.model.ChatMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfflineLiveNoticesTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun liveNoticesWaitingOfflineAreAllKeptAndTheConversationListReloadsAfterThem() {
        RongServer.publishSystemMessage("10001", "live-me", "AL:SystemMsg", """{"content":"{\"title\":\"Welcome\"}"}""")
        for (room in listOf("100777", "100778")) {
            RongServer.publishSystemMessage("10001", "live-me", "AL:LiveNotifyMsg", """{"content":"{\"room_id\":\"$room\"}"}""")
        }
        val lists = mutableListOf<List<ChatMessage>>()
        ImSession.events().bind(owner).observe<List<ChatMessage>>("get_conversations") { lists.add(it) }

        // The batch waiting on the server arrives when the client connects.
        RongIMClient.connect(RongServer.getToken("live-me"), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("100777", "100778"), IMMessageManager.getAnchorOnlineMessages().map { it.roomId })
        assertEquals(1, lists.size)
    }
}
