/*
 * Gson model of an unread friend-request total, with its utime and nickname.
 */
package com.pellerix.voice.model.message

import com.google.gson.annotations.SerializedName

class FriendRequestUnReadNum {
    var total: Int = 0
    /**
     * Stays null when utime is missing from the JSON.
     */
    @SerializedName("utime")
    var time: Long? = null
    var nickname:String=""
}
