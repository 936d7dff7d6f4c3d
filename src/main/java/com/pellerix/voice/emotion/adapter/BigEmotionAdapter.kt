/*
 * Binds each Emotion to the big-emotion item layout, giving the layout the item and this adapter
 * so its expressions can call back into the adapter.
 */
package com.pellerix.voice.emotion.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.pellerix.voice.R
import com.pellerix.voice.model.emotion.Emotion
import vector.background.adapter.SingleTypeBindingAdapter

class BigEmotionAdapter(owner: LifecycleOwner) : SingleTypeBindingAdapter<Emotion>(owner) {

    /**
     * getLayoutId takes no view type, so every row uses this one layout.
     */
    override fun getLayoutId(): Int = R.layout.layout_item_big_emotion
    override fun bindItem(item: Emotion, binding: ViewDataBinding) {
        // binding variable ids: 1 = adapter, 10 = item
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

}
