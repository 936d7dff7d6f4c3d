/*
 * Hands a bound emotion message to LiveRoomEmotionImageView.setEmotion. Null values are skipped,
 * so the view keeps what it was showing.
 */
package com.pellerix.voice.binding

import androidx.databinding.BindingAdapter
import com.pellerix.voice.model.live.PsmMessageEmotion
import com.pellerix.voice.view.LiveRoomEmotionImageView
import kotlin.jvm.JvmStatic

object LiveRoomEmotionImageViewBindingAdapter {

    private const val ATTR_EMOTION = "android:svga_emotion"

    @JvmStatic
    @BindingAdapter(requireAll = false, value = [ATTR_EMOTION])
    fun bindEmotion(view: LiveRoomEmotionImageView, emotion: PsmMessageEmotion?) {
        if (emotion != null) {
            view.setEmotion(emotion)
        }
    }
}
