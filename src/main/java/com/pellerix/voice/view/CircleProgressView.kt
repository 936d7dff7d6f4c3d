package com.pellerix.voice.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills over [setDuration] seconds counted from [setStartTimestamp] (epoch millis).
 * The listener hears each progress step (0..1); the view is finished once the ring is full.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.parseColor("#ffdb00")
    }
    private val arcBounds = RectF()
    private var durationSeconds = 0
    private var startTimestamp = 0L
    private var listener: ((Float) -> Unit)? = null

    private val ticker = Runnable { tick() }

    fun setCircleProgressListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    fun setDuration(duration: Int) {
        durationSeconds = duration
        tick()
    }

    fun setStartTimestamp(startTime: Long) {
        startTimestamp = startTime
        tick()
    }

    fun getProgress(): Float {
        if (durationSeconds <= 0) return 1f
        val elapsed = System.currentTimeMillis() - startTimestamp
        return (elapsed / (durationSeconds * 1000f)).coerceIn(0f, 1f)
    }

    fun isFinish(): Boolean = getProgress() >= 1f

    private fun tick() {
        removeCallbacks(ticker)
        listener?.invoke(getProgress())
        invalidate()
        if (!isFinish() && isAttachedToWindow) {
            postDelayed(ticker, 1000)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tick()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(ticker)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        arcBounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(arcBounds, -90f, 360f * getProgress(), false, paint)
    }
}
