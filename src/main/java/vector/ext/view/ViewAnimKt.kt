/*
 * View extension helpers that run fade, rotation, scale, translation and width animations, mostly
 * through the view's ViewPropertyAnimator, with 500 ms as the default duration.
 */
package vector.ext.view

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewPropertyAnimator

const val defaultDuration = 500L

/** 弹出渐现动画 */
inline fun View.fadeIn(duration: Long = defaultDuration) {
    fadeTo(1, duration)
}

/** 弹出渐消动画 */
inline fun View.fadeOut(duration: Long =  defaultDuration) {
    fadeTo(0, duration)
}

fun View.animateTranslate(
    x: Float,
    y: Float,
    scale: Float = 1f,
    duration: Long = defaultDuration
): ViewPropertyAnimator = animate().also {
    it.duration = duration
    it.scaleX(scale).scaleY(scale)

    // Scaling is about the pivot, by default the centre, so the visible edge moves in by (1 -
    // scale) * size / 2; a 200 px wide view at scale 0.5 shifts 50 px, so x is set 50 less to put
    // that edge at the target.
    val w = 1 - scale
    val dx = x - w * width / 2
    val dy = y - w * this.height / 2

    it.x(dx)
    it.y(dy)
}

/** @param degree 角度 90 180 360等 */
fun View.rotate(degree: Int, duration: Long =  defaultDuration) {
    this.animate().setDuration(duration).rotation(degree.toFloat())
}

fun View.animateScaleX(scaleX: Float, duration: Long) {
    this.animate().setDuration(duration).scaleX(scaleX)
}

fun View.fadeTo(alpha: Long, duration: Long = defaultDuration) {
    this.animate().setDuration(duration).alpha(alpha.toFloat())
}

inline fun View.setAnimatorListener(l: AnimatorListenerAdapter) {
    animate().setListener(l)
}

/** 移动到x，y */
internal fun View.setXY(x: Float, y: Float) {
    // Duration 0 makes the move take effect at once.
    animateTranslate(x, y, 1f, 0)
}

fun View.translateY(y: Float, duration: Long = defaultDuration) {
    animate().also {
        it.duration = duration
        it.y(y)
        it.start()
    }
}

fun View.translateYBy(y: Float, duration: Long = defaultDuration) {
    animate().also {
        it.duration = duration
        it.yBy(y)
        it.start()
    }
}

/**
 * 动画改变宽度
 */
fun View.animateWidth(destWidth: Int, duration: Long) {
    // ObjectAnimator finds getWidth and setWidth on the wrapper by the name "width"; with one
    // target value it reads the start width through getWidth.
    val anim = ObjectAnimator.ofInt(ViewWidthProperty(this), "width", destWidth)
    anim.setDuration(duration).start()
}
