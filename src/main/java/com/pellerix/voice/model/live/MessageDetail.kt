/*
 * Holds the payload under a room message's data key. Only user, message, timestamp and big_emotion
 * are written when sending; every other field is receive-only, and each absent key keeps its
 * default.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageDetail {
    @Expose
    var user: MessageUser? = null

    @Expose
    var message: String = ""

    /**
     * Never serialized; on parse it stays TEXT unless the JSON has a msgType key.
     */
    @Expose(serialize = false)
    var msgType: MessageType = MessageType.TEXT

    /**
     * Set when the object is constructed, so an outgoing message carries its creation time;
     * parsing overwrites it when the JSON has timestamp.
     */
    @Expose
    var timestamp: Long = System.currentTimeMillis()

    @Expose(serialize = false)
    var act: String = ""

    @Expose(serialize = false)
    @SerializedName("show_hi_light")
    var showHighlight: Int = 0

    @Expose(serialize = false)
    var total: Int = 0

    @Expose(serialize = false)
    var audiences: List<LiveRoomMember>? = null

    @Expose(serialize = false)
    var room: MessageRoom? = null

    @Expose(serialize = false)
    @SerializedName("mic_data")
    var micData: List<MessageMic>? = null

    @Expose(serialize = false)
    var gift: MessageGift? = null

    @Expose(serialize = false)
    @SerializedName("end_time_celebrate")
    var endTimeCelebrate: Long = 0

    @Expose(serialize = false)
    @SerializedName("ranking_list")
    var rankingList: List<RankingInfo>? = null

    @Expose(serialize = false)
    @SerializedName("game_info")
    var gameInfo: GameInfo? = null

    @Expose(serialize = false)
    @SerializedName("message_i18n")
    var messageI18n: Map<String, String>? = null

    @Expose
    @SerializedName("big_emotion")
    var bigEmotion: MessageEmotion? = null
}
