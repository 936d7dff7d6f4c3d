/*
 * Gson-mapped settings; JSON live_notify fills remindFollowingLiving, and room_track nests a
 * RoomTrack object.
 */
package com.pellerix.voice.model

import com.google.gson.annotations.SerializedName

/**
 * @desc: 我的页面设置信息
 */
class Setting {
    @SerializedName("live_notify")
    var remindFollowingLiving: Int = 0

    @SerializedName("room_track")
    var roomTrack: RoomTrack? = null
}
