/*
 * Grid item decoration that splits the horizontal spacing across columns and applies edgeSpacing
 * vertically. Instances come only from build, which sets the fields.
 */
package lib.pellerix.view.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration private constructor() : RecyclerView.ItemDecoration() {

    var spanCount : Int = 0
    var spacing : Int = 0
    var edgeSpacing : Int= 0
    var isIncludeEdge: Boolean = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        // spanCount must be set above zero before layout, or the modulo throws.
        val column = position % spanCount // item column

        if (isIncludeEdge) {
            // With spanCount 3 and spacing 30, left/right are 30/10, 20/20 and 10/30. The outer
            // edges get the full spacing and neighbouring sides add up to 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) { // top edge
                outRect.top = edgeSpacing
            }
            outRect.bottom = edgeSpacing // item bottom
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0: 30 between columns and
            // none at the sides.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = edgeSpacing // item top
            }
        }
    }

    companion object {
        fun build(init : SpacingItemDecoration.() -> Unit) = SpacingItemDecoration().apply(init)
    }
}
