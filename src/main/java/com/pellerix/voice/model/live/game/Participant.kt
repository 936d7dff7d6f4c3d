/*
 * A game participant read through Gson that also notifies data binding when its selection flag
 * changes.
 */
package com.pellerix.voice.model.live.game

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.gson.annotations.SerializedName

class Participant : BaseObservable() {
    var uid = ""

    @SerializedName("show_uid")
    var showUid = ""
    var nickname = ""
    var headimgurl = ""
    var status = 0
    /**
     * Starts as selected; each set notifies observers of property id 23 only, not every bound
     * property.
     */
    @get:Bindable
    var isSelected = true
        set(selected) {
            field = selected
            notifyPropertyChanged(23)
        }
}
