/*
 * Supplies the chat UI for FriendRequestCustomMessage. Its tag turns off the progress indicator,
 * portrait and warning for these messages, and bindView and onItemClick do nothing. Its one piece
 * of real logic is getContentSummary, which builds a one-line text from the payload's user name.
 */
package com.lib.im.message.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pellerix.voice.R
import com.lib.im.model.FriendRequestCustomMessage

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

import vector.util.BitmapHelper2

@ProviderTag(
        messageContent = FriendRequestCustomMessage::class,
        showProgress = false,
        showPortrait = false,
        showWarning = false)
class FriendRequestMessageProvider : IContainerItemProvider.MessageProvider<FriendRequestCustomMessage>() {
    override fun bindView(v: View, position: Int, content: FriendRequestCustomMessage?, message: UIMessage?) {
    }

    /**
     * Returns null unless the payload's content type is exactly "add". A null data or null content
     * gives a null type, and so a null summary.
     */
    override fun getContentSummary(data: FriendRequestCustomMessage?): Spannable? {
        var spannable: Spannable? = null
        val type = data?.content?.type
        var notify = ""
        if (type == "add") {
            notify = BitmapHelper2.getString(R.string.friend_request_notify)
            // The !! cannot fail here because reaching this line needs non-null data. A missing
            // userName is formatted as an empty string.
            spannable=SpannableString(String.format(notify, data!!.content?.userName?:""))
        }
        return spannable
    }

    override fun onItemClick(view: View?, position: Int, content: FriendRequestCustomMessage?, message: UIMessage?) {

    }

    override fun newView(context: Context?, group: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.rc_item_no_ui_show_message, null)
    }

}
