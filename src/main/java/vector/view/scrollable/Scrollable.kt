package vector.view.scrollable

import android.view.View
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.mvvm.view.scroll.ScrollDelegate

/**
 * A view with pull-to-refresh and load-more around an inner scrolling view.
 */
interface Scrollable<T : View> : ScrollDelegate {
    val scrollable: T

    fun setFooterState(state: ScrollMetrics) = setLoadState(state)

    fun resetFooterState() = setLoadState(ScrollMetrics.CONTINUE)

    /**
     * Ends a running refresh or load-more and keeps the footer's state.
     */
    fun finishLoading()
}
