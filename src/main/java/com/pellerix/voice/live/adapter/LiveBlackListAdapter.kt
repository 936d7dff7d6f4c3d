/*
 * Lists blocked LiveRoomMember entries in the black-list layout, giving the layout the member and
 * this adapter. Through the adapter the layout reads center-crop scaling and a circle shaper for
 * avatars. It sends taps to dispatchClick, which calls whatever listener setClickListener stored
 * last.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pellerix.voice.R
import com.pellerix.voice.model.live.LiveRoomMember
import vector.background.adapter.SingleTypeBindingAdapter
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType

class LiveBlackListAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<LiveRoomMember>(owner) {

    /**
     * This holds a CircleShaper, not a dimension, and the layout receives it through getSize3().
     */
    private val size = CircleShaper()
    private val scaleType = ImageScaleType.CENTER_CROP

    /**
     * This stays null until setClickListener is called, and it can be set back to null.
     */
    private var clickListener: ((LiveRoomMember) -> Unit)? = null

    fun dispatchClick(item: LiveRoomMember) {
        // Taps are ignored while no listener is stored.
        clickListener?.invoke(item)
    }

    override fun getLayoutId(): Int = R.layout.layout_item_live_room_black_list

    override fun bindData(item: LiveRoomMember, binding: ViewDataBinding) {
        // binding variable ids: 1 = adapter, 10 = item
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    fun getScaleType(): ImageScaleType = scaleType

    fun getSize3(): CircleShaper = size

    fun setClickListener(onItemClickListener: ((LiveRoomMember) -> Unit)?) {
        clickListener = onItemClickListener
    }

    fun getClickListener(): ((LiveRoomMember) -> Unit)? = clickListener

}
