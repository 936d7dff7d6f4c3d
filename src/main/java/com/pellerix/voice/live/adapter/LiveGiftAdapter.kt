/*
 * Binds gifts to the gift layout, and getPriceText chooses the label each gift shows.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pellerix.voice.R
import com.pellerix.voice.model.live.Gift
import vector.background.adapter.SingleTypeBindingAdapter
import vector.network.image.ImageScaleType

class LiveGiftAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<Gift>(owner) {

    private val scaleType = ImageScaleType.CENTER_CROP

    private val prefix : String by lazy { "x " }

    override fun getLayoutId(): Int = R.layout.layout_item_live_room_gift


    fun getScaleType(): ImageScaleType = scaleType

    fun getPriceText(item : Gift) : String{
        // Types 0 and 1 show the price string. Every other type shows the prefix before the count,
        // so a giftCount of 3 gives "x 3".
        if(item.type == 1 || item.type == 0){
            return item.price
        }else{
            return prefix +  item.giftCount

        }
    }

    override fun bindData(item: Gift, binding: ViewDataBinding) {
        // binding variable ids: 1 = adapter, 10 = item
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

}
