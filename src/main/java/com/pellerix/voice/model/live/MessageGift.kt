/*
 * Gift event fields read from incoming messages. Every field is receive-only, so serializing a
 * MessageGift writes none of them. Receiver data arrives under other_uid and other_nickname, and
 * the name and avatar under nickname and headimgurl.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageGift {
    // other people
    @Expose(serialize = false)
    @SerializedName("other_uid")
    var receiverId: String = ""            // 接收人id

    @Expose(serialize = false)
    @SerializedName("other_nickname")
    var receiverName: String = ""            // 接收人昵称

    @Expose(serialize = false)
    @SerializedName("nickname")
    var senederName: String = ""

    @Expose(serialize = false)
    @SerializedName("headimgurl")
    var senderUrl: String = ""

    @Expose(serialize = false)
    var uid: String = ""

    // gift
    @Expose(serialize = false)
    @SerializedName("gift_img")
    var giftImg: String = ""                // gift url

    @Expose(serialize = false)
    @SerializedName("gift_svga")
    var giftSvga: String = ""

    @Expose(serialize = false)
    @SerializedName("gift_num")
    var giftNum: Int = 0                    // 礼物数量

    @Expose(serialize = false)
    @SerializedName("gift_level")
    var giftLevel: Int = 0
}
