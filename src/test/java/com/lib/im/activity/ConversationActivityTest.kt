package com.lib.im.activity

import android.os.Looper
import android.view.View
import com.lib.im.activity.Chat.find
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.friend.FriendRepository
import com.pellerix.voice.login.country.LoginViewModel
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vector.design.ui.nav.NavBar

@RunWith(RobolectricTestRunner::class)
class ConversationActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
        }
    }

    private fun View.text(text: String) = find { it is TextView && it.text.toString() == text }

    @Test
    fun textFromTheMessageTabReachesTheFriendAndShowsInTheChatAndTheList() {
        val bob = SignedIn.user("5550491")
        val carol = SignedIn.user("5550490")
        val me = SignedIn.user("5550492")
        // Logging in connects IM with the session's token.
        LoginViewModel().saveUserSession(me)
        runBlocking { FriendRepository().operateFriend(FriendRepository.ACTION_ADD, bob.userId, "hi").first() }
        val received = mutableListOf<Message>()
        RongIMClient().apply {
            setReceiveListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
                override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                    received.add(message)
                    return false
                }
            })
            connectClient(bob.ryToken, null)
        }

        // The Message tab, then its friends page, then the friend's row.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        // The tabs sit beside the pager: home, then the Message tab.
        (main.findViewById<View>(R.id.view_pager).parent as ViewGroup).getChildAt(4).performClick()
        SignedIn.await { root.text(RuntimeEnvironment.getApplication().getString(R.string.message_tab_friend)) }.performClick()
        var row = SignedIn.await { root.text(bob.nickname) }
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()

        val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val chatRoot = chat.window.decorView
        // The bar's title names the friend.
        SignedIn.await { chat.findViewById<NavBar>(R.id.nav_bar).text(bob.nickname) }
        (chatRoot.find { it is EditText } as EditText).setText("hello bob")
        chatRoot.find { it is Button && it.text == "Send" }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val text = received.single()
        assertEquals(listOf(me.userId, "hello bob"), listOf(text.senderUserId, (text.content as TextMessage).content))
        SignedIn.await { chatRoot.text("hello bob") }
        // The bar's friend icon opens the friend's homepage (the block checker the app registers).
        chat.findViewById<NavBar>(R.id.nav_bar).end.getChildAt(0).performClick()
        assertEquals(bob.userId, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("uid"))
        // The Message tab's list has a row for the chat that names the friend and shows the text.
        val listRow = SignedIn.await { root.text("hello bob")?.parent as View? }
        SignedIn.await { listRow.text(bob.nickname) }

        // A stranger's text: its row names the stranger, and the chat it opens has that name as title.
        Chat.peer(carol.ryToken, mutableListOf()).sendMessage(Message.obtain(me.userId, Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi, carol here")), null, null, null)
        row = SignedIn.await { root.text(carol.nickname) }
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        val carolChat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        SignedIn.await { carolChat.findViewById<NavBar>(R.id.nav_bar).text(carol.nickname) }
    }
}
