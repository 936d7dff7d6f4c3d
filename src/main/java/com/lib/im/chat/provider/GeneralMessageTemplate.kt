package com.lib.im.chat.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pellerix.voice.R
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * Text messages: a bubble coloured by direction, with the text as the summary.
 */
@ProviderTag(messageContent = TextMessage::class, showReadState = true)
class GeneralMessageTemplate : IContainerItemProvider.MessageProvider<TextMessage>() {
    override fun newView(context: Context?, group: ViewGroup?): View =
        LayoutInflater.from(context).inflate(R.layout.rc_item_text_message, null)

    override fun bindView(v: View, position: Int, content: TextMessage?, message: UIMessage?) {
        val text = v.findViewById<TextView>(R.id.rc_text)
        text.text = content?.content ?: ""
        text.setBackgroundResource(
            if (message?.messageDirection == Message.MessageDirection.SEND) R.drawable.rc_bubble_sent else R.drawable.rc_bubble_received
        )
    }

    override fun getContentSummary(data: TextMessage?): Spannable? = data?.let { SpannableString(it.content) }

    override fun onItemClick(view: View?, position: Int, content: TextMessage?, message: UIMessage?) {
    }
}
