package com.pellerix.main.proto

import com.google.protobuf.InvalidProtocolBufferException
import org.junit.Assert.assertEquals
import org.junit.Test

class PbBizPushTest {

    @Test
    fun seatUpdateDecodesFromTheEnvelope() {
        val notice = PbPush.PbMicsUpdateNotice.newBuilder()
            .addMicData(PbMic.PbMicItem.newBuilder().setPosition(0).setUid("1001").setNickname("host").setIsMic(1))
            .addMicData(PbMic.PbMicItem.newBuilder().setPosition(3).setIsLock(1))
            .build()
        val bytes = PbCommon.PbBizPush.newBuilder()
            .setRoomId("8001")
            .setModule(PbPush.PbMicsUpdateNotice::class.qualifiedName)
            .setPushEvent(PbCommon.PbPushEvent.PbPushEvent_MICS_UPDATE)
            .setTimestamp(1700000000000L)
            .setData(notice.toByteString())
            .build()
            .toByteArray()

        val push = PbCommon.PbBizPush.parseFrom(bytes)
        assertEquals(PbCommon.PbPushEvent.PbPushEvent_MICS_UPDATE, push.pushEvent)
        assertEquals("8001", push.roomId)
        assertEquals(1700000000000L, push.timestamp)
        val mics = PbPush.PbMicsUpdateNotice.parseFrom(push.data).micDataList
        assertEquals(2, mics.size)
        assertEquals("1001", mics[0].uid)
        assertEquals(1, mics[0].isMic)
        assertEquals(3, mics[1].position)
        assertEquals(1, mics[1].isLock)
        assertEquals("", mics[1].uid)
    }

    @Test(expected = InvalidProtocolBufferException::class)
    fun truncatedDataIsRejected() {
        val data = PbPush.PbRoomChatMsgNotice.newBuilder().setMessage("hello").setAtName("a").build().toByteArray()
        PbPush.PbRoomChatMsgNotice.parseFrom(data.copyOf(data.size - 2))
    }
}
