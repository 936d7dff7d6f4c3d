/*
 * Shows a list of MicOperate entries in one item layout, giving each row the adapter and its entry
 * so the binding expressions can reach both.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.pellerix.voice.R
import com.pellerix.voice.model.live.MicOperate

import vector.background.adapter.SingleTypeBindingAdapter

class MicOperateAdapter(owner: LifecycleOwner): SingleTypeBindingAdapter<MicOperate>(owner) {

    override fun getLayoutId(): Int = R.layout.layout_item_mic_operate

    override fun bindItem(item: MicOperate, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }
}
