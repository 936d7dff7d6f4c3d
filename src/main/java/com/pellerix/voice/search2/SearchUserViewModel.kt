/*
 * Searches users page by page and records clicks on search results in analytics. searchUsers sends
 * the text, the keyword start id and a page number, and posts the ListModel to searchUserResult.
 * applyUsers then copies a received list's recs into searchUserList. Both share one Page, so
 * applyUsers sees the state left by the latest searchUsers call.
 */
package com.pellerix.voice.search2

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsManager
import com.pellerix.voice.search.SearchUserRepository
import com.pellerix.voice.ext.setData
import com.pellerix.voice.model.search.SearchUser
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.model.ListModel
import lib.ahleen.model.Page
import lib.ahleen.viewmodel.BaseViewModel
import app.ObservableList
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics

class SearchUserViewModel : BaseViewModel() {

    private val searchUserRepository = SearchUserRepository()
    private val page = Page()

    val searchUserResult = Live<ListModel<SearchUser>>()
    val searchUserList = ObservableList<SearchUser>()

    var keyword: String = ""

    /**
     * Records one room_track event of type search_user with the clicked user, the room id and the
     * room track type.
     */
    fun trackSearchUserClick(uid: String, roomId: String, roomTrackType: String) {
        val params = HashMap<String, String?>()
        params["type"] = "search_user"
        params["touid"] = uid
        params["item_id"] = roomId
        params["item_type"] = roomTrackType
        AnalyticsManager.createEvent("room_track").putParams(params)
    }

    /**
     * The key argument is the search text; the keyword property holds the start id (the last result's lastId).
     */
    fun searchUsers(key: String, state: ScrollMetrics?) =
        searchUserRepository.searchUsers(
            startId = keyword,
            key = key,
            page = page.change(state).num
        ).bindFlow(searchUserResult)
            .onError { page.rollback() }
            .bindTo(viewModelScope)


    fun applyUsers(data: ListModel<SearchUser>) {
        // Only data.recs is used here; page.refresh() reflects the page of the latest searchUsers
        // call.
        searchUserList.setData(data.recs, page.refresh())
    }

}
