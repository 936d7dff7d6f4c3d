// Stand-in for the tab-strip indicator library (its LinePagerIndicator); see MagicIndicator.kt.
package lib.ahleen.view.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/**
 * A rounded line at the bottom under the selected title. Mode 2 draws it lineWidth wide and
 * centred, other modes span the title less xOffset on each side.
 */
class LinePagerIndicator(context: Context) : View(context), lib.ahleen.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {

    var mode = 0
    var lineHeight = 0f
    var lineWidth = 0f
    var roundRadius = 0f
    var yOffset = 0f
    var xOffset = 0
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val rect = RectF()

    fun setColors(vararg colors: Int) {
        colors.firstOrNull()?.let { paint.color = it }
        invalidate()
    }

    override fun onMove(left: Float, right: Float) {
        if (mode == 2) {
            val centre = (left + right) / 2
            rect.left = centre - lineWidth / 2
            rect.right = centre + lineWidth / 2
        } else {
            rect.left = left + xOffset
            rect.right = right - xOffset
        }
        rect.bottom = height - yOffset
        rect.top = rect.bottom - lineHeight
        invalidate()
    }

    /** Takes the height it is given, else none: the titles set the strip's height. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else 0)

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }
}
