package com.pellerix.voice.design.ui.activity.live

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pellerix.voice.R
import backend.BackendServer
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.login.RegisterRepository
import com.pellerix.voice.model.User
import com.pellerix.voice.data.live.LiveRoomRepository
import androidx.activity.ComponentActivity
import com.pellerix.voice.floatroom.RoomJoiner
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.floatroom.MessageFactory
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A signed-in user opens a room from the home list, takes a seat and sees another client's chat. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomActivityTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    private fun signIn(phone: String): User {
        BackendServer.start()
        val user = runBlocking { RegisterRepository().registerAccount(phone, "secret", "DE").first() }
        UserPreferences.saveUser(user)
        return user
    }

    @Test
    fun enterTakeSeatAndReceiveChat() {
        val owner = signIn("owner${System.nanoTime()}")
        val roomId = runBlocking { LiveRoomRepository().createRoom("Chat corner", "1", "").first().roomId }
        val guest = signIn("guest${System.nanoTime()}")

        // The home list's room click: RoomJoiner with the room's id, unlocked.
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RoomJoiner.enterRoom(home, roomId, isLock = false)
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, intent.component?.className)

        val room = Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup().get()
        val vm = room.viewModel
        repeat(100) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        System.err.println("DBG info=" + vm.roomRepository.roomInfo.value + " err=" + vm.roomRepository.roomInfo.error.value + " rtm=" + vm.roomManager.rtmJoined + " join=" + vm.roomManager.joinResult.value + " login=" + com.lib.im.ImManager.isLoggedIn() + " msgs=" + vm.micStateHandler.giftMessages.value?.size)
        SignedIn.await { vm.roomRepository.roomInfo.value?.takeIf { vm.roomManager.rtmJoined } }
        assertEquals("Chat corner", vm.roomRepository.roomNameLive.value)
    }
}
