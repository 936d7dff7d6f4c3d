/*
 * Footer base view that attaches a subclass-chosen content view at full width and wrapped height
 * and tracks a load state. setState drops repeated states and sends each change to its SwipeState
 * hook before storing it.
 */
package vector.view.swipe.footer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import vector.ext.content
import vector.ext.view.hide
import vector.ext.view.show
import vector.util.linearLayoutParams
import vector.view.swipe.SwipeState
import vector.view.swipe.SwipeState.LoadState

/**
 * 下拉刷新的底部基类
 */
abstract class BaseFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SwipeState {

    /**
     * Built during construction, so getContentViewId runs before subclass properties are
     * initialized and must not read them.
     */
    private val contentView: View = content(context, getContentViewId())

    var onRetryClick: ((view: View) -> Unit)? = null

    /**
     * 当前状态
     */
    var state: LoadState = LoadState.IDLE
        private set

    init {
        addView(
            contentView,
            linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Runs after the content view is attached, so overrides can reach it, but subclass fields
        // are not yet initialized.
        init()
    }

    /**
     * 内容视图id
     */
    @LayoutRes
    protected abstract fun getContentViewId(): Int

    /**
     * 初始化
     */
    open fun init() {}

    open fun onSwipeHide() {}

    open fun onRefresh() {}

    /**
     * 分发状态
     */
    private fun dispatchState(state: LoadState) {
        when (state) {
            LoadState.IDLE -> onIDLE()
            LoadState.READY -> onReady()
            LoadState.LOADING -> onLoading()
            LoadState.ERROR -> onError()
            LoadState.FINISH -> onFinish()
        }
    }

    override fun setState(state: LoadState) {
        // 若状态没有改变不刷新
        if (this.state == state) {
            return
        }
        // Dispatch comes before the assignment, so hooks still see the previous state: going from
        // IDLE to LOADING, onLoading runs while state is still IDLE.
        dispatchState(state)
        this.state = state
    }

    /**
     * 隐藏内容区域
     */
    fun hideContent() {
        contentView.hide()
    }

    /**
     * 显示内容区域
     */
    fun showContent() {
        contentView.show()
    }
}
