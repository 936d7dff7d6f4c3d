package vector.list.recycler.adapter

import android.view.ViewGroup
import vector.background.adapter.BindingViewHolder
import vector.background.adapter.ListBindingAdapter

/**
 * Hands the items of a [ListBindingAdapter] to a layout that is no RecyclerView (a flex layout):
 * one holder per item, created and bound through the wrapped adapter.
 */
class FlexItemAdapter<T>(private val adapter: ListBindingAdapter<T>) {

    val modelCount: Int get() = adapter.itemCount

    fun getItemViewType(position: Int): Int = adapter.getItemViewType(position)

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        adapter.onCreateViewHolder(parent, viewType)

    fun onBindViewHolder(holder: BindingViewHolder, position: Int) = adapter.onBindViewHolder(holder, position)

    fun onViewRecycled(holder: BindingViewHolder) = adapter.onViewRecycled(holder)
}
