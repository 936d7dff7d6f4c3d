/*
 * Binds each HomePageOperator into a single row layout, giving the binding the adapter and the
 * item; it keeps no state and handles no clicks itself.
 */
package com.pellerix.voice.feedback

import androidx.databinding.ViewDataBinding

import com.pellerix.voice.R
import com.pellerix.voice.model.HomePageOperator

import vector.background.adapter.SingleTypeBindingAdapter

class HomePageOperatorAdapter:SingleTypeBindingAdapter<HomePageOperator>() {
    override fun bindItem(item: HomePageOperator, binding: ViewDataBinding) {
        // binding variable 1 takes the adapter, 10 the item
        binding.setVariable(1,this)
        binding.setVariable(10,item)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_friend_operator
    }
}
