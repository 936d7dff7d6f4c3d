/*
 * Message payload: text, a MessageType2 that defaults to TEXT, and optional raw bytes.
 */
package com.lib.im.model

class MessageContent2 {
    var text: String = ""
    var type: MessageType2 = MessageType2.TEXT

    /** 文件数据 */
    var data: ByteArray? = null
}
