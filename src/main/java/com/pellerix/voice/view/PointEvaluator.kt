package com.pellerix.voice.view

import android.animation.TypeEvaluator
import android.graphics.PointF

/**
 * Evaluates a PointF by scaling the end value with the fraction; the start value is ignored.
 */
internal object PointEvaluator : TypeEvaluator<PointF> {
    /**
     * The start value must be the origin for the result to run from zero to the end value.
     */
    override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
        return PointF(endValue.x * fraction, endValue.y * fraction)
    }
}
