package com.lib.im.activity

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import backend.BackendServer
import com.lib.im.activity.Chat.find
import com.lib.im.model.CustomEmotionMessage
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.friend.FriendRepository
import com.pellerix.voice.login.country.LoginViewModel
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.pellerix.voice.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatMessagesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
        }
    }

    @Test
    fun stickerFromTheBoardReachesTheFriendAndTheirImageShowsInTheChat() {
        val bob = SignedIn.user("5550493")
        val me = SignedIn.user("5550494")
        LoginViewModel().saveUserSession(me)
        runBlocking { FriendRepository().operateFriend(FriendRepository.ACTION_ADD, bob.userId, "hi").first() }
        val received = mutableListOf<Message>()
        val bobClient = Chat.peer(bob.ryToken, received)

        val chat = Chat.open(bob)
        val root = chat.window.decorView
        // The input bar's emoticon button, then the sticker tab (second icon), then its dice.
        root.find { it is Button && it.text == ":)" }!!.performClick()
        val icons = (root.find { it is ImageView && it.parent is ViewGroup && (it.parent as ViewGroup).getChildAt(1) === it }!!.parent as ViewGroup)
        icons.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.find { it.id == R.id.rc_ext_emotion_custom_iv }!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val emotion = received.single().content as CustomEmotionMessage
        assertEquals("Dice", emotion.content?.emotionName)

        bobClient.sendImageMessage(Message.obtain(me.userId, Conversation.ConversationType.PRIVATE,
            ImageMessage("""{"thumb":"file:///thumb.png","imageUri":"file:///big.png"}""".toByteArray())), null, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val list = root.find { it is ListView } as ListView
        val contents = (0 until list.adapter.count).map { (list.adapter.getItem(it) as io.rong.imkit.model.UIMessage).content.javaClass }
        assertEquals(listOf(CustomEmotionMessage::class.java, ImageMessage::class.java), contents)
        // Each row renders through its registered provider: the image row holds the image view.
        assertTrue(list.adapter.getView(1, null, list).find { it is io.rong.imkit.widget.AsyncImageView } != null)
        list.adapter.getView(0, null, list)
    }
}
