/*
 * Lists the user's feedback entries in one row layout and maps each entry's numeric status to a
 * display label.
 */
package com.pellerix.voice.feedback

import androidx.databinding.ViewDataBinding

import com.pellerix.voice.R
import com.pellerix.voice.model.me.MyFeedback

import vector.background.adapter.SingleTypeBindingAdapter
import vector.util.BitmapHelper2

class MyFeedbackAdapter:SingleTypeBindingAdapter<MyFeedback>() {

    override fun bindItem(item: MyFeedback, binding: ViewDataBinding) {
        // binding variable 1 takes the adapter, 10 the item
        binding.setVariable(1,this)
        binding.setVariable(10,item)
    }

    fun getStatusText(item: MyFeedback):String{
        // Status 1 gives the waiting label and 4 the solved label; any other value, such as 0 or
        // 2, gives the communication label.
        return when (item.status) {
            1 -> BitmapHelper2.getString(R.string.wait_for_reply)
            4 -> BitmapHelper2.getString(R.string.solved)
            else -> BitmapHelper2.getString(R.string.communication)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_item_my_feedback
    }
}
