/*
 * Gson-mapped holder; showRoomTrack is typed Int rather than Boolean, so JSON must supply it as a
 * number.
 */
package com.pellerix.voice.model

import com.google.gson.annotations.SerializedName

/**
 * @desc: 圈子圈粉音效
 */
class RoomTrack {
    @SerializedName("show_room_track")
    var showRoomTrack: Int = 0

    /**
     * 部落ID
     */
    @SerializedName("room_id")
    var roomId: String = ""

    /**
     * 部落音效
     */
    @SerializedName("room_track")
    var roomTrack: String = ""
}
