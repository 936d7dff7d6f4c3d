/*
 * Lists room members as selectable recipients, binding the member, this adapter, a last-row flag
 * and the row position. Avatars use a circle shaper and center-crop scaling. isFirstSelected and
 * isMiddleSelected let the layout tell a selected first row apart from a selected inner row.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pellerix.voice.R
import com.pellerix.voice.model.live.LiveRoomMember
import vector.background.adapter.SingleTypeBindingAdapter
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType

class LiveGiftNumberAdapter(owner: LifecycleOwner? = null) : SingleTypeBindingAdapter<LiveRoomMember>(owner) {


    private val scaleType: ImageScaleType = ImageScaleType.CENTER_CROP
    private val size: CircleShaper = CircleShaper()

    override fun getLayoutId(): Int = R.layout.layout_item_live_room_gift_number
    override fun bindData(item: LiveRoomMember, binding: ViewDataBinding) {
        // binding variable ids: 1 = adapter, 10 = item, 11 = last item flag, 21 = position
        binding.setVariable(1, this)
        binding.setVariable(10, item)
        // With 4 members only position 3 gets true, and with one member position 0 is both first
        // and last.
        binding.setVariable(11, this.currentPosition == getItemCount() - 1)
        binding.setVariable(21, currentPosition)
    }

    fun isMiddleSelected(item: LiveRoomMember, pos: Int): Boolean {
        // A selected member at position 0 or at the last position returns false, so with 2 items
        // no row counts as middle.
        return item.isSelected && pos != 0 && pos != getItemCount() - 1
    }

    fun isFirstSelected(item: LiveRoomMember, pos: Int): Boolean {
        return item.isSelected && pos == 0
    }

    fun getScaleType(): ImageScaleType = scaleType
    fun getSize5(): CircleShaper = size
}
