/*
 * Binds search history entries, each a plain string, and forwards row clicks to an optional
 * handler.
 */
package com.pellerix.voice.ui.search.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.pellerix.voice.R

import vector.background.adapter.SingleTypeBindingAdapter

class SearchHistoryItem(owner: LifecycleOwner) : SingleTypeBindingAdapter<String>(owner) {


    override fun bindItem(item: String, binding: ViewDataBinding) {
        binding.setVariable(10, item)
        binding.setVariable(1, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_search_history
    }

    /**
     * The handler receives the clicked text as its receiver. While it is null, invokeClick does
     * nothing.
     */
    var onItemClick: (String.() -> Unit)? = null

    fun invokeClick(item: String) {
        onItemClick?.invoke(item)
    }
}
