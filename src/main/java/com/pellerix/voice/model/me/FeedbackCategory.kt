/*
 * A feedback category that can be serialized and selected.
 */
package com.pellerix.voice.model.me

import androidx.databinding.BaseObservable

import java.io.Serializable

class FeedbackCategory : BaseObservable(), Serializable {
    var id = ""
    var content = ""
    /**
     * Calls notifyChange, so every bound property of the object refreshes, not just the selection.
     */
    var isSelected = false
        set(selected) {
            field = selected
            notifyChange()
        }
}
