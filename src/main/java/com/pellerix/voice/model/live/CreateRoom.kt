/*
 * Gson-mapped result carrying a room_id, empty until parsed.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.SerializedName

class CreateRoom {
    @SerializedName("room_id")
    var roomId: String = ""
}
