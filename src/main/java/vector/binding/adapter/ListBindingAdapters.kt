package vector.binding.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vector.background.adapter.ItemClickSupport
import vector.background.adapter.ListBindingAdapter
import vector.listener.ScrollableAction
import vector.listener.ScrollableAction2
import vector.listener.ViewIntAction
import vector.listener.ViewIntBooleanAction
import vector.mvvm.view.scroll.SwipeRefresh.SwipeState
import vector.util.RecyclerLayouts.LayoutManagerFactory
import vector.view.scrollable.ListView

/**
 * Static setters the generated bindings call on a [ListView]: adapter and items, row clicks,
 * layout manager, refresh and load-more. ListBindings, ListViewBindings, ListViewBindingAdapter
 * and ListViewBindingAdapters are the same setters under the bindings' other names.
 */
open class ListBindingAdapters {
companion object {

    /**
     * Sets the adapter when it changed and hands it the items; a ListBindingAdapter diffs them.
     */
    @JvmStatic
    fun bindItems(view: ListView, adapter: RecyclerView.Adapter<*>?, unused: Any?, items: List<*>?,
                  header: View?, footer: View?, emptyLayout: Int?) {
        view.setHeaderView(header)
        view.setFooterView(footer)
        view.setEmptyLayout(emptyLayout ?: 0)
        if (adapter == null) return
        if (view.scrollable.adapter !== adapter) view.scrollable.adapter = adapter
        view.observeAdapter()
        @Suppress("UNCHECKED_CAST")
        (adapter as? ListBindingAdapter<Any?>)?.submitList(items as List<Any?>?)
    }

    @JvmStatic fun bindAdapter(view: ListView, adapter: RecyclerView.Adapter<*>?, unused: Any?, items: List<*>?, header: View?, footer: View?, emptyLayout: Int?) = bindItems(view, adapter, unused, items, header, footer, emptyLayout)
    @JvmStatic fun bindData(view: ListView, adapter: RecyclerView.Adapter<*>?, unused: Any?, items: List<*>?, header: View?, footer: View?, emptyLayout: Int?) = bindItems(view, adapter, unused, items, header, footer, emptyLayout)
    @JvmStatic fun bindList(view: ListView, adapter: RecyclerView.Adapter<*>?, unused: Any?, items: List<*>?, header: View?, footer: View?, emptyLayout: Int?) = bindItems(view, adapter, unused, items, header, footer, emptyLayout)
    @JvmStatic fun setAdapterAndData(view: ListView, adapter: RecyclerView.Adapter<*>?, unused: Any?, items: List<*>?, header: View?, footer: View?, emptyLayout: Int?) = bindItems(view, adapter, unused, items, header, footer, emptyLayout)
    @JvmStatic fun setItems(view: ListView, adapter: RecyclerView.Adapter<*>?, unused: Any?, items: List<*>?, header: View?, footer: View?, emptyLayout: Int?) = bindItems(view, adapter, unused, items, header, footer, emptyLayout)
    @JvmStatic fun setAdapter(view: ListView, adapter: RecyclerView.Adapter<*>?, unused: Any?, items: List<*>?, header: View?, footer: View?, emptyLayout: Int?) = bindItems(view, adapter, unused, items, header, footer, emptyLayout)
    @JvmStatic fun setAdapterData(view: ListView, adapter: RecyclerView.Adapter<*>?, unused: Any?, items: List<*>?, header: View?, footer: View?, emptyLayout: Int?) = bindItems(view, adapter, unused, items, header, footer, emptyLayout)
    @JvmStatic fun adapter(view: ListView, adapter: RecyclerView.Adapter<*>?, unused: Any?, items: List<*>?, header: View?, footer: View?, emptyLayout: Int?) = bindItems(view, adapter, unused, items, header, footer, emptyLayout)

    /**
     * Row clicks, with the row's position.
     */
    @JvmStatic
    fun setOnItemClick(view: ListView, action: ViewIntAction?, unused: Any?, unused2: Any?) {
        ItemClickSupport.get(view.scrollable).clickListener = action?.let { a -> { v, position -> a.block(v, position) } }
    }

    @JvmStatic fun bindItemClick(view: ListView, action: ViewIntAction?, unused: Any?, unused2: Any?) = setOnItemClick(view, action, unused, unused2)
    @JvmStatic fun setItemClick(view: ListView, action: ViewIntAction?, unused: Any?, unused2: Any?) = setOnItemClick(view, action, unused, unused2)
    @JvmStatic fun setOnItemClickListener(view: ListView, action: ViewIntAction?, unused: Any?, unused2: Any?) = setOnItemClick(view, action, unused, unused2)
    @JvmStatic fun bindListener(view: ListView, action: ViewIntAction?, unused: Any?, unused2: Any?) = setOnItemClick(view, action, unused, unused2)
    @JvmStatic fun setItemClickAction(view: ListView, action: ViewIntAction?, unused: Any?, unused2: Any?) = setOnItemClick(view, action, unused, unused2)
    @JvmStatic fun setItemClickListeners(view: ListView, action: ViewIntAction?, unused: Any?, unused2: Any?) = setOnItemClick(view, action, unused, unused2)
    @JvmStatic fun setItemAction(view: ListView, action: ViewIntAction?, unused: Any?, unused2: Any?) = setOnItemClick(view, action, unused, unused2)
    @JvmStatic fun setOnItemSelected(view: ListView, action: ViewIntAction?, unused: Any?, unused2: Any?) = setOnItemClick(view, action, unused, unused2)
    @JvmStatic fun itemClick(view: ListView, action: ViewIntAction?, unused: Any?, unused2: Any?) = setOnItemClick(view, action, unused, unused2)

    @JvmStatic
    fun setOnItemLongClick(view: ListView, action: ViewIntBooleanAction?, unused: Any?, unused2: Any?) {
        ItemClickSupport.get(view.scrollable).longClickListener = action?.let { a -> { v, position -> a.block(v, position) } }
    }

    @JvmStatic
    fun setLayoutManager(view: ListView, factory: LayoutManagerFactory?, unused: Boolean) {
        factory?.let { view.scrollable.layoutManager = it.createLayoutManager(view.context) }
    }

    /** Puts [divider] between the rows once, however often it is bound. */
    @JvmStatic
    fun setDivider(view: ListView, divider: RecyclerView.ItemDecoration?) {
        divider ?: return
        view.scrollable.removeItemDecoration(divider)
        view.scrollable.addItemDecoration(divider)
    }

    @JvmStatic fun bindLayoutManager(view: ListView, factory: LayoutManagerFactory?, unused: Boolean) = setLayoutManager(view, factory, unused)

    @JvmStatic
    fun setNestedScrollingEnabled(view: ListView, enabled: Boolean) {
        view.scrollable.isNestedScrollingEnabled = enabled
    }

    @JvmStatic fun bindNestedScroll(view: ListView, enabled: Boolean) = setNestedScrollingEnabled(view, enabled)
    @JvmStatic fun setNestedScrolling(view: ListView, enabled: Boolean) = setNestedScrollingEnabled(view, enabled)
    @JvmStatic fun setScrollEnabled(view: ListView, enabled: Boolean) = setNestedScrollingEnabled(view, enabled)
    @JvmStatic fun setScrollable(view: ListView, enabled: Boolean) = setNestedScrollingEnabled(view, enabled)

    @JvmStatic
    fun bindListConfig(view: ListView, config: lib.pellerix.view.list.ListConfig?) {
        config?.applyTo(view)
    }

    @JvmStatic
    fun setRefreshEnabled(view: ListView, enabled: Boolean) {
        view.refreshLayout.isEnabled = enabled
    }

    /** The home's loading state is whether the list may be pulled to refresh. */
    @JvmStatic fun setLoading(view: ListView, loading: Boolean) = setRefreshEnabled(view, loading)

    /**
     * A pull to refresh runs the action.
     */
    @JvmStatic
    fun setOnRefreshListener(view: ListView, action: ScrollableAction?) {
        view.setOnSwipeRefreshListener { if (it == SwipeState.START) action?.block?.invoke(view) }
    }

    @JvmStatic fun setRefreshAction(view: ListView, action: ScrollableAction?) = setOnRefreshListener(view, action)
    @JvmStatic fun bindScrollAction(view: ListView, action: ScrollableAction?) = setOnRefreshListener(view, action)
    @JvmStatic fun setOnScroll(view: ListView, action: ScrollableAction?) = setOnRefreshListener(view, action)
    @JvmStatic fun setRefreshLoader(view: ListView, action: ScrollableAction?) = setOnRefreshListener(view, action)

    /**
     * Reaching the end of the list runs the action.
     */
    @JvmStatic
    fun setOnLoadMore(view: ListView, action: ScrollableAction?) {
        view.setOnLoadMoreListener { action?.block?.invoke(view) }
    }

    @JvmStatic fun setLoadMoreListener(view: ListView, action: ScrollableAction?) = setOnLoadMore(view, action)

    /**
     * Reaching the end of the list runs the action with the load state.
     */
    @JvmStatic
    fun setOnLoadMore(view: ListView, action: ScrollableAction2?) {
        view.setOnLoadMoreListener { state -> action?.block?.invoke(view, state) }
    }

    @JvmStatic fun setOnLoadListener(view: ListView, action: ScrollableAction2?) = setOnLoadMore(view, action)
    @JvmStatic fun setScrollAction(view: ListView, action: ScrollableAction2?) = setOnLoadMore(view, action)
    @JvmStatic fun setStateChangedListener(view: ListView, action: ScrollableAction2?) = setOnLoadMore(view, action)
    @JvmStatic fun bindStateAction(view: ListView, action: ScrollableAction2?) = setOnLoadMore(view, action)
    @JvmStatic fun setLoadMoreAction(view: ListView, action: ScrollableAction2?) = setOnLoadMore(view, action)

    @JvmStatic fun setScrollAction(view: ListView, action: ViewIntAction?, unused: Any?, unused2: Any?) = setOnItemClick(view, action, unused, unused2)
}
}
