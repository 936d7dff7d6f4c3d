/*
 * Binds a list of TagContent items to the profile-edit tag row layout and passes row clicks to one
 * optional listener. The layout receives the adapter itself as well as the item, so its click
 * handler can call notifyClick.
 */
package com.pellerix.voice.feedback

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.model.me.TagContent
import vector.background.adapter.SingleTypeBindingAdapter

class ProfileEditTagAdapter : SingleTypeBindingAdapter<TagContent>() {

    private var clickListener: ((TagContent) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_item_profile_edit_tag
    }

    override fun bind(item: TagContent, binding: ViewDataBinding) {
        // Ids 1 and 10 must match variables declared in the row layout, because setVariable leaves
        // the binding unchanged for an unknown id.
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    fun notifyClick(item: TagContent) {
        // A click is ignored while no listener is set.
        clickListener?.invoke(item)
    }

    fun getClickListener(): ((TagContent) -> Unit)? {
        return clickListener
    }

    fun setClickListener(clickListener: ((TagContent) -> Unit)?) {
        this.clickListener = clickListener
    }

}
