/*
 * Draws an emoji drawable inline in text with its own vertical placement. getSize reports
 * bounds.right as the width and rewrites the line metrics to reserve the drawable's height, with
 * the image's middle a quarter of the font height above the baseline. draw then moves the canvas
 * to an offset worked out from the baseline and the font metrics.
 */
package app.emoji

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class EmojiSpan(inDraw: Drawable) : ImageSpan(inDraw) {

  override fun draw(
    canvas: Canvas,
    text: CharSequence?,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint
  ) {
    val drawable = getDrawable()
    val fm = paint.fontMetricsInt
    val transY = y + (y + fm.descent) + fm.ascent
    // For example, with y 40, descent 8, ascent -30 and a drawable 36 high, transY is 58 and the
    // image top lands at 11.
    val tran = (0.5f * (transY - drawable.bounds.bottom)).toInt()
    canvas.save()
    canvas.translate(x, tran.toFloat())
    drawable.draw(canvas)
    canvas.restore()
  }

  override fun getSize(
    paint: Paint,
    text: CharSequence?,
    start: Int,
    end: Int,
    fmi: Paint.FontMetricsInt?
  ): Int {
    val drawable = getDrawable()
    val rect = drawable.bounds
    if (fmi != null) {
      val fmPaint = paint.fontMetricsInt
      val fontHeight = fmPaint.bottom - fmPaint.top
      val drHeight = rect.bottom - rect.top
      val dyTop = drHeight / 2 + fontHeight / 4   //图片高度一半+字体高度1/4
      val dyBottom = drHeight / 2 - fontHeight / 4 //图片高度一半-字体高度1/4
      fmi.ascent = -dyTop
      fmi.top = fmi.ascent
      fmi.descent = dyBottom
      fmi.bottom = dyBottom
    }
    return rect.right
  }
}
