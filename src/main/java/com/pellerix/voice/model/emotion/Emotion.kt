/*
 * Emoticon entry linking an id and name to a drawable resource.
 */
package com.pellerix.voice.model.emotion

import androidx.annotation.DrawableRes

class Emotion {
    var id: Int = 0
    var name: String = ""

    @DrawableRes
    var drawable: Int = 0
    var extra: String? = null
}
