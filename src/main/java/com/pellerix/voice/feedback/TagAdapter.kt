/*
 * Renders Tag groups as rows. Each row gets a nested TagContentAdapter from createContentAdapter,
 * so clicks on single TagContent entries in any group reach the one listener set on this adapter.
 * getSelectionText gives each row its counter of selected entries against the maximum.
 */
package com.pellerix.voice.feedback

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.model.me.Tag
import com.pellerix.voice.model.me.TagContent
import vector.background.adapter.SingleTypeBindingAdapter

class TagAdapter : SingleTypeBindingAdapter<Tag>() {

    private var clickListener: ((TagContent) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_item_tag
    }

    override fun bind(item: Tag, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    fun createContentAdapter(): TagContentAdapter {
        return TagContentAdapter().apply {
            // forward clicks on a tag content to this adapter's listener
            setClickListener {
                // The listener is looked up when the click happens, not copied when the content
                // adapter is built, so a listener set or replaced later still reaches every
                // content adapter already created.
                this@TagAdapter.getClickListener()?.invoke(it)
            }
        }
    }

    fun getSelectionText(item: Tag): String {
        // For selectedNum 2 and maxSelectedNum 5 this yields "2/5".
        return "${item.selectedNum}/${item.maxSelectedNum}"
    }

    fun getClickListener(): ((TagContent) -> Unit)? {
        return clickListener
    }

    fun setClickListener(clickListener: ((TagContent) -> Unit)?) {
        this.clickListener = clickListener
    }

}
