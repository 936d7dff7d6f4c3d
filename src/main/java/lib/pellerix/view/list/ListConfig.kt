package lib.pellerix.view.list

import vector.view.scrollable.ListView

/**
 * How a list is set up: the gap between rows (px), pull to refresh, the load-more footer, and the
 * number of the first page its loader asks for.
 */
class ListConfig private constructor() {
    private var divider = 0
    private var refresh = true
    private var loadMore = true
    private var firstPage = 0

    fun setDivider(px: Int) { divider = px }

    fun setRefreshEnabled(enabled: Boolean) { refresh = enabled }

    fun setLoadMoreEnabled(enabled: Boolean) { loadMore = enabled }

    fun setPageOffset(offset: Int) { firstPage = offset }


    fun applyTo(view: ListView) {
        if (divider > 0) view.scrollable.addItemDecoration(SpacingItemDecoration.build {
            spanCount = 1
            edgeSpacing = divider
        })
        view.refreshLayout.isEnabled = refresh
        view.showLoadMore(loadMore)
    }

    companion object {
        fun create(block: ListConfig.() -> Unit) = ListConfig().apply(block)
    }
}
