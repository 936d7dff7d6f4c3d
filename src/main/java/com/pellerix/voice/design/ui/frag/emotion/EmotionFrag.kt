/*
 * Hosts a two-page pager of emoji and big emotions, with tab buttons and a delete button. Tab
 * clicks write the page index into count and send an analytics page event. The observer set up in
 * initData then sets enabled to true only for the emoji page. The delete button posts delete_emoji
 * on the ServiceBus.
 */
package com.pellerix.voice.design.ui.frag.emotion

import androidx.databinding.ViewDataBinding
import app.analytics.AnalyticsEvent
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.binding2.EmotionFragBinding
import com.pellerix.voice.design.viewModel.emotion.StatusViewModel
import lib.ahleen.fragment.BaseFragment
import vector.listener.ViewClickAction
import vector.listener.ViewListeners
import vector.pager.adapter.PagerConfig
import vector.pager.adapter.PagerFragmentAdapter
import vector.pager.adapter.buildPagerConfig

internal class EmotionFrag : BaseFragment<StatusViewModel>() {
    val pagerHolder: PagerConfig by lazy {
        // Pages are added in this order, so index 0 is the emoji page and index 1 is the big
        // emotion page, which matches the indices the tab clicks write.
        buildPagerConfig {
            add { EmojiFrag() }
            add { BigEmotionFrag() }
        }
    }


    val emojiAdapter: PagerFragmentAdapter by lazy { PagerFragmentAdapter(this) }

    val emojiTabClick : ViewClickAction = ViewListeners.clickListener {
        viewModel.count.value = 0
        AnalyticsEvent("page_emoji_room").send()
    }

    val stickerTabClick : ViewClickAction = ViewListeners.clickListener {
        viewModel.count.value = 1
        AnalyticsEvent("page_sticker_room").send()
    }

    val deleteClick : ViewClickAction = ViewListeners.clickListener {
        ServiceBus.post("delete_emoji",true)
    }


    private fun observeTabSelection() {
        // Runs on each change of count, so enabled follows the selected tab.
        viewModel.count.observe(this) { index ->
            viewModel.enabled.value = index == 0
        }
    }

    override fun initData() {
        observeTabSelection()
    }

    override fun createBinding(): ViewDataBinding  =
        EmotionFragBinding.inflate(layoutInflater).apply {
            fragment = this@EmotionFrag
            viewModel = this@EmotionFrag.viewModel
        }

}
