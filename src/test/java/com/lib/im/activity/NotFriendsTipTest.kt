package com.lib.im.activity

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.lib.im.activity.Chat.find
import com.lib.im.model.FriendRequestCustomMessage
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.design.ui.dialog.live.FriendRequestDialog
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.profile.PrivacySettingsRepository
import com.pellerix.voice.friend.FriendRepository
import com.pellerix.voice.login.country.LoginViewModel
import io.rong.imlib.model.Message
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.pellerix.voice.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotFriendsTipTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
        }
    }

    @Test
    fun notFriendsTipSendsAFriendRequestThatReachesThePeer() {
        val bob = SignedIn.user("5550495")
        val me = SignedIn.user("5550496")
        // Bob asks to approve requests and has removed me.
        UserPreferences.saveUser(bob)
        runBlocking {
            PrivacySettingsRepository().setBeFriendRequest(PrivacySettingsRepository.FLAG_ON).first()
            FriendRepository().operateFriend(FriendRepository.ACTION_DELETE, me.userId, "").first()
        }
        UserPreferences.saveUser(me)
        LoginViewModel().saveUserSession(me)
        val received = mutableListOf<Message>()
        Chat.peer(bob.ryToken, received)

        val root = Chat.open(bob).window.decorView
        (root.find { it is EditText } as EditText).setText("hello")
        root.find { it is Button && it.text == "Send" }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(received.isEmpty())
        // The tip row, then its "Add friend" link, then the request dialog's confirm.
        val tip = SignedIn.await { root.find { it.id == R.id.rc_black_message_tv } } as TextView
        (tip.text as Spanned).getSpans(0, tip.text.length, ClickableSpan::class.java).single().onClick(tip)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = root.find { it is FriendRequestDialog }!!
        dialog.find { it is TextView && it !is EditText && it.hasOnClickListeners() }!!.performClick()

        val request = SignedIn.await { received.firstOrNull() }.content as FriendRequestCustomMessage
        assertEquals(listOf("add", me.userId), listOf(request.content?.action, request.content?.userId))
    }
}
