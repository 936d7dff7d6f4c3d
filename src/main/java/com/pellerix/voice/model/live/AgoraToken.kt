/*
 * Gson-mapped holder for an RTC token, an RTM token and a user id, all empty by default.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.SerializedName

class AgoraToken {
    @SerializedName("agora_rtc_token")
    var rtcToken: String = ""

    @SerializedName("agora_rtm_token")
    var rtmToken: String = ""

    @SerializedName("user")
    var userId: String = ""
}
