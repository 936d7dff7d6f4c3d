package lib.basic.ui.dialog.anim

import android.view.View

/**
 * Slides the content in from below its place and back out.
 */
open class BottomAnimation(view: View) : DialogAnimation(view) {
    override fun enter() {
        view.post {
            view.translationY = view.height.toFloat()
            view.animate().translationY(0f).setDuration(DURATION).start()
        }
    }

    override fun exit(end: () -> Unit) {
        view.animate().translationY(view.height.toFloat()).setDuration(DURATION)
            .withEndAction { end() }.start()
    }

    companion object {
        const val DURATION = 250L
    }
}

typealias BottomDialogAnimation = BottomAnimation
