/*
 * Lists feedback categories in one row layout and forwards row taps to a callback the caller
 * assigns.
 */
package com.pellerix.voice.feedback

import androidx.databinding.ViewDataBinding

import com.pellerix.voice.R
import com.pellerix.voice.model.me.FeedbackCategory

import vector.background.adapter.SingleTypeBindingAdapter

class FeedbackCategoryAdapter:SingleTypeBindingAdapter<FeedbackCategory>() {

    var onItemClick:((item:FeedbackCategory)-> Unit) ?= null


    /**
     * Reached from the row through the adapter bound as variable 1; does nothing while onItemClick
     * is null.
     */
    fun dispatchItemClick(item: FeedbackCategory){
        onItemClick?.invoke(item)
    }


    override fun bindItem(item: FeedbackCategory, binding: ViewDataBinding) {
        // binding variable 1 takes the adapter, 10 the item
        binding.setVariable(1,this)
        binding.setVariable(10,item)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_feedback_category
    }
}
