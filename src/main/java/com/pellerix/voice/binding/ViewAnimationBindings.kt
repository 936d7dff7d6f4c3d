/*
 * Binding adapters that start and clear View animations from layout attributes: a fixed breathing
 * pulse, an animation switched on and off by a flag, and enter/exit animations tied to visibility.
 * Each adapter returns early on null input, so a missing value leaves the view's current animation
 * untouched.
 */
package com.pellerix.voice.binding

import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import androidx.databinding.BindingAdapter
import vector.ext.view.hide
import vector.ext.view.show

object ViewAnimationBindings {

    private const val ATTR_BREATHE_ANIM = "android:view_BreatheAnim"

    @JvmStatic
    @BindingAdapter(ATTR_BREATHE_ANIM)
    fun bindBreathe(
        view: View,
        breathe: Boolean? = null
    ) {
        breathe?.apply {
            // false clears whatever animation the view is running, not only a breathing one.
            when (this) {
                true -> {
                    // Shrinks to 80% on both axes around the view's centre. With 250 ms per pass,
                    // repeatCount 3 and REVERSE, it runs four passes (1→0.8→1→0.8→1), about one
                    // second in all, and ends at full size.
                    val animation = ScaleAnimation(
                        1f, 0.8f, 1f, 0.8f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    animation.duration = 250 * 1L
                    animation.repeatCount = 3
                    animation.repeatMode = Animation.REVERSE
                    animation.interpolator = DecelerateInterpolator()
                    view.startAnimation(animation)
                }
                else -> view.clearAnimation()
            }
        }
    }

    private const val ATTR_ANIMATION = "android:view_animation"
    private const val ATTR_ANIMATION_STATUS = "android:view_animationStatus"

    @JvmStatic
    @BindingAdapter(
        ATTR_ANIMATION,
        ATTR_ANIMATION_STATUS,
        requireAll = true
    )
    fun bindAnimation(
        view: View,
        animation: Animation?,
        status: Boolean?
    ) {
        // A null animation returns without clearing anything. With an animation present, a null or
        // false status clears the view's current animation.
        animation?:return
        when(status){
            true -> {
                view.startAnimation(animation)
            }
            else -> {
                view.clearAnimation()
            }
        }
    }

    private const val ATTR_IS_ENTER = "android:view_isEnter"
    private const val ATTR_ENTER_ANIMATION = "android:view_enterAnimation"
    private const val ATTR_EXIT_ANIMATION = "android:view_exitAnimation"

    /**
     * Runs only when all three attributes are set; while an animation is still null it does nothing.
     */
    @JvmStatic
    @BindingAdapter(
        ATTR_IS_ENTER,
        ATTR_ENTER_ANIMATION,
        ATTR_EXIT_ANIMATION,
        requireAll = true
    )
    fun bindIsEnter(
        view: View,
        isEnter: Boolean,
        enterAnimation: Animation?,
        exitAnimation: Animation?
    ) {
        if (enterAnimation == null || exitAnimation == null) return
        if (isEnter) {
            // Skipping when the view is already visible keeps repeated true values from restarting
            // the enter animation.
            if (view.visibility == View.VISIBLE) return
            view.show()
            view.startAnimation(enterAnimation)
        } else {
            if (view.visibility == View.GONE) return
            view.hide()
            view.startAnimation(exitAnimation)
            // The listener is set after the animation starts and replaces any earlier one on this
            // Animation object. It hides the view again once the exit finishes.
            exitAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    view.hide()
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }
}
