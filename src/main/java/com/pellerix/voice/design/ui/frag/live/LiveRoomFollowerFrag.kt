/*
 * Shows a room's follower list. Every load goes through requestMembers, which calls
 * RoomMembersViewModel.loadMembers for the room and wraps the result with list, view-state or
 * toast feedback. The initial load, pull refresh and bus-triggered reloads pass a null
 * ScrollMetrics, while load-more passes the scroller's state. Results reach the screen only
 * through the membersState observer, and tapping a row opens that member's homepage.
 */
package com.pellerix.voice.design.ui.frag.live

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.pellerix.voice.binding2.FragLiveRoomFollowerBinding
import com.pellerix.voice.design.ui.activity.me.HomepageActivityCreator
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.model.live.LiveRoomMember
import com.pellerix.voice.live.adapter.LiveFollowerAdapter
import com.pellerix.voice.live.gift.RoomMembersViewModel
import eth.binder.Binder2
import inject.annotation.creator.Arg
import inject.annotation.creator.Creator
import lib.ahleen.model.ListModel
import lib.pellerix.spans.withListState
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateFragment
import lib.ahleen.fragment.BaseFragment
import lib.basic.bus.LiveBusObserver
import vector.listener.ViewListeners.ItemClick
import vector.listener.ViewListeners.ScrollableListenerFactory
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics

@Creator
class LiveRoomFollowerFrag : BaseFragment<RoomMembersViewModel>() {

    @Arg
    var roomId: String = ""

    @Arg
    @set:JvmName("setIsOwner")
    var isOwner: Boolean = false

    /**
     * Built on first access with the isOwner value at that moment, so later changes to isOwner do
     * not reach the adapter.
     */
    val attentionObserver: LiveFollowerAdapter by lazy {
        LiveFollowerAdapter(this, isOwner)
    }

    /**
     * Load-more path: the only caller that passes real ScrollMetrics to the request; every other
     * caller passes null.
     */
    val scrollAction = ScrollableListenerFactory.scrollableStateListener { view, state ->
        requestMembers(state)
            .withListState(this, view, true)
            .withToast()
    }

    val refreshLoader = ScrollableListenerFactory.scrollableListener { view ->
        requestMembers(null)
            .withListState(this, view)
            .withToast()
    }

    val memberClickListener = ItemClick.create { _, position ->
        val member = viewModel.memberList.value?.getOrNull(position)
        if (member != null) {
            HomepageActivityCreator.create(member.uid)
                .start(requireContext())
        }
    }

    override fun createBinding(): ViewDataBinding {
        return FragLiveRoomFollowerBinding.inflate(layoutInflater).apply {
            setFragment(this@LiveRoomFollowerFrag)
            setPresenter(viewModel)
        }
    }

    // Reloads the member list whenever a Boolean "refresh_room_attention" event arrives.
    private fun observeAttentionBus() {
        ServiceBus.subscribe(this).run {
            LiveBusObserver.observe(owner, liveData) { message ->
                val currentState = owner.lifecycle.currentState
                // Events are skipped once the owner is destroyed; only the payload's type is
                // checked, so true and false both trigger a reload.
                if (currentState != Lifecycle.State.DESTROYED &&
                    message.event == "refresh_room_attention"
                ) {
                    message.data?.let { payload ->
                        if (payload is Boolean) {
                            requestMembers(null)
                                .withViewStateFragment(this@LiveRoomFollowerFrag)
                        }
                    }
                }
            }
        }
    }

    private fun observeMembers() {
        // Each state the view model emits is handed to showMembers, whichever request produced it.
        viewModel.membersState.observe(this) {
            viewModel.showMembers(it)
        }
    }

    override fun loadData() {
        requestMembers(null)
            .withViewStateFragment(this)
            .withToast()
    }

    override fun initData() {
        requestMembers(null)
            .withViewStateFragment(this)
            .withToast()
        // Subscriptions are made after the first request has been started, once per initData call.
        observeMembers()
        observeAttentionBus()
    }

    private fun requestMembers(state: ScrollMetrics?): Binder2<ListModel<LiveRoomMember>> {
        return viewModel.loadMembers(roomId, state)
    }
}
