/*
 * Shows the user's submitted feedback as a list and opens a detail screen when an item is tapped.
 * The list loads on init and on reload, and a bus listener reloads it when the feedback form posts
 * "feedback_success" after a submission.
 */
package com.pellerix.voice.design.ui.frag.me

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.binding2.FragMyFeedbackBinding
import com.pellerix.voice.design.ui.activity.me.MyFeedbackDetailActivityCreator
import com.pellerix.voice.event.bus.eventBus
import com.pellerix.voice.feedback.MyFeedbackAdapter
import com.pellerix.voice.design.viewModel.me.FeedbackListViewModel
import lib.ahleen.fragment.BaseFragment
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateFragment
import lib.basic.bus.BusMessage
import lib.basic.bus.LiveBusObserver
import vector.ext.Handled
import vector.listener.ViewListeners

/**
 * 我的反馈列表页面
 */
class MyFeedbackFragment : BaseFragment<FeedbackListViewModel>() {

    /** 反馈列表适配器 */
    val adapter: MyFeedbackAdapter by lazy { MyFeedbackAdapter() }

    /** 列表项点击事件 */
    val itemClickListener = ViewListeners.RecyclerListenerFactory
        .viewIntListener { _, position ->
            val list = viewModel.feedbackListLive.value ?: return@viewIntListener
            // Taps are ignored when the list has not loaded or the entry at that position is null.
            val feedback = list[position] ?: return@viewIntListener
            MyFeedbackDetailActivityCreator.create(feedback).start(requireContext())
        }

    override fun createBinding(): ViewDataBinding {
        val binding = FragMyFeedbackBinding.inflate(layoutInflater)
        binding.setMeHandler(this)
        binding.setFeedbackViewModel(viewModel)
        return binding
    }

    override fun initData() {
        createFeedbackListRequest().withViewStateFragment(this)

        // 反馈提交成功后刷新列表
        val bus = eventBus(this)
        // The observer is registered against bus.owner, and it ignores messages once that owner's
        // lifecycle is DESTROYED or when the key is not "feedback_success".
        LiveBusObserver.register(bus.owner, bus.source, Observer<BusMessage> { message ->
            val lifecycle = bus.owner.lifecycle
            if (lifecycle.currentState != Lifecycle.State.DESTROYED && message.key == "feedback_success") {
                if (message.value is Boolean) {
                    // Unlike initData and loadData, this refresh is not wrapped in
                    // withViewStateFragment.
                    createFeedbackListRequest()
                }
                // Marks every matching "feedback_success" message as handled, even when its value
                // is not a Boolean and no refresh happens.
                Handled()
            }
        })
    }

    override fun loadData() {
        createFeedbackListRequest().withViewStateFragment(this)
    }

    /** 加载反馈列表 */
    private fun createFeedbackListRequest() = viewModel.loadMyFeedbacks().withToast()
}
