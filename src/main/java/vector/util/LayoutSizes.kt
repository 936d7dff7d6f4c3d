package vector.util

import android.view.ViewGroup

/**
 * 视图尺寸常量。
 *
 * @property MATCH_PARENT 对应 [ViewGroup.LayoutParams.MATCH_PARENT]
 * @property WRAP_CONTENT 对应 [ViewGroup.LayoutParams.WRAP_CONTENT]
 */
object LayoutSizes{
    const val MATCH_PARENT   = ViewGroup.LayoutParams.MATCH_PARENT
    const val WRAP_CONTENT   = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Unlike MATCH_PARENT (-1) and WRAP_CONTENT (-2), these are literal sizes.
     */
    const val ZERO      = 0
    const val ONE       = 1
}
