/*
 * Selectable room tag for data binding; only isSelect changes notify bound views.
 */
package com.pellerix.voice.model.live

import androidx.databinding.BaseObservable

class LiveRoomTag : BaseObservable() {
    var id: Int = 0
    var tag: String = ""

    var isSelect: Int = 0
        set(value) {
            field = value
            notifyChange()
        }
}
