/*
 * Wraps the creation of RecyclerView layout managers in small factory objects, so a configuration
 * can be chosen early and a manager built later once a Context is available. Each create function
 * returns a factory that holds its settings, and createLayoutManager builds a new manager on every
 * call. This matters because a layout manager can be attached to only one RecyclerView.
 * Orientation supplies RecyclerView's integer orientation for the linear and grid managers and is
 * read as a flex direction by the Flexbox factory.
 */
package vector.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

object RecyclerLayouts {

    /**
     * RecyclerView defines VERTICAL as 1 and HORIZONTAL as 0, and those values are what int
     * carries.
     */
    enum class Orientation(val int: Int) {
        VERTICAL(RecyclerView.VERTICAL),
        HORIZONTAL(RecyclerView.HORIZONTAL),
        /**
         * ROW has the same value as HORIZONTAL. Flexbox reads orientation.int as a flex direction,
         * where 0 means row, except that VERTICAL is mapped to column.
         */
        ROW(RecyclerView.HORIZONTAL)
    }

    interface LayoutManagerFactory {
        fun createLayoutManager(context: Context?): RecyclerView.LayoutManager
    }

    /**
     * The defaults give a vertical list in normal order.
     */
    fun createLinearManager(orientation: Orientation = Orientation.VERTICAL, reverseLayout: Boolean = false): LayoutManagerFactory {
        return LinearManagerFactory(orientation, reverseLayout)
    }

    fun createGridManager(spanCount: Int, orientation: Orientation = Orientation.VERTICAL, reverseLayout: Boolean = false): LayoutManagerFactory {
        return GridManagerFactory(spanCount, orientation, reverseLayout)
    }

    /**
     * The orientation is a raw Int, not Orientation, so it must be
     * StaggeredGridLayoutManager.VERTICAL (1) or HORIZONTAL (0).
     */
    fun createStaggeredManager(spanCount: Int, orientation: Int): LayoutManagerFactory{
        return StaggeredManagerFactory(spanCount, orientation)
    }

    fun createFlexboxManager(orientation: Orientation = Orientation.ROW, wrap: Int = FlexWrap.WRAP): LayoutManagerFactory{
        return FlexboxManagerFactory(orientation, wrap)
    }

    class FlexboxManagerFactory(private val orientation: Orientation, private val wrap: Int): LayoutManagerFactory{
        override fun createLayoutManager(context: Context?): RecyclerView.LayoutManager {
            // HORIZONTAL and ROW both pass 0 as the flex direction, while VERTICAL is replaced by
            // FlexDirection.COLUMN. The wrap mode is applied after construction; with
            // FlexWrap.WRAP, items that do not fit continue on a new line.
            return FlexboxLayoutManager(context, if (orientation == Orientation.VERTICAL) FlexDirection.COLUMN else orientation.int).apply {
                flexWrap = wrap
            }
        }
    }

    class GridManagerFactory(
        private val spanCount: Int,
        private val orientation: Orientation,
        private val reverseLayout: Boolean) : LayoutManagerFactory{
        override fun createLayoutManager(context: Context?): RecyclerView.LayoutManager {
            // With spanCount 3 and VERTICAL, items are laid out in three columns and the list
            // scrolls vertically.
            return GridLayoutManager(context, spanCount, orientation.int, reverseLayout)
        }
    }

    class LinearManagerFactory(
        private val orientation: Orientation,
        private val reverseLayout: Boolean) :LayoutManagerFactory{
        override fun createLayoutManager(context: Context?): RecyclerView.LayoutManager {
            // Builds FixLinearLayoutManager instead of the stock linear manager, passing the same
            // three arguments.
            return FixLinearLayoutManager(context, orientation.int, reverseLayout)
        }
    }

    class StaggeredManagerFactory(private val spanCount: Int, private val orientation: Int): LayoutManagerFactory{
        override fun createLayoutManager(context: Context?): RecyclerView.LayoutManager {
            // The staggered manager's constructor takes no Context, so the context argument goes
            // unused here.
            return StaggeredGridLayoutManager(spanCount, orientation)
        }
    }
}
