/*
 * Spins its image around its centre: a linear 0 to 360 degree rotation about the view's midpoint
 * starts as soon as the view is built. The duration and repeat count come from radar_duration and
 * radar_loop, and default to 1000 ms and endless. The spin is cleared when the window loses focus,
 * restarted when focus returns, and cancelled on detach.
 */
package com.pellerix.voice.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.pellerix.voice.R

class RadarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val rotateAnim by lazy {
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
    }

    private var duration = 1000

    private var repeatCount = Animation.INFINITE

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, intArrayOf(R.attr.radar_duration, R.attr.radar_loop))
        // Indices 0 and 1 follow the order of the attribute array passed to
        // obtainStyledAttributes.
        duration = typedArray.getInteger(0, duration)
        repeatCount = typedArray.getInteger(1, repeatCount)
        typedArray.recycle()
        rotateAnim.duration = duration.toLong()
        // fillAfter keeps the final rotation applied once a finite repeat count runs out.
        rotateAnim.fillAfter = true
        rotateAnim.repeatCount = repeatCount
        rotateAnim.interpolator = LinearInterpolator()
        startAnimation(rotateAnim)
    }

    override fun onDetachedFromWindow() {
        rotateAnim.cancel()
        clearAnimation()
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            startAnimation(rotateAnim)
        } else {
            clearAnimation()
        }
    }

}
