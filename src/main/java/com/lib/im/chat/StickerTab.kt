/*
 * Supplies a RongIM emoticon tab with a single dice sticker in a four-column grid. A tap, accepted
 * at most once per second, rolls a number from 1 to 6, wraps it in a CustomEmotionMessage and
 * posts it on the ImSession bus under "click_custom_emotion", so the actual sending is left to
 * whatever subscribes to that key. StickerAdapter only forwards taps; the throttle and the roll
 * live in obtainTabPager's listener, which shares lastClickTime across every pager this tab
 * builds.
 */
package com.lib.im.chat

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import com.pellerix.voice.R
import com.lib.im.core.ImSession
import com.lib.im.model.CustomEmotionMessage
import com.lib.im.model.CustomEmotionMessageContent
import com.lib.im.model.PagingState
import io.rong.imkit.emoticon.IEmoticonTab
import kotlin.random.Random
import vector.AppGlobals
import vector.ext.view.bindView
import vector.ext.view.setOnClickWithRipple
import vector.network.image.NImageView
import vector.util.BitmapHelper2

class StickerTab : IEmoticonTab {
    /**
     * Millisecond timestamp of the last accepted tap; because it starts at 0, the first tap always
     * passes the check.
     */
    var lastClickTime = 0L
    override fun obtainTabDrawable(context: Context?): Drawable? {
        return BitmapHelper2.drawable(context
                                             ?: AppGlobals.appContext,R.drawable.emotion_ic_heart)
    }

    override fun obtainTabPager(context: Context): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.rc_ext_emotion_custom, null)
        val rv = rootView.findViewById<RecyclerView>(R.id.rc_ext_emotion_custom_rv)

        val list = ArrayList<PagingState>()
        val info = PagingState()
        // count is later passed as the first argument of CustomEmotionMessageContent, and page
        // holds the drawable shown in the cell.
        info.count = 0
        info.page = R.drawable.emotion_ic_dice
        info.pageSize = 3
        list.add(info)

        val adapter = StickerAdapter(list)
        rv.adapter = adapter
        // The gap must be strictly over 1000 ms: a tap exactly 1000 ms after the last one is
        // ignored, while one at 1001 ms is accepted and restarts the window.
        adapter.itemListener = {
            // 一秒内只响应一次点击
            if(System.currentTimeMillis() - lastClickTime > 1_000) {
                lastClickTime = System.currentTimeMillis()
                // nextInt(6) yields 0 to 5, so result is 1 to 6; it goes into the content as a
                // string.
                val result = Random.nextInt(6) + 1
                val emotion = CustomEmotionMessageContent(it.count, BitmapHelper2.string(R.string.emotion_dice),
                    "${result}")
                val emotionMsg = CustomEmotionMessage(emotion)
                // Posted on the bus instead of being sent here, so a subscriber to this key has to
                // do the actual send.
                ImSession.getSharedInstance().post("click_custom_emotion", emotionMsg)
                AnalyticsEvent("btn_dice_im").send()
            }
        }
        // Four columns; with the single dice item, the grid shows one cell.
        rv.layoutManager = GridLayoutManager(context, 4)
        return rootView
    }

    override fun onTableSelected(position: Int) {
        AnalyticsEvent("page_sticker_im").send()
    }

    class StickerAdapter(val items: List<PagingState>) : RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {
        var itemListener: ((PagingState) -> Unit)? = null

        inner class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val iv: NImageView by bindView(R.id.rc_ext_emotion_custom_iv)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
            val item = items[position]
            // page is used as the cell's image resource.
            holder.iv.resource(item.page).load()
            holder.iv.setOnClickWithRipple {
                itemListener?.invoke(item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.rc_item_ext_emotion_custom, parent, false)
            return StickerViewHolder(rootView)
        }
    }
}
