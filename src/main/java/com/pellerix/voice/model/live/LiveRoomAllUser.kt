/*
 * Gson-mapped snapshot of room users, mic users, mic locks and total count; absent lists stay
 * null.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.SerializedName

class LiveRoomAllUser {
    var room_user: MutableList<LiveRoomMember>? = null
    var mic_user: MutableList<LiveRoomMember>? = null
    var mic_lock: MutableList<Int>? = null
    /**
     * Set to the construction time, then replaced if the payload has a timestamp key.
     */
    var timestamp = System.currentTimeMillis()
    @SerializedName("total_user_count")
    var usersTotalCount = 0
}
