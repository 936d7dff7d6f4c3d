/*
 * Wraps a view supplied by the caller as a navigation-bar item. createView attaches the click
 * handler, LinearLayout parameters built from width, height and gravity, and the icon margins from
 * NavBar.style. It returns null when no view is set and modifies the given view object directly.
 */
package vector.design.ui.nav

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import vector.ext.view.setOnClickWithRipple
import vector.util.LayoutParamsFactory

class ViewItem(context: Context) : NavItem(context) {

    var view: View? = null

    /**
     * @see[LayoutParamsFactory.linearLayoutParams]
     */
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var gravity: Int? = null

    fun createView(): View? {
        return view?.also { v ->
            click?.also { v.setOnClickWithRipple(it) }
            v.layoutParams = LayoutParamsFactory.linearLayoutParams(width, height).apply {
                // Without an explicit gravity the view is centered.
                gravity = this@ViewItem.gravity ?: Gravity.CENTER
            }
            v.applyMargin(NavBar.style.iconMarginStart, NavBar.style.iconMarginEnd)
        }
    }
}
