package com.lib.im.chat.provider

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lib.im.model.SystemCustomSilentMessage
import com.pellerix.voice.R
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

/**
 * Silent system commands are handled in code and show nothing in a chat: no row, no summary.
 */
@ProviderTag(
    messageContent = SystemCustomSilentMessage::class,
    showPortrait = false,
    showWarning = false,
    showProgress = false
)
class CustomMessageTemplate : IContainerItemProvider.MessageProvider<SystemCustomSilentMessage>() {
    override fun newView(context: Context?, group: ViewGroup?): View =
        LayoutInflater.from(context).inflate(R.layout.rc_item_no_ui_show_message, null)

    override fun bindView(v: View, position: Int, content: SystemCustomSilentMessage?, message: UIMessage?) {
    }

    override fun getContentSummary(data: SystemCustomSilentMessage?): Spannable? = null

    override fun onItemClick(view: View?, position: Int, content: SystemCustomSilentMessage?, message: UIMessage?) {
    }
}
