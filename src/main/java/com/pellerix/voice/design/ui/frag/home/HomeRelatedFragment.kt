/*
 * Shows the home page's related-rooms list: pull to refresh, load more on scroll, join a room on
 * tap, and create a room only when logged in. initData loads data only if a user token is stored,
 * then observes the view model's roomInfo and roomList LiveData and binds five bus observers. Each
 * private observer class checks that its subscription owner's lifecycle isn't DESTROYED and that
 * the message tag matches its channel before acting on the fragment or view model. lastRefreshTime
 * is shared by loadData and onResume, so a resume reloads only when more than two minutes have
 * passed since the last load.
 */
package com.pellerix.voice.design.ui.frag.home

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.FragHomeRelatedBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.design.ui.activity.live.CreateRoomActivityCreator
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivity
import com.pellerix.voice.home.adapter.HomeRoomAdapter
import com.pellerix.voice.design.viewModel.home.HomeRelatedViewModel
import com.pellerix.voice.floatroom.RoomJoiner
import java.util.concurrent.TimeUnit
import lib.pellerix.spans.withListState
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateFragment
import lib.ahleen.fragment.BaseFragment
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import vector.ext.ElseBlock
import vector.mvvm.view.fragment.BaseFragment.LoadTiming
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.listener.ViewListeners

class HomeRelatedFragment : BaseFragment<HomeRelatedViewModel>() {
    /**
     * Epoch millis of the last full load, set by loadData and onResume; while it is still 0, any
     * onResume that sees a token passes the two-minute check.
     */
    private var lastRefreshTime = 0L
    /**
     * Refresh goes through zipRoomData, while load-more goes through loadRoomList with the scroll
     * state; load-more also passes an extra true to withListState.
     */
    val refreshListener = ViewListeners.ScrollableListenerFactory.scrollableListener {
        requestRoomList().withListState(this, it).withToast()
    }
    val loadMoreListener = ViewListeners.ScrollableListenerFactory.scrollableStateListener { view, state ->
        queryRooms(state)
            .withListState(this, view, true)
            .withToast()
    }
    /**
     * loading is true only when the app bar is fully expanded (offset 0); scrolled up by 120 px,
     * the offset is -120 and loading becomes false.
     */
    val appBarOffsetListener =
        ViewListeners.AppBarListenerFactory.appBarOffsetListener { _, verticalOffset ->
            vm.loading.value = 0 == verticalOffset
        }
    /**
     * Enters the room whose id is in vm.numId, always unlocked and without the login gate used for
     * creating rooms.
     */
    val helpClickListener = ViewListeners.clickListener {
        RoomJoiner.enterRoom(requireContext(), vm.numId, isLock = false)
    }

    val createRoomClickListener = ViewListeners.clickListener {
        loginGate {
            CreateRoomActivityCreator.create()
                .start(requireContext())
        }
    }

    /**
     * position indexes vm.roomList; getOrNull makes an out-of-range position or a null list do
     * nothing instead of throwing, and the room's own lock flag is passed on.
     */
    val roomItemClickListener =
        ViewListeners.RecyclerListenerFactory.viewIntListener { v: View?, position: Int ->
            val room = vm.roomList.value?.getOrNull(position)
            room?.let {
                RoomJoiner.enterRoom(requireContext(), it.numId, isLock = it.lock)
            }
        }

    /**
     * Runs the given action only when a user token is stored; otherwise it opens the login screen
     * and drops the action, so the user must tap again after logging in.
     */
    val loginGate: (() -> Unit) -> Unit = {
        if (UserPreferences.userToken.isNotEmpty()) {
            it()
        } else {
            startActivityByClass(LoginHomeActivity::class)
        }
    }

    /**
     * Built on first access, not when the fragment is constructed.
     */
    val model by lazy { HomeRoomAdapter() }

    /**
     * 注册消息总线
     */
    private fun registerBusEvents() {
        // Each subscription ties this fragment as lifecycle owner to one bus source; the observer
        // gets the same subscription so it can check that owner's lifecycle. Room creation, room
        // password and attention refresh come from ServiceBus; login and logout come from
        // ActivityBus.
        val createRoomSubscription = ServiceBus.subscribe(this)
        val createRoomObserver =
            CreateRoomObserver(createRoomSubscription, "create_live_room", this)
        LiveBusObserver.bind(
            createRoomSubscription.observerOwner,
            createRoomSubscription.source,
            createRoomObserver
        )
        val roomPwdSubscription = ServiceBus.subscribe(this)
        val roomPwdObserver = RoomPwdObserver(roomPwdSubscription, "room_pwd_operate", this)
        LiveBusObserver.bind(
            roomPwdSubscription.observerOwner,
            roomPwdSubscription.source,
            roomPwdObserver
        )

        val loginSubscription = ActivityBus.subscribe(this)
        val loginObserver = LoginSuccessObserver(loginSubscription, "login_success", this)
        LiveBusObserver.bind(
            loginSubscription.observerOwner,
            loginSubscription.source,
            loginObserver
        )
        val logOutSubscription = ActivityBus.subscribe(this)
        val logOutObserver = LogOutObserver(logOutSubscription, "log_out", this)
        LiveBusObserver.bind(
            logOutSubscription.observerOwner,
            logOutSubscription.source,
            logOutObserver
        )
        val attentionSubscription = ServiceBus.subscribe(this)
        val attentionObserver =
            RefreshAttentionObserver(attentionSubscription, "refresh_room_attention", this)
        LiveBusObserver.bind(
            attentionSubscription.observerOwner,
            attentionSubscription.source,
            attentionObserver
        )
    }

    /**
     * 监听liveData
     */
    private fun observeLiveData() {
        // A blank numId keeps the progress indicator showing; any other value hides it before the
        // room is bound.
        vm.roomInfo.observe(this) {
            vm.progressVisible.value = it.numId.isBlank()
            vm.bindRoom(it)
        }
        vm.roomList.observe(this) {
            // toMutableList hands updateItems a new list rather than the LiveData's own instance.
            vm.updateItems(it.toMutableList())
        }
    }

    private fun requestRoomList() = vm.zipRoomData()
    private fun queryRooms(state: ScrollMetrics? = null) = vm.loadRoomList(state)

    override fun loadData() {
        // Stamped before the request, so an onResume within the next two minutes skips its own
        // reload.
        lastRefreshTime = System.currentTimeMillis()
        requestRoomList()
            .withViewStateFragment(this)
    }

    /**
     * Without a token, no request is made and the items are emptied; observers and bus events are
     * still registered, so a later login_success message can call loadData.
     */
    override fun initData() {
        if (UserPreferences.userToken.isNotEmpty()) {
            loadData()
        } else {
            vm.items.value = mutableListOf()
        }
        observeLiveData()
        registerBusEvents()
    }

    override fun createBinding(): ViewDataBinding = FragHomeRelatedBinding.inflate(layoutInflater).apply {
        detailCallback = this@HomeRelatedFragment
        itemCallback = vm
    }

    override fun onResume() {
        super.onResume()
        // Reloads only with a token and when more than 120000 ms have passed since the last load:
        // last load at 1,000 ms, a resume at 100,000 ms skips (99,000 elapsed), and a resume at
        // 130,000 ms reloads (129,000 elapsed). Unlike loadData, this path attaches no
        // withViewStateFragment.
        if (UserPreferences.userToken.isNotEmpty() &&
            UserPreferences.userToken.isNotEmpty() && System.currentTimeMillis() - lastRefreshTime > TimeUnit.MINUTES.toMillis(
                2
            )
        ) {
            lastRefreshTime = System.currentTimeMillis()
            requestRoomList()
        }
    }

    /**
     * The message content is taken as the new room id; non-String content is ignored. Otherwise it
     * reloads room info and enters the new room unlocked.
     */
    private class CreateRoomObserver(
        private val subscription: BusSubscription,
        private val channel: String,
        private val fragment: HomeRelatedFragment
    ) : Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            subscription.observerOwner.lifecycle.run {
                if (currentState != Lifecycle.State.DESTROYED) {
                    if (message.tag == channel) {
                        val roomId = message.content
                        if (roomId is String) {
                            fragment.vm.loadRoomInfo()
                            RoomJoiner.enterRoom(
                                fragment.requireContext(),
                                roomId,
                                isLock = false
                            )
                        }
                        ElseBlock()
                    }
                }
            }
        }
    }

    /**
     * Boolean content shows or hides the lock through setLockVisible; any other content is
     * ignored.
     */
    private class RoomPwdObserver(
        private val subscription: BusSubscription,
        private val channel: String,
        private val fragment: HomeRelatedFragment
    ) : Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            subscription.observerOwner.lifecycle.run {
                if (currentState != Lifecycle.State.DESTROYED) {
                    if (message.tag == channel) {
                        val isRoomPwd = message.content
                        if (isRoomPwd is Boolean) {
                            fragment.vm.setLockVisible(isRoomPwd)
                        }
                        ElseBlock()
                    }
                }
            }
        }
    }

    /**
     * Any Boolean content, true or false, triggers a full loadData, which also resets
     * lastRefreshTime.
     */
    private class LoginSuccessObserver(
        private val subscription: BusSubscription,
        private val channel: String,
        private val fragment: HomeRelatedFragment
    ) : Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            subscription.observerOwner.lifecycle.run {
                if (currentState != Lifecycle.State.DESTROYED) {
                    if (message.tag == channel) {
                        if (message.content is Boolean) {
                            fragment.loadData()
                        }
                        ElseBlock()
                    }
                }
            }
        }
    }

    /**
     * Shows the progress indicator and empties roomList; the roomList observer then passes that
     * empty list on to updateItems.
     */
    private class LogOutObserver(
        private val subscription: BusSubscription,
        private val channel: String,
        private val fragment: HomeRelatedFragment
    ) : Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            subscription.observerOwner.lifecycle.run {
                if (currentState != Lifecycle.State.DESTROYED) {
                    if (message.tag == channel) {
                        if (message.content is Boolean) {
                            fragment.vm.progressVisible.value = true
                            fragment.vm.roomList.value = mutableListOf()
                        }
                        ElseBlock()
                    }
                }
            }
        }
    }

    /**
     * Reruns loadRoomList with no scroll state and without the list-state or toast wrapping that
     * the scroll listeners add.
     */
    private class RefreshAttentionObserver(
        private val subscription: BusSubscription,
        private val channel: String,
        private val fragment: HomeRelatedFragment
    ) : Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            subscription.observerOwner.lifecycle.run {
                if (currentState != Lifecycle.State.DESTROYED) {
                    if (message.tag == channel) {
                        if (message.content is Boolean) {
                            fragment.queryRooms()
                        }
                        ElseBlock()
                    }
                }
            }
        }
    }

    override val loadState = LoadTiming.IDLE
}
