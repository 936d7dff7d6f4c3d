/*
 * Drives the home room section: it fetches the user's created-room info and followed-room list,
 * pages that list through one shared Page, and exposes observable fields for data binding.
 * zipRoomData fills roomInfo and roomList together, loadRoomList refreshes or extends roomList and
 * rolls the page back on failure, updateItems turns a list into displayed items with a
 * no-more-data footer, and bindRoom copies one room into the display fields.
 */
package com.pellerix.voice.design.viewModel.home

import android.view.View
import androidx.lifecycle.viewModelScope
import app.IntSelector
import app.NullableString
import app.ObservableBoolean
import app.ObservableList
import com.pellerix.voice.data.remote.RoomRepository
import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.model.home.HomeRoomNoMoreData
import com.pellerix.voice.model.home.IHomeRoom
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import flow.lifecycle.bindMergedList
import flow.lifecycle.toBinder
import kotlinx.coroutines.flow.zip
import lib.ahleen.model.Page
import lib.ahleen.viewmodel.BaseViewModel
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.network.image.CornerShaper
import vector.network.image.ImageScaleType
import vector.util2.IntSize
import vector.display.ConverterFactory

/**
 * Home内部的view model
 * 包括roomInfo
 */

class HomeRelatedViewModel : BaseViewModel() {

    private val homeRepository: RoomRepository = RoomRepository()

    private val page = Page()

    val loading = ObservableBoolean()

    val progressVisible = ObservableBoolean(true)

    val lockVisibility = IntSelector(View.GONE)

    //拉取的room info
    val roomInfo = Live<HomeRoomInfo>()

    val imageLoader by lazy {
        CornerShaper(ConverterFactory.create().range(4))
    }

    val coverTransform = IntSize(
        ConverterFactory.create().range(70),
        ConverterFactory.create().range(70)
    )

    val scaleType = ImageScaleType.CENTER_CROP

    val cover = NullableString()

    val name = NullableString()

    val intro = NullableString()

    val userNum = NullableString()

    var numId: String = ""

    val items = ObservableList<IHomeRoom>()

    val roomList = Live<List<HomeRoomInfo>>()


    fun setLockVisible(status: Boolean) {
        lockVisibility.value = if (status) View.VISIBLE else View.GONE
    }

    //并发关注列表和创建房间信息
    fun zipRoomData() : Binder2<List<HomeRoomInfo>>{
        // zip pairs one emission from each flow; the lambda stores both results itself and
        // forwards only the list, so the room info reaches observers only through roomInfo.
        val flow = homeRepository.checkCreateRoom().zip(homeRepository.getFollowRooms(page.change(null).num)){homeInfo,infoList->
            this.roomInfo.value = homeInfo
            this.roomList.value = infoList
            infoList
        }
        return flow.toBinder().bindIn(viewModelScope)
    }

    /**
     * 更新列表数据
     */
    var loadedCount = 0
    fun updateItems(list: List<HomeRoomInfo>) {
        val tmp = ArrayList<IHomeRoom>()
        tmp.addAll(list)
        // A list size that is not a multiple of 10 gets the footer, for example 23 rooms become 24
        // items ending in HomeRoomNoMoreData, while 20 rooms add nothing here.
        if (list.isNotEmpty() && list.size % 10 != 0) {
            tmp.add(HomeRoomNoMoreData())
        }
        // loadedCount is the previous item count including any footer, so past page 1 a
        // multiple-of-10 list equal to the last count, such as 20 after 20, also gets the footer.
        if (page.num > 1 && list.size == loadedCount && list.size % 10 == 0) {
            tmp.add(HomeRoomNoMoreData())
        }
        items.value = tmp
        loadedCount = tmp.size
    }

    /**
     * 加载列表
     */
    fun loadRoomList(state: ScrollMetrics?): Binder2<List<HomeRoomInfo>> {
        val flow = homeRepository
            .getFollowRooms(page.change(state).num)
            .bindMergedList(roomList, page.refresh())
        // On failure page.rollback() runs, so a failed fetch does not leave the shared Page
        // advanced.
        return flow.withRollback {
            page.rollback()
        }.bindIn(viewModelScope)
    }

    //仅加载room的数据
    fun loadRoomInfo() : Binder2<HomeRoomInfo>{
        return homeRepository.checkCreateRoom().bindFlow(roomInfo).bindIn(viewModelScope)
    }

    fun bindRoom(room: HomeRoomInfo) {
        cover.value = room.roomCover
        name.value = room.roomName
        intro.value = room.roomIntro
        userNum.value = room.roomUserNum
        numId = room.numId
        lockVisibility.value = if (room.lock) View.VISIBLE else View.GONE
    }

}
