package com.lib.im.activity

import android.view.View
import backend.BackendServer
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.LiveRoomApi
import com.pellerix.voice.login.country.LoginViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.pellerix.voice.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JoinRoomBannerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
        }
    }

    @Test
    fun joinRoomBannerOpensTheRoomTheFriendIsIn() {
        val bob = SignedIn.user("5550497")
        val room = runBlocking {
            val api = ApiFactory.create(LiveRoomApi::class.java, true)
            api.createRoom("Bob's room", "", "", bob.userId).first().roomId.also { api.enterRoomInfo(it, "", bob.userId).first() }
        }
        val me = SignedIn.user("5550498")
        LoginViewModel().saveUserSession(me)

        val chat = Chat.open(bob)
        val banner = chat.findViewById<View>(R.id.conversation_layout_join_room)
        SignedIn.await { banner.takeIf { it.visibility == View.VISIBLE } }.performClick()

        val app = RuntimeEnvironment.getApplication()
        val opened = SignedIn.await { shadowOf(app).nextStartedActivity }
        assertEquals(listOf(LiveRoomActivity::class.java.name, room), listOf(opened.component?.className, opened.getStringExtra("roomId")))
    }
}
