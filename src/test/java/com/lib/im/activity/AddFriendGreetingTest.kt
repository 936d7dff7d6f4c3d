package com.lib.im.activity

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.lib.im.activity.Chat.find
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.design.ui.dialog.live.FriendRequestDialog
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.friend.FriendRepository
import com.pellerix.voice.login.country.LoginViewModel
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the chat's not-friends tip, a friend request to a user who takes friends at once greets them with the typed text. */
@RunWith(RobolectricTestRunner::class)
class AddFriendGreetingTest {

    @Test
    fun theNewFriendIsGreetedWithTheTypedRequestText() {
        BackendServer.start()
        val bob = SignedIn.user("5550487")
        val me = SignedIn.user("5550488")
        // Bob takes friends without approval and has removed me.
        UserPreferences.saveUser(bob)
        runBlocking { FriendRepository().operateFriend(FriendRepository.ACTION_DELETE, me.userId, "").first() }
        UserPreferences.saveUser(me)
        LoginViewModel().saveUserSession(me)
        val received = mutableListOf<Message>()
        Chat.peer(bob.ryToken, received)

        val root = Chat.open(bob).window.decorView
        (root.find { it is EditText } as EditText).setText("hello")
        root.find { it is Button && it.text == "Send" }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tip = SignedIn.await { root.find { it.id == R.id.rc_black_message_tv } } as TextView
        (tip.text as Spanned).getSpans(0, tip.text.length, ClickableSpan::class.java).single().onClick(tip)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = root.find { it is FriendRequestDialog }!!
        (dialog.find { it is EditText } as EditText).setText("Hi Bob, it is me")
        dialog.find { it is TextView && it !is EditText && it.hasOnClickListeners() }!!.performClick()

        val greeting = SignedIn.await { received.firstOrNull { it.content is TextMessage } }.content as TextMessage
        assertEquals("Hi Bob, it is me", greeting.content)
    }
}
