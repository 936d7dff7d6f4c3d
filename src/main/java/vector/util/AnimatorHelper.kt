/*
 * Builds animators preset with a duration that defaults to 500 ms.
 */
package vector.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

object AnimatorHelper {
    fun createFloatAnimator(from: Float, to: Float, duration: Long = 500): ValueAnimator {
        val result = ValueAnimator.ofFloat(from, to)
        result.duration = duration
        return result
    }

    fun createTranslationAnimator(view: View, x: Float, y: Float, duration: Long = 500): ObjectAnimator {
        // Both x and y are translationX values, so the view slides horizontally from x to y.
        val result = ObjectAnimator.ofFloat(view, "translationX", x, y)
        result.duration = duration
        return result
    }

    fun createIntAnimator(from: Int, to: Int, duration: Long = 500): ValueAnimator {
        val result = ValueAnimator.ofInt(from, to)
        result.duration = duration
        return result
    }

    fun playTogether(vararg animators: Animator): AnimatorSet {
        val anim = AnimatorSet()
        anim.playTogether(*animators)
        // This set starts at once, while the factory methods above return animators that have not
        // been started.
        anim.start()
        return anim
    }
}
