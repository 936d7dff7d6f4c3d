/*
 * Shows room search results and lets the user enter a room from them. loadData, the two scroll
 * listeners and the bus observer all query through queryRooms into viewModel.searchRooms, using
 * the keyword held on repository. The refresh observer writes that keyword when a "search_refresh"
 * message arrives, so later pages keep searching for the same term. Tapping a row reads the room
 * at that position from viewModel.searchRoomResult and enters it.
 */
package com.pellerix.voice.design.ui.frag.search

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.FragSearchRoomBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.floatroom.RoomJoiner
import com.pellerix.voice.model.search.SearchRoom
import com.pellerix.voice.ui.search.adapter.SearchRoomItem
import com.pellerix.voice.search2.SearchRoomViewModel
import eth.binder.Binder2
import lib.ahleen.fragment.BaseFragment
import lib.pellerix.spans.withListState
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateFragment
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.ext.ElseBlock
import vector.listener.ViewIntAction
import vector.listener.ViewListeners.RecyclerListenerFactory
import vector.listener.ViewListeners.ScrollableListenerFactory

class SearchRoomFragment : BaseFragment<SearchRoomViewModel>() {

    /**
     * Created on first use; its keyword is read by every query path and replaced only by
     * RoomRefreshObserver.
     */
    val repository: SearchRoomItem by lazy { SearchRoomItem() }
    /**
     * Looks up the tapped room by position in the current result and returns silently when nothing
     * has loaded or the position is out of range.
     */
    val adapter: ViewIntAction = RecyclerListenerFactory.viewIntListener { view, position ->
        val result = viewModel.searchRoomResult.value ?: return@viewIntListener
        val room = result.getOrNull(position) ?: return@viewIntListener
        // A locked room only asks for a password when it belongs to someone else
        val locked = room.lock && room.userId != UserPreferences.getUser()?.rongCloudId
        val context = requireContext()
        RoomJoiner.enterRoom(context, room.roomId, isLock = locked)
    }
    /**
     * Load-more path: queries the current keyword again, binds the result to the list through
     * withListState, then chains withToast.
     */
    val pager = ScrollableListenerFactory.scrollableListener {
        val searchResultObserver: Binder2<List<SearchRoom>> = queryRooms(repository.keyword)
        val withListLoadMore = searchResultObserver.withListState(this@SearchRoomFragment, it)
        withListLoadMore.withToast()
    }
    /**
     * Like pager, but forwards the scroll state to searchRooms and does not chain withToast.
     */
    val stateListener = ScrollableListenerFactory.scrollableStateListener { v, state ->
        val searchResultObserver: Binder2<List<SearchRoom>> = queryRooms(repository.keyword, state)
        searchResultObserver.withListState(this@SearchRoomFragment, v, true)
    }

    /**
     * Single route to the view model; metrics is null for a fresh search and set only by
     * stateListener.
     */
    private fun queryRooms(key: String, metrics: ScrollMetrics? = null): Binder2<List<SearchRoom>> {
        return viewModel.searchRooms(key, metrics)
    }

    override fun loadData() {
        val searchResultObserver: Binder2<List<SearchRoom>> = queryRooms(repository.keyword)
        val withViewStateFragment = searchResultObserver.withViewStateFragment(this@SearchRoomFragment)
        withViewStateFragment.withToast()
    }

    /**
     * 订阅状态刷新
     */
    override fun initData() {
        // The observer is registered against the bus's own owner, so delivery follows that owner's
        // lifecycle rather than the fragment's.
        val bus = ActivityBus.of(this)
        val observer = RoomRefreshObserver<BusMessage>(bus, "search_refresh", this@SearchRoomFragment)
        LiveBusObserver.observe(bus.owner, bus.liveData, observer)

    }

    override fun createBinding(): ViewDataBinding {
        val binding = FragSearchRoomBinding.inflateView(layoutInflater)
        binding.setSearchHandler(this)
        binding.setRoomItem(viewModel)
        return binding
    }

    //事件提交观察对象
    class RoomRefreshObserver<T> (
        private val subscription: BusSubscription,
        private val key: String,
        private val fragment: SearchRoomFragment
    ) : Observer<BusMessage> {

        override fun onChanged(it: BusMessage) {
            // Messages that arrive after the bus owner is destroyed are dropped.
            if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                val search = it.key == key
                if (search) {
                    // Only a String payload starts a search; any other payload is ignored.
                    when (val data = it.data) {
                        is String -> {
                            // The keyword is stored before querying so that later load-more calls
                            // search for the same term.
                            fragment.repository.keyword = data
                            val searchResultObserver: Binder2<List<SearchRoom>> = fragment.queryRooms(data)
                            val withViewStateFragment = searchResultObserver.withViewStateFragment(fragment)
                            withViewStateFragment.withToast()
                        }
                        else -> {}
                    }
                    ElseBlock()
                }
            }
        }
    }
}
