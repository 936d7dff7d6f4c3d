package com.lib.im.model

import io.rong.imlib.RongIMClient
import io.rong.imlib.RongServer
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomMessageCodecTest {

    @Test
    fun typesTheAppRegistersDecodeOnTheReceivingSide() {
        val received = mutableListOf<Message>()
        RongIMClient.connect(RongServer.getToken("codec-self"), null)
        val peer = RongIMClient().apply {
            connectClient(RongServer.getToken("codec-peer"), null)
            setReceiveListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
                override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                    received.add(message)
                    return false
                }
            })
        }

        // The app's start (RongCloudManager.init) registered the custom types.
        val dice = CustomEmotionMessage(CustomEmotionMessageContent(0, "dice", "4"))
        RongIMClient.getInstance().sendMessage(Message.obtain("codec-peer", Conversation.ConversationType.PRIVATE, dice), "", null, null)
        val content = (received.last().content as CustomEmotionMessage).content
        assertEquals(listOf(0, "dice", "4"), listOf(content.typeId, content.emotionName, content.extra))
        assertEquals("AL:EmotionMsg", received.last().objectName)
        assertEquals("codec-self", received.last().senderUserId)

        // A friend request as the server publishes it: its content is a JSON text.
        RongServer.publishSystemMessage("12001", "codec-peer", "AL:ContactNtf",
            """{"content":"{\"act\":\"accept\",\"sender_uid\":\"7\",\"sender_nickname\":\"Ann\",\"msg\":\"hi\"}"}""")
        val request = (received.last().content as FriendRequestCustomMessage).content
        assertEquals(listOf("accept", "7", "Ann", "hi"), listOf(request.action, request.userId, request.userName, request.msg))
        assertEquals(Conversation.ConversationType.SYSTEM, received.last().conversationType)

        // The system types, sent as their encode writes them, decode with their content.
        fun sent(content: MessageContent): MessageContent {
            RongIMClient.getInstance().sendMessage(Message.obtain("codec-peer", Conversation.ConversationType.SYSTEM, content), "", null, null)
            return received.last().content
        }
        val system = (sent(SystemCustomMessage("{}".toByteArray()).apply { setContent(SystemCustomMessageContent("1", "Welcome", "Be kind")) }) as SystemCustomMessage).content
        assertEquals(listOf("1", "Welcome", "Be kind"), listOf(system.cellType, system.title, system.desc))
        val silent = (sent(SystemCustomSilentMessage("{}".toByteArray()).apply { setContent(SystemCustomSilentMessageContent("uploadLog", "now")) }) as SystemCustomSilentMessage).content
        assertEquals(listOf("uploadLog", "now"), listOf(silent.act, silent.msg))
        val add = (sent(FriendRequestCustomMessage.obtain().apply { setContent(FriendRequestCustomMessageContent("add", "7", "Ann", "hi")) }) as FriendRequestCustomMessage).content
        assertEquals(listOf("add", "7", "Ann", "hi"), listOf(add.action, add.userId, add.userName, add.msg))
        val live = (sent(SystemCustomAnchorOnlineMessage("{}".toByteArray()).apply { setContent(SystemCustomAnchorOnlineMessageContent("Bo", "100777", "", "8")) }) as SystemCustomAnchorOnlineMessage).content
        assertEquals(listOf("Bo", "100777", "8"), listOf(live.nickname, live.roomId, live.anchorUid))
        peer.logout()
    }
}
