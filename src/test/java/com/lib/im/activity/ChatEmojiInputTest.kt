package com.lib.im.activity

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.lib.im.activity.Chat.find
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.login.country.LoginViewModel
import com.pellerix.voice.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatEmojiInputTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start()
        }
    }

    @Test
    fun emojiFromTheBoardGoesWholeOnOneBackspaceOfTheKeyboard() {
        val bob = SignedIn.user("5550497")
        LoginViewModel().saveUserSession(SignedIn.user("5550498"))
        val root = Chat.open(bob).window.decorView
        root.find { it is Button && it.text == ":)" }!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val emojis = root.find { it.id == R.id.rc_ext_emoji_custom_rv } as RecyclerView
        emojis.getChildAt(0).find { it.id == R.id.rc_ext_emoji_custom_iv }!!.performClick()
        val input = root.find { it is EditText } as EditText
        assertEquals("[a0001]", input.text.toString())

        // A soft keyboard's backspace deletes one character before the cursor.
        input.onCreateInputConnection(EditorInfo())!!.deleteSurroundingText(1, 0)
        assertEquals("", input.text.toString())
    }
}
