/*
 * Centred image span that reports extra blank width to the right of the drawable, pushing the
 * following text away.
 */
package lib.pellerix.spans

import android.content.Context
import android.graphics.Paint

/**
 * 右侧追加空白宽度的 [ImageSpan]
 */
class BlankImageSpan(context: Context, drawableRes: Int, val blankWidth: Int? = null) :
    CenteredImageSpan(context, drawableRes) {

    companion object {
        private const val DEFAULT_BLANK_WIDTH = 20
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val b = drawable
        val d = b.bounds
        // Without blankWidth, 20 is added to the right edge of the drawable's bounds, and that
        // edge is returned as the span width.
        d.right += blankWidth ?: DEFAULT_BLANK_WIDTH
        return d.right
    }
}
