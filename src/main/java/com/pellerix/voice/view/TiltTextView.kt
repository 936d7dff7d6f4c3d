/*
 * A text view drawn tilted 45 degrees clockwise about its center.
 */
package com.pellerix.voice.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

class TiltTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        // Rotating before super.onDraw tilts all drawn text; layout bounds stay unrotated.
        canvas.rotate(45f, measuredWidth / 2f, measuredHeight / 2f)
        super.onDraw(canvas)
    }
}
