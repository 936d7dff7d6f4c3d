/*
 * Builds layout-parameter objects for platform and AndroidX containers, taking default sizes from
 * LayoutSizes so that most calls need no arguments. Each call constructs a new object, so a caller
 * may change the result without affecting others. The default sizes differ by container:
 * constraint, list and the two-Int viewGroupLayoutParams fill both axes; frame, linear, relative,
 * margin and viewGroupParams fill the width and wrap the height; absolute and grid wrap both.
 * Float overloads truncate toward zero and then delegate to the Int versions.
 */
package vector.util

import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.gridlayout.widget.GridLayout
import kotlin.jvm.JvmStatic

@Suppress("unused")
object LayoutParamsFactory {

    /**
     * Coordinates are truncated, not rounded: 12.9f becomes 12 and -0.5f becomes 0.
     */
    @JvmStatic
    fun absoluteLayoutParams(w: Int = LayoutSizes.WRAP_CONTENT, h: Int = LayoutSizes.WRAP_CONTENT, x: Float = 0f, y: Float = 0f): AbsoluteLayout.LayoutParams {
        return absoluteLayoutParams(w, h, x.toInt(), y.toInt())
    }

    @JvmStatic
    fun absoluteLayoutParams(w: Int = LayoutSizes.WRAP_CONTENT, h: Int = LayoutSizes.WRAP_CONTENT, x: Int = 0, y: Int = 0): AbsoluteLayout.LayoutParams {
        return AbsoluteLayout.LayoutParams(w, h, x, y)
    }

    @JvmStatic
    fun constraintLayoutParams(w: Int = LayoutSizes.MATCH_PARENT, h: Int = LayoutSizes.MATCH_PARENT): ConstraintLayout.LayoutParams {
        // Returned with no constraints set, so the caller must attach constraints before the view
        // can be positioned.
        return ConstraintLayout.LayoutParams(
            w, h
        )
    }

    /**
     * 按给定的目标 id 设置左、上、右、下四个方向的约束。
     */
    @JvmStatic
    fun constraintLayoutParamsMargins(left: Int, top: Int, right: Int, bottom: Int): ConstraintLayout.LayoutParams {
        // Starts from MATCH_PARENT on both axes. Passing ConstraintLayout.LayoutParams.PARENT_ID
        // for all four arguments pins every edge to the parent, so the view covers it.
        return constraintLayoutParams().apply {
            this.leftToLeft = left
            this.topToTop = top
            this.rightToRight = right
            this.bottomToBottom = bottom
        }
    }

    @JvmStatic
    fun frameLayoutParams(w: Int = LayoutSizes.MATCH_PARENT, h: Int = LayoutSizes.WRAP_CONTENT): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(w, h)
    }

    @JvmStatic
    fun gridLayoutParams(
        rowSpec: GridLayout.Spec = GridLayout.spec(GridLayout.UNDEFINED),
        columnSpec: GridLayout.Spec = GridLayout.spec(
            GridLayout.UNDEFINED
        ),
        w: Int = LayoutSizes.WRAP_CONTENT,
        h: Int = LayoutSizes.WRAP_CONTENT
    ): GridLayout.LayoutParams {
        // This constructor takes only the two specs, so width and height are assigned afterwards.
        // A spec built from GridLayout.UNDEFINED leaves the cell for GridLayout to place
        // automatically.
        return GridLayout.LayoutParams(rowSpec, columnSpec).apply {
            width = w
            height = h
        }
    }

    @JvmStatic
    fun linearLayoutParams(w: Int = LayoutSizes.MATCH_PARENT, h: Int = LayoutSizes.WRAP_CONTENT): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(w, h)
    }

    @JvmStatic
    fun absListLayoutParams(w: Int = LayoutSizes.MATCH_PARENT, h: Int = LayoutSizes.MATCH_PARENT): AbsListView.LayoutParams {
        return AbsListView.LayoutParams(w, h)
    }

    @JvmStatic
    fun relativeLayoutParams(w: Int = LayoutSizes.MATCH_PARENT, h: Int = LayoutSizes.WRAP_CONTENT): RelativeLayout.LayoutParams{
        return RelativeLayout.LayoutParams(w, h)
    }

    /**
     * An alias with the same defaults as relativeLayoutParams.
     */
    @JvmStatic
    fun relativeLayoutLayoutParams(w: Int = LayoutSizes.MATCH_PARENT, h: Int = LayoutSizes.WRAP_CONTENT) = relativeLayoutParams(w, h)

    /**
     * Unlike viewGroupLayoutParams(Int, Int), the default height here wraps content instead of
     * matching the parent.
     */
    @JvmStatic
    fun viewGroupParams(w: Int = LayoutSizes.MATCH_PARENT, h: Int = LayoutSizes.WRAP_CONTENT): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(w, h)
    }

    @JvmStatic
    fun viewGroupLayoutParams(w: Int = LayoutSizes.MATCH_PARENT, h: Int = LayoutSizes.MATCH_PARENT): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(w, h)
    }

    /**
     * The defaults give a 0×0 size, not MATCH_PARENT. Truncation can also produce the special
     * constants: -1.5f becomes -1, which is MATCH_PARENT.
     */
    @JvmStatic
    fun viewGroupLayoutParams(w: Float = 0f, h: Float = 0f): ViewGroup.LayoutParams {
        return viewGroupLayoutParams(w.toInt(), h.toInt())
    }

    /**
     * The margins start at zero and are set by the caller.
     */
    @JvmStatic
    fun marginLayoutParams(w: Int = LayoutSizes.MATCH_PARENT, h: Int = LayoutSizes.WRAP_CONTENT): ViewGroup.MarginLayoutParams {
        return ViewGroup.MarginLayoutParams(w, h)
    }
}
