/*
 * Gson-mapped pair of a filename and the url read from url_put.
 */
package com.pellerix.voice.model

import com.google.gson.annotations.SerializedName

class UploadLog {

    var filename: String = ""
    @SerializedName("url_put")
    var url: String = ""
}
