package com.lib.im

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lib.im.core.ImSession
import com.lib.im.model.SystemCustomMessageContent
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemMessagesTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun historyPagesByTheLastIdAndClearEmptiesIt() {
        RongIMClient.connect(RongServer.getToken("sys-me"), null)
        for (title in listOf("one", "two", "three")) {
            RongServer.publishSystemMessage("10001", "sys-me", "AL:SystemMsg",
                """{"content":"{\"cellType\":\"1\",\"title\":\"$title\",\"desc\":\"\"}"}""")
        }
        val pages = mutableListOf<List<SystemCustomMessageContent>>()
        ImSession.events().bind(owner).observe<List<SystemCustomMessageContent>>("get_system_message") { pages.add(it) }

        // As the system messages screen pages: the last item's priority is the next cursor.
        IMMessageManager.loadHistorySystemMessages(-1, 2)
        IMMessageManager.loadHistorySystemMessages(pages.last().last().priority, 2)
        assertEquals(listOf(listOf("three", "two"), listOf("one")), pages.map { page -> page.map { it.title } })

        IMMessageManager.clearSystemMessages(true)
        IMMessageManager.loadHistorySystemMessages(-1, 2)
        assertEquals(emptyList<SystemCustomMessageContent>(), pages.last())
    }
}
