/*
 * Shows room background choices as LiveRoomBg rows, giving each row the item and the adapter so
 * the layout can load images through the adapter's shared corner shaper.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.pellerix.voice.R
import com.pellerix.voice.model.live.LiveRoomBg

import vector.background.adapter.SingleTypeBindingAdapter
import vector.display.ConverterFactory
import vector.network.image.CornerShaper

class RoomThemeAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<LiveRoomBg>(owner) {

    /**
     * Built once per adapter with a 4 dp radius converted by ConverterFactory.
     */
    val imageLoader: CornerShaper = CornerShaper(ConverterFactory.forMode().dp(4))

    override fun getLayoutId(): Int = R.layout.layout_item_live_room_theme

    override fun bindItem(item: LiveRoomBg, binding: ViewDataBinding) {
        binding.setVariable(10, item)
        binding.setVariable(1, this)
    }
}
