/*
 * Loads a room's member list page by page and exposes it for display. loadMembers sends each
 * repository result into membersState. showMembers copies a delivered ListModel's records into
 * memberList and passes page.refresh() to setData.
 */
package com.pellerix.voice.live.gift

import androidx.lifecycle.viewModelScope
import app.ObservableList
import com.pellerix.voice.data.live.LiveRoomMemberListRepository
import com.pellerix.voice.ext.setData
import com.pellerix.voice.model.live.LiveRoomMember
import eth.model.Live
import flow.lifecycle.bindFlow
import vector.viewmodel.BaseViewModel
import lib.ahleen.model.ListModel
import lib.ahleen.model.Page
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics

class RoomMembersViewModel : BaseViewModel() {
    private val repository = LiveRoomMemberListRepository()
    private val page = Page()

    val membersState = Live<ListModel<LiveRoomMember>>()
    val memberList = ObservableList<LiveRoomMember>()

    /**
     * page.change(state) runs before the request, and onError pairs it with page.rollback().
     */
    fun loadMembers(roomId: String, state: ScrollMetrics? = null) = repository.getRoomMemberList(roomId, page.change(state).num)
        .bindFlow(membersState).onError { page.rollback() }.bindTo(viewModelScope)

    fun showMembers(data: ListModel<LiveRoomMember>) =
        memberList.setData(data.recs, page.refresh())
}
