/*
 * Shows live-room tags in one row layout; the lifecycle owner goes to the base adapter, and only
 * the item, not the adapter, reaches the binding.
 */
package com.pellerix.voice.feedback

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.pellerix.voice.R
import com.pellerix.voice.model.live.LiveRoomTag

import vector.background.adapter.SingleTypeBindingAdapter

class LiveRoomTagAdapter  (owner: LifecycleOwner):SingleTypeBindingAdapter<LiveRoomTag>(owner){

    override fun bindItem(item: LiveRoomTag, binding: ViewDataBinding) {
        // binding variable 10 takes the item
        binding.setVariable(10,item)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_interests
    }


}
