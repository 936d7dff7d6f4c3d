package vector.ext.view

import android.view.View

/**
 * Runs [action] on the next layout of the view it is added to, then removes itself.
 */
class OnceLayoutChangeListener(private val action: (View) -> Unit) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        action(v)
    }
}
