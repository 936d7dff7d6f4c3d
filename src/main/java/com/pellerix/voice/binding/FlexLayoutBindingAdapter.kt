/*
 * Submits a bound list to a ListBindingAdapter and shows it in a FlexLayout through a
 * FlexItemAdapter wrapper.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import com.pellerix.voice.view.FlexLayout
import vector.list.recycler.adapter.FlexItemAdapter
import vector.background.adapter.ListBindingAdapter
import kotlin.jvm.JvmStatic

object FlexLayoutBindingAdapter {

    private const val ATTR_ADAPTER = "android:flex_adapter"
    private const val ATTR_DATA = "android:flex_data"

    @JvmStatic
    @BindingAdapter(ATTR_ADAPTER, ATTR_DATA)
    fun <T, A : ListBindingAdapter<T>> bindAdapterData(view: FlexLayout, adapter: A?, data: List<T>?) {
        // Both attributes are required. A null adapter does nothing, but a null list is still
        // passed to submitList.
        adapter ?: return
        adapter.submitList(data)
        // A new wrapper is built on every call, even when the adapter is the same one.
        view.adapter = FlexItemAdapter(adapter)
    }
}
