/*
 * Binds each Emotion to the emoji item layout, giving the layout the item and this adapter so its
 * expressions can reach adapter methods.
 */
package com.pellerix.voice.emotion.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pellerix.voice.R
import com.pellerix.voice.model.emotion.Emotion
import vector.background.adapter.SingleTypeBindingAdapter

class EmojiAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<Emotion>(owner) {

    /**
     * Every row gets this same layout because no view type is passed in.
     */
    override fun getLayoutId(): Int = R.layout.layout_item_emoji
    override fun bindItem(item: Emotion, binding: ViewDataBinding) {
        // binding variable ids: 1 = adapter, 10 = item
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

}
