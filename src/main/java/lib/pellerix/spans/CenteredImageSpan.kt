/*
 * Draws the image with its vertical centre on the middle of the line's ascent-to-descent range
 * instead of on the baseline.
 */
package lib.pellerix.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * 居中的 [ImageSpan], 参见官方文档: [ImageSpan]
 */
open class CenteredImageSpan(context: Context, drawableRes: Int) : ImageSpan(context, drawableRes) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = drawable
        val metrics = paint.fontMetricsInt
        // Integer midpoint of the text minus half the drawable height: y 100, ascent -40, descent
        // 10 gives 85, so a 30-high drawable starts at 70.
        val transY = ((y + metrics.descent + y + metrics.ascent) / 2 - b.bounds.bottom / 2).toFloat()
        canvas.save()
        canvas.translate(x, transY)
        b.draw(canvas)
        canvas.restore()
    }
}
