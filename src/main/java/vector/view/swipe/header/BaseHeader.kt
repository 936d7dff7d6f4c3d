/*
 * Header base view whose content, built by the subclass, is sized from the list refresh threshold.
 * setState forwards only changed states to the SwipeState hooks, updatePercent stores the drag
 * percent before calling onPercentChanged, and onOffsetChanged must be supplied by each subclass.
 */
package vector.view.swipe.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import vector.AppGlobals
import vector.display.ConverterFactory
import vector.util.linearLayoutParams
import vector.view.swipe.SwipeState
import vector.view.swipe.SwipeState.LoadState

/**
 * 下拉刷新的头部基类
 */
abstract class BaseHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SwipeState {

    lateinit var contentView: View

    protected var percent: Float = 0f
        private set

    /**
     * 最后设置的状态
     */
    protected var lastState: LoadState = LoadState.IDLE
        private set

    init {
        // createContentView runs from the base constructor, before subclass properties are
        // initialized, so it must not depend on them.
        initContentView()
    }

    /**
     * 创建下拉刷新头部内容视图对象
     */
    protected abstract fun createContentView(): View

    private fun initContentView() {
        contentView = createContentView()
        // Height is the threshold in dp times 1.3, converted by dpToPixels: with no threshold set,
        // 60 × 1.3 gives 78 dp.
        addView(
            contentView, linearLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ConverterFactory.forContext(context).dpToPixels((AppGlobals.listConfig().refreshThreshold ?: 60) * 1.3f)
            )
        )
    }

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

    /**
     * Runs the block at once by default; overrides may change when it runs.
     */
    open fun runBlock(block: () -> Unit) {
        block()
    }

    override fun setState(state: LoadState) {
        // 若状态没有改变不刷新
        if (lastState != state) {
            // The hook runs before lastState is updated, so it still reads the previous state.
            dispatchState(state)
            lastState = state
        }
    }

    fun updatePercent(percent: Float, invalidate: Boolean) {
        this.percent = percent
        onPercentChanged(percent, invalidate)
    }

    /**
     * 拖动百分比
     * @param percent   百分比
     */
    open fun onPercentChanged(percent: Float, invalidate: Boolean) = Unit

    /**
     * 视图偏移量发生变化事件
     * @param offset 偏移量
     */
    abstract fun onOffsetChanged(offset: Int)

}
