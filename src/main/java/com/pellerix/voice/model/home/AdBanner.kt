/*
 * Gson-mapped home banner holding an image, a type code from the companion constants, a room id
 * and a url.
 */
package com.pellerix.voice.model.home

import com.google.gson.annotations.SerializedName

class AdBanner {
    var type: Int = 0

    /*
    * 图片链接
    */
    var img: String = ""

    @SerializedName("room_id")
    var roomId: String = ""
    var url: String = ""

    companion object {
        //1房间
        const val TYPE_ROOM = 1
        //2链接
        const val TYPE_HTML = 2
    }
}
