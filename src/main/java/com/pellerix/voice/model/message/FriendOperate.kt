/*
 * Holds the JSON friend_flag value, whose verify and no-verify values the companion constants
 * name.
 */
package com.pellerix.voice.model.message

import com.google.gson.annotations.SerializedName

class FriendOperate {
    @SerializedName("friend_flag")
    var verify: Int = 0

    companion object {
        const val NEED_VERIFY = 0
        const val NO_NEED_VERIFY = 2
    }
}
