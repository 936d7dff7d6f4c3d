package com.lib.im

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lib.im.core.ImSession
import com.lib.im.model.SystemCustomMessageContent
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen.text
import com.pellerix.voice.design.ui.activity.message.SystemMessageActivity
import com.pellerix.voice.design.ui.frag.MessageFragment
import com.pellerix.voice.design.ui.frag.conversation.ConversationFragment2
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.login.country.LoginViewModel
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SystemMessagesTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private fun message(title: String) = """{"content":"{\"cellType\":\"1\",\"title\":\"$title\",\"desc\":\"\"}"}"""

    @Test
    fun theMessageTabOpensSystemMessagesWhoseHistoryPagesByTheLastIdAndClears() {
        val me = SignedIn.user("5550482")
        LoginViewModel().saveUserSession(me)
        RongServer.publishSystemMessage("10001", me.userId, "AL:SystemMsg", message("Welcome"))
        RongServer.publishSystemMessage("10001", me.userId, "AL:SystemMsg", message("House rules"))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.secondTab.block(main.window.decorView)
        val tab = SignedIn.await {
            main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<ConversationFragment2>()?.firstOrNull()
        }
        // The system row (type 1) shows the latest title and opens the screen.
        val row = SignedIn.await { tab.viewModel.messages.value?.indexOfFirst { it.type == 1 && it.content == "House rules" }?.takeIf { it >= 0 } }
        tab.onItemClick.block(tab.requireView(), row)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(SystemMessageActivity::class.java, intent).setup().get()

        SignedIn.await { text(screen.window.decorView, "Welcome") }
        SignedIn.await { text(screen.window.decorView, "House rules") }
        assertEquals(listOf("House rules", "Welcome"), screen.viewModel.systemMessages.value!!.map { it.title })

        // Another user's history pages by the last id, and clearing empties it.
        RongIMClient.connect(RongServer.getToken("sys-me"), null)
        for (title in listOf("one", "two", "three")) {
            RongServer.publishSystemMessage("10001", "sys-me", "AL:SystemMsg", message(title))
        }
        val pages = mutableListOf<List<SystemCustomMessageContent>>()
        ImSession.events().bind(owner).observe<List<SystemCustomMessageContent>>("get_system_message") { pages.add(it) }

        // As the system messages screen pages: the last item's priority is the next cursor.
        IMMessageManager.loadHistorySystemMessages(-1, 2)
        shadowOf(Looper.getMainLooper()).idle()
        IMMessageManager.loadHistorySystemMessages(pages.last().last().priority, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf("three", "two"), listOf("one")), pages.map { page -> page.map { it.title } })

        IMMessageManager.clearSystemMessages(true)
        IMMessageManager.loadHistorySystemMessages(-1, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<SystemCustomMessageContent>(), pages.last())
    }
}
