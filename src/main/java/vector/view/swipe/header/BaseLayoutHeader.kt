package vector.view.swipe.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import vector.ext.content

/**
 * A pull-to-refresh header whose content is inflated from a layout; each load state goes to its
 * own callback.
 */
abstract class BaseLayoutHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeader(context, attrs, defStyleAttr) {

    init {
        onInit()
    }

    @LayoutRes
    protected abstract fun getContentViewId(): Int

    override fun createContentView(): View = content(context, getContentViewId())

    override fun onOffsetChanged(offset: Int) = Unit

    abstract fun onInit()

    abstract fun onReset()

    abstract fun onRefreshing()

    abstract fun onComplete()

    override fun onIDLE() = onReset()

    override fun onLoading() = onRefreshing()

    override fun onFinish() = onComplete()
}
