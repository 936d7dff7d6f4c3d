package vector.view.pager

import android.content.Context
import android.util.AttributeSet

/**
 * The app's ViewPager for layouts; it adds nothing to the platform pager.
 */
open class ViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.viewpager.widget.ViewPager(context, attrs)
