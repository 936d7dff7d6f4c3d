/*
 * Lists room members in the numbers layout, binding the member, this adapter and the row position.
 * The adapter gives the layout center-crop scaling and a circle shaper for its images.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pellerix.voice.R
import com.pellerix.voice.model.live.LiveRoomMember
import vector.background.adapter.SingleTypeBindingAdapter
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType

class LiveNumbersAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<LiveRoomMember>(owner){

    private val scaleType: ImageScaleType = ImageScaleType.CENTER_CROP
    private val size: CircleShaper = CircleShaper()

    override fun getLayoutId(): Int  = R.layout.layout_item_live_room_numbers

    override fun bindData(item: LiveRoomMember, binding: ViewDataBinding) {
        // binding variable ids: 1 = adapter, 10 = item, 21 = position
        binding.setVariable(1, this)
        binding.setVariable(10, item)
        binding.setVariable(21, getCurrentPosition())
    }
    fun getScaleType(): ImageScaleType = scaleType
    /**
     * Returns the one CircleShaper created with the adapter, which every row shares.
     */
    fun getPlaceholderOptions(): CircleShaper = size

}
