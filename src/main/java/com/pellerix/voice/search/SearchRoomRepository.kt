/*
 * Searches rooms by keyword and page through SearchApi, returning the API's Flow directly with no
 * paging state held here.
 */
package com.pellerix.voice.search

import com.pellerix.voice.model.search.SearchRoom
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.SearchApi
import kotlinx.coroutines.flow.Flow

class SearchRoomRepository {

    fun searchRooms(key: String, page: Int): Flow<List<SearchRoom>> =
        ApiFactory.create(SearchApi::class.java, true).searchRoom(key, page)
}
