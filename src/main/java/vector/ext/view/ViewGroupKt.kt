package vector.ext.view

import android.view.View
import android.view.ViewGroup

/**
 * 遍历viewChildren
 *
 * @receiver ViewGroup
 * @param block Function1<[@kotlin.ParameterName] View, Unit> [View]的子View
 */
inline fun ViewGroup.forEachChild(
    block: (view: View) -> Unit,
    ) {
    // The range is fixed from childCount at loop start, so block should not add or remove
    // children.
    for (i in 0 until childCount) {
        val childView = getChildAt(i)
        block.invoke(childView)
    }
}
