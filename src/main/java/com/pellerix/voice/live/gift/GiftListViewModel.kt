/*
 * Loads gift lists and room gift data into observable states, and splits a gift list into pager
 * pages of eight gifts each. buildPages is the entry point for paging: it first marks a preferred
 * gift as selected and works out which page holds it, then adds one deferred fragment factory per
 * chunk and publishes the pager config and page count. Each load method launches its repository
 * flow in viewModelScope, so results arrive later through the Live states.
 */
package com.pellerix.voice.live.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.IntSelector
import app.ListState
import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.data.live.RoomGiftRepository
import com.pellerix.voice.design.ui.frag.live.LiveRoomGiftFragCreator
import com.pellerix.voice.model.live.Gift
import com.pellerix.voice.model.live.LiveRoomGift
import eth.model.Live
import flow.lifecycle.bindFlow
import vector.viewmodel.BaseViewModel
import vector.pager.adapter.PagerConfig
import vector.pager.adapter.createPagerConfig

class GiftListViewModel : BaseViewModel() {
    private val repository = RoomGiftRepository()
    /**
     * Gifts per page; buildPages uses it to cut chunks and selectDefaultGift uses it to find the
     * page, so both stay in step.
     */
    private val columnCount = 8

    val roomGiftState = Live<LiveRoomGift>()
    var defaultGiftState = Live<List<Gift>>()
    var giftListState = Live<List<Gift>>()


    val pageList = ListState<PagerConfig>()

    /**
     * 页数
     */
    val pageCount = IntSelector()

    /**
     * 当前页
     */
    val pageIndex = IntSelector()

    fun loadGifts() = repository.getGiftList()
        .bindFlow(giftListState)
        .launchIn(viewModelScope)

    /**
     * 获取房间礼物信息
     */
    fun loadRoomGift(roomId: String) = repository.getRoomGift(roomId)
        .bindFlow(roomGiftState)
        .launchIn(viewModelScope)


    fun loadDefaultGifts() = repository.getGiftCatalog()
        .bindFlow(defaultGiftState)
        .launchIn(viewModelScope)



    /**
     * With null gifts no page is added, so the pager gets an empty config and pageCount becomes 0,
     * while selection and pageIndex keep their old values.
     */
    fun buildPages(type: Int, roomId: String, gifts: List<Gift>?) {
        val pages = mutableListOf<(Int) -> Fragment>()
        //根据类型和页数创建页面
        gifts?.let {
            //选中默认礼物
            selectDefaultGift(type, it)
            val pageSize = gifts.size
            // Example: 19 gifts give starts 0, 8 and 16 with page indexes 0, 1 and 2; the clamp
            // below ends the last chunk at 19, so it holds 3 gifts.
            for ((pageIndex, start) in (0 until pageSize step columnCount).withIndex()) {
                val end = if (start + columnCount > pageSize) pageSize
                else start + columnCount

                // The fragment is created only when the pager runs this lambda, using the start
                // and end captured for this chunk.
                pages.add {
                    LiveRoomGiftFragCreator.create(pageIndex, gifts.subList(start, end), roomId, type).get()
                }
            }
        }
        pageList.value = createPagerConfig(pages)
        pageCount.value = pages.size
    }

    /**
     * 根据类型选中默认礼物，并定位其所在页
     */
    private fun selectDefaultGift(type: Int, gifts: List<Gift>) {
        // Picks the stored selected id for the tab given by type; any type other than 0 or 1 falls
        // back to the bag id.
        val defaultId = when(type) {
            0 -> RoomPreferences.getGiftTabSelectedId()
            1 -> RoomPreferences.getHeadwearTabSelectedId()
            else -> RoomPreferences.getBagTabSelectedId()
        }
        // 取最后一个匹配项，没有匹配时为第一个
        var index = 0
        gifts.forEachIndexed { i, gift ->
            if (gift.id == defaultId) {
                index = i
            }
        }
        // getOrNull covers an empty list, in which case nothing is marked and null is posted.
        gifts.getOrNull(index)?.selected = true
        ServiceBus.post("refresh_select_gift", gifts.getOrNull(index))
        if (type == 0) {
            ServiceBus.post("gift_init_success", true)
        }
        var page = 0
        // Finds the smallest page whose last slot is at least index. Example: index 17 checks 7,
        // then 15, then stops at 23, so page 2, the same as 17 / 8.
        while (index > columnCount * (page + 1) - 1) {
            page++
        }
        pageIndex.value = page

    }

}
