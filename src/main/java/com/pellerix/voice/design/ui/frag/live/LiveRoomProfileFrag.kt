/*
 * Shows a live room's profile: it loads the room info for roomId through the view model, copies
 * four fields of that info into the view model's text LiveData that the layout binds to, and keeps
 * those texts current from bus events. initData runs the load, the binding of results and the bus
 * registration once, while reloadData only repeats the load. Each nested observer writes a single
 * text field when a String event with its own key arrives, and only while its subscribing owner is
 * not destroyed.
 */
package com.pellerix.voice.design.ui.frag.live

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.R
import com.pellerix.voice.binding2.FragLiveRoomProfileBinding
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.live.gift.HomeRoomViewModel
import inject.annotation.creator.Arg
import inject.annotation.creator.Creator
import lib.ahleen.fragment.BaseFragment
import lib.pellerix.spans.withViewStateFragment
import lib.pellerix.view.showFragmentToast
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import vector.ext.ElseBlock
import vector.ext.copyText
import vector.util.resString
import vector.listener.ViewClickAction
import vector.listener.ViewListeners

@Creator
class LiveRoomProfileFrag : BaseFragment<HomeRoomViewModel>() {

    /**
     * Passed unchanged to loadRoomInfo on the first load and on every reload.
     */
    @Arg
    var roomId = ""

    /**
     * Does nothing until room info has loaded; after that a tap copies info.numId, not any of the
     * displayed texts, and confirms with a toast.
     */
    val copyClickListener: ViewClickAction = ViewListeners.clickListener {
        viewModel.roomInfoState.value?.let { info ->
            copyText(info.numId)
            showFragmentToast(resString(R.string.live_room_id_copy_success))
        }
    }

    /**
     * Each call starts a fresh load whose progress is tied to this fragment's view state; the
     * result lands in roomInfoState, which bindRoomInfo observes.
     */
    private fun requestRoomInfo() = viewModel.loadRoomInfo(roomId).withViewStateFragment(this)

    //使用消息订阅实时更新相关数据信息(相关修改使用通知实时更新到浏览上面)
    private fun registerBusObservers() {
        // Four separate subscriptions, one per event key; inside apply, owner and liveData belong
        // to the subscription just created, and that subscription is handed to the observer so it
        // can check its owner's lifecycle.
        ServiceBus.subscribe(this).apply {
            LiveBusObserver.observe(owner, liveData, RoomNameObserver<String>(this, "refresh_room_name", this@LiveRoomProfileFrag))
        }
        ServiceBus.subscribe(this).apply {
            LiveBusObserver.observe(owner, liveData, AnnouncementObserver<String>(this, "refresh_room_announcement", this@LiveRoomProfileFrag))
        }
        ServiceBus.subscribe(this).apply {
            LiveBusObserver.observe(owner, liveData, TagObserver<String>(this, "refresh_room_tag", this@LiveRoomProfileFrag))
        }
        ServiceBus.subscribe(this).apply {
            LiveBusObserver.observe(owner, liveData, CoverObserver<String>(this, "refresh_room_cover", this@LiveRoomProfileFrag))
        }
    }

    private fun bindRoomInfo() {
        // The fields are filled crosswise: nameText takes roomCover, idText roomName, descText
        // roomTag and badgeText roomIntro. Each bus observer below writes the same field for the
        // matching property, so a refresh event replaces exactly what this mapping first filled.
        viewModel.roomInfoState.observeValue(this) {
            viewModel.nameText.value = it.roomCover
            viewModel.idText.value = it.roomName
            viewModel.descText.value = it.roomTag
            viewModel.badgeText.value = it.roomIntro
        }
    }

    override fun reloadData() {
        requestRoomInfo()
    }

    /**
     * reloadData repeats only the request; the observe and subscribe steps happen here.
     */
    override fun initData() {
        requestRoomInfo()
        bindRoomInfo()
        registerBusObservers()
    }

    override fun createBinding(): ViewDataBinding {
        // Gives the layout the fragment, for copyClickListener, and the view model, for the four
        // text fields.
        return FragLiveRoomProfileBinding.inflate(layoutInflater).apply {
            frag = this@LiveRoomProfileFrag
            viewModel = this@LiveRoomProfileFrag.viewModel
        }
    }

    //房间名称
    class RoomNameObserver<T>(private val owner: BusSubscription,
                              private val eventName: String,
                              private val frag: LiveRoomProfileFrag) : Observer<BusMessage> {

        /**
         * Messages are dropped once the owner is destroyed or when the key differs; for example, a
         * refresh_room_tag message reaching this observer is ignored. A payload that is not a
         * String leaves idText unchanged.
         */
        override fun onChanged(message: BusMessage) {
            if (owner.owner.lifecycle.currentState != Lifecycle.State.DESTROYED && message.key == eventName) {
                val payload = message.payload()
                if (payload is String) {
                    frag.viewModel.idText.value = payload
                }
                ElseBlock()
            }
        }
    }

    //房间公告
    class AnnouncementObserver<T>(private val owner: BusSubscription,
                                  private val eventName: String,
                                  private val frag: LiveRoomProfileFrag) : Observer<BusMessage> {

        /**
         * Same gate as RoomNameObserver; a String sent under refresh_room_announcement goes to
         * badgeText, the field bindRoomInfo fills from roomIntro.
         */
        override fun onChanged(message: BusMessage) {
            if (owner.owner.lifecycle.currentState != Lifecycle.State.DESTROYED && message.key == eventName) {
                val payload = message.payload()
                if (payload is String) {
                    frag.viewModel.badgeText.value = payload
                }
                ElseBlock()
            }
        }
    }

    //房间标签
    class TagObserver<T>(private val owner: BusSubscription,
                         private val eventName: String,
                         private val frag: LiveRoomProfileFrag) : Observer<BusMessage> {

        /**
         * Targets descText, which bindRoomInfo first fills from roomTag.
         */
        override fun onChanged(message: BusMessage) {
            if (owner.owner.lifecycle.currentState != Lifecycle.State.DESTROYED && message.key == eventName) {
                val payload = message.payload()
                if (payload is String) {
                    frag.viewModel.descText.value = payload
                }
                ElseBlock()
            }
        }
    }

    //房间封面
    class CoverObserver<T>(private val owner: BusSubscription,
                           private val eventName: String,
                           private val frag: LiveRoomProfileFrag) : Observer<BusMessage> {

        /**
         * Targets nameText, which bindRoomInfo first fills from roomCover.
         */
        override fun onChanged(message: BusMessage) {
            if (owner.owner.lifecycle.currentState != Lifecycle.State.DESTROYED && message.key == eventName) {
                val payload = message.payload()
                if (payload is String) {
                    frag.viewModel.nameText.value = payload
                }
                ElseBlock()
            }
        }
    }
}
