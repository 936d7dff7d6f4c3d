package vector.design.ui.nav

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Dimension
import kotlin.math.roundToInt

/**
 * One item of a [NavBar] section: its click and the sizes shared by the item kinds.
 */
open class NavItem(protected val context: Context) {

    var click: ((View) -> Unit)? = null

    fun onClick(block: (View) -> Unit) {
        click = block
    }

    fun setOnClickListener(block: (View) -> Unit) = onClick(block)

    protected fun toPx(@Dimension(unit = Dimension.DP) dp: Int): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()

    /**
     * Start and end margins in dp; the params are kept or made as wrap content.
     */
    protected fun View.applyMargin(start: Int, end: Int) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.marginStart = toPx(start)
        params.marginEnd = toPx(end)
        layoutParams = params
    }
}
