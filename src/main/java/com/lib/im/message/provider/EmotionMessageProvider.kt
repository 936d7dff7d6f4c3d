/*
 * Shows CustomEmotionMessage items whose content typeId is 0 as a static dice face plus an SVGA
 * animation that is played once. bindView picks a face drawable from EmotionTable.diceFaceResMap
 * using the integer in content.extra. It then reads the message's JSON extra to decide whether the
 * animation has already been played; if not, loadEmotion decodes the asset from
 * EmotionTable.diceSvgMap asynchronously. EmotionLoadCallback applies the result only while the
 * holder still belongs to the same message id, then writes a ShareInfo with isSelected true back
 * to the message so later binds skip the animation.
 */
package com.lib.im.message.provider

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pellerix.voice.R
import com.lib.im.IMMessageManager
import com.lib.im.model.CustomEmotionMessage
import com.lib.im.model.ShareInfo
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.emoji.EmotionTable
import base.lib.common.util.json.JsonUtil
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import vector.network.image.NImageView

@ProviderTag(
    messageContent = CustomEmotionMessage::class,
    showReadState = false,
    showProgress = false
)
class EmotionMessageProvider : IContainerItemProvider.MessageProvider<CustomEmotionMessage>() {
    class EmotionViewHolder {
        var svgaView: SVGAImageView? = null
        var imageView: NImageView? = null
        /**
         * Set on every bind before loading starts. The parse callback compares it with its own
         * message id, so a recycled row does not show another message's animation.
         */
        var messageId: Int? = null
    }

    private class EmotionLoadCallback(
        private val mView: View,
        private val mHolder: EmotionViewHolder,
        private val mContent: CustomEmotionMessage?,
        private val mMessage: UIMessage?
    ) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (mHolder.messageId != mMessage?.messageId) return
            mHolder.svgaView?.let {
                it.videoItem = videoItem
                // Passing true starts playback from the first frame, using the loop count of 3
                // that loadEmotion set before decoding.
                it.stepToFrame(0, true)
                it.visibility = View.VISIBLE
            }
            if (mContent != null && mContent.content?.extra != null) {
                // Mark the message as played so bindView does not start the animation again
                val info = ShareInfo()
                info.isSelected = true
                val extra: String = JsonUtil.toJson(info)
                mMessage?.setExtra(extra)
                // The extra is stored both on the in-memory UIMessage and through IMMessageManager
                // by message id, which falls back to 0 when the message is null.
                IMMessageManager.setMessageExtra2(mMessage?.messageId ?: 0, extra)
            }
        }

        /**
         * On a failed decode, the animation view is hidden and cleared only when content.extra
         * names a known face, so the static face from bindView remains. Otherwise the view is left
         * as it was.
         */
        override fun onError() {
            if (null != mContent) {
                val extra = mContent.content?.extra
                if (extra != null) {
                    val drawable = extra.toIntOrNull()?.let { EmotionTable.diceFaceResMap[it] }
                    if (drawable != null) {
                        mHolder.svgaView?.let {
                            it.visibility = View.GONE
                            it.clear()
                        }
                    }
                }
            }
        }
    }

    /**
     * This overload yields no summary; the Context overload below supplies the image summary
     * string.
     */
    override fun getContentSummary(customEmotionMessage: CustomEmotionMessage?): Spannable? {
        return null
    }

    @SuppressLint("InflateParams")
    override fun newView(context: Context, group: ViewGroup?): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.rc_item_custom_emotion_message, null)
        val holder = EmotionViewHolder()
        holder.svgaView = view.findViewById(R.id.rc_custom_emotion_svg)
        holder.imageView = view.findViewById(R.id.rc_custom_emotion_iv)
        view.tag = holder
        return view
    }

    override fun bindView(
        v: View,
        position: Int,
        data: CustomEmotionMessage?,
        message: UIMessage?
    ) {
        if (null != data) {
            val holder = v.tag as EmotionViewHolder
            holder.messageId = message?.messageId
            // Only typeId 0 is bound here.
            if (data.content?.typeId == 0) {
                val extraStr = data.content?.extra
                if (extraStr != null) {
                    // An extra that is not a decimal integer shows no static face.
                    val extra: Int? = extraStr.toIntOrNull()
                    val drawable: Int? = extra?.let { EmotionTable.diceFaceResMap[it] }
                    if (drawable != null) {
                        holder.imageView?.let {
                            it.visibility = View.VISIBLE
                            it.fromRes(drawable)?.load()
                        }
                        holder.svgaView?.let {
                            it.visibility = View.GONE
                            it.clear()
                        }
                    }
                }
                // An empty extra, an extra that parses to no ShareInfo, or a ShareInfo with
                // isSelected false all lead to loadEmotion. Only isSelected true skips it.
                if (message?.extra != "") {
                    val shareInfo: ShareInfo? = JsonUtil.fromJson(
                        message?.extra,
                        ShareInfo::class.java
                    )
                    shareInfo?.let {
                        if (!it.isSelected) {
                            loadEmotion(
                                v,
                                holder,
                                data,
                                message
                            )
                        }
                    } ?: kotlin.run {
                        loadEmotion(
                            v,
                            holder,
                            data,
                            message
                        )
                    }
                } else {
                    loadEmotion(
                        v,
                        holder,
                        data,
                        message
                    )
                }
            }
        }
    }

    private fun loadEmotion(
        v: View,
        holder: EmotionViewHolder,
        data: CustomEmotionMessage?,
        message: UIMessage?
    ) {
        // The loop count is set before decoding so it applies when onComplete starts playback. A
        // typeId with no entry in diceSvgMap decodes nothing and leaves the views as bindView set
        // them.
        holder.svgaView?.loops = 3

        val map = EmotionTable.diceSvgMap
        val typeId: Int = data?.content?.typeId ?: 0
        map[typeId]?.let {
            SVGAParser(v.context).decodeFromAssets(it, EmotionLoadCallback(v, holder, data, message))
        }
    }

    /**
     * The summary for this message type uses the generic image message string.
     */
    override fun getContentSummary(context: Context, data: CustomEmotionMessage?): Spannable {
        return SpannableString(context.getString(R.string.rc_message_content_image))
    }

    /**
     * Taps on the emotion do nothing.
     */
    override fun onItemClick(v: View?, postion: Int, data: CustomEmotionMessage?, message: UIMessage?) {

    }

}
