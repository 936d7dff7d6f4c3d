/*
 * Gson model that holds the put_url and show_url strings of one feedback image; both default to
 * empty.
 */
package com.pellerix.voice.model.me

import com.google.gson.annotations.SerializedName

class UploadFeedbackImg {

    @SerializedName("put_url")
    var putUrl: String = ""

    @SerializedName("show_url")
    var showUrl: String = ""

}
