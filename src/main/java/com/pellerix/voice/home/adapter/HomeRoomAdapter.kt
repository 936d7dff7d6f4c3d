/*
 * Lists home rooms using two kinds of row. View type 0 shows a HomeRoomInfo with a 77x77 dp
 * center-cropped image and a 4 dp corner shaper, and any other type shows the no-more-data row.
 * getItemViewType takes the type from each item's itemType, and bindItem binds variables only for
 * room rows.
 */
package com.pellerix.voice.home.adapter

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.model.home.HomeRoomNoMoreData
import com.pellerix.voice.model.home.IHomeRoom
import vector.background.adapter.ListBindingAdapter
import vector.display.ConverterFactory
import vector.network.image.CornerShaper
import vector.network.image.ImageScaleType
import vector.util2.IntSize

class HomeRoomAdapter : ListBindingAdapter<IHomeRoom>() {

    /**
     * The shaper is built on the first call to getImageLoader, so the dp conversion waits until an
     * image is actually needed.
     */
    private val lazyImageLoader: CornerShaper by lazy { CornerShaper(ConverterFactory.forContext().dpToPx(4)) }

    private val size = IntSize(ConverterFactory.forContext().dpToPx(77), ConverterFactory.forContext().dpToPx(77))
    private val scaleType = ImageScaleType.CENTER_CROP

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == 0) R.layout.layout_item_home_room else R.layout.layout_item_no_more_data
    }

    override fun getItemViewType(position: Int): Int {
        val room = getItem(position)
        // If no item is found, the position falls back to type 0, the room layout.
        return room?.itemType ?: 0
    }


    override fun bindItem(itemType: Int, item: IHomeRoom, binding: ViewDataBinding) {
        if (itemType == 0) {
            // A type-0 row whose item is not a HomeRoomInfo gets no variables bound.
            if (item is HomeRoomInfo) {
                // binding variable ids: 10 = item, 1 = adapter
                binding.setVariable(10, item)
                binding.setVariable(1, this)
            }
        } else {
            // The no-more-data row binds nothing.
            if (item is HomeRoomNoMoreData){

            }
        }
    }

    fun getImageLoader(): CornerShaper = lazyImageLoader

    fun getScaleType(): ImageScaleType = scaleType
    fun getSize2(): IntSize = size

}
