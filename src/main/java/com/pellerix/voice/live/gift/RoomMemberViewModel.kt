/*
 * Loads room members page by page into memberItems. loadMembers asks page for the number to
 * request based on the scroll metrics and undoes that step on failure. applyMembers is then given
 * the loaded model and hands its records to setData, together with page.refresh().
 */
package com.pellerix.voice.live.gift

import androidx.lifecycle.viewModelScope
import app.NullableString
import app.ObservableList
import com.pellerix.voice.data.live.RoomMemberList
import com.pellerix.voice.ext.setData
import com.pellerix.voice.model.live.LiveRoomMember
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.model.ListModel
import lib.ahleen.model.Page
import vector.viewmodel.BaseViewModel
import vector.scroll.Providers.ScrollProviders
import vector.util.SystemBarSizes
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics

class RoomMemberViewModel : BaseViewModel() {
    private val memberRepository = RoomMemberList()
    private val page = Page()

    val memberListState = Live<ListModel<LiveRoomMember>>()
    val memberItems = ObservableList<LiveRoomMember>()
    val requestConfig = ScrollProviders.newScrollToTopAction()

    val pageSize = SystemBarSizes.getStatusBarHeight()

    val refreshing = NullableString()

    fun loadMembers(roomId: String, state: ScrollMetrics?) = memberRepository.getRoomMembers(roomId, page.change(state).num)
            .bindFlow(memberListState)
            .onFailure { page.rollback() }
            .launchIn(viewModelScope)



    fun applyMembers(data: ListModel<LiveRoomMember>?) {
        // A null model passes null records to setData.
        memberItems.setData(data?.recs, page.refresh())
    }

}
