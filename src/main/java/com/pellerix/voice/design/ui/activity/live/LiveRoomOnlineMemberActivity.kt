/*
 * Shows the members currently online in a live room as a scrollable list. recycle starts the first
 * load and observes memberListState. Each emitted state writes the formatted total into refreshing
 * and passes the page to applyMembers. The scroll listeners and the initial load all go through
 * fetchMembers, so every page is requested with roomId. Tapping a row finds that member in
 * memberItems by position and opens their homepage.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.LiveRoomOnlineMemberBinding
import com.pellerix.voice.design.ui.activity.TransparentActivity
import com.pellerix.voice.design.ui.activity.me.HomepageActivityCreator
import com.pellerix.voice.live.adapter.OnlineMemberAdapter
import com.pellerix.voice.live.gift.RoomMemberViewModel
import inject.annotation.creator.Creator
import inject.annotation.creator.Extra
import lib.pellerix.spans.withListState
import lib.pellerix.spans.withToast
import vector.listener.ViewListeners
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.util.StatusBarHelper
import vector.util.resString

@Creator
class LiveRoomOnlineMemberActivity : TransparentActivity<RoomMemberViewModel>() {

    @Extra
    var roomId: String = ""

    /**
     * Lazy, so the adapter is built on first access, once the activity instance exists.
     */
    val memberAdapter by lazy { OnlineMemberAdapter(this) }

    val backClick = ViewListeners.clickListener { finish() }
    /**
     * Refresh goes through requestConfig with true rather than calling loadMembers directly.
     */
    val refreshClick = ViewListeners.clickListener { viewModel.requestConfig.dispatch(true) }

    val loadMoreListener = ViewListeners.ScrollableListenerFactory.scrollableListener {
        fetchMembers().withListState(this, it).withToast()
    }

    /**
     * Unlike loadMoreListener, this forwards the scroll metrics it receives, so loadMembers can
     * page from the current list position.
     */
    val listStateListener = ViewListeners.ScrollableListenerFactory.scrollableStateListener { view, state ->
        fetchMembers(state).withListState(this, view, true).withToast()
    }

    /**
     * A null state means no scroll metrics, as in the initial load and in loadMoreListener.
     */
    private fun fetchMembers(state: ScrollMetrics? = null) =
            viewModel.loadMembers(roomId, state)

    /**
     * getOrNull turns a null list or an out-of-range position into a no-op, so no screen opens.
     */
    val memberClick = ViewListeners.ItemClick.viewIntListener { _, position ->
        viewModel.memberItems.value
                ?.getOrNull(position)
                ?.let { HomepageActivityCreator.create(it.uid).start(this) }
    }

    val closeClick = ViewListeners.clickListener { finish() }


    override fun recycle() {
        super.recycle()
        StatusBarHelper.setColor(this, -1)
        // The first load attaches only a toast; its result reaches the screen through the
        // memberListState observer below.
        fetchMembers().withToast()
        observeOnlineCount()
    }

    private fun observeOnlineCount() {
        viewModel.memberListState.observe(this) {
            // The online-count text is refreshed from each state's total before its items are
            // applied.
            viewModel.refreshing.value = resString(R.string.live_room_online_user_nums).format(it.total)
            viewModel.applyMembers(it)
        }
    }

    override fun createBinding(): ViewDataBinding =
            LiveRoomOnlineMemberBinding.inflate(layoutInflater).also {
                it.activity = this
                it.member = viewModel
            }
}
