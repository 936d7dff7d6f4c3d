/*
 * Shows the big emotion grid: initData asks the view model to load emotions, and tapping an item
 * sends it through sendBigEmotion. The binding exposes this fragment as emotion and the view model
 * as emotionHolder for the layout.
 */
package com.pellerix.voice.design.ui.frag.emotion

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.FragBigEmotionBinding
import com.pellerix.voice.design.viewModel.emotion.EmotionViewModel
import com.pellerix.voice.emotion.adapter.BigEmotionAdapter
import lib.ahleen.fragment.BaseFragment
import vector.listener.ViewIntAction
import vector.listener.ViewListeners

internal class BigEmotionFrag : BaseFragment<EmotionViewModel>() {
    val adapter: BigEmotionAdapter by lazy { BigEmotionAdapter(this) }

    /**
     * getOrNull turns taps outside the loaded list, or taps before the list loads, into no-ops.
     */
    val emotionClick : ViewIntAction =  ViewListeners.RecyclerListenerFactory.viewIntListener { _, position ->
        viewModel.emotions.value?.getOrNull(position)?.let { item ->
            viewModel.sendBigEmotion(item)
        }
    }

    override fun initData() {
        viewModel.loadEmotions()
    }

     override fun createBinding(): ViewDataBinding {
        return FragBigEmotionBinding.inflate(layoutInflater).apply {
            emotion = this@BigEmotionFrag
            emotionHolder = viewModel
        }
    }

}
