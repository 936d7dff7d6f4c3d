/*
 * Runs a three-page gift picker (gifts, headwear, bag) that keeps its state in
 * LiveRoomGiftViewModel. Each tab listener stores the tab index, sets the send-enabled flag, logs
 * the tab through loadTab and refreshes the selected count. Bus observers registered in recycle
 * record the gift picked on each page into luckyGift, previousGift or currentGift, according to
 * the gift's type 0, 1 or 2. sendView then reads the field that matches the current tab, builds a
 * SendGift, saves its id in RoomPreferences, passes it to RoomActions.sendGift and finishes.
 */
package com.pellerix.voice.design.ui.activity.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.pellerix.voice.binding2.ActivityLiveRoomGiftBinding
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.design.ui.activity.TransparentActivity
import com.pellerix.voice.design.ui.activity.me.WalletActivityCreator
import com.pellerix.voice.design.ui.dialog.live.LiveRoomGiftCountDialog
import com.pellerix.voice.design.ui.dialog.live.LiveRoomGiftNumberDialog
import com.pellerix.voice.design.ui.frag.live.LiveRoomGiftVpFragCreator
import com.pellerix.voice.live.gift.LiveRoomGiftViewModel
import com.pellerix.voice.model.live.Gift
import com.pellerix.voice.model.live.LiveRoomGift
import com.pellerix.voice.model.live.LiveRoomMember
import com.pellerix.voice.model.live.SendGift
import com.pellerix.voice.room.gift.RoomActions
import f.m.feature.loader.ServiceLocator
import inject.annotation.creator.Creator
import inject.annotation.creator.Arg
import lib.basic.bus.BusMessage
import lib.basic.bus.LiveBusObserver
import vector.ext.ElseBlock
import vector.listener.ViewClickAction
import vector.listener.ViewListeners.clickListener
import vector.pager.adapter.PagerFragmentAdapter
import vector.pager.adapter.createPagerConfigWithCount
import vector.util.StatusBarHelper

@Creator
class LiveRoomGiftActivity : TransparentActivity<LiveRoomGiftViewModel>() {

    @Arg(true)
    var receiver: LiveRoomMember? = null

    @Arg(true)
    var tabIndex = 0

    @Arg
    var roomId = ""

    /**
     * Each page fragment reads roomId and receiver once, on first access, so later changes to
     * those fields do not reach a page that is already built.
     */
    private val giftFragment by lazy {
        LiveRoomGiftVpFragCreator.create(TAB_GIFT, roomId).receiver(receiver).get()
    }
    private val headWearFragment by lazy {
        LiveRoomGiftVpFragCreator.create(TAB_HEADWEAR, roomId).receiver(receiver).get()
    }
    private val bagFragment by lazy {
        LiveRoomGiftVpFragCreator.create(TAB_BAG, roomId).receiver(receiver).get()
    }

    val topTabs by lazy {
        PagerFragmentAdapter(this@LiveRoomGiftActivity)
    }

    val pagerAdapter by lazy {
        // The pager has three pages and opens on tabIndex; any index other than 0 or 1 shows the
        // bag page.
        createPagerConfigWithCount(3, requiredCurrentItem = tabIndex) {
            when (it) {
                TAB_GIFT -> giftFragment
                TAB_HEADWEAR -> headWearFragment
                else -> bagFragment
            }
        }
    }

    /**
     * Runs only when the tab actually changes; enabled is true only for a lucky gift of level 0,
     * so a null luckyGift gives null == 0, which is false and disables sending.
     */
    val giftTab = clickListener {
        if (viewModel.tabIndex.value != TAB_GIFT) {
            viewModel.tabIndex.value = TAB_GIFT
            viewModel.enabled.value = viewModel.luckyGift?.giftLevel == 0
            loadTab(TAB_GIFT)
            viewModel.selectedCount.refresh()
        }
    }

    val headWearTab = clickListener {
        if (viewModel.tabIndex.value != TAB_HEADWEAR) {
            viewModel.tabIndex.value = TAB_HEADWEAR
            viewModel.enabled.value = false
            loadTab(TAB_HEADWEAR)
            viewModel.selectedCount.refresh()
        }
    }

    /**
     * A spanCount of 0 marks the unseen-bag red dot; the first visit clears the dot and sets 8, so
     * later visits skip this branch.
     */
    private val bagTab = clickListener {
        if (viewModel.tabIndex.value != TAB_BAG) {
            viewModel.tabIndex.value = TAB_BAG
            viewModel.enabled.value = true
            loadTab(TAB_BAG)
            if (viewModel.spanCount.value == 0) {
                RoomPreferences.hideBagRed()
                viewModel.spanCount.value = 8
            }
            viewModel.selectedCount.refresh()
        }
    }

    /**
     * Exposes the private bag listener to the layout binding as a plain ViewClickAction.
     */
    val bagView: ViewClickAction
        get() = bagTab

    val closeView = clickListener {
        finish()
    }

    /**
     * If tabIndex is null or outside 0 to 2, no branch runs and giftType and giftId keep their
     * SendGift defaults; the count falls back to 1 and the receiver id to an empty string.
     */
    val sendView = clickListener {
        val gift = SendGift()
        when (viewModel.tabIndex.value) {
            TAB_GIFT -> {
                gift.giftType = GIFT_TYPE
                gift.giftId = viewModel.luckyGift?.id ?: ""
                RoomPreferences.setGiftTabSelectedId(gift.giftId)
            }
            TAB_HEADWEAR -> {
                gift.giftType = HEADWEAR_TYPE
                // The headwear page sends previousGift, which only bus messages with gift type 1
                // set.
                gift.giftId = viewModel.previousGift?.id ?: ""
                RoomPreferences.setHeadwearTabSelectedId(gift.giftId)
            }
            TAB_BAG -> {
                gift.giftType = BAG_TYPE
                gift.giftId = viewModel.currentGift?.id ?: ""
                RoomPreferences.setBagTabSelectedId(gift.giftId)
            }
        }
        gift.giftCount = viewModel.selectedCount.value?.count ?: 1
        gift.roomId = roomId
        gift.receiverId = viewModel.selectedMember.value?.uid ?: ""
        ServiceLocator.load(RoomActions::class.java).sendGift(roomId, gift)
        finish()
    }

    val selectReceiverView = clickListener {
        val dialog = LiveRoomGiftNumberDialog(this)
        dialog.setData(viewModel.getMemberList())
        // A picked member becomes the receiver for sendView and is logged by uid.
        dialog.onSelectItem = {
            viewModel.selectedMember.value = it
            viewModel.trackSendGift(it.uid)
        }
        dialog.show()
    }

    val selectCountView = clickListener {
        val dialog = LiveRoomGiftCountDialog(this)
        dialog.setData(viewModel.getDisplayCounts())
        // A count is always accepted on the gift tab and never on the headwear tab; on the bag tab
        // it must not exceed the held amount, so holding 5 and choosing 10 is dropped, and a null
        // currentGift counts as 0.
        dialog.onSelectCount = {
            if (viewModel.tabIndex.value == TAB_GIFT
                || (viewModel.tabIndex.value == TAB_BAG
                        && it.count <= (viewModel.currentGift?.giftCount ?: 0))
            ) {
                viewModel.selectedCount.value = it
                viewModel.trackQuantityClick()
            }
        }
        dialog.show()
    }

    val walletView = clickListener {
        WalletActivityCreator.create("room").start(this)
    }

    /**
     * The binding receives both the activity and the view model so the layout can reach the click
     * listeners and observable state declared above.
     */
    override fun createBinding() = ActivityLiveRoomGiftBinding.inflate(layoutInflater).also {
        it.activity = this
        it.viewModel = viewModel
    }

    override fun recycle() {
        super.recycle()
        StatusBarHelper.setColor(this, -1)
        // The bag starts with spanCount 0, which shows the red dot, only when both preference
        // flags are true; otherwise it starts with 8.
        viewModel.spanCount.value =
            if (RoomPreferences.isShowBagRed() && RoomPreferences.isReceiveBagGiftSuccess()) 0
            else 8
        registerBusObservers()
    }

    override fun onStop() {
        // Both tracking calls run before super.onStop, on every stop.
        viewModel.trackGiftDuration(roomId)
        viewModel.trackCloseGift(roomId)
        super.onStop()
    }

    private fun registerBusObservers() {
        // All three observers share one subscription; each one filters by message key and ignores
        // messages that arrive after the owner is destroyed.
        val subscription = ServiceBus.subscribe(this)
        LiveBusObserver.observe(subscription.owner, subscription.channel, Observer<BusMessage> {
            // events are ignored once the owner is destroyed
            if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED
                && it.key == "refresh_select_gift"
            ) {
                // A payload that is not a Gift is ignored; a type other than 0, 1 or 2 sets no
                // field but still refreshes the count.
                val gift = it.data as? Gift
                gift?.let { g ->
                    when (g.type) {
                        0 -> {
                            viewModel.luckyGift = g
                            viewModel.enabled.value = g.giftLevel == 0
                        }
                        1 -> viewModel.previousGift = g
                        2 -> viewModel.currentGift = g
                    }
                    viewModel.selectedCount.refresh()
                }
                ElseBlock()
            }
        })
        LiveBusObserver.observe(subscription.owner, subscription.channel, Observer<BusMessage> {
            if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED
                && it.key == "gift_init_success"
            ) {
                (it.data as? Boolean)?.let { _ ->
                    loadTab(TAB_GIFT)
                }
                ElseBlock()
            }
        })
        LiveBusObserver.observe(subscription.owner, subscription.channel, Observer<BusMessage> {
            if (subscription.owner.lifecycle.currentState != Lifecycle.State.DESTROYED
                && it.key == "refresh_gift_user_data"
            ) {
                (it.data as? LiveRoomGift)?.let { g ->
                    viewModel.updateGiftData(g, receiver)
                }
                ElseBlock()
            }
        })
    }

    /**
     * Only reports tracking: the tab click and the id of the gift currently stored for that tab,
     * or an empty id when none is stored.
     */
    private fun loadTab(tab: Int) {
        viewModel.trackTabClick(roomId, tab)
        val gift = when (tab) {
            TAB_GIFT -> viewModel.luckyGift
            TAB_HEADWEAR -> viewModel.previousGift
            else -> viewModel.currentGift
        }
        viewModel.trackChooseGift(roomId, gift?.id ?: "", tab)
    }

    companion object {

        /**
         * These values serve both as pager positions and as values of viewModel.tabIndex; the type
         * strings below go into SendGift.giftType.
         */
        const val TAB_GIFT = 0
        const val TAB_HEADWEAR = 1
        const val TAB_BAG = 2

        const val GIFT_TYPE = "gift"
        const val HEADWEAR_TYPE = "headwear"
        const val BAG_TYPE = "bag"
    }
}
