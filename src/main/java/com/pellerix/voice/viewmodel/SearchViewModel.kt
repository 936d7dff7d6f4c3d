/*
 * Backs the search screen: the input text, the loading and visibility flags, and the search
 * history loaded or cleared through SearchRepository. onSearchKeyChanged keeps searchKey,
 * inputText and keyLength in step with the typed key, and onHistoryLoaded turns history entries
 * into suggestion strings.
 */
package com.pellerix.voice.viewmodel

import androidx.lifecycle.viewModelScope
import app.IntSelector
import app.NullableString
import app.ObservableBoolean
import app.ObservableList
import com.pellerix.voice.model.search.SearchHistory
import com.pellerix.voice.search.SearchRepository
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.model.EmptyModel
import lib.ahleen.viewmodel.BaseViewModel
import vector.ext.hasText

class SearchViewModel : BaseViewModel() {

    private val searchRepository = SearchRepository()

    val emptyVisible = ObservableBoolean(true)
    val resultVisible = ObservableBoolean()
    val historyVisible = ObservableBoolean()

    val inputText = NullableString()
    val loading = ObservableBoolean()
    var searchKey: String = ""

    val keyLength = IntSelector()

    val suggestions = ObservableList<String>()

    val historyState = Live<SearchHistory>()
    val clearState = Live<EmptyModel>()

    /**
     * Each read of these getters starts a new request in viewModelScope, which publishes into
     * clearState or historyState.
     */
    val clearBinder: Binder2<EmptyModel>
        get() = bindFlow(searchRepository.clearSearchHistory(), clearState).launchIn(viewModelScope)

    val historyBinder: Binder2<SearchHistory>
        get() = bindFlow(searchRepository.getSearchHistory(), historyState).launchIn(viewModelScope)

    fun clearInput() {
        // Resets only inputText; searchKey, keyLength and loading keep their last values.
        inputText.value = ""
    }

    fun onSearchKeyChanged(key: String) {
        // Set to true only when hasText holds for the key, so a key without text turns loading
        // off.
        loading.value = key.hasText()
        searchKey = key
        inputText.value = key
        keyLength.value = key.length
    }

    fun onHistoryLoaded(data: ArrayList<SearchHistory.History>) {
        // An empty list leaves suggestions and resultVisible unchanged. Otherwise each entry's
        // search text becomes one suggestion, in the same order.
        if (data.size > 0) {
            val list = mutableListOf<String>()
            data.forEach {
                list.add(it.search)
            }
            suggestions.value = list
            resultVisible.value = true
        }
    }
}
