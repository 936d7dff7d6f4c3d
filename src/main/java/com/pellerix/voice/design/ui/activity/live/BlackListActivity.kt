/*
 * Screen listing the blacklisted members of the live room named by roomId, with paging,
 * pull-to-refresh and per-item removal through the view model. Setup loads the first page behind a
 * loading view and then starts observing: each members emission is copied into memberList, and
 * each actionResult emission removes the last clicked member from memberList. Clicking an item
 * stores it in selectedMember before calling kickMember, so the result observer knows which row to
 * drop. The binding exposes this activity and the view model to the layout, which can reach the
 * listener fields.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.ActivityLiveRoomBlackListBinding
import com.pellerix.voice.design.ui.activity.TransparentActivity
import com.pellerix.voice.live.adapter.LiveBlackListAdapter
import com.pellerix.voice.live.gift.LiveRoomMemberViewModel
import com.pellerix.voice.model.live.LiveRoomMember
import eth.binder.Binder2
import inject.annotation.creator.Creator
import lib.pellerix.spans.withListState
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.withLoadingAndToastActivity
import lib.pellerix.spans.withToast
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.listener.ViewListeners

/**
 * 直播黑名单
 */
@Creator
class BlackListActivity : TransparentActivity<LiveRoomMemberViewModel>() {
    /**
     * Supplied as a creator argument; stays an empty string if none is given, and is passed to
     * every load and kick call.
     */
    @inject.annotation.creator.Arg
    var roomId: String = ""
    private var selectedMember: LiveRoomMember? = null
    val memberAdapter: LiveBlackListAdapter by lazy {
        LiveBlackListAdapter(this).apply {
            setClickListener { item ->
                selectedMember = item //记录选中项
                viewModel.kickMember(roomId, item.uid)
                    .withLoadingActivity(this@BlackListActivity)
                    .withToast()
            }
        }
    }

    val backButtonListener = ViewListeners.onClick {
        finish()
    }

    // 加载更多
    val loadMoreListener = ViewListeners.ScrollableListenerFactory.scrollableListener {
        // Called with no ScrollMetrics; the listener's argument goes only to withListState.
        loadMembers().withListState(this, it).withToast()
    }

    // 刷新动作监听器
    val refreshListener = ViewListeners.ScrollableListenerFactory.scrollableStateListener { view, state ->
        loadMembers(state).withListState(this, view, true).withToast()
    }

    private fun loadMembers(state: ScrollMetrics? = null): Binder2<List<LiveRoomMember>> {
        return viewModel.loadMembers(roomId, state)
    }

    /**
     * 观察viewModel的数据
     */
    private fun observeViewModel() {
        viewModel.members.observeValue(this) {
            // toList makes a new list, so memberList holds its own copy of each emission.
            viewModel.memberList.value = it.toList()
        }

        viewModel.actionResult.observeValue(this) {
            // While no item has been clicked, selectedMember is null and a result removes nothing.
            selectedMember?.let {
                viewModel.memberList.removeItem(it)
            }
        }
    }

    override fun createBinding(): ViewDataBinding {
        val binding = ActivityLiveRoomBlackListBinding.inflate(layoutInflater)
        binding.activity = this
        binding.presenter = viewModel
        return binding
    }

    override fun onErrorRetry() {
        // Retry reloads the first page with no scroll state, the same as initial setup.
        loadMembers(null)
            .withLoadingAndToastActivity(this)
    }

    override fun flowOfSetup() {
        super.flowOfSetup()
        loadMembers(null).withLoadingAndToastActivity(this)
        // Observers are attached after the first load has been started.
        observeViewModel()
    }
}
