/*
 * Gson-mapped follower row that turns its numeric user_type into a localized role label.
 */
package com.pellerix.voice.model.live

import com.pellerix.voice.R
import com.google.gson.annotations.SerializedName

import vector.util.BitmapHelper2

class LiveRoomFollower {
    var aristocracyLogo: String? = null
    var uid: String = ""
    @SerializedName("headimgurl")
    var url = ""
    @SerializedName("nickname")
    var nickName = ""
    var sex = 1
    @SerializedName("last_login_time")
    var lastLoginTime = ""
    @SerializedName("xday")
    var activeState = ""//活跃状态
    @SerializedName("user_type")
    var userType = 5
    /**
     * Computed on each read: 1 gives the owner string, 2 the admin string, and any other value,
     * including the default 5, the member string.
     */
    val userTypeStr: String
        get() = when (userType) {
            1 -> BitmapHelper2.getString(R.string.live_room_owner)
            2 -> BitmapHelper2.getString(R.string.live_room_admin)
            else -> BitmapHelper2.getString(R.string.live_room_member)
        }
}
