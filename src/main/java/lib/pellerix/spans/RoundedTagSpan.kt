/*
 * Replaces a text range with the same text drawn over a rounded background rectangle. getSize
 * reserves the text width plus horizontal padding and both margins. draw paints the rectangle
 * centred on the line, then the text in textColor, using the supplied paint.
 */
package lib.pellerix.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * 背景色圆角 TagSpan
 * @property [backgroundColor] 背景色
 * @property [radius] 圆角半径
 * @property [leftMargin] 左边距
 * @property [rightMargin] 右边距
 * @property [padding] 内边距, 4个元素[左, 上, 右, 下]
 * @property [textColor] 文本颜色
 */
internal class RoundedTagSpan(
    val backgroundColor: Int,
    val textColor: Int,
    val radius: Int,
    val leftMargin: Int,
    val rightMargin: Int,
    val padding: List<Int>
) : ReplacementSpan() {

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
        paint.color = backgroundColor
        val bound = Rect()
        paint.getTextBounds(text.toString(), start, end, bound)
        val centerY = (top + bottom) / 2f
        // The height comes from the glyph bounds, not the font metrics, so it varies with the
        // characters. rightMargin only widens the reserved space in getSize and is not part of the
        // rectangle.
        val rect = RectF(
            /* left = */ x + leftMargin,
            /* top = */ centerY - bound.height() / 2f - padding[1],
            /* right = */ x + (paint.measureText(text, start, end).toInt() + leftMargin + padding[0] + padding[2]),
            /* bottom = */ centerY + bound.height() / 2f + padding[3]
        )
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)

        val fm: Paint.FontMetricsInt = paint.fontMetricsInt
        // Offset between the text's centre around y and the line's centre: y 100, ascent -40,
        // descent 10, top 50, bottom 110 gives 85 - 80 = 5, so the text is drawn at 95.
        val baseline: Int = ((fm.ascent + y) + (y + fm.descent)) / 2 -
                (top + bottom) / 2
        paint.color = textColor
        canvas.drawText(
            /* text = */ text,
            /* start = */ start,
            /* end = */ end,
            /* x = */ x + leftMargin + padding[0],
            /* y = */ y - baseline.toFloat(),
            /* paint = */ paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // padding is indexed directly, so it needs at least four elements for draw; a shorter list
        // throws IndexOutOfBoundsException.
        return (paint.measureText(text, start, end).toInt() + padding[0] + padding[2]) +
                leftMargin + rightMargin
    }
}
