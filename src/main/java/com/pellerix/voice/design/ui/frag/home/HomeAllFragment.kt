/*
 * Shows the home room list under a banner and opens a room or a web page when an item is tapped.
 * The data comes from HomeAllViewModel: loadData fetches banner and rooms together,
 * pull-to-refresh repeats that fetch, and load-more asks for further rooms. Three paths set the
 * view model's entered flag: a banner tap, a room tap, and a true "enter_room" message on the
 * service bus. Pausing reports the list's slide counts and resets them. Resuming refetches once
 * more than two minutes have passed since the last recorded load.
 */
package com.pellerix.voice.design.ui.frag.home

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.R
import com.pellerix.voice.binding2.FragHomeAllBinding
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.design.ui.activity.CommonWebViewActivityCreator
import com.pellerix.voice.floatroom.RoomJoiner
import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.home.adapter.HomeBannerAdapter
import com.pellerix.voice.home.adapter.HomeRoomAdapter
import com.pellerix.voice.design.viewModel.home.HomeAllViewModel
import com.pellerix.voice.view.OuterListView
import com.pellerix.voice.view.OuterRecycleView
import java.util.concurrent.TimeUnit
import lib.pellerix.spans.withError
import lib.pellerix.spans.withListState
import lib.pellerix.spans.withViewStateFragment
import lib.ahleen.fragment.BaseFragment
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import vector.ext.ElseBlock
import vector.ext.view.bindView
import vector.listener.ViewListeners
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.view.pager.indicator.IconPageIndicator

class HomeAllFragment : BaseFragment<HomeAllViewModel>() {

    /**
     * The state is true only while the app bar offset is exactly 0; an offset such as -40 sets it
     * to false.
     */
    val appBarListener      = ViewListeners.AppBarListenerFactory.appBarOffsetListener { _, offset -> viewModel.loadingState.value = offset == 0 }

    private val homeAllLv: OuterListView by bindView(R.id.home_all_lv)

    val bannerViewModel by lazy {
        HomeBannerAdapter().apply {
            // Type 2 banners open their url in a web view; every other type joins the banner's
            // roomId as an unlocked room.
            setClickListener {
                if (it.type == 2) {
                    CommonWebViewActivityCreator.create(it.url).start(requireContext())
                } else {
                    viewModel.entered = true
                    RoomJoiner.enterRoom(requireContext(), it.roomId, isLock = false)
                }
            }
        }
    }
    val autoScrollInterval = 4000L

    val indicatorConfig by lazy(HomeBannerIndicatorFactory)


    /**
     * Set by loadData and by a resume refresh; onResume measures the elapsed time from it.
     */
    private var lastActiveTime = 0L

    private object HomeBannerIndicatorFactory : () -> IconPageIndicator.Config {
        override fun invoke(): IconPageIndicator.Config {
            return IconPageIndicator.Config.builder()
                .type(1)
                .icon(R.drawable.selector_home_banner_indicator)
                .build()
        }
    }

    /** Marks the room as entered when the bus reports a successful entry. */
    class EnterRoomObserver(
        private val subscription: BusSubscription,
        private val tag: String,
        private val fragment: HomeAllFragment
    ) :
        Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            // Messages that arrive after the owner is destroyed are dropped.
            if (subscription.owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            if (message.key == tag) {
                val arg = message.data
                // Only a Boolean true sets the flag; null, false or non-Boolean data leaves it
                // unchanged.
                if (arg != null && arg is Boolean) {
                    if (arg) {
                        fragment.viewModel.entered = true
                    }
                }
                ElseBlock()
            }
        }
    }

    /**
     * A null metrics value is the default, used for a load without scroll state.
     */
    private fun bindRooms(scrollMetrics: ScrollMetrics? = null) =
        viewModel.loadRooms(scrollMetrics)

    private fun registerEnterRoomBus() {
        // The observer is tied to the subscription owner's lifecycle and listens only for the
        // "enter_room" key.
        val subscription = ServiceBus.subscribe(this)
        val observer = EnterRoomObserver(subscription, "enter_room", this)
        LiveBusObserver.observe(subscription.owner, subscription.source, observer)
    }

    val scrollableBinder = ViewListeners.ScrollableListenerFactory.scrollableListener {
        fetchAllRooms()
            .withListState(this, it)
            .withError()
    }

    /**
     * The scroll state passed in becomes the metrics for loading the next rooms.
     */
    val loadMoreBinder = ViewListeners.ScrollableListenerFactory.scrollableStateListener { view, state ->
        bindRooms(state)
            .withListState(this, view, true)
            .withError()
    }

    private fun saveScrollState() {
        val scrollable = homeAllLv.scrollable
        // Counts are read only from an OuterRecycleView; they are reset after reporting, so each
        // pause reports only the slides made since the last one.
        if (scrollable is OuterRecycleView) {
            viewModel.reportScroll(scrollable.slideDownCount, scrollable.slideUpCount)
            scrollable.resetSlideCounts()
        }
        ElseBlock()
    }

    private fun fetchAllRooms() =
        viewModel.zipBannerAndRoom()

    override fun loadData() {
        // The timestamp is set before the fetch, so the two-minute window starts at this load.
        lastActiveTime = System.currentTimeMillis()
        fetchAllRooms().withViewStateFragment(this)
    }

    val extraViewModel  by lazy(HomeViewModelFactory)

    private object HomeViewModelFactory : () -> HomeRoomAdapter {
        override fun invoke(): HomeRoomAdapter {
            return HomeRoomAdapter()
        }
    }

    val roomClickListener= ViewListeners.RecyclerListenerFactory.viewIntListener { _, position ->
        val roomInfo: HomeRoomInfo? =
            viewModel.roomList.value?.getOrNull(position)
        if (roomInfo != null) {
            viewModel.entered = true
            // Rooms are joined by numId here, while banners use roomId.
            RoomJoiner.enterRoom(requireContext(), roomInfo.numId, isLock = false)
        }
    }

    override fun initData() {
        loadData()
        registerEnterRoomBus()
        viewModel.roomList.observe(this) {
            // For a non-empty list of at most 10 rooms, the list scrolls back to position 0;
            // larger lists keep their position.
            if (it.isNotEmpty() && it.size <= 10) {
                homeAllLv.scrollTo(0, false)
            }
            // A copy of the list is passed, so the view model does not get the LiveData's own list
            // instance.
            viewModel.updateRoomList(it.toList())
        }
    }

    override fun createBinding(): ViewDataBinding {
        return FragHomeAllBinding.inflate(layoutInflater).apply {
            homePresenter = this@HomeAllFragment
            // The layout binds the fragment as home presenter and the view model as list
            // presenter.
            listPresenter = viewModel
        }
    }

    override fun onPause() {
        // Counts are reported before super.onPause runs.
        saveScrollState()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refresh when returning after more than two minutes
        if (System.currentTimeMillis() - lastActiveTime > TimeUnit.MINUTES.toMillis(
                2
            )
        ) {
            // The time is measured from the last load, not from the pause; for example, 150000 ms
            // exceeds 120000 and refreshes, while exactly 120000 does not.
            lastActiveTime = System.currentTimeMillis()
            fetchAllRooms()
        }
    }
}
