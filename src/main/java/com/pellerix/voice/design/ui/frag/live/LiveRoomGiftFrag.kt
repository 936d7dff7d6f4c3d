/*
 * Shows one page of gifts and keeps a single selected gift per gift type across pages. The gift
 * list arrives as an argument; initData copies it into giftLiveData and restores any preselected
 * item. A tap moves the selected flag to the tapped item, posts that gift on the bus and builds an
 * analytics event through selectGift. Each page of the same type receives the post and drops its
 * own selection when the gift is not in its list.
 */
package com.pellerix.voice.design.ui.frag.live

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.pellerix.voice.R
import com.pellerix.voice.binding2.FragLiveRoomGiftBinding
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.model.live.Gift
import com.pellerix.voice.live.adapter.LiveGiftAdapter
import inject.annotation.creator.Arg
import inject.annotation.creator.Creator
import lib.basic.bus.LiveBusObserver
import app.IntSelector
import app.ObservableList
import app.analytics.AnalyticsEvent
import vector.listener.ViewListeners.ItemClick
import vector.display.ActivityScaleMode
import vector.display.ScaleMode
import vector.ext.inflater
import vector.ui.core.fragment.BindingFragment
import vector.util.BitmapHelper2
import vector.util.RecyclerLayouts

@Creator
@ActivityScaleMode(ScaleMode.HEIGHT)
class LiveRoomGiftFrag : BindingFragment() {

    @Arg
    var roomId: String = ""

    @Arg
    var index: Int = 0

    @Arg
    var type: Int = 0

    @Arg
    var gift: List<Gift>? = null

    /**
     * Last gift passed to selectGift; used to skip repeated selects of the same id.
     */
    var selectedGift: Gift? = null

    /**
     * Position of the selected item in giftLiveData, or -1 when nothing is selected.
     */
    var selectedIndex = -1

    val giftAdapter: LiveGiftAdapter by lazy {
        LiveGiftAdapter(this)
    }

    val giftLiveData = ObservableList<Gift>()

    val spaceDecoration = RecyclerLayouts.createGridManager(4)

    val emptyLiveData = IntSelector(View.GONE)

    val itemClickListener = ItemClick.create { _, position ->
        if (selectedIndex != -1) {
            val gift = giftLiveData.itemAt(selectedIndex)
            gift?.selected = false
        }

        selectedIndex = position
        val gift = giftLiveData.itemAt(position)
        gift?.selected = true
        // The posting page receives its own event too, but the gift is in its own list, so
        // observeGiftSelect leaves that selection alone.
        ServiceBus.post("refresh_select_gift", giftLiveData.itemAt(position))

        selectGift(giftLiveData.itemAt(position))
    }

    override fun createBinding(): ViewDataBinding {
        val inflater = context?.let {
            it.inflater()
        } ?: this.layoutInflater
        return FragLiveRoomGiftBinding.inflate(inflater).apply {
            setFragment(this@LiveRoomGiftFrag)
        }
    }

    // Clears this page's selection when a gift of the same type was selected on another page.
    private fun observeGiftSelect() {
        ServiceBus.subscribe(this).run {
            LiveBusObserver.observe(owner, liveData) { message ->
                val currentState = owner.lifecycle.currentState

                if (currentState !=
                    Lifecycle.State.DESTROYED &&
                    message.event == "refresh_select_gift"
                ) {
                    val gift = message.data as? Gift
                    val matches = giftLiveData.getValue()?.filter {
                        it.id == gift?.id
                    }

                    // Example: a type-1 gift tapped on another type-1 page matches no id here, so
                    // this page clears its selection; a type-0 gift fails the type test and is
                    // ignored.
                    if (type == gift?.type && (matches?.isEmpty() == true)) {
                        giftLiveData.itemAt(selectedIndex)?.selected = false
                        selectedIndex = -1
                        selectedGift = null
                    }
                }
            }
        }
    }

    private fun selectGift(gift: Gift?) {
        if (gift == null) return
        // Tapping the already selected gift again builds no second analytics event.
        if (selectedGift?.id == gift.id) return
        selectedGift = gift

        // The params report one selection with the gift id, its type and the room id.
        AnalyticsEvent("btn_choose_gift")
            .putParams(
                mapOf(
                    "times" to "1",
                    "item_id" to gift.id,
                    "type" to "${gift.type}",
                    "tag_id" to roomId,
                )
            )
    }

    private fun initData() {
        giftLiveData.setValue(gift)
        // If several items arrive flagged selected, the last one wins.
        gift?.forEachIndexed { index, item ->
            if (item.selected) {
                selectedGift = item
                selectedIndex = index
            }
        }

        // Only a null list shows the empty view; an empty list leaves it GONE.
        if (gift == null) {
            emptyLiveData.setValue(View.VISIBLE)
        }
    }

    override fun initView() {
        setBackgroundDrawable(
            BitmapHelper2.getDrawable(R.color.transparent)
        )

        initData()

        observeGiftSelect()
    }
}
