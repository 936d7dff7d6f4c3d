/*
 * Frame container whose only setup is inflating the chat panel layout with itself as the parent,
 * so that content sits inside this view.
 */
package com.pellerix.voice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pellerix.voice.R

class LiveRoomChatPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_room_chat_panel_view, this)
    }
}
