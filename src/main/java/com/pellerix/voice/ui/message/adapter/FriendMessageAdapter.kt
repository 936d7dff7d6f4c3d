/*
 * Binds Friend items to the friend message row layout. The layout reads shared avatar settings
 * through the adapter passed as a binding variable: a 46dp square size in pixels, center crop and
 * a circle shaper. This adapter has no click listener of its own.
 */
package com.pellerix.voice.ui.message.adapter

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.model.message.Friend
import vector.background.adapter.SingleTypeBindingAdapter
import vector.display.ConverterFactory
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType
import vector.util2.IntSize

class FriendMessageAdapter : SingleTypeBindingAdapter<Friend>() {

    /**
     * Created on the first getImageOptions call, then reused by every row.
     */
    private val circleShaper by lazy { CircleShaper() }
    /**
     * Converted to pixels once, when the adapter is constructed.
     */
    private val imageSize = IntSize(ConverterFactory.getInstance().dp2px(46), ConverterFactory.getInstance().dp2px(46))
    private val scaleType = ImageScaleType.CENTER_CROP

    override fun getLayoutId(): Int {
        return R.layout.layout_item_message_friend
    }

    override fun bind(item: Friend, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    fun getImageSize(): IntSize {
        return imageSize
    }

    fun getScaleType(): ImageScaleType {
        return scaleType
    }

    fun getImageOptions(): CircleShaper {
        return circleShaper
    }

}
