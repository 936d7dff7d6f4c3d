/*
 * Backs the live-room chat list, turning each PsmMessageDetail into one of seven view types that
 * choose a layout, then binding the adapter itself and the item into it. The layouts call back
 * into the public helpers and fields here to size images, build styled message text and pick the
 * emotion and announcement cases. Taps from spans or views go through the dispatch methods to
 * whichever listener the host has set, and do nothing while that listener is null. Medal adapters
 * are cached per sender uid in a map that lives as long as this adapter.
 */
package com.pellerix.voice.live.adapter

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ObservableBoolean
import app.emoji.EmojiText
import app.emoji.EmotionTable
import com.pellerix.voice.R
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.model.live.MessageType
import com.pellerix.voice.model.live.PsmMessageDetail
import androidx.core.text.BidiFormatter
import java.util.HashMap
import lib.pellerix.spans.applyClickBlock
import lib.pellerix.spans.applyColor
import vector.background.adapter.ListBindingAdapter
import vector.display.ConverterFactory
import vector.ext.isNull
import vector.network.image.CircleShaper
import vector.network.image.CornerShaper
import vector.network.image.ImageScaleType
import vector.util.BitmapHelper2
import vector.util.RecyclerLayouts
import vector.util2.IntSize

class MessageAdapter(owner: LifecycleOwner) : ListBindingAdapter<PsmMessageDetail>(owner) {

    // One medal adapter per sender uid, created on first use
    private val userViewModels = HashMap<String, MessageMedalAdapter>()

    /**
     * Returns the cached medal adapter for the sender, creating and storing one on first request.
     * Messages with no user, or a null uid, all share the entry under the key "".
     */
    fun getUserViewModel(item: PsmMessageDetail): MessageMedalAdapter {
        val uid = item.user?.uid ?: ""
        val viewModel = userViewModels[uid]
        if (viewModel == null) {
            return MessageMedalAdapter(lifecycleOwner2).also {
                userViewModels[uid] = it
            }
        }
        return viewModel
    }

    /**
     * TEXT and DEFAULT share the plain message layout, and any unknown view type falls back to it
     * as well.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_TEXT,
            VIEW_TYPE_DEFAULT -> R.layout.layout_item_live_room_message_message
            VIEW_TYPE_GIFT -> R.layout.layout_item_live_room_message_gift_msg
            VIEW_TYPE_SYSTEM -> R.layout.layout_item_live_room_message_system_msg
            VIEW_TYPE_ANNOUNCEMENT -> R.layout.layout_item_live_room_message_announcement
            VIEW_TYPE_EMOTION -> R.layout.layout_item_live_room_message_emotion_msg
            VIEW_TYPE_IMG -> R.layout.layout_item_live_room_message_img
            else -> R.layout.layout_item_live_room_message_message
        }
    }

    /**
     * A missing item or a null msgType maps to DEFAULT. SYSTEM_HINT and ANNOUNCEMENT both render
     * with the announcement layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.msgType) {
            null -> VIEW_TYPE_DEFAULT
            MessageType.SYSTEM_HINT,
            MessageType.ANNOUNCEMENT -> VIEW_TYPE_ANNOUNCEMENT
            MessageType.TEXT -> VIEW_TYPE_TEXT
            MessageType.SYSTEM_MSG -> VIEW_TYPE_SYSTEM
            MessageType.GIFT_MSG -> VIEW_TYPE_GIFT
            MessageType.IMG -> VIEW_TYPE_IMG
            MessageType.EMOTION -> VIEW_TYPE_EMOTION
            else -> VIEW_TYPE_DEFAULT
        }
    }

    override fun bindItem(viewType: Int, item: PsmMessageDetail, binding: ViewDataBinding) {
        with(binding) {
            // Every layout gets the adapter in binding variable 1 and the item in variable 10, so
            // every layout must declare both.
            setVariable(1, this@MessageAdapter)
            setVariable(10, item)
        }
    }

    val layoutState = ObservableBoolean()
    val movementMethod by lazy { LinkMovementMethod.getInstance() }
    val imageOptions = CircleShaper()
    val imageLoader by lazy { CornerShaper(ConverterFactory.modeConverter().dpToPx(8)) }
    val imageScaleType = ImageScaleType.CENTER_CROP
    private val maxWidth by lazy { ConverterFactory.modeConverter().dpToPx(86) }
    private val defaultHeight by lazy { ConverterFactory.modeConverter().dpToPx(120) }
    private val maxHeight by lazy { ConverterFactory.modeConverter().dpToPx(154) }
    private val minHeight by lazy { ConverterFactory.modeConverter().dpToPx(48) }
    val layoutConfig = RecyclerLayouts.createLinearManager(RecyclerLayouts.Orientation.HORIZONTAL)

    /**
     * Scales the image height to the fixed width, then clamps it. The local variable shadows the
     * property, hence `this.maxHeight`. For example, at 3x density the width is 258 px: a 400x600
     * image gives 600*258/400 = 387 px, which stays inside 144..462 px. A zero width or a missing
     * image gives 0 and then the 120 dp default. Integer division truncates the result.
     */
    fun computeImageHeight(message: PsmMessageDetail): Int {
        var maxHeight = message.img?.run { if (width != 0) height * maxWidth / width else 0 } ?: 0
        // The zero case is tested first, so the default is never clamped.
        when {
            maxHeight == 0 -> maxHeight = defaultHeight
            maxHeight >= this.maxHeight -> maxHeight = this.maxHeight
            maxHeight <= this.minHeight -> maxHeight = this.minHeight
        }
        return maxHeight
    }

    fun computeImageSize(message: PsmMessageDetail): IntSize {
        return IntSize(maxWidth, computeImageHeight(message))
    }

    /**
     * Prefers the translation keyed by the app's current language, then the raw message, then an
     * empty string.
     */
    fun getMessageText(message: PsmMessageDetail): String {
        val language = AppPreferences.language
        return message.messageI18n?.get(language) ?: message.message ?: ""
    }

    fun buildMessageSpan(message: PsmMessageDetail): SpannableStringBuilder {
        val messageText = getMessageText(message)
        // With no receiver the text is shown as is, with only emoji insertion applied.
        return if (message.receiveUser.isNull()) {
            SpannableStringBuilder(EmojiText.insertEmojis(messageText))
        } else {
            // unicodeWrap isolates the nickname's text direction, so a right-to-left name does not
            // reorder the message that follows it.
            val spanner = BidiFormatter.getInstance()
            // Clickable "@receiver" prefix followed by the message text
            SpannableStringBuilder()
                    .applyClickBlock(BitmapHelper2.getColor(R.color.color_252525), {
                        // Tapping the "@receiver" prefix reports the receiver's uid, or "" when it
                        // is missing.
                        dispatchUserClick(message.receiveUser?.uid ?: "")
                    }) {
                        append(spanner.unicodeWrap(BitmapHelper2.getString(R.string.live_room_message_at)
                                .format(message.receiveUser?.nickname)))
                    }
                    .applyColor(BitmapHelper2.getColor(R.color.color_ffdb00), 0)
                    .append(EmojiText.insertEmojis(messageText))
        }
    }

    /**
     * Builds the send label, a space, then the receiver's nickname as a clickable span that
     * reports the receiver's uid.
     */
    fun buildSendToSpan(item: PsmMessageDetail): SpannableStringBuilder {
        return SpannableStringBuilder()
                .append(BitmapHelper2.getString(R.string.send))
                .append(" ")
                .applyClickBlock(-1, {
                    dispatchUserClick(item.receiveUser?.uid ?: "")
                }) {
                    append(item.receiveUser?.nickname)
                }
    }

    fun dispatchUserClick(uid: String) {
        userClickListener?.invoke(uid)
    }

    fun dispatchUrlClick(url: String) {
        urlClickListener?.invoke(url)
    }

    fun dispatchMessageClick(message: PsmMessageDetail) {
        // Passes the raw message field, not the localized text that getMessageText shows.
        messageClickListener?.invoke(message.message)
    }

    fun isKnownEmotion(message: PsmMessageDetail) : Boolean {
        // True only when diceSvgMap has an entry for this message's emotion id.
        return EmotionTable.diceSvgMap[message.emotion?.id] != null
    }

    /**
     * Requires both the caller's admin flag and an ANNOUNCEMENT type, so SYSTEM_HINT messages
     * never qualify even though they share the layout.
     */
    fun isAdminAnnouncement(isAdmin: Boolean, message: PsmMessageDetail) : Boolean {
        return isAdmin && message.msgType == MessageType.ANNOUNCEMENT
    }

    fun getUserClickListener(): ((String) -> Unit)? = userClickListener

    fun getLinkClickListener(): ((String) -> Unit)? = urlClickListener

    fun getMessageClickListener(): ((String) -> Unit)? = messageClickListener

    fun setUserClickListener(l: ((String) -> Unit)?) {
        userClickListener = l
    }

    fun setLinkClickListener(l: ((String) -> Unit)?) {
        urlClickListener = l
    }

    fun setMessageClickListener(l: ((String) -> Unit)?) {
        messageClickListener = l
    }

    private var messageClickListener: ((String) -> Unit)? = null
    private var userClickListener: ((String) -> Unit)? = null
    private var urlClickListener: ((String) -> Unit)? = null

    val lifecycleOwner2 = owner

    companion object {

        /**
         * These values serve as view types and, through getLayoutId, as the layout selector, so
         * each must stay distinct.
         */
        const val VIEW_TYPE_ANNOUNCEMENT = 0

        const val VIEW_TYPE_TEXT = 1

        const val VIEW_TYPE_GIFT = 2

        const val VIEW_TYPE_SYSTEM = 3

        const val VIEW_TYPE_EMOTION = 4

        const val VIEW_TYPE_IMG = 5

        const val VIEW_TYPE_DEFAULT = 6
    }

}
