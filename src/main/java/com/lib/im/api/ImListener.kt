/*
 * Two-way contract between the meeting layer and its host. Implementers receive room status,
 * connection, incoming message and background-music events. They are also asked to send Protobuf
 * JSON text on a channel and to refresh a token.
 */
package com.lib.im.api

import com.google.protobuf.InvalidProtocolBufferException
import com.lib.im.model.MessageContent2
import com.lib.im.rtc.PlayStatus

/**
 * 描述: 各种会议相关的数据实时更新
 */
interface ImListener {
    /** 房间状态更新监听通知(startUnixTime-会议开始的时间戳，onlineRatio-在线率) */
    fun onRoomStatusUpdated(roomId: String, startUnixTime: Long, onlineRatio: Float)
    /**
     * Called when the connection drops. It takes no arguments.
     */
    fun onDisconnect()

    /** 发送 Protobuf Json 格式的消息 */
    @Throws(InvalidProtocolBufferException::class)
    fun sendProtoMessage(channelId: String, msg: String?)

    /** 收到消息 */
    fun onMessageReceived(message: MessageContent2?)

    /**
     * 音乐cmd
     */
    fun onPlayStateChanged(type: PlayStatus, isPlayingBgMusic: Boolean)

    /** 刷新 Token */
    fun refreshToken(channelId: String? = null)
}
