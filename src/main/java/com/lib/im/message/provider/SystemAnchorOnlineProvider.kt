/*
 * Supplies only a text summary for SystemCustomAnchorOnlineMessage. The message gets a layout with
 * no visible content, an empty bind and no click handling, while the summary formats the
 * live_notify_invite string with the content's nickname.
 */
package com.lib.im.message.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pellerix.voice.R
import com.lib.im.model.SystemCustomAnchorOnlineMessage
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import vector.util.resString

@ProviderTag(
    messageContent = SystemCustomAnchorOnlineMessage::class,
    showPortrait = false,
    showWarning = false,
    showProgress = false
)
class SystemAnchorOnlineProvider : IContainerItemProvider.MessageProvider<SystemCustomAnchorOnlineMessage>() {

    /**
     * A null message or nickname is formatted as an empty string, so the result is never null
     * despite the nullable return type.
     */
    override fun getContentSummary(systemAnchorOnlineMessage: SystemCustomAnchorOnlineMessage?): Spannable? {
        return SpannableString(
            String.format(
                resString(R.string.live_notify_invite),
                systemAnchorOnlineMessage?.content?.nickname ?: ""
            )
        )
    }

    override fun newView(context: Context?, group: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.rc_item_no_ui_show_message, null)
    }

    /**
     * Nothing to bind, since the inflated layout shows no message data.
     */
    override fun bindView(
        v: View,
        position: Int,
        data: SystemCustomAnchorOnlineMessage?,
        message: UIMessage?
    ) {

    }

    override fun onItemClick(v: View?, position: Int, data: SystemCustomAnchorOnlineMessage?, message: UIMessage?) {

    }

}
