/*
 * Big emotion payload: id and extra travel both ways, while showAnimTimestamp is receive-only.
 */
package com.pellerix.voice.model.live

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose

class MessageEmotion : BaseObservable() {

    @Expose
    var id: Int = -1

    @Expose
    var extra: String? = null

    @Expose(serialize = false)
    var showAnimTimestamp = 0L
}
