package lib.ahleen.model

import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics

/**
 * Page number of a paged list request: [change] steps it (a null state starts again at page 1, a
 * load-more state moves to the next page), [rollback] undoes the last step after a failed request,
 * and [refresh] tells whether the current page is the first one.
 */
class Page {

    var num = 1
        private set

    private var last = 1

    fun change(state: ScrollMetrics?): Page {
        last = num
        num = if (state == null) 1 else num + 1
        return this
    }

    fun rollback() {
        num = last
    }

    fun refresh(): Boolean = num == 1
}
