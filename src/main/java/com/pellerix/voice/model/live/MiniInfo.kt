/*
 * Holds a user's profile card data parsed from JSON, with Gson mapping the snake_case keys onto
 * fields through SerializedName; the computed properties build display text from string resources
 * on each read.
 */
package com.pellerix.voice.model.live

import com.pellerix.voice.R
import com.pellerix.voice.model.Aristocracy
import com.pellerix.voice.account.UserPreferences
import com.google.gson.annotations.SerializedName
import vector.util.resString

class MiniInfo {

    var uid = ""
    @SerializedName("show_uid")
    var showUid = ""
    @SerializedName("nickname")
    var nickName = ""
    @SerializedName("headimgurl")
    var url = ""
    var sex: Int = 0
    @SerializedName("user_type")
    var userType :Int = 5
    @SerializedName("my_user_type")
    var myUserType :Int = 5
    @SerializedName("country_img")
    var country = ""
    var aristocracy: Aristocracy? = null
    @SerializedName("is_follows")
    var isFollows = 0
    @SerializedName("is_mic")
    var isMic = 0
    @SerializedName("my_nickname")
    var myNickName = ""
    @SerializedName("is_friend")
    var isFriend = 0
    var wealth = ""

    val uidStr: String
        get() {
            // Puts showUid into the live_room_id format string; an empty showUid still yields the
            // formatted text.
            return java.lang.String.format(R.string.live_room_id.resString(), showUid)
        }

    val userTypeStr: String
        get() = when (userType) {
            1 -> R.string.live_room_owner.resString()
            2 -> R.string.live_room_admin.resString()
            3 -> R.string.live_room_member.resString()
            else -> R.string.live_room_visitor.resString()
        }

    val wealthValueStr: String
        get() = java.lang.String.format(R.string.wealth_value.resString(), wealth)


    fun isMine(): Boolean {
        // With nobody signed in the right side is null, and since uid is a non-null String the
        // result is false.
        return this.uid == UserPreferences.user?.userId
    }

}
