package com.pellerix.voice.view.anim

import android.view.animation.Interpolator

/**
 * Entrance easing: starts fast and slows down as the view reaches its place.
 */
class EnterInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = 1f - (1f - input) * (1f - input)
}
