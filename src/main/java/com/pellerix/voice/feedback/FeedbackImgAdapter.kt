/*
 * Shows attached feedback images as small rounded thumbnails in one row layout, keeps the corner
 * shape, thumbnail size and crop mode on the adapter for the bound layout to read, and passes
 * thumbnail taps to an optional callback.
 */
package com.pellerix.voice.feedback

import androidx.databinding.ViewDataBinding

import com.pellerix.voice.R
import com.pellerix.voice.model.me.FeedbackImg

import vector.background.adapter.SingleTypeBindingAdapter
import vector.display.ConverterFactory
import vector.network.image.CornerShaper
import vector.network.image.ImageScaleType
import vector.util2.IntSize

class FeedbackImgAdapter:SingleTypeBindingAdapter<FeedbackImg>() {

    /**
     * Built on first access, then reused for every row.
     */
    val smallOptions by lazy {
        CornerShaper(
            ConverterFactory.forDisplay().dpToPx(4)
        )
    }
    val imageSize =
        IntSize(ConverterFactory.forDisplay().dpToPx(54), ConverterFactory.forDisplay().dpToPx(54))
    val scaleType = ImageScaleType.CENTER_CROP

    var onItemClick:((item:FeedbackImg)-> Unit) ?= null


    /**
     * Does nothing until onItemClick is assigned.
     */
    fun notifyItemClick(item: FeedbackImg){
        onItemClick?.invoke(item)
    }

    override fun bindItem(item: FeedbackImg, binding: ViewDataBinding) {
        // binding variable 1 takes the adapter, 10 the item
        binding.setVariable(1,this)
        binding.setVariable(10,item)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_feedback_img
    }

}
