/*
 * Gson-mapped gift payload: coin as text, gift and headwear lists both of Gift, and room members;
 * absent lists are null.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.SerializedName

class LiveRoomGift {
    @SerializedName("coin")
    var coins = ""
    var gifts: MutableList<Gift>? = null
    var headwears: MutableList<Gift>? = null
    var users: MutableList<LiveRoomMember>? = null
}
