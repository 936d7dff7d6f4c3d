/*
 * Loads home banners and paged room lists from HomeRepository into observable holders run in
 * viewModelScope. loadRooms and zipBannerAndRoom both move the shared Page. updateRoomList turns
 * raw rooms into display items with an end marker. It reads and updates lastRoomCount, so each
 * call depends on the one before it.
 */
package com.pellerix.voice.design.viewModel.home

import androidx.lifecycle.viewModelScope
import app.ObservableBoolean
import app.ObservableList
import app.analytics.AnalyticsEvent
import com.pellerix.voice.data.remote.HomeRepository
import com.pellerix.voice.model.home.AdBanner
import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.model.home.HomeRoomNoMoreData
import com.pellerix.voice.model.home.IHomeRoom
import eth.model.Live
import flow.lifecycle.bindFlow
import flow.lifecycle.bindMergedList
import flow.lifecycle.toBinder
import kotlinx.coroutines.flow.zip
import lib.ahleen.model.Page
import lib.ahleen.viewmodel.BaseViewModel
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics

class HomeAllViewModel : BaseViewModel() {
    private val repository = HomeRepository()


    private val page = Page()

    val loadingState = ObservableBoolean()

    /**
     * Banner 数据
     */
    val bannerList = Live<List<AdBanner>>()

    /**最终显示的Item数据*/
    val roomItems = ObservableList<IHomeRoom>()

    /**
     * 原始数据
     */
    val roomList = Live<List<HomeRoomInfo>>()

    /**保存上一次显示的Item数*/
    var lastRoomCount = 0

    fun loadBanners() = repository.getBanners().bindFlow(bannerList).launchIn(viewModelScope)
    fun updateRoomList(list: List<HomeRoomInfo>) {
        val temp: MutableList<IHomeRoom> = ArrayList<IHomeRoom>()
        temp.addAll(list)
        val roomSize = list.size
        // A non-empty size not divisible by 10, such as 23, adds the no-more-data marker. An empty
        // list gets none.
        if (roomSize != 0 && roomSize % 10 != 0) temp.add(HomeRoomNoMoreData())
        // A multiple of 10 past page one marks the end only if it equals the last stored count.
        // For example, 20 followed by 20 again adds the marker.
        if (page.num > 1 && roomSize == lastRoomCount && roomSize % 10 == 0) {
            temp.add(HomeRoomNoMoreData())
        }
        roomItems.setValue(temp)
        lastRoomCount = temp.size
    }

    var entered = false
    /**
     * Builds a btn_home event with the scroll counts and whether a room was entered, as 1 or 0,
     * then clears entered.
     */
    fun reportScroll(scrollDown: Int, scrollUp: Int) {
        val enter = if (entered) 1 else 0
        AnalyticsEvent("btn_home")
            .putParams(
                mapOf(
                    "scroll_down" to scrollDown.toString(),
                    "scroll_up" to scrollUp.toString(),
                    "is_enter_room" to enter.toString()
                )
            )
        entered = false
    }

    /**
     * page.change picks the page number from the scroll metrics. On error, page.rollback undoes
     * that change.
     */
    fun loadRooms(
        state: ScrollMetrics? = null
    ) = repository.getAllRooms(page.change(state).num)
        .bindMergedList(roomList, page.refresh())
        .onError { page.rollback(); }
        .launchIn(viewModelScope)

    fun zipBannerAndRoom() = repository.getBanners().zip(
        repository.getAllRooms(page.change(null).num)
    ) { banners, rooms ->
        bannerList.value = banners
        roomList.value = rooms
        rooms
    }.toBinder().launchIn(viewModelScope)

}
