/*
 * Upload target for a picture: the upload address comes from put_url, and the display address from
 * show_url.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.SerializedName

class UploadPic {
    @SerializedName("put_url")
    var url = ""
    var img = ""
    @SerializedName("img_path")
    var imgPath = ""
    @SerializedName("show_url")
    var showUrl = ""
}
