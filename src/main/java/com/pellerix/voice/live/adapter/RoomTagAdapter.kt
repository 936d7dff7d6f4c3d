/*
 * Lists room tags in one layout and forwards a tag tap to an optional callback with its position;
 * the binding also gets currentPosition as read when the row is bound.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.pellerix.voice.R
import com.pellerix.voice.model.live.LiveRoomTag

import vector.background.adapter.SingleTypeBindingAdapter

class RoomTagAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<LiveRoomTag>(owner) {

    var callback: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.layout_item_live_room_tag

    override fun bindItem(item: LiveRoomTag, binding: ViewDataBinding) {
        binding.setVariable(10, item)
        binding.setVariable(1, this)
        binding.setVariable(21, currentPosition)
    }

    fun onTagClick(pos: Int) {
        // Does nothing while callback is null.
        callback?.invoke(pos)
    }
}
