/*
 * Renders a CustomBlackMessage as a centered line of text whose trailing part is a tappable link.
 * newView inflates the row and stores a BlackMessageViewHolder in the view's tag, and bindView
 * casts that tag back and rebuilds the styled text on each bind. Tapping the link posts the
 * "delete_friend_success" event through appContext.
 */
package com.lib.im.message.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pellerix.voice.R
import vector.appContext
import com.lib.im.model.CustomBlackMessage
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.MessageContent
import lib.basic.bus.postEvent
import vector.util.resColor
import vector.util.resString

/**
 * Binds this provider to CustomBlackMessage and asks the kit to hide the name in the summary, the
 * portrait and the warning, and to center the item.
 */
@ProviderTag(
    messageContent = CustomBlackMessage::class,
    showSummaryWithName = false,
    showPortrait = false,
    showWarning = false,
    centerInHorizontal = true
)
class BlackMessageProvider : IContainerItemProvider.MessageProvider<MessageContent>() {
    private class BlackMessageViewHolder {
        var textView: TextView? = null
    }

    /**
     * updateDrawState sets only the color and does not call the base implementation, so the
     * default link color and underline are not applied. A tap only posts an event and opens
     * nothing.
     */
    private class FriendAddSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            appContext.postEvent("delete_friend_success")
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = R.color.color_ffc600.resColor()
        }
    }

    override fun bindView(
        v: View,
        position: Int,
        data: MessageContent?,
        message: UIMessage?
    ) {
        val holder = v.tag as BlackMessageViewHolder
        var str = resString(R.string.add_friends)
        var text = String.format(resString(R.string.not_friends_tips), str)
        val spannableString = SpannableString(text)

        // Make the "add friends" part up to the end of the text clickable
        val spLen: Int = str.length
        // The span starts at the first occurrence of str and always runs to the end of text. For
        // example, with text "Not friends yet, Add friend" (27 chars) and str "Add friend", it
        // covers 17 to 27. The length check skips an empty str.
        if (spLen > 0 && text.length >= spLen) {
            val clickSpan: ClickableSpan = FriendAddSpan()
            spannableString.setSpan(
                clickSpan,
                text.indexOf(str),
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.textView?.text = spannableString
    }

    override fun newView(context: Context?, group: ViewGroup?): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.rc_item_black_add_friend_message, null)
        val holder = BlackMessageViewHolder()
        holder.textView = view.findViewById<View>(R.id.rc_black_message_tv) as TextView
        holder.textView?.let {
            // Without LinkMovementMethod the TextView would not pass taps on to FriendAddSpan.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        view.tag = holder
        return view
    }

    /**
     * No summary text is produced for this message type.
     */
    override fun getContentSummary(modifyNameMessage: MessageContent?): Spannable? {
        return null
    }

    override fun onItemClick(
        v: View?,
        position: Int,
        data: MessageContent?,
        message: UIMessage?
    ) {
    }

    override fun onItemLongClick(
        v: View?,
        position: Int,
        data: MessageContent?,
        message: UIMessage?
    ) {
    }
}
