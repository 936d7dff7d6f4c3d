/*
 * An ImageView that spins with the rotate_infinite animation at a 500 ms duration. Detaching while
 * an animation is set clears it and records wasAnimating, and reattaching restarts it. stop()
 * clears the flag, so a stopped view stays still.
 */
package vector.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.pellerix.voice.R

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var wasAnimating = false

    private val duration get() = 500L

    /**
     * Loaded on first use, which happens in the init block, so each instance loads its own
     * Animation.
     */
    private val anim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.rotate_infinite)
    }

    init {
        this.scaleType = ImageView.ScaleType.FIT_XY
        this.anim.duration = this.duration
    }

    fun start() {
        this.startAnimation(anim)
    }

    fun stop() {
        this.wasAnimating = false
        this.clearAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (this.wasAnimating) {
            this.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (this.animation != null) {
            this.wasAnimating = true
            this.clearAnimation()
        }
    }

}
