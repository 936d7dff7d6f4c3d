/*
 * Selectable, observable, Serializable tag entry. Setting isSelected calls notifyChange, so every
 * view bound to this object refreshes.
 */
package com.pellerix.voice.model.me

import androidx.databinding.BaseObservable
import java.io.Serializable

class TagContent : BaseObservable(), Serializable {

    var id: String = ""
    var tag: String = ""
    var bigTagId: String = ""
    var bigTagPos: Int = 0

    var isSelected: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }
}
