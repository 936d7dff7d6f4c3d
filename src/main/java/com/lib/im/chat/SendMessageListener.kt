/*
 * Intercepts outgoing IM messages and reports an analytics event for each one that has a target
 * id. Image, GIF, text and custom emotion messages go to IMMessageManager with a text label, and
 * `onSend` then returns null instead of the message. Every other content type is returned
 * unchanged.
 */
package com.lib.im.chat

import com.pellerix.voice.R
import com.lib.im.IMMessageManager
import com.lib.im.model.CustomEmotionMessage
import io.rong.imkit.RongIM
import io.rong.imlib.model.Message
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import app.analytics.AnalyticsEvent
import vector.util.resString

class SendMessageListener : RongIM.OnSendMessageListener {

    private fun reportSendEvent(id: String?) {
        // Builds the `btn_im_send` event with `times` set to 1 and `touid` set to the target id.
        if (id == null) return
        AnalyticsEvent("btn_im_send").putParams(
            mapOf(
                "times" to "1", "touid" to id
            )
        )
    }

    override fun onSend(message: Message?): Message? {
        reportSendEvent(message?.targetId)
        val m = message?.content
        // Image, GIF and custom emotion messages all use the `img_msg` string as their label,
        // while text messages pass their own content.
        when {
            m is ImageMessage -> {
                IMMessageManager.sendImageMessage2(message, resString(R.string.img_msg))
                return null
            }

            m is GIFMessage -> {
                IMMessageManager.sendImageMessage2(message, resString(R.string.img_msg))
                return null
            }

            m is TextMessage -> {
                IMMessageManager.sendMessage2(message, m.content)
                return null
            }

            m is CustomEmotionMessage -> {
                IMMessageManager.sendMessage2(message, resString(R.string.img_msg))
                return null
            }

            else -> {
                // Unhandled content types and null messages are returned as they came in.
                return message
            }
        }
    }

    override fun onSent(message: Message?, error: RongIM.SentMessageErrorCode?): Boolean {
        // Returns false for every sent message, whatever the error code.
        return false
    }

}
