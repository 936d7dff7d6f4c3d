package vector.view.scrollable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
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

    private var headerView: View? = null
    private var footerView: View? = null
    private var emptyView: View? = null
    @LayoutRes
    private var emptyLayout = 0
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private val emptyObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updateEmpty()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmpty()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmpty()
    }

    /**
     * A view above the list; null removes the one set before.
     */
    fun setHeaderView(view: View?) {
        if (view === headerView) return
        headerView?.let { removeView(it) }
        headerView = view
        view?.let { (it.parent as? ViewGroup)?.removeView(it); addView(it, 0) }
    }

    /**
     * A view below the list, above the load-more footer; null removes the one set before.
     */
    fun setFooterView(view: View?) {
        if (view === footerView) return
        footerView?.let { removeView(it) }
        footerView = view
        view?.let { (it.parent as? ViewGroup)?.removeView(it); addView(it, indexOfChild(refreshLayout) + 1) }
    }

    /**
     * The layout shown in place of the list while its adapter has no items; 0 shows none.
     */
    fun setEmptyLayout(@LayoutRes id: Int) {
        if (id == emptyLayout) return
        emptyView?.let { removeView(it) }
        emptyLayout = id
        emptyView = if (id == 0) null else LayoutInflater.from(context).inflate(id, this, false).also {
            addView(it, indexOfChild(refreshLayout) + 1, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }
        updateEmpty()
    }

    /**
     * Follows the list's adapter so the empty layout shows while it has no items.
     */
    fun observeAdapter() {
        val adapter = scrollable.adapter
        if (adapter === observedAdapter) return updateEmpty()
        observedAdapter?.unregisterAdapterDataObserver(emptyObserver)
        observedAdapter = adapter
        adapter?.registerAdapterDataObserver(emptyObserver)
        updateEmpty()
    }

    private fun updateEmpty() {
        val empty = emptyView ?: return
        val isEmpty = (scrollable.adapter?.itemCount ?: 0) == 0
        empty.visibility = if (isEmpty) VISIBLE else GONE
        refreshLayout.visibility = if (isEmpty) GONE else VISIBLE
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

    fun loadMoreComplete() = finishLoadMore()

    /**
     * Back to the top with no refresh running; keepState keeps the load state (an ended list stays
     * ended), else loading more is allowed again.
     */
    fun reset(keepState: Boolean) {
        finishRefresh()
        scrollable.scrollToPosition(0)
        if (!keepState) setLoadState(ScrollMetrics.CONTINUE)
    }

    override fun finishLoading() {
        finishRefresh()
        if (isLoadingMore) setLoadState(loadState)
    }

    /**
     * Asks for the next page unless one is loading or the list has ended or failed.
     */
    /** Scrolls the list to [position], animated when [smooth]. */
    fun scrollTo(position: Int, smooth: Boolean) {
        if (smooth) scrollable.smoothScrollToPosition(position) else scrollable.scrollToPosition(position)
    }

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
