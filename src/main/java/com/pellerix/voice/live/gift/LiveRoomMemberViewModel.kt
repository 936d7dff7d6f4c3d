/*
 * Loads a live room's member list page by page and runs a member action, publishing each result
 * through a Live holder collected in viewModelScope. loadMembers merges every fetched page into
 * members through the shared Page, and kickMember passes the repository result to actionResult.
 */
package com.pellerix.voice.live.gift

import androidx.lifecycle.viewModelScope
import app.ObservableList
import com.pellerix.voice.data.live.LiveRoomMemberRepository
import com.pellerix.voice.model.live.LiveRoomMember
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import flow.lifecycle.bindMergedList
import lib.ahleen.model.EmptyModel
import lib.ahleen.model.Page
import vector.viewmodel.BaseViewModel
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.util.SystemBarSizes

class LiveRoomMemberViewModel : BaseViewModel() {
    private val repository: LiveRoomMemberRepository = LiveRoomMemberRepository()

    private val page = Page()

    val pageSize = SystemBarSizes.getStatusBarHeight()

    val members = Live<List<LiveRoomMember>>()

    val actionResult = Live<EmptyModel>()

    val memberList = ObservableList<LiveRoomMember>()

    /**
     * A failed request calls page.rollback(), so the shared Page is not left on a page whose data
     * never arrived.
     */
    fun loadMembers(roomId: String, state: ScrollMetrics?): Binder2<List<LiveRoomMember>> {
        return repository.getRoomMembers(roomId, page.change(state).num)
            .bindMergedList(members, page.refresh())
            .onError { page.rollback() }
            .bindIn(viewModelScope)
    }

    fun kickMember(roomId: String, uid: String): Binder2<EmptyModel> {
        return repository.removeFromBlackList(roomId, uid)
            .bindFlow(actionResult)
            .bindIn(viewModelScope)
    }
}
