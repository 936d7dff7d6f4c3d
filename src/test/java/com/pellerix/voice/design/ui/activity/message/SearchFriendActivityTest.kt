package com.pellerix.voice.design.ui.activity.message

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lib.im.activity.Chat
import com.lib.im.activity.Chat.find
import com.lib.im.model.FriendRequestCustomMessage
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.dialog.live.FriendRequestDialog
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.login.country.LoginViewModel
import com.pellerix.voice.profile.PrivacySettingsRepository
import io.rong.imlib.model.Message
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vector.design.ui.nav.NavBar

@RunWith(RobolectricTestRunner::class)
class SearchFriendActivityTest {

    @Test
    fun foundUserGetsTheFriendRequestSentFromTheirRow() {
        val bob = SignedIn.user("5550500")
        runBlocking { PrivacySettingsRepository().setBeFriendRequest(PrivacySettingsRepository.FLAG_ON).first() }
        val me = SignedIn.user("5550501")
        LoginViewModel().saveUserSession(me)
        val received = mutableListOf<Message>()
        Chat.peer(bob.ryToken, received)

        // The Message tab, then its add-friend icon.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.findViewById<View>(R.id.view_pager).parent as ViewGroup).getChildAt(4).performClick()
        val bar = SignedIn.await { main.window.decorView.find { it is NavBar && it.isShown && it.end.childCount > 0 } } as NavBar
        bar.end.getChildAt(0).performClick()
        val search = Robolectric.buildActivity(SearchFriendActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val root = search.window.decorView

        // Search by the user's id, then the row's add button and the request dialog's confirm.
        (root.find { it is EditText } as EditText).setText(bob.showUid)
        val row = SignedIn.await { root.find { it is TextView && it.text.toString() == bob.nickname } }.parent as ViewGroup
        row.getChildAt(3).performClick()
        val dialog = root.find { it is FriendRequestDialog }!!
        dialog.find { it is TextView && it !is EditText && it.hasOnClickListeners() }!!.performClick()

        val request = SignedIn.await { received.firstOrNull() }.content as FriendRequestCustomMessage
        assertEquals(listOf("add", me.userId), listOf(request.content?.action, request.content?.userId))
    }
}
