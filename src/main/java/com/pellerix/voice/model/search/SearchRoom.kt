/*
 * Gson model for one room in search results, mapping snake_case JSON keys onto room fields.
 */
package com.pellerix.voice.model.search

import com.google.gson.annotations.SerializedName

class SearchRoom {

    /**
     * True only when has_room_pass is exactly 1, so the default 0 or any other number reads as
     * unlocked.
     */
    val lock: Boolean
        get() = havePwd == 1

    @SerializedName("has_room_pass")
    var havePwd: Int = 0

    @SerializedName("room_id")
    var roomId: String = ""

    @SerializedName("uid")
    var userId: String = ""

    @SerializedName("country_img")
    var country: String = ""

    @SerializedName("room_name")
    var roomName: String = ""

    @SerializedName("room_cover")
    var roomCover: String = ""

    /**
     * Kept as a String, so callers must parse it before any numeric use.
     */
    @SerializedName("room_user_count")
    var roomUserNum: String = ""

    @SerializedName("room_announce")
    var roomIntro: String = ""

    @SerializedName("room_tag")
    var roomTag: String = ""

}
