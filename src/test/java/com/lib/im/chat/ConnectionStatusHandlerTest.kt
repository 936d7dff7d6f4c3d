package com.lib.im.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lib.im.core.ImSession
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongServer
import org.junit.Assert.assertEquals
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionStatusHandlerTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun kickAndBlockPostOnlineType() {
        val posted = mutableListOf<Boolean>()
        ImSession.events().bind(owner).observe<Boolean>("online_type") { posted.add(it) }
        RongIMClient.setConnectionStatusListener(ConnectionStatusHandler())

        RongIMClient.connect(RongServer.getToken("kicked-user"), null)
        // The same user signing in on another device closes this session.
        RongIMClient().connectClient(RongServer.getToken("kicked-user"), null)
        assertEquals(listOf(true), posted)

        RongIMClient.connect(RongServer.getToken("blocked-user"), null)
        RongServer.blockUser("blocked-user")
        assertEquals(listOf(true, false), posted)
    }
}
