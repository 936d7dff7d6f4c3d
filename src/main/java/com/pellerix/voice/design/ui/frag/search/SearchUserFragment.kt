/*
 * Shows user search results and opens a user's homepage when a row is tapped. Queries go through
 * queryUsers into viewModel.searchUsers, using the keyword held on the adapter, which the bus
 * observer replaces on each "search_refresh" message. A second path runs through observeUsers:
 * each searchUserResult writes its lastId into viewModel.keyword through search() and is then
 * handed to applyUsers. The load-more listener and the refresh observer both call search() with no
 * argument before querying, so each of these queries runs with viewModel.keyword set to an empty
 * string.
 */
package com.pellerix.voice.design.ui.frag.search

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.binding2.FragSearchUserBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.design.ui.activity.me.HomepageActivityCreator
import com.pellerix.voice.floatroom.RoomJoiner
import com.pellerix.voice.model.search.SearchUser
import com.pellerix.voice.ui.search.adapter.SearchUserItem
import com.pellerix.voice.search2.SearchUserViewModel
import eth.binder.Binder2
import lib.ahleen.fragment.BaseFragment
import lib.ahleen.model.ListModel
import lib.pellerix.spans.withListState
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateFragment
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.ext.ElseBlock
import vector.listener.ViewIntAction
import vector.listener.ScrollableAction
import vector.listener.ViewListeners.RecyclerListenerFactory
import vector.listener.ViewListeners.ScrollableListenerFactory
import vector.listener.ScrollableAction2

class SearchUserFragment : BaseFragment<SearchUserViewModel>() {

    /**
     * Created on first use; besides rendering rows it holds the keyword read by every query path,
     * and its click handler records a visit tagged "search_user".
     */
    val adapter: SearchUserItem by lazy {
        val adapter = SearchUserItem()
        adapter.onItemClick = {
            RoomJoiner.trackRoomVisit(requireContext(), uid, "search_user")
        }
        adapter
    }
    /**
     * Resolves the tapped user by position in searchUserList and does nothing when the list is
     * null or the position is out of range.
     */
    val listBinder: ViewIntAction = RecyclerListenerFactory.viewIntListener { view, position ->
        val result: List<SearchUser>? = this@SearchUserFragment.viewModel.searchUserList.value
        if (result != null) {
            val complexResult: SearchUser? = result.getOrNull(position)
            if (complexResult != null) {
                HomepageActivityCreator.create(complexResult.uid).start(requireContext())
            }
        }
    }
    /**
     * Load-more path: search() first sets viewModel.keyword to "", then the adapter keyword is
     * queried and bound to the list through withListState.
     */
    val pager: ScrollableAction = ScrollableListenerFactory.scrollableListener {
        search()
        val observer: Binder2<ListModel<SearchUser>> = queryUsers(adapter.keyword)
        val listLoadMore = observer.withListState(this@SearchUserFragment, it)
        listLoadMore.withToast()
    }
    /**
     * Forwards the scroll trend to searchUsers and, unlike the room screen's listener, does chain
     * withToast.
     */
    val stateListener: ScrollableAction2 = ScrollableListenerFactory.scrollableStateListener { view, scrollTrend ->
        val observer: Binder2<ListModel<SearchUser>> = queryUsers(adapter.keyword, scrollTrend)
        val withListState = observer.withListState(this@SearchUserFragment, view, true)
        withListState.withToast()
    }

    /**
     * action is null for a fresh search and set only by stateListener.
     */
    private fun queryUsers(key: String, action: ScrollMetrics? = null): Binder2<ListModel<SearchUser>> {
        return viewModel.searchUsers(key, action)
    }

    /**
     * viewModel.keyword is never left null: search() and search(null) both store "".
     */
    private fun search(key: String? = null) {
        viewModel.keyword = key ?: ""
    }

    override fun loadData() {
        val observer: Binder2<ListModel<SearchUser>> = queryUsers(adapter.keyword)
        val withViewStateFragment = observer.withViewStateFragment(this@SearchUserFragment)
        withViewStateFragment.withToast()
    }

    /**
     * The result observer is registered before the bus subscription.
     */
    override fun initData() {
        observeUsers()
        val bus = ActivityBus.of(this)
        val observer = UserRefreshObserver<BusMessage>(bus, "search_refresh", this@SearchUserFragment)
        LiveBusObserver.observe(bus.owner, bus.liveData, observer)
    }

    private fun observeUsers() {
        // For each result, lastId is stored in viewModel.keyword before applyUsers runs; a null
        // lastId stores "".
        viewModel.searchUserResult.observe(this, { result ->
            search(result.lastId)
            viewModel.applyUsers(result)
        })
    }

    override fun createBinding(): ViewDataBinding {
        val ewInflateListener = FragSearchUserBinding.inflate(layoutInflater)
        ewInflateListener.fragment = this
        ewInflateListener.searchViewModel = viewModel
        return ewInflateListener
    }

    class UserRefreshObserver<T> (
        private val subscription: BusSubscription,
        private val key: String,
        private val fragment: SearchUserFragment
    ): Observer<BusMessage> {

        override fun onChanged(it: BusMessage) {
            // Messages that arrive after the bus owner is destroyed are dropped.
            val destroyed = subscription.owner.lifecycle.currentState == Lifecycle.State.DESTROYED
            if (!destroyed) {
                val search = it.key == key
                if (search) {
                    // Only a String payload starts a search; any other payload is ignored.
                    when (val data = it.data) {
                        is String -> {
                            // Order matters: the keyword is stored for later pages,
                            // viewModel.keyword is reset to "", and only then is the new term
                            // queried.
                            fragment.adapter.keyword = data
                            fragment.search()
                            val searchResultObserver: Binder2<ListModel<SearchUser>> = fragment.queryUsers(data)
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
