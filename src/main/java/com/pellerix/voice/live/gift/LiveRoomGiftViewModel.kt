/*
 * Holds the state of the gift-sending panel: coin balance text, chosen receiver, chosen quantity
 * and gift. It also sends analytics events for panel actions. updateGiftData must run before
 * getMemberList, which otherwise returns at most the selected member. getDisplayCounts builds the
 * fixed quantity options on its first call. Both getters re-mark which entry matches the current
 * selection and add one more item at the end. startTime is set when the view model is created, so
 * trackGiftDuration measures from then unless it is reset.
 */
package com.pellerix.voice.live.gift

import app.analytics.AnalyticsEvent
import app.IntSelector
import app.ListState
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.model.live.Gift
import com.pellerix.voice.model.live.GiftCount
import com.pellerix.voice.model.live.LiveRoomGift
import com.pellerix.voice.model.live.LiveRoomMember
import vector.viewmodel.BaseViewModel
import vector.display.ConverterFactory
import vector.display.ScaleMode
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType
import vector.util.BitmapHelper2

class LiveRoomGiftViewModel : BaseViewModel() {

    val tabIndex = IntSelector(0)
    val coinsText = NullableString()

    //选中的
    var selectedMember = ListState<LiveRoomMember>()

    //收礼人列表
    var members: List<LiveRoomMember>? = null

    val enabled = ObservableBoolean(true)
    /**
     * Starts at a quantity of 1, so option 1 shows as selected in getDisplayCounts until the user
     * picks another.
     */
    var selectedCount = ListState(createGiftCount(1))

    //礼物数量可选项
    var giftCounts: List<GiftCount>? = null

    var luckyGift: Gift? = null

    var previousGift: Gift? = null

    var currentGift: Gift? = null

    val imageScaleType = ImageScaleType.CENTER_CROP
    val imageConfig = CircleShaper()
    val coverHeight = ConverterFactory.forMode(ScaleMode.HEIGHT).convertInt(214)
    val spanCount = IntSelector(8)
    var startTime = System.currentTimeMillis()

    private fun buildGiftCounts(vararg count: Int) {
        val result = mutableListOf<GiftCount>()
        count.forEach {
            result.add(createGiftCount(it))
        }
        giftCounts = result
    }

    private fun createGiftCount(count: Int): GiftCount {
        val item = GiftCount()
        item.count = count
        return item
    }

    fun trackCloseGift(roomId: String) {
        AnalyticsEvent("btn_gift_close").putParams(
            mapOf(
                "times" to "1",
                "tag_id" to roomId
            )
        )
    }

    fun trackQuantityClick() {
        AnalyticsEvent("btn_gift_quantity").putParam(
            "times",
            selectedCount.value?.count?.toString()
        )
    }

    fun trackSendGift(id: String) {
        AnalyticsEvent("btn_gift_to").putParams(
            mapOf(
                "times" to "1",
                "touid" to id
            )
        )
    }

    fun trackGiftDuration(roomId: String) {
        // Elapsed milliseconds since startTime.
        val time = System.currentTimeMillis() - startTime
        AnalyticsEvent("page_gift_duration").putParams(
            mapOf(
                "times" to "1",
                "duration" to time.toString(),
                "tag_id" to roomId
            )
        )
    }

    /**
     * 统计点击Tab
     */
    fun trackTabClick(roomId: String, tab: Int) {
        AnalyticsEvent("btn_gift_tab").putParams(
            mapOf(
                "times" to "1",
                "type" to tab.toString(),
                "tag_id" to roomId
            )
        )
    }

    fun updateGiftData(data: LiveRoomGift?, receiver: LiveRoomMember?) {
        coinsText.value = BitmapHelper2.getString(R.string.live_room_my_coins).format(data?.coins)
        val userList = data?.users
        // Without a receiver the first user is selected, or null when data or its user list is
        // null or empty.
        if (receiver == null) {
            selectedMember.value = data?.users?.getOrNull(0)
        } else {
            // The receiver is inserted at position 0 only when the list exists and holds no member
            // with the same uid. This changes data.users itself, which members then points to.
            if (userList?.any { it.uid == receiver.uid } != true && userList != null) {
                //当前用户不在送礼列表里，给临时他添加进去
                userList.add(0, receiver)
            }
            selectedMember.value = receiver
        }
        members = userList
    }

    fun trackChooseGift(roomId: String, giftId: String, tab: Int) {
        AnalyticsEvent("btn_choose_gift").putParams(
            mapOf(
                "times" to "1",
                "item_id" to giftId,
                "type" to tab.toString(),
                "tag_id" to roomId
            )
        )
    }

    fun getDisplayCounts(): List<GiftCount> {
        if (giftCounts.isNullOrEmpty()) {
            // Builds options 1, 7, 17, 77 and 777 once; after that giftCounts is non-empty and is
            // reused.
            buildGiftCounts(1, 7, 17, 77, 777)
        }
        val result = mutableListOf<GiftCount>()
        giftCounts?.forEach {
            // Flags are reset on every call, so only the option equal to the current count is
            // marked; a count such as 5 marks none.
            it.selected = it.count == selectedCount.value?.count
            result.add(it)
        }
        result.add(selectedCount.extraItem())
        return result
    }

    fun getMemberList(): List<LiveRoomMember> {
        val result = mutableListOf<LiveRoomMember>()
        members?.forEach {
            it.isSelected = it.uid == selectedMember.value?.uid
            result.add(it)
        }
        // The selected member is added after the list even when it is already in members, so it
        // can appear twice.
        selectedMember.value?.let {
            result.add(it)
        }
        return result
    }
}
