package com.pellerix.voice.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The free-gift timer of the live room: counts its duration down in seconds and then reports that
 * it has finished.
 */
class TimingGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var finished = false
    private var listener: (() -> Unit)? = null
    private var timer: CountDownTimer? = null

    fun setTimingGiftListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun isFinish(): Boolean = finished

    /** Starts counting [seconds] down (reporting that it is not finished); zero or less finishes at once. */
    fun setDuration(seconds: Int) {
        timer?.cancel()
        finished = seconds <= 0
        listener?.invoke()
        if (finished) return
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                finished = true
                listener?.invoke()
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
