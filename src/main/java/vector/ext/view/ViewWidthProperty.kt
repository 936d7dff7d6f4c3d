/*
 * Lets an ObjectAnimator drive a view's layout-params width, requesting layout after every set.
 */
package vector.ext.view

import android.view.View

internal class ViewWidthProperty(private val targetView:View) {

    fun getWidth() = targetView.layoutParams.width

    fun setWidth(width:Int) {
        targetView.layoutParams.width = width
        targetView.requestLayout()
    }
}
