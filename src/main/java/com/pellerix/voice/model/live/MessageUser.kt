/*
 * Sender identity inside a message; every field except isAdmin is written out. at_name and at_uid
 * carry the mentioned user and stay empty when nobody is mentioned.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageUser {

    @Expose
    @SerializedName("nickname")
    var nickName: String = ""

    @Expose
    @SerializedName("headimgurl")
    var url: String = ""

    @Expose
    var uid: String = ""

    @Expose
    @SerializedName("at_name")
    var atName: String = ""

    @Expose
    @SerializedName("at_uid")
    var atUid: String = ""

    @Expose(serialize = false)
    var isAdmin: Boolean = false
}
