/*
 * One entry of mic_data, with all fields receive-only. isMic and isLock arrive as integers from
 * is_mic and is_lock and stay 0 when absent.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageMic {
    @Expose(serialize = false)
    @SerializedName("headimgurl")
    var url: String = ""

    @Expose(serialize = false)
    @SerializedName("is_mic")
    var isMic: Int = 0

    @Expose(serialize = false)
    var position: Int = 0

    @Expose(serialize = false)
    var uid: String = ""

    @Expose(serialize = false)
    @SerializedName("nickname")
    var nickName: String = ""

    @Expose(serialize = false)
    @SerializedName("is_lock")
    var isLock: Int = 0
}
