/*
 * Forwards an emoji string from a layout binding into an AtEditText by inserting it through
 * insertCode.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import com.pellerix.voice.view.AtEditText
import kotlin.jvm.JvmStatic

object AtEditTextBindingAdapter {

    private const val ATTR_INSERT_EMOJI = "android:atEditText_insertEmoji"

    @JvmStatic
    @BindingAdapter(ATTR_INSERT_EMOJI)
    fun bindInsertEmoji(view: AtEditText, emoji: String?) {
        // A null emoji is skipped, so binding null leaves the text as it is.
        if (emoji != null) {
            view.insertCode(emoji)
        }
    }
}
