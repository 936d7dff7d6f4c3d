/*
 * Lets touches pass through the see-through parts of an image. Each time a drawable is set, it is
 * copied into a bitmap at the view's measured size. onTouchEvent handles a touch only when the
 * pixel under it has an alpha above 30. It returns false outside that bitmap, on fainter pixels,
 * or before any bitmap exists, which leaves the event for the views beneath.
 */
package com.pellerix.voice.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat

class PenetrateImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var penetrateBitmap: Bitmap? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // only touches on sufficiently opaque pixels are handled, others pass through
        return penetrateBitmap?.let { bitmap ->
            if (event.x >= bitmap.width || event.x < 0 || event.y >= bitmap.height || event.y < 0) {
                return@let false
            }
            return@let if (Color.alpha(
                    bitmap.getPixel(
                        event.x.toInt(),
                        event.y.toInt()
                    )
                ) > 30
            ) super.onTouchEvent(event) else false
        } ?: false
    }

    override fun setImageBitmap(bm: Bitmap?) {
        // super routes through setImageDrawable, which builds the hit bitmap at the view's size
        super.setImageBitmap(bm)
    }

    override fun setImageDrawable(b: Drawable?) {
        super.setImageDrawable(b)
        // Before the first layout, or while a new layout is pending, the measured size may be zero
        // or stale. In that case the copy waits for the next layout pass. The listener removes
        // itself, so it runs only once per drawable.
        if (!ViewCompat.isLaidOut(this) or isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    removeOnLayoutChangeListener(this)
                    penetrateBitmap = b?.toBitmap(measuredWidth, measuredHeight)
                }
            })
        } else {
            penetrateBitmap = b?.toBitmap(measuredWidth, measuredHeight)
        }
    }

}
