package vector.view.swipe.footer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 不需要footer情况下
 */
class EmptyFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
