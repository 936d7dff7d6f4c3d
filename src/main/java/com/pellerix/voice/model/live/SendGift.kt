/*
 * Gift send request fields; giftCount starts at one.
 */
package com.pellerix.voice.model.live

class SendGift {
    var roomId = ""
    var receiverId = ""
    var giftId = ""
    var giftCount = 1
    var giftType = ""
}
