package com.lib.im

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lib.im.core.ImSession
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FriendRequestNoticeTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private fun notice(act: String) =
        """{"content":"{\"act\":\"$act\",\"sender_uid\":\"7\",\"sender_nickname\":\"Ann\",\"msg\":\"\"}"}"""

    @Test
    fun requestAndAcceptNoticesReachTheFriendScreens() {
        // The app's start registered the notice type and IMMessageManager's receive listener.
        val events = mutableListOf<String>()
        ImSession.events().bind(owner)
            .observeEvent("receive_friend_request") { events.add("request") }
            .observeEvent("add_friend_success") { events.add("accepted") }
        RongIMClient.connect(RongServer.getToken("notice-me"), null)

        RongServer.publishSystemMessage("12001", "notice-me", "AL:ContactNtf", notice("add"))
        RongServer.publishSystemMessage("12001", "notice-me", "AL:ContactNtf", notice("accept"))
        RongServer.publishSystemMessage("12001", "notice-me", "AL:ContactNtf", notice("deny"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("request", "accepted"), events)
    }
}
