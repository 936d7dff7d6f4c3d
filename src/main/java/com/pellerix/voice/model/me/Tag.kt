/*
 * A tag with its content list, a selected count, and maxSelectedNum, which defaults to 1.
 */
package com.pellerix.voice.model.me

import androidx.databinding.BaseObservable

class Tag : BaseObservable() {
    var id = ""
    var tag = ""
    var data: List<TagContent>? = null
    var maxSelectedNum = 1
    /**
     * Each set calls notifyChange, which refreshes all bindings on the tag.
     */
    var selectedNum = 0
        set(selectedNum) {
            field = selectedNum
            notifyChange()
        }
}
