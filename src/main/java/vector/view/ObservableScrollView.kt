/*
 * A NestedScrollView that forwards every scroll position change to one optional listener, after
 * the superclass has handled it.
 */
package vector.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class ObservableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var scrollListener: OnScrollListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrolled(l, t, oldl, oldt)
    }

    /**
     * Replaces any earlier listener, since only one is held, and nothing is notified until this is
     * set.
     */
    fun setOnScrollListener(l: OnScrollListener) {
        this.scrollListener = l
    }

    interface OnScrollListener {
        fun onScrolled(
            newX: Int,
            newY: Int,
            oldX: Int,
            oldY: Int
        )
    }

}
