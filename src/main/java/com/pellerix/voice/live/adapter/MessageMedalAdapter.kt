/*
 * Binds each PsmMessageMedal in a single-type list to the medal item layout, and passes both the
 * item and the adapter itself to that layout's data binding.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.pellerix.voice.R
import com.pellerix.voice.model.live.PsmMessageMedal

import vector.background.adapter.SingleTypeBindingAdapter

class MessageMedalAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<PsmMessageMedal>(owner) {

    override fun getLayoutId(): Int = R.layout.layout_item_message_medal

    override fun bindItem(item: PsmMessageMedal, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }
}
