/*
 * Gift details carried by a chat message, including its image fields.
 */
package com.pellerix.voice.model.live

class PsmMessageGift {
    var giftId: Int = 0
    var giftNum: Int = 0
    var giftLevel: Int = 0
    var giftImg = ""
    var svgaImg = ""
}
