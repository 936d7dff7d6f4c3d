/*
 * Gson-mapped gift entry that is also observable for data binding. Only selected notifies, so a
 * bound list can highlight the chosen gift while the other fields stay as parsed. Gson writes
 * fields directly, so deserializing never triggers the setter.
 */
package com.pellerix.voice.model.live

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.gson.annotations.SerializedName

class Gift : BaseObservable() {
    var id = ""
    @SerializedName("img")
    var url = ""
    @SerializedName("svga_img")
    var svga = ""
    var price = ""
    var name = ""
    @SerializedName("gift_level")
    var giftLevel = 0
    @SerializedName("gift_count")
    var giftCount = 0
    var type = 0
    @get:Bindable
    var selected = false
    set(value) {
        field = value
        // binding id of "selected"
        notifyPropertyChanged(23)
    }

    /**
     * Values for type; the default type of 0 equals GIFT_TYPE.
     */
    companion object {
        const val GIFT_TYPE = 0
        const val GIFT_HEAD_WEAR = 1
        const val BAG_TYPE = 2
    }
}
