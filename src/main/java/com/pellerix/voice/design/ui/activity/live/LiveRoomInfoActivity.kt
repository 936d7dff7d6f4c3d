/*
 * Shows a room's home page with a profile tab and a follower tab, a join or leave button and a
 * settings dialog, all working on the room passed in as roomInfo. When recycle runs, it seeds the
 * view model's roomStatus and loading from roomInfo, then wires up view-model observers and four
 * bus observers. The join button, the unjoin dialog and the joinState and leaveState observers all
 * move roomStatus, and a roomStatus observer keeps readyText in step. Bus messages with room edits
 * write straight into the same roomInfo object.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.binding2.LiveRoomInfoBinding
import com.pellerix.voice.design.ui.activity.TransparentActivity
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivityCreator
import com.pellerix.voice.design.ui.dialog.live.LiveRoomInfoSettingDialog
import com.pellerix.voice.design.ui.frag.live.LiveRoomFollowerFragCreator
import com.pellerix.voice.design.ui.frag.live.LiveRoomProfileFragCreator
import com.pellerix.voice.live.gift.RoomJoinViewModel
import com.pellerix.voice.model.home.HomeRoomInfo
import inject.annotation.creator.Creator
import inject.annotation.creator.Arg
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.withToast
import lib.ahleen.ui.dialog.CommonDialog
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import vector.ext.ElseBlock
import vector.listener.ViewListeners
import vector.pager.adapter.buildPagerConfig
import vector.util.resString

/**
 *
 *@Description: 房间主页
 */
@Creator
class LiveRoomInfoActivity : TransparentActivity<RoomJoinViewModel>() {

    /**
     * The room shown here. When it is null, the initial status is false and the join button does
     * nothing for a signed-in user.
     */
    @Arg
    var roomInfo: HomeRoomInfo? = null

    /**
     * Hands the activity and view model to the layout binding, so the public listeners, tabs and
     * view-model fields can be reached from the layout.
     */
    override fun createBinding(): ViewDataBinding =
        LiveRoomInfoBinding.inflate(layoutInflater).also { it.activity = this;it.viewModel = viewModel }

    override fun recycle() {
        super.recycle()
        // Must come before observeViewModel so the first roomStatus delivery already fills
        // readyText. For example, isCollect = 1 gives true, so readyText becomes
        // live_room_had_unjoin.
        viewModel.roomStatus.value = roomInfo?.isCollect == 1
        // True only for userType 1. The same test picks the flag passed to the follower tab.
        viewModel.loading.value = roomInfo?.userType == 1
        observeViewModel()
        registerRoomBusObservers()
    }

    // Each observer gets its own bus subscription
    private fun registerRoomBusObservers() {
        // Each call makes a new subscription, and its owner and source are given to
        // LiveBusObserver together with a message key for one roomInfo field.
        ServiceBus.subscribe(this)
            .also{ LiveBusObserver.observe( it.owner, it.source, RoomNameObserver(it, "refresh_room_name", this)) }
        ServiceBus.subscribe(this)
            .also{ LiveBusObserver.observe( it.owner, it.source, RoomIntroObserver(it, "refresh_room_announcement", this)) }
        ServiceBus.subscribe(this)
            .also{ LiveBusObserver.observe( it.owner, it.source, RoomTagObserver(it, "refresh_room_tag", this)) }
        ServiceBus.subscribe(this)
            .also{ LiveBusObserver.observe( it.owner, it.source, RoomCoverObserver(it, "refresh_room_cover", this)) }
    }

    private fun observeViewModel(){
        viewModel.roomStatus.observe(this){
            viewModel.readyText.value = if (it) resString(R.string.live_room_had_unjoin) else resString(R.string.live_room_ready_join)
        }
        // The emitted value is ignored. Any leave event marks the room as not joined and posts
        // refresh_room_attention false to other bus listeners.
        viewModel.leaveState.observe(this){
            viewModel.roomStatus.value = false
            ServiceBus.post( "refresh_room_attention",false)
        }
        // Mirrors leaveState: roomStatus only becomes true here, after joinRoom reports back, not
        // when the button is pressed.
        viewModel.joinState.observe(this){
            viewModel.roomStatus.value = true
            ServiceBus.post( "refresh_room_attention",true)
        }
    }

    val closeClickListener = ViewListeners.clickListener {
        finish()
    }

    val settingClickListener = ViewListeners.clickListener {
        LiveRoomInfoSettingDialog(this)
            .also { it.setRoomInfo(roomInfo) }
            .show()
    }

    val joinClickListener = ViewListeners.clickListener {
        // A blank token sends the user to the login screen with argument 0 instead of joining.
        if(UserPreferences.userToken.isBlank()){
            LoginHomeActivityCreator.create(0).start(this)
        }else{
            roomInfo?.numId?.let {
                // Only an explicit false joins. Both true and a still-null value open the unjoin
                // dialog.
                if(viewModel.roomStatus.value == false){
                    viewModel.joinRoom(roomInfo?.numId ?:"")
                        .withLoadingActivity(this)
                        .withToast()
                }else {
                    showUnjoinDialog()
                }
            }
        }
    }

    /**
     * The order must match the pages in tabPager: profile first, then followers.
     */
    val tabTitles = listOf(R.string.live_room_profile,R.string.live_room_follower)
    /**
     * Each lambda reads roomInfo when it is invoked, so the fragments get whatever numId and
     * userType roomInfo holds at that moment.
     */
    val tabPager = buildPagerConfig {
        add{ LiveRoomProfileFragCreator.create(roomInfo?.numId).get() }
        add{ LiveRoomFollowerFragCreator.create(roomInfo?.numId,roomInfo?.userType == 1).get() }
    }

    private fun showUnjoinDialog(){
        CommonDialog(this).also {
            it.setTitle(resString(R.string.notice))
            it.setContent(resString(R.string.live_room_unjoin_room))
            it.setConfirm(resString(R.string.live_room_had_unjoin))
            it.setCancelVisible(true)
            // Leaving runs only on confirm. roomStatus changes later, through the leaveState
            // observer.
            it.onClickConfirm = {
                viewModel.leaveRoom(roomInfo?.numId ?: "")
                    .withLoadingActivity(this)
                    .withToast()
            }
        }.show()
    }

    /**
     * Skips every message once the subscription owner is DESTROYED. It acts only on messages whose
     * key matches and whose data is a String, and writes that value into roomName. Other data
     * types, and a null roomInfo, change nothing.
     */
    class RoomNameObserver(private val owner: BusSubscription, private val key: String, private val activity: LiveRoomInfoActivity):
        Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            if(owner.owner.lifecycle.currentState == Lifecycle.State.DESTROYED)return
            if (message.key == key){
                when (val v = message.data) {
                    is String -> {
                        activity.roomInfo?.roomName = v
                    }
                    else ->{}
                }
                ElseBlock()
            }
        }
    }

    /**
     * Same rules as RoomNameObserver, writing String data into roomIntro.
     */
    class RoomIntroObserver(private val owner: BusSubscription, private val key: String, private val activity: LiveRoomInfoActivity):
        Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            if(owner.owner.lifecycle.currentState == Lifecycle.State.DESTROYED)return
            if (message.key == key){
                when (val v = message.data) {
                    is String -> {
                        activity.roomInfo?.roomIntro = v
                    }
                    else ->{}
                }
                ElseBlock()
            }
        }
    }

    /**
     * Same rules as RoomNameObserver, writing String data into roomTag.
     */
    class RoomTagObserver(private val owner: BusSubscription, private val key: String, private val activity: LiveRoomInfoActivity):
        Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            if(owner.owner.lifecycle.currentState == Lifecycle.State.DESTROYED)return
            if (message.key == key){
                when (val v = message.data) {
                    is String -> {
                        activity.roomInfo?.roomTag = v
                    }
                    else ->{}
                }
                ElseBlock()
            }
        }
    }

    /**
     * Same rules as RoomNameObserver, writing String data into roomCover.
     */
    class RoomCoverObserver(private val owner: BusSubscription, private val key: String, private val activity: LiveRoomInfoActivity):
        Observer<BusMessage> {
        override fun onChanged(message: BusMessage) {
            if(owner.owner.lifecycle.currentState == Lifecycle.State.DESTROYED)return
            if (message.key == key){
                when (val v = message.data) {
                    is String -> {
                        activity.roomInfo?.roomCover = v
                    }
                    else ->{}
                }
                ElseBlock()
            }
        }
    }
}
