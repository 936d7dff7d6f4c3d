/*
 * Registers a chat-list provider for SystemCustomMessage that shows no portrait, progress or
 * warning. newView inflates a fixed layout, and bindView and onItemClick do nothing, so an item
 * shows only what that layout holds and taps have no effect.
 */
package com.lib.im.message.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pellerix.voice.R
import com.lib.im.model.SystemCustomMessage

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

import vector.util.BitmapHelper2

@ProviderTag(messageContent = SystemCustomMessage::class, showPortrait = false, showProgress = false, showWarning = false)
class SystemCustomMessageItemProvider :
    IContainerItemProvider.MessageProvider<SystemCustomMessage>() {
    /**
     * Returns the system_msg string whatever data holds, including null.
     */
    override fun getContentSummary(data: SystemCustomMessage?): Spannable? {
        return SpannableString(BitmapHelper2.getString(R.string.system_msg))
    }

    override fun newView(context: Context?, group: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.rc_item_no_ui_show_message, null)
    }

    override fun bindView(
        v: View,
        position: Int,
        content: SystemCustomMessage?,
        message: UIMessage?
    ) {
    }

    override fun onItemClick(
        view: View?,
        position: Int,
        content: SystemCustomMessage?,
        message: UIMessage?
    ) {

    }

}
