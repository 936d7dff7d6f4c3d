/*
 * Declares the load-more contract: a view that toggles its indicator, takes and reports
 * ScrollMetrics states through callbacks and ends loading, plus a state listener.
 */
package vector.mvvm.view.scroll

interface LoadMoreContract {

    enum class ScrollMetrics {
        CONTINUE, ERROR, END
    }

    interface LoadMoreView {
        fun showLoadMore(show: Boolean)
        fun setLoadState(state: ScrollMetrics)
        fun setOnLoadMoreListener(block: (ScrollMetrics) -> Unit)
        fun onLoadStateChanged(state: ScrollMetrics)
        fun finishLoadMore()
    }

    interface LoadStateListener {
        fun onStateChanged(lastState: ScrollMetrics)
    }
}
