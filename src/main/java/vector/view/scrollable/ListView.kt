package vector.view.scrollable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import vector.AppGlobals
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.mvvm.view.scroll.ScrollListener
import vector.mvvm.view.scroll.SwipeRefresh.SwipeState
import vector.view.swipe.SwipeState.LoadState
import vector.view.swipe.footer.BaseFooter

/**
 * A RecyclerView list with pull-to-refresh and a load-more footer.
 *
 * Reaching the last item asks the load-more listener for the next page once, while the state is
 * [ScrollMetrics.CONTINUE]; [finishLoadMore] allows the next ask, [setLoadState] with END stops them.
 */
open class ListView @JvmOverloads constructor(
    context: Context,
    protected val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Scrollable<RecyclerView> {

    final override val scrollable: RecyclerView = getRecyclerView()

    val refreshLayout = SwipeRefreshLayout(context)

    private val footer: BaseFooter? =
        runCatching { AppGlobals.getListConfig().footerFactory?.invoke(context) }.getOrNull()

    var loadState = ScrollMetrics.CONTINUE
        private set

    var isLoadingMore = false
        private set

    private var refreshBlock: ((SwipeState) -> Unit)? = null
    private var loadMoreBlock: ((ScrollMetrics) -> Unit)? = null

    init {
        orientation = VERTICAL
        if (scrollable.layoutManager == null) scrollable.layoutManager = LinearLayoutManager(context)
        refreshLayout.addView(scrollable, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        footer?.let {
            it.onRetryClick = { retryLoadMore() }
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        refreshLayout.setOnRefreshListener { refreshBlock?.invoke(SwipeState.START) }
        scrollable.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) requestLoadMore()
            }
        })
    }

    /**
     * The inner list; subclasses may hand in their own.
     */
    protected open fun getRecyclerView(): RecyclerView = RecyclerView(context, attrs)

    fun addScrollListener(listener: ScrollListener) {
        scrollable.addOnScrollListener(listener)
    }

    override fun setLoadStateListener(listener: ScrollListener) = addScrollListener(listener)

    override fun startRefresh() {
        refreshLayout.isRefreshing = true
        refreshBlock?.invoke(SwipeState.START)
    }

    override fun finishRefresh() {
        if (refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
            refreshBlock?.invoke(SwipeState.END)
        }
    }

    override fun setOnSwipeRefreshListener(block: (SwipeState) -> Unit) {
        refreshBlock = block
    }

    override fun showLoadMore(show: Boolean) {
        footer?.visibility = if (show) VISIBLE else GONE
    }

    override fun setLoadState(state: ScrollMetrics) {
        isLoadingMore = false
        loadState = state
        footer?.setState(
            when (state) {
                ScrollMetrics.CONTINUE -> LoadState.IDLE
                ScrollMetrics.ERROR -> LoadState.ERROR
                ScrollMetrics.END -> LoadState.FINISH
            }
        )
        onLoadStateChanged(state)
    }

    override fun setOnLoadMoreListener(block: (ScrollMetrics) -> Unit) {
        loadMoreBlock = block
    }

    override fun onLoadStateChanged(state: ScrollMetrics) {}

    override fun finishLoadMore() = setLoadState(ScrollMetrics.CONTINUE)

    override fun finishLoading() {
        finishRefresh()
        if (isLoadingMore) setLoadState(loadState)
    }

    /**
     * Asks for the next page unless one is loading or the list has ended or failed.
     */
    fun requestLoadMore() {
        if (isLoadingMore || loadState != ScrollMetrics.CONTINUE) return
        val block = loadMoreBlock ?: return
        isLoadingMore = true
        footer?.setState(LoadState.LOADING)
        block(loadState)
    }

    private fun retryLoadMore() {
        if (loadState == ScrollMetrics.ERROR) {
            loadState = ScrollMetrics.CONTINUE
            requestLoadMore()
        }
    }
}
