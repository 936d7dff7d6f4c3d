package com.pellerix.voice.conversation.viewmodel

import android.os.Looper
import com.pellerix.voice.R
import com.pellerix.voice.db.Db
import com.pellerix.voice.model.message.Friend
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongServer
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FriendRequestViewModelTest {

    @Test
    fun acceptMarksTheFriendSavesItAndGreetsThem() {
        RongIMClient.connect(RongServer.getToken("accept-me"), null)
        val received = mutableListOf<Message>()
        RongIMClient().apply {
            setReceiveListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
                override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                    received.add(message)
                    return true
                }
            })
            connectClient(RongServer.getToken("ann"), null)
        }
        val friend = Friend().apply { uid = "ann"; nickname = "Ann"; status = 0 }

        FriendRequestViewModel().apply {
            this.friend = friend
            action = "accept"
            applyOperateResult()
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, friend.status)
        assertEquals("Ann", runBlocking { Db.runInTransaction { getFriendByUid("ann") } }?.nickname)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.accept_friend_request), (received.single().content as TextMessage).content)
    }
}
