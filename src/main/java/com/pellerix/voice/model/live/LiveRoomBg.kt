/*
 * Observable room background entry parsed by Gson, with is_select kept as an integer flag.
 */
package com.pellerix.voice.model.live

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

class LiveRoomBg : BaseObservable() {
    var id: String = ""
    var name: String = ""
    var img = ""
    @SerializedName("is_select")
    var isSelect = 0
        set(value) {
            field = value
            notifyChange()
        }
}
