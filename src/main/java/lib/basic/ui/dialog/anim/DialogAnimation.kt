package lib.basic.ui.dialog.anim

import android.view.View

/**
 * Entry and exit animation of a dialog's content view; the plain one shows and hides it at once.
 */
open class DialogAnimation(val view: View) {
    open fun enter() {}

    /** Runs [end] once the exit has finished. */
    open fun exit(end: () -> Unit) = end()
}
