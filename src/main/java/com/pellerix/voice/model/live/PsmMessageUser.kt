/*
 * Sender or receiver identity inside a chat message.
 */
package com.pellerix.voice.model.live

class PsmMessageUser {
    var uid = ""
    var nickname = ""
    var headimgurl = ""
}
