/*
 * Supplies a RongIM emoticon tab whose pager is a seven-column grid of the emotions in
 * EmotionTable.codeResourceMap plus a trailing delete cell. obtainTabPager builds a StatusInfo
 * list, wraps it in EmojiAdapter and forwards the adapter's callbacks to this tab's own
 * itemListener and moreListener, so those must be set before taps can reach anything. The isActive
 * flag tells the delete cell apart: only that cell sets it, and the adapter routes its taps to
 * moreListener.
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
import app.emoji.EmotionTable
import com.pellerix.voice.R
import com.lib.im.model.StatusInfo
import io.rong.imkit.emoticon.IEmoticonTab
import vector.AppGlobals
import vector.ext.view.bindView
import vector.ext.view.setOnClickWithRipple
import vector.network.image.NImageView
import vector.util.BitmapHelper2

class CustomEmojiTab : IEmoticonTab {
    /**
     * Receives the tapped emotion entry; it runs before the analytics event for the tap is built.
     */
    var itemListener: ((StatusInfo) -> Unit)? = null

    /**
     * Fired when the trailing delete cell is tapped.
     */
    var moreListener: (() -> Unit)? = null

    override fun obtainTabDrawable(context: Context?): Drawable? {
        // Falls back to the application context when the kit passes null.
        return BitmapHelper2.drawable(context
                                             ?: AppGlobals.appContext,R.drawable.emotion_ic_emoji)
    }

    override fun obtainTabPager(context: Context?): View {
        // Inflated with a null parent, so layout params declared on the layout's root element are
        // not applied.
        val rootView = LayoutInflater.from(context).inflate(R.layout.rc_ext_emoji_custom, null)
        val rv = rootView.findViewById<RecyclerView>(R.id.rc_ext_emoji_custom_rv)

        val list = ArrayList<StatusInfo>()
        // Each map entry becomes one cell, in the map's iteration order: the value is used as the
        // cell's image resource and the key becomes the label that is later reported as unitid.
        for(emotion in EmotionTable.codeResourceMap) {
            val info = StatusInfo()
            info.code = emotion.value
            info.label = emotion.key
            list.add(info)
        }

        // 末尾追加删除按钮
        val emotion = StatusInfo()
        emotion.code = R.drawable.emotion_ic_delete_emoji
        // The delete cell has no label and is recognised only by isActive; it is appended last, so
        // it always occupies the final grid position.
        emotion.isActive = true
        list.add(emotion)

        val adapter = EmojiAdapter(list)
        rv.adapter = adapter
        // Forwards the tapped entry outward first, then builds an analytics event carrying its
        // label.
        adapter.itemListener = {
            itemListener?.invoke(it)
            AnalyticsEvent("btn_emoji_im").putParams(mapOf("unitid" to it.label))
        }
        adapter.moreListener = {
            moreListener?.invoke()
        }
        // Seven columns: for example, 20 emotions plus the delete cell make 21 cells, exactly
        // three full rows.
        rv.layoutManager = GridLayoutManager(context, 7)
        return rootView
    }

    override fun onTableSelected(position: Int) {
        AnalyticsEvent("page_emoji_im").send()
    }

    /**
     * Binds a fixed list of StatusInfo entries to image cells; the list is never changed after
     * construction.
     */
    class EmojiAdapter(val items: List<StatusInfo>) : RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>() {
        var itemListener: ((StatusInfo) -> Unit)? = null
        var moreListener: (() -> Unit)? = null

        inner class EmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val iv: NImageView by bindView(R.id.rc_ext_emoji_custom_iv)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
            val item = items[position]
            holder.iv.resource(item.code).load()
            holder.iv.setOnClickWithRipple {
                // A true isActive marks the delete cell, so the tap goes to moreListener instead
                // of itemListener.
                if(item.isActive) {
                    moreListener?.invoke()
                }
                else {
                    itemListener?.invoke(item)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.rc_item_ext_emoji_custom, parent, false)
            return EmojiViewHolder(rootView)
        }
    }
}
