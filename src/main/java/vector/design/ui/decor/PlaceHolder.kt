package vector.design.ui.decor

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Holds the place of a screen's content view. The content either goes straight into the parent
 * ([attachTo]) or is built later by [load], which swaps it in where the holder stands. Visibility
 * set on the holder reaches the content.
 */
class PlaceHolder(context: Context) : View(context) {

    var replaceView: View? = null

    private var constructor: (() -> View)? = null

    fun setViewConstructor(constructor: () -> View) {
        this.constructor = constructor
    }

    /**
     * Adds the content to [parent]; holder and content share [params].
     */
    fun attachTo(parent: ViewGroup, params: ViewGroup.LayoutParams) {
        layoutParams = params
        replaceView?.let { parent.addView(it, params) }
    }

    /**
     * Builds the content once and puts it in the holder's place.
     */
    fun load() {
        val view = replaceView ?: constructor?.invoke()?.also { replaceView = it } ?: return
        val parent = parent as? ViewGroup ?: return
        val index = parent.indexOfChild(this)
        parent.removeView(this)
        parent.addView(view, index, layoutParams)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        replaceView?.visibility = visibility
    }
}
