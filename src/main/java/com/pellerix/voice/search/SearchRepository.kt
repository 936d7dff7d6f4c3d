/*
 * Clears and loads the user's search history through SearchApi. Each call builds a client with
 * ApiFactory and returns its Flow, and no state is kept here.
 */
package com.pellerix.voice.search

import com.pellerix.voice.model.search.SearchHistory
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.SearchApi
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel

class SearchRepository {

    fun clearSearchHistory(): Flow<EmptyModel> =
        ApiFactory.create(SearchApi::class.java, true).clearHistory()

    fun getSearchHistory(): Flow<SearchHistory> =
        ApiFactory.create(SearchApi::class.java, true).history()
}
