/*
 * Implements every callback of Agora's RtmClientListener with an empty body, so a subclass
 * overrides only the events it needs and inherits no-ops for the rest, including token expiry,
 * media progress and peer online-status changes.
 */
package com.lib.im.rtm

import com.google.protobuf.InvalidProtocolBufferException
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage

abstract class RtmListenerAdapter : RtmClientListener {
    override fun onConnectionStateChanged(state: Int, reason: Int) {}

    @Throws(InvalidProtocolBufferException::class)
    override fun onMessageReceived(message: RtmMessage?, peerId: String?) {}

    override fun onImageMessageReceivedFromPeer(rtmImageMessage: RtmImageMessage?, peerId: String?) {

    }

    override fun onFileMessageReceivedFromPeer(rtmFileMessage: RtmFileMessage?, peerId: String?) {

    }

    override fun onMediaUploadingProgress(rtmMediaOperationProgress: RtmMediaOperationProgress?, l: Long) {}

    override fun onMediaDownloadingProgress(rtmMediaOperationProgress: RtmMediaOperationProgress?, l: Long) {}

    override fun onTokenExpired() {}

    override fun onPeersOnlineStatusChanged(map: MutableMap<String, Int>?) {}
}
