/*
 * Renders UnknownMessage items as a centred row that always shows the same unsupported-message
 * string. newView inflates the row and stores a ViewHolder in its tag. bindView reads that tag
 * back, so it only works on views made by newView. The Context-based summary returns that same
 * string, while the other summary overload returns null.
 */
package com.lib.im.message.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.pellerix.voice.R

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UnknownMessage

@ProviderTag(
    messageContent = UnknownMessage::class,
    showPortrait = false,
    centerInHorizontal = true,
    showWarning = false,
    showSummaryWithName = false)
class UnknownMessageProvider : IContainerItemProvider.MessageProvider<MessageContent>() {

    override fun bindView(v: View, position: Int, content: MessageContent?, message: UIMessage?) {
        // This cast throws if v did not come from newView, since only newView sets the tag to a
        // ViewHolder.
        val viewHolder = v.tag as ViewHolder
        // The text is the same for every message; content and message are ignored.
        viewHolder.textView?.setText(R.string.un_support_message)
    }

    override fun getContentSummary(data: MessageContent?): Spannable? {
        return null
    }

    override fun getContentSummary(context: Context, data: MessageContent?): Spannable {
        return SpannableString(context.resources
            .getString(R.string.un_support_message))
    }

    override fun onItemClick(view: View?, position: Int, content: MessageContent?, message: UIMessage?) {

    }

    override fun onItemLongClick(view: View?,
                                 position: Int,
                                 content: MessageContent?,
                                 message: UIMessage?) {
    }

    override fun newView(context: Context?, group: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.rc_item_unknow_message, null)
        val holder = ViewHolder()
        holder.textView = view.findViewById<View>(R.id.rc_unknow_message_tv) as TextView

        if (null != holder.textView) {
            // LinkMovementMethod lets clickable spans in the string respond to taps.
            holder.textView!!.setMovementMethod(LinkMovementMethod.getInstance())
        }
        // Keeping the holder in the tag lets bindView reach the TextView without another lookup
        // when the view is reused.
        view.tag = holder
        return view
    }

    /**
     * Holds the TextView found once in newView.
     */
    private class ViewHolder {
        var textView: TextView? = null
    }

}
