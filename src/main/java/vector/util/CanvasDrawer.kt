/*
 * Draws text and bitmaps on an Android Canvas relative to an anchor point by turning a left,
 * centre or right anchor into the left x coordinate that Canvas expects. The aligned entry points
 * switch on Paint.Align and call helpers that subtract all or half of the measured text width or
 * the bitmap width from the anchor. Nothing is stored between calls, and each method draws
 * straight onto the given canvas with the caller's paint.
 */
package vector.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Paint.Align
import android.graphics.RectF

object CanvasDrawer {

    /**
     * Builds the rectangle from the four edges and uses the same radius for the x and y corners.
     */
    fun drawRoundRectBounds(canvas: Canvas, paint: Paint, radius: Float, left:Float, top:Float, right:Float, bottom:Float) {
        drawRoundRect(canvas, paint, radius, RectF(left, top, right, bottom))
    }

    fun drawRoundRect(canvas: Canvas, paint: Paint, radius: Float, r: RectF) {
        canvas.drawRoundRect(r, radius, radius, paint)
    }

    fun drawTextAligned(
        canvas: Canvas, text: String, centerX: Float, posY: Float, paint: Paint, align: Align
    ) {
        // Canvas.drawText takes a baseline y, so textSize is added to posY; posY 10 with textSize
        // 24 draws at baseline 34.
        val y = paint.textSize + posY
        // centerX serves as the left edge, the centre or the right edge of the text depending on
        // align.
        when (align) {
            Align.LEFT -> drawTextLeft(canvas, text, centerX, y, paint)
            Align.CENTER -> drawTextCenter(canvas, text, centerX, y, paint)
            Align.RIGHT -> drawTextRight(canvas, text, centerX, y, paint)
            else -> {
            }
        }
    }

    fun drawTextMiddle(canvas: Canvas, text: String, x: Float, y: Float, p: Paint) {
        // Centres horizontally by moving left half the measured width, and vertically by shifting
        // the baseline: ascent is negative and descent positive, so ascent -20 and descent 6 give
        // y + 7.
        val width2 = p.measureText(text) / 2
        canvas.drawText(text, x - width2, y - (p.ascent() + p.descent()) / 2, p)
    }

    private fun drawTextLeft(canvas: Canvas, s: String, x: Float, y: Float, p: Paint) {
        canvas.drawText(s, x, y, p)
    }

    private fun drawTextCenter(
        canvas: Canvas, s: String, centerX: Float, y: Float, p: Paint
    ) {
        // A measured width of 80 at centerX 100 starts the text at x 60.
        canvas.drawText(s, centerX - p.measureText(s) / 2, y, p)
    }

    private fun drawTextRight(
        canvas: Canvas, s: String, rightX: Float, y: Float, p: Paint
    ) {
        // rightX is where the text ends, so width 80 at 100 starts at x 20.
        canvas.drawText(s, rightX - p.measureText(s), y, p)
    }

    fun drawBitmapAligned(
        canvas: Canvas,
        bmp: Bitmap,
        x: Float,
        y: Float,
        paint: Paint,
        align: Paint.Align,
    ) {
        // x is the bitmap's left edge, centre or right edge depending on align, while y stays its
        // top in every case.
        when (align) {
            Align.LEFT -> drawBitmapLeft(canvas, bmp, x, y, paint)
            Align.CENTER -> drawBitmapCenter(canvas, bmp, x, y, paint)
            Align.RIGHT -> drawBitmapRight(canvas, bmp, x, y, paint)
            else -> {
            }
        }
    }

    private fun drawBitmapLeft(canvas: Canvas, bmp: Bitmap, x: Float, y: Float, paint: Paint) {
        canvas.drawBitmap(bmp, x, y, paint)
    }

    fun drawBitmapCenter(canvas: Canvas, bmp: Bitmap, centerX: Float, y: Float, paint: Paint) {
        // A bitmap 50 wide centred at 100 starts at x 75.
        canvas.drawBitmap(bmp, centerX - bmp.width / 2f, y, paint)
    }

    private fun drawBitmapRight(canvas: Canvas, bmp: Bitmap, rightX: Float, y: Float, paint: Paint) {
        canvas.drawBitmap(bmp, rightX - bmp.width, y, paint)
    }

    fun drawBitmapScaled(
        canvas: Canvas,
        bmp: Bitmap,
        x: Float,
        y: Float,
        paint: Paint,
        scaleW: Float,
        scaleH: Float,
    ) {
        // Unlike the aligned methods, x and y are the centre of the scaled bitmap: the matrix
        // scales first and then moves by half the scaled size, so a 100x40 bitmap at scale 0.5
        // drawn at (200,100) lands at top-left (175,90) with size 50x20.
        val m = Matrix()
        m.setScale(scaleW, scaleH)
        m.postTranslate(x - bmp.width * scaleW / 2f, y - bmp.height * scaleH / 2f)
        canvas.drawBitmap(bmp, m, paint)
    }
}
