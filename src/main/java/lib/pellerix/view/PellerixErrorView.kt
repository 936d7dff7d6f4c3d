package lib.pellerix.view

import android.content.Context
import android.util.AttributeSet
import com.pellerix.voice.R
import vector.design.ui.decor.ErrorViewEx

/**
 * The app's error state of a page: a message and a retry button that tells the listener.
 */
class PellerixErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ErrorViewEx(context, attrs, defStyleAttr) {

    override val layoutId: Int
        get() = R.layout.layout_pellerix_error_view

    init {
        bindClickById(R.id.pellerix_error_retry)
    }
}
