/*
 * A TextView that caps measured height at maxLines for dynamic text and handles taps on clickable
 * spans itself. onMeasure briefly caps the line count of the layout that DynamicLayout shares,
 * then restores it. onTouchEvent turns a touch into a character offset and clicks the span there,
 * falls back to a plain click, or defers to normal TextView handling.
 */
package com.pellerix.voice.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.DynamicLayout
import android.text.Spannable
import android.text.StaticLayout
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import java.lang.reflect.Field

class SpannableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private var hasClickEvent = true

    fun getHasClickEvent(): Boolean {
        return hasClickEvent
    }

    fun setHasClickEvent(hasClickEvent: Boolean) {
        this.hasClickEvent = hasClickEvent
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Temporarily limit the shared StaticLayout to maxLines while measuring
        var staticLayout: StaticLayout? = null
        // Both stay null if reflection fails; measuring then runs without the cap and nothing is
        // restored.
        var mMaximumVisibleLineCount: Field? = null
        try {
            val sStaticLayout = DynamicLayout::class.java.getDeclaredField("sStaticLayout")
            sStaticLayout.isAccessible = true
            staticLayout = sStaticLayout.get(DynamicLayout::class.java) as StaticLayout
            mMaximumVisibleLineCount = StaticLayout::class.java.getDeclaredField("mMaximumVisibleLineCount")
            mMaximumVisibleLineCount.isAccessible = true
            mMaximumVisibleLineCount.setInt(staticLayout, this.maxLines)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (staticLayout != null && mMaximumVisibleLineCount != null) {
            try {
                // Restoring matters because the StaticLayout lives in a static field shared by
                // every DynamicLayout.
                mMaximumVisibleLineCount.setInt(staticLayout, Int.MAX_VALUE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x: Float
        val y: Float
        val action = event.action
        val text = text
        if (text is Spannable) {
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                // Maps the touch into layout coordinates; for example, event.x 50 with 10 px left
                // padding and no scroll gives x 40.
                x = event.x - totalPaddingLeft + scrollX
                y = event.y - totalPaddingTop + scrollY

                val layout = layout
                val line = layout.getLineForVertical(y.toInt())
                val off = layout.getOffsetForHorizontal(line, x)
                val links = text.getSpans(off, off, ClickableSpan::class.java)

                if (links.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(this)
                    }
                    // Consuming ACTION_DOWN makes the view receive the matching ACTION_UP, where
                    // the span or click actually fires.
                    return true
                } else if (hasClickEvent) {
                    if (action == MotionEvent.ACTION_UP) {
                        performClick()
                    }
                    return true
                } else {
                    // Returning false lets the touch go to the parent when neither a span nor a
                    // click handler applies.
                    return false
                }
            }
        }
        // Moves, cancels and non-Spannable text take the normal TextView path.
        return super.onTouchEvent(event)
    }
}
