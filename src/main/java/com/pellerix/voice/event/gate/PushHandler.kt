/*
 * Contract for consuming a business push, optionally scoped to an observer id.
 */
package com.pellerix.voice.event.gate

import com.pellerix.main.proto.PbCommon

interface PushHandler {
    fun analysisMessage(vmId: String? = null, rtm: PbCommon.PbBizPush)
}
