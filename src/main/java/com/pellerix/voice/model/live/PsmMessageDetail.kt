/*
 * One chat message; msgType defaults to TEXT, and each optional part stays null when the message
 * lacks it.
 */
package com.pellerix.voice.model.live

class PsmMessageDetail {
    var msgType: MessageType = MessageType.TEXT
    var message  = ""
    var messageI18n :Map<String,String>? = null
    var user : PsmMessageUser? = null
    var receiveUser : PsmMessageUser? = null
    var gift : PsmMessageGift? = null
    var emotion : PsmMessageEmotion? = null
    var img : PsmMessageImg? = null
    var medals: List<PsmMessageMedal>? = null
}
