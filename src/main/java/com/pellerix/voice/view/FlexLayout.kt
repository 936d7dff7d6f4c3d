/*
 * Lays out one view per adapter model inside a FlexboxLayout, with no recycling or scrolling.
 * Assigning a new non-null adapter clears the layout and builds every item at once: it creates a
 * holder for the item's view type, binds it and adds its root view. The holders are kept so they
 * can be released on detach.
 */
package com.pellerix.voice.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayout
import vector.list.recycler.adapter.FlexItemAdapter
import vector.background.adapter.BindingViewHolder

class FlexLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : FlexboxLayout(context, attributeSet) {

    var adapter: FlexItemAdapter<*>? = null
        set(value) {
            // Null or the same instance leaves the current views as they are.
            if(value != null && field != value) {
                field = value
                rebuildViews()
            }
        }
    private val items = arrayListOf<BindingViewHolder>()

    private fun rebuildViews() {
        removeAllViews()
        items.clear()
        val adapter = adapter ?: return
        for (index in 0 until adapter.modelCount) {
            val holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(index))
            items.add(holder)
            adapter.onBindViewHolder(holder, index)
            addView(holder.binding?.root)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter?.also {
            // Every holder created for the current adapter is passed to `onViewRecycled` when the view detaches.
            for (i in items) {
                it.onViewRecycled(i)
            }
        }
    }
}
