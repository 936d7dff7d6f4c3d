/*
 * Filter settings for a room list, held as a data binding observable. category, page, content and
 * lastUpdateTime are plain fields that notify nobody when changed. onlyOnline, visible and
 * onlyVerified each store the new value and then notify bindings of that property.
 */
package com.pellerix.voice.design.ui.dialog.live

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class RoomFilterState : BaseObservable() {
    var category = RoomCategory.POPULAR
    var page = 0
    var content = ""
    var lastUpdateTime: Long = 0

    // notifyPropertyChanged takes the generated data binding field id
    @get:Bindable
    var onlyOnline: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }

    @get:Bindable
    var visible = true
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }

    @get:Bindable
    var onlyVerified = false
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }
}
