/*
 * Tracks a 1-based page number and a page size of 10 for paged loading. change(null) resets to
 * page 1, change with metrics advances only on CONTINUE, and rollback steps back but never below
 * 1: from page 2 rollback gives 1, and from page 1 it stays at 1.
 */
package lib.ahleen.model

import vector.mvvm.view.scroll.LoadMoreContract

class Page {

    companion object {
        const val START = 1
        const val LIMIT = 10
    }

    var num = START
    var limit = LIMIT

    fun change(state: LoadMoreContract.ScrollMetrics? = null): Page {
        return if (state == null) reset() else inc(state)
    }

    fun inc(state: LoadMoreContract.ScrollMetrics): Page {
        if (state == LoadMoreContract.ScrollMetrics.CONTINUE) {
            num++
        }
        return this
    }

    /**
     * True only on the first page, so a caller can tell a fresh load from a load-more.
     */
    fun refresh(): Boolean {
        return num == START
    }

    fun reset(): Page {
        num = START
        return this
    }

    fun rollback(): Page {
        if (num != START) {
            num--
        }
        return this
    }
}
