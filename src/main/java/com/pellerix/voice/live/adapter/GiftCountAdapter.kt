/*
 * Lists GiftCount options and binds each row with this adapter, the item, a last-row flag and its
 * position. The layout then uses isFirstSelected, isMiddleSelected and getArrowIcon to style a
 * selected first row, a selected middle row, or the last row.
 */
package com.pellerix.voice.live.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.IntSelector
import com.pellerix.voice.R
import com.pellerix.voice.model.live.GiftCount
import vector.background.adapter.SingleTypeBindingAdapter

class GiftCountAdapter(
    owner: LifecycleOwner? = null
) : SingleTypeBindingAdapter<GiftCount>(owner) {

    private val itemDecoration: IntSelector = IntSelector()

    override fun getLayoutId(): Int = R.layout.layout_item_live_room_gift_count


    override fun bindData(item: GiftCount, binding: ViewDataBinding) {
        // binding variable ids: 1 = adapter, 10 = item, 11 = last item flag, 21 = position
        binding.setVariable(1, this)
        binding.setVariable(10, item)
        // With 5 items, only position 4 gets true.
        binding.setVariable(11, this.currentPosition == getItemCount() - 1)
        binding.setVariable(21, currentPosition)
    }

    fun isMiddleSelected(item: GiftCount, pos: Int): Boolean {
        // With 3 items, only a selected row at position 1 returns true, and a selected row at
        // either end returns false.
        return item.selected && pos != 0 && pos != getItemCount() - 1
    }

    fun isFirstSelected(item: GiftCount, pos: Int): Boolean {
        return item.selected && pos == 0
    }

    fun getArrowIcon(last : Boolean) : Int?{
        // Only the last row gets the down-arrow drawable, and every other row gets null.
        return if(last){
            R.drawable.live_room_ic_arrow_down
        }else{
            null
        }
    }

    fun getItemDecoration(): IntSelector = itemDecoration

}
