/*
 * Presents ChatMessage entries as conversation rows. Each row gets shared avatar settings, an icon
 * and a label chosen by message type, a count capped at "99+", message text with emojis inserted,
 * and a time. The layout receives the adapter and calls these format methods while binding.
 * formatContent also writes item.isSelected, so that flag follows the most recently formatted
 * content. areContentsTheSame restricts the diff comparison to three fields.
 */
package com.pellerix.voice.ui.message.adapter

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.lib.im.model.ChatMessage
import vector.background.adapter.SingleTypeBindingAdapter
import vector.display.ConverterFactory
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType
import vector.util.BitmapHelper2
import vector.util.DateFormatter
import vector.util2.IntSize
import app.emoji.EmojiText

class ConversationAdapter : SingleTypeBindingAdapter<ChatMessage>() {

    private val imageSize = IntSize(ConverterFactory.getInstance().dp2px(46), ConverterFactory.getInstance().dp2px(46))
    private val scaleType = ImageScaleType.CENTER_CROP
    private val circleShaper by lazy { CircleShaper() }
    private val overflowText = "99+"

    override fun getLayoutId(): Int {
        return R.layout.layout_item_conservation
    }

    override fun bind(item: ChatMessage, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    /**
     * Only userId, content and time are compared. A change in type, extra or isSelected alone is
     * therefore not treated as a content change.
     */
    override fun areContentsTheSame(old: ChatMessage, newItem: ChatMessage): Boolean {
        return old.userId == newItem.userId &&
                old.content == newItem.content &&
                old.time == newItem.time
    }

    fun getImageSize(): IntSize {
        return imageSize
    }

    fun getScaleType(): ImageScaleType {
        return scaleType
    }

    fun getImageOptions(): CircleShaper {
        return circleShaper
    }

    fun getIconRes(item: ChatMessage): Int {
        // Types 0 to 2 map to their drawables. Any other type returns 0, which is no resource, so
        // the row gets no icon from this method.
        return when (item.type) {
            0 -> R.drawable.message_ic_friend_request
            1 -> R.drawable.message_ic_system
            2 -> R.drawable.message_ic_activity
            else -> 0
        }
    }

    fun getTypeLabel(item: ChatMessage): String {
        // Type 2 has its own icon but no label resource here, so it falls back to item.extra like
        // any unknown type.
        return when (item.type) {
            0 -> BitmapHelper2.getString(R.string.friend_request)
            1 -> BitmapHelper2.getString(R.string.system)
            else -> item.extra
        }
    }

    fun formatCount(num: Int): String {
        // A count of 99 gives "99", and 100 or more gives "99+". A negative count passes through
        // as its digits.
        return if (num > 99) overflowText else num.toString()
    }

    fun formatContent(item: ChatMessage): CharSequence {
        var content = item.content
        when (item.type) {
            // friend requests put the content into a format string
            0 -> {
                // An empty friend-request content stays empty instead of filling the format string
                // with a blank value.
                content = if (content.isEmpty()) {
                    ""
                } else {
                    String.format(BitmapHelper2.getString(R.string.friend_request_from),
                        item.content)
                }
            }
        }
        // The flag is true whenever the final text is non-empty. For example, it is false for a
        // friend request with empty content.
        item.isSelected = content.isNotEmpty()
        return EmojiText.insertEmojis(content)
    }

    fun formatTime(item: ChatMessage): String {
        return item.time?.let {
            // A zero time is treated like a missing one and yields "" rather than a formatted
            // epoch start.
            if (it.toLong() == 0L) {
                ""
            } else {
                DateFormatter.format(it.toLong(), "MM-dd HH:mm")
            }
        } ?: ""
    }

}
