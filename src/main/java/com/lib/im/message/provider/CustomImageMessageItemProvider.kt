/*
 * Renders image messages in the chat list and treats burn-after-reading images separately. newView
 * inflates the item layout and stores a ViewHolder in the view's tag. bindView reads that holder
 * back and either shows the thumbnail with an upload percentage or passes the message to
 * bindFireView. For a received burn image, bindFireView registers a DestructListener with
 * DestructManager. That listener updates the countdown text only while the holder is still bound
 * to the same message uId. Tapping an item opens a picture pager through an intent.
 */
package com.lib.im.message.provider

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.pellerix.voice.R

import io.rong.imkit.destruct.DestructManager
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.resend.ResendManager
import io.rong.imkit.utilities.RongUtils
import io.rong.imkit.widget.AsyncImageView
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage

import java.lang.ref.WeakReference


/**
 * Implementation of the Message Item Provider by overriding
 * [newView] and [bindView] to bind the message content to
 * the item view layout, replacing the default layout.
 */
@ProviderTag(messageContent = ImageMessage::class, showReadState = true, showProgress = false)
class CustomImageMessageItemProvider : IContainerItemProvider.MessageProvider<ImageMessage>() {
    /**
     * Holds the child views found once in newView, so a rebind needs no findViewById; every field
     * is set before the holder is stored in the view's tag.
     */
    private class ViewHolder {
        lateinit var progressText: TextView
        lateinit var image: AsyncImageView
        lateinit var destructClick: FrameLayout
        lateinit var sendFire: FrameLayout
        lateinit var receiverFire: FrameLayout
        lateinit var receiverFireIcon: ImageView
        lateinit var receiverFireText: TextView
        lateinit var destructClickHint: TextView
    }

    override fun newView(context: Context, group: ViewGroup): View {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.rc_item_image_message, null)
        val holder =
            ViewHolder().apply {
                progressText = view.findViewById(R.id.rc_msg)
                image = view.findViewById(R.id.rc_img)
                destructClick = view.findViewById(R.id.rc_destruct_click)
                sendFire = view.findViewById(R.id.fl_send_fire)
                receiverFire = view.findViewById(R.id.fl_receiver_fire)
                receiverFireIcon = view.findViewById(R.id.iv_receiver_fire)
                receiverFireText = view.findViewById(R.id.tv_receiver_fire)
                destructClickHint = view.findViewById(R.id.rc_destruct_click_hint)
            }
        // bindView and bindFireView cast v.tag to ViewHolder, so any view passed to them must have
        // been created here.
        view.tag = holder
        return view
    }

    override fun bindView(v: View, position: Int, content: ImageMessage?, message: UIMessage?) {
        // With null content the view is left as an earlier bind set it.
        if (content == null) {
            return
        }
        val holder = v.tag as ViewHolder

        // Storing the uId on receiverFire lets DestructListener confirm that a recycled view still
        // shows its message before changing it; a null message leaves the tag null.
        holder.receiverFire.tag = message?.uId
        if (content.isDestruct) {
            bindFireView(v, position, content, message)
        } else {
            // Resets the burn widgets, since a recycled view may last have shown a burn message.
            holder.sendFire.visibility = View.GONE
            holder.receiverFire.visibility = View.GONE
            holder.destructClick.visibility = View.GONE
            holder.image.visibility = android.view.View.VISIBLE
            holder.image.setResource(content.thumUri)
            // A null message gives progress 0 and a null status, which hides the percentage.
            val progress: Int = message?.getProgress() ?: 0
            val status: Message.SentStatus? = message?.getSentStatus()
            // SENDING at 40 shows "40%", and SENDING at 100 hides it. A FAILED message also shows
            // its last percentage when ResendManager will resend it. The !! holds because status
            // is non-null only when message is non-null.
            if ((
                status === Message.SentStatus.SENDING
                    && progress < 100
                ) ||
                (
                    status === Message.SentStatus.FAILED
                        && ResendManager.getInstance().needResend(message!!.messageId)
                    )
            ) {
                holder.progressText.text = progress.toString() + "%"
                holder.progressText.visibility = View.VISIBLE
            } else {
                holder.progressText.visibility = View.GONE
            }
        }
    }

    private fun bindFireView(
        v: View,
        position: Int,
        content: ImageMessage?,
        message: UIMessage?
    ) {
        // Direction, uId and read time all come from the UI message and its wrapped Message, so
        // both are required.
        if (message == null || message.message == null) {
            return
        }
        val holder = v.tag as ViewHolder
        holder.image.visibility = View.GONE
        holder.destructClick.visibility = View.VISIBLE
        if (message.messageDirection == Message.MessageDirection.SEND) {
            holder.sendFire.visibility = View.VISIBLE
            holder.receiverFire.visibility = View.GONE
            val drawable =
                ResourcesCompat.getDrawable(
                    v.context.resources,
                    R.drawable.rc_fire_sender_album,
                    null
                )
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is
            // sized to 31 by 26 dp converted to pixels.
            if (drawable != null) {
                drawable.setBounds(
                    0,
                    0,
                    RongUtils.dip2px(31F),
                    RongUtils.dip2px(26F)
                )
            }
            holder.destructClickHint.setCompoundDrawables(null, drawable, null, null)
            holder.destructClickHint.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.sendFire.visibility = View.GONE
            holder.receiverFire.visibility = View.VISIBLE
            val drawable =
                ResourcesCompat.getDrawable(
                    v.context.resources,
                    R.drawable.rc_fire_receiver_album,
                    null
                )
            if (drawable != null) {
                drawable.setBounds(
                    0,
                    0,
                    RongUtils.dip2px(31F),
                    RongUtils.dip2px(26F)
                )
            }

            holder.destructClickHint.setCompoundDrawables(null, drawable, null, null)
            holder.destructClickHint.setTextColor(Color.parseColor("#F4B50B"))
            // Registers a listener under the message uId with TAG each time a received burn
            // message is bound; the listener keeps the holder only weakly, so a discarded view is
            // not held alive.
            DestructManager.getInstance().addListener(
                message.uId,
                DestructListener(holder, message),
                TAG
            )
            val msg = message.message
            // When readTime is positive, the remaining time is shown and the countdown is started;
            // otherwise only the fire icon is shown.
            if (msg.readTime > 0) {
                holder.receiverFireText.visibility = View.VISIBLE
                holder.receiverFireIcon.visibility = View.GONE
                // Uses the value last cached by DestructListener.onTick, and asks DestructManager
                // when nothing is cached or onStop cleared it.
                val time =
                    if (message.unDestructTime.isNullOrEmpty()) {
                        DestructManager.getInstance().getUnFinishTime(message.uId)
                    } else {
                        message.unDestructTime
                    }
                holder.receiverFireText.text = time
                DestructManager.getInstance().startDestruct(message.message)
            } else {
                holder.receiverFireText.visibility = View.GONE
                holder.receiverFireIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Callback for one message's countdown that writes the remaining time into the holder and
     * caches it on the UIMessage.
     */
    private class DestructListener(pHolder: ViewHolder?, pUIMessage: UIMessage) : RongIMClient.DestructCountDownTimerListener {
        private val holderRef = WeakReference(pHolder)
        private val message = pUIMessage
        override fun onTick(millisUntilFinished: Long, messageId: String) {
            if (messageId == message.uId) {
                val holder = holderRef.get()
                // The tag check skips the update when the view has since been rebound to a
                // different uId.
                if (holder != null && messageId == holder.receiverFire.tag) {
                    holder.receiverFireText.visibility = View.VISIBLE
                    holder.receiverFireIcon.visibility = View.GONE
                    // The raw millisecond count is clamped to at least 1, so a tick with 0 left
                    // displays "1"; caching it lets a rebind show it at once.
                    val time =
                        millisUntilFinished.coerceAtLeast(1L).toString()
                    holder.receiverFireText.text = time
                    message.unDestructTime = time
                }
            }
        }

        override fun onStop(messageId: String) {
            if (messageId == message.uId) {
                val holder = holderRef.get()
                if (holder != null && messageId == holder.receiverFire.tag) {
                    holder.receiverFireText.visibility = View.GONE
                    holder.receiverFireIcon.visibility = View.VISIBLE
                    // Clearing the cache makes the next bind ask DestructManager for the time
                    // again.
                    message.unDestructTime = null
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int, content: ImageMessage?, message: UIMessage) {
        if (content == null) {
            return
        }
        // Implicit intent limited to this app's package, carrying the wrapped Message under the
        // "message" key.
        val intent = Intent("io.rong.imkit.intent.action.picturepagerview")
        intent.setPackage(view.context.packageName)
        intent.putExtra("message", message.message)
        view.context.startActivity(intent)
    }

    override fun getContentSummary(context: Context, data: ImageMessage?): Spannable {
        // Null data or a non-destruct image gives the image summary; only destruct images get the
        // burn text.
        return if (data != null && data.isDestruct) {
            SpannableString(context.getString(R.string.rc_message_content_burn))
        } else {
            SpannableString(context.getString(R.string.rc_message_content_image))
        }
    }

    /**
     * This context-free overload gives no summary; the overload above supplies the text.
     */
    override fun getContentSummary(data: ImageMessage?): Spannable? {
        return null
    }

    companion object {
        /**
         * Key passed with each listener registration in DestructManager.
         */
        private const val TAG = "CustomImageMessageItemProvider"
    }
}
