/*
 * Applies up to six marquee attributes to a MarqueeTextView. Because requireAll is false, any
 * attribute left out of the layout arrives as null, and the matching property is not touched.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import com.pellerix.voice.view.MarqueeTextView
import kotlin.jvm.JvmStatic
import vector.display.ConverterFactory

object MarqueeTextViewBindingAdapter {

    private const val ATTR_TEXT = "android:marqueeTextView_text"
    private const val ATTR_TEXT_SIZE = "android:marqueeTextView_textSize"
    private const val ATTR_TEXT_COLOR = "android:marqueeTextView_textColor"
    private const val ATTR_IS_BOLD = "android:marqueeTextView_isBold"
    private const val ATTR_SPEED = "android:marqueeTextView_speed"
    private const val ATTR_MAX_WIDTH = "android:marqueeTextView_maxWidth"

    @JvmStatic
    @BindingAdapter(
        requireAll = false,
        value = [ATTR_TEXT, ATTR_TEXT_SIZE, ATTR_TEXT_COLOR, ATTR_IS_BOLD, ATTR_SPEED, ATTR_MAX_WIDTH]
    )
    /**
     * Each property is handled on its own, so a call that carries only some non-null values
     * changes only those and leaves the rest of the view as it was.
     */
    fun bindMarquee(
        view: MarqueeTextView,
        text: String?,
        size: Int?,
        color: Int?,
        isBold: Boolean?,
        speed: Long?,
        maxWidth: Int?
    ) {
        if (text != null) {
            view.text = text
        }
        if (size != null) {
            // Size and maxWidth both pass through ConverterFactory's conversion instead of being
            // applied as given. textSize receives the converted value.
            view.textSize = ConverterFactory.create().convert(size)
        }
        if (color != null) {
            view.textColor = color
        }
        if (isBold != null) {
            view.bold = isBold
        }
        if (speed != null) {
            view.speed = speed
        }
        if (maxWidth != null) {
            // A fresh converter is created here rather than reusing the one from the size step.
            view.maxWidth = ConverterFactory.create().convert(maxWidth)
        }
    }
}
