package com.pellerix.voice.view

import android.content.Context
import android.graphics.Color
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import vector.display.ConverterFactory

/**
 * Draws a ring that fills from the start timestamp over the duration (ms) and reports the
 * progress (0..1) on every frame until it is full.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface CircleProgressListener {
        fun onProgress(progress: Float)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ConverterFactory.forContext().dpIntToPixels(2).toFloat()
        color = Color.parseColor("#ffdb00")
    }
    private val rect = RectF()
    private var duration = 0
    private var startTimestamp = 0L
    private var listener: CircleProgressListener? = null

    fun setDuration(duration: Int) {
        this.duration = duration
        invalidate()
    }

    fun setStartTimestamp(startTimestamp: Long) {
        this.startTimestamp = startTimestamp
        invalidate()
    }

    fun setCircleProgressListener(listener: CircleProgressListener?) {
        this.listener = listener
    }

    fun isFinish(): Boolean = progress() >= 1F

    private fun progress(): Float {
        if (duration <= 0) return 1F
        return ((System.currentTimeMillis() - startTimestamp).toFloat() / duration).coerceIn(0F, 1F)
    }

    override fun onDraw(canvas: Canvas) {
        val progress = progress()
        val half = paint.strokeWidth / 2F
        rect.set(half, half, width - half, height - half)
        canvas.drawArc(rect, -90F, 360F * progress, false, paint)
        listener?.onProgress(progress)
        if (progress < 1F) {
            postInvalidateDelayed(40)
        }
    }
}
