/*
 * Searches rooms by key page by page and merges each page into searchRoomResult.
 */
package com.pellerix.voice.search2

import androidx.lifecycle.viewModelScope
import com.pellerix.voice.search.SearchRoomRepository
import com.pellerix.voice.model.search.SearchRoom
import eth.model.Live
import flow.lifecycle.bindMergedList
import lib.ahleen.model.Page
import lib.ahleen.viewmodel.BaseViewModel
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics

class SearchRoomViewModel : BaseViewModel() {

    private val searchRoomRepository = SearchRoomRepository()
    private val page = Page()

    val searchRoomResult = Live<List<SearchRoom>>()

    /**
     * page.change(state) supplies the page number sent; on error page.rollback() is called on the
     * same Page.
     */
    fun searchRooms(key: String, state: ScrollMetrics?) =
        searchRoomRepository.searchRooms(
            key, page.change(state).num
        ).bindMergedList(searchRoomResult, page.refresh())
            .onError { page.rollback() }
            .bindTo(viewModelScope)


}
