/*
 * Combines the swipe-refresh and load-more view contracts with a ScrollListener setter.
 */
package vector.mvvm.view.scroll

interface ScrollDelegate : SwipeRefresh.SwipeRefreshView, LoadMoreContract.LoadMoreView {
    fun setLoadStateListener(listener: ScrollListener)
}
