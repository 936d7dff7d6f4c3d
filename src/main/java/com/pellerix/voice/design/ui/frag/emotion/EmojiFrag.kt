/*
 * Shows the emoji grid: initData loads emotions into the view model, and tapping one posts its
 * name on the ServiceBus under select_emoji for any listener there. The binding exposes this
 * fragment as presenter alongside the view model.
 */
package com.pellerix.voice.design.ui.frag.emotion

import androidx.databinding.ViewDataBinding
import app.analytics.AnalyticsEvent
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.binding2.FragEmojiBinding
import com.pellerix.voice.design.viewModel.emotion.EmotionListViewModel
import com.pellerix.voice.emotion.adapter.EmojiAdapter
import lib.ahleen.fragment.BaseFragment
import vector.listener.ViewIntAction
import vector.listener.ViewListeners

internal class EmojiFrag : BaseFragment<EmotionListViewModel>() {
    val adapter: EmojiAdapter by lazy { EmojiAdapter(this) }


    /**
     * getOrNull ignores positions outside the list and taps made before the list loads; the name
     * also becomes the unitid parameter of an analytics event.
     */
    val emojiClick: ViewIntAction = ViewListeners.RecyclerListenerFactory.viewIntListener { _, position ->
        viewModel.emotions.value?.getOrNull(position)?.let { item ->
            ServiceBus.post("select_emoji", item.name)
            AnalyticsEvent("btn_emoji_room").putParams(
                mapOf(
                    "unitid" to item.name,
                )
            )
        }
    }

    override fun initData() {
        viewModel.loadEmotions()
    }

    override fun createBinding(): ViewDataBinding {
        return FragEmojiBinding.inflate(layoutInflater).apply {
            presenter = this@EmojiFrag
            viewModel = this@EmojiFrag.viewModel
        }
    }
}
