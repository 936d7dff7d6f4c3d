package lib.basic.ui.dialog.anim

import android.view.View

/**
 * Fades the content in and out.
 */
open class FadeAnimation(view: View) : DialogAnimation(view) {
    override fun enter() {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(BottomAnimation.DURATION).start()
    }

    override fun exit(end: () -> Unit) {
        view.animate().alpha(0f).setDuration(BottomAnimation.DURATION).withEndAction { end() }.start()
    }
}
