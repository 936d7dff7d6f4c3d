/*
 * Kinds of message content held in MessageDetail.msgType, which defaults to TEXT.
 */
package com.pellerix.voice.model.live

enum class MessageType {

    TEXT,
    GIFT_MSG,
    SYSTEM_MSG,
    ANNOUNCEMENT,
    SYSTEM_HINT,
    EMOTION,
    IMG,
    UNDEFINED

}
