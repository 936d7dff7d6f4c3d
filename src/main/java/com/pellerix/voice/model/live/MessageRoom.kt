/*
 * Room info read from incoming messages. All fields are receive-only and nullable, so each stays
 * null rather than empty when its room_ key is missing.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageRoom {

    @Expose(serialize = false)
    @SerializedName("room_cover")
    var cover: String? = null

    @Expose(serialize = false)
    @SerializedName("room_id")
    var roomId: String? = null

    @Expose(serialize = false)
    @SerializedName("room_name")
    var name: String? = null

    @Expose(serialize = false)
    @SerializedName("room_announce")
    var announce: String? = null

    @Expose(serialize = false)
    @SerializedName("room_background_img")
    var bg: String? = null
}
