/*
 * Runs an action on a view before a draw pass, either once or on every pass. Returning true never
 * cancels the draw.
 */
package vector.design.ui.activity

import android.view.View
import android.view.ViewTreeObserver

class PreDrawListener(
        private val view: View,
        private val persistent: Boolean,
        private val observer: ViewTreeObserver,
        private val action: (View) -> Unit
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        action(view)
        if (!persistent) {
            // A ViewTreeObserver that is no longer alive throws on removal, so the view's current
            // observer is used instead.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(this)
            }
        }
        return true
    }

}
