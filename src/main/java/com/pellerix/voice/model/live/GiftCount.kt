/*
 * Observable count option where setting selected refreshes bindings, while count changes without
 * notifying.
 */
package com.pellerix.voice.model.live

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class GiftCount : BaseObservable() {
    var count = 0
    @get:Bindable
    var selected: Boolean = false
    set(value) {
        field = value
        // binding id of "selected"
        notifyPropertyChanged(23)
    }
}
