/*
 * Extends the Rong message list adapter so every directional row is aligned by who sent it: sent
 * messages go to the end, received ones to the start. After the base class binds a row, bindView
 * takes the ViewHolder stored in the view's tag. It then resolves the message's provider tag from
 * RongContext and sets gravity on the row layout, the inflated content view and the name view.
 * Rows without a provider tag, and centered ones, keep the base class layout.
 */
package com.lib.im.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import io.rong.imkit.RongContext
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.ProviderContainerView
import io.rong.imkit.widget.adapter.MessageListAdapter
import io.rong.imlib.model.Message

class ImMessageListAdapter(val mContext: Context?) : MessageListAdapter(mContext) {
    /**
     * Finds the provider tag registered for the message content's class. In the second branch, a
     * missing RongContext or null content gives null instead of a lookup. The first branch expects
     * both data and content to be present.
     */
    private fun getProviderTag(data: UIMessage?): ProviderTag? {
        return if (getNeedEvaluate(data)) {
            RongContext.getInstance().getMessageProviderTag(data!!.content.javaClass)
        } else {
            if (RongContext.getInstance() == null || data?.content == null) null
            else RongContext.getInstance().getMessageProviderTag(data.content.javaClass)
        }
    }

    override fun bindView(v: View?, position: Int, data: UIMessage?) {
        super.bindView(v, position, data)
        val holder = v?.tag as? ViewHolder
        if (holder != null) {
            // If no provider tag is found, the row keeps the layout the base class gave it.
            val tag = getProviderTag(data) ?: return
            // Centered kinds keep their centering; only directional rows are realigned.
            if (tag.centerInHorizontal) {
                return
            }
            // A null message or direction, or any direction other than SEND or RECEIVE, leaves the
            // row as bound.
            val direction = data?.messageDirection
            direction?.let {
                when (it) {
                    Message.MessageDirection.SEND -> {
                        setGravity(holder.layout, Gravity.END)
                        val contentView = holder.contentView
                        contentView.let { applyGravity(it, Gravity.END) }
                        val nameView = holder.nameView
                        nameView.gravity = Gravity.END
                    }
                    Message.MessageDirection.RECEIVE -> {
                        setGravity(holder.layout, Gravity.START)
                        val contentView = holder.contentView
                        contentView.let { applyGravity(it, Gravity.START) }
                        val nameView = holder.nameView
                        nameView.gravity = Gravity.START
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Sets gravity on the content view's currently inflated child. Nothing happens when no child
     * is inflated.
     */
    private fun applyGravity(contentView: ProviderContainerView, gravity: Int) {
        val currentInflateView: View? = contentView.currentInflateView
        if (currentInflateView != null) {
            var params: FrameLayout.LayoutParams
            // Gravity is written into the child's existing params object, so the cast expects
            // FrameLayout params.
            params = currentInflateView.layoutParams as FrameLayout.LayoutParams
            params.gravity = gravity
        }
    }
}
