/*
 * Keeps the state of a grouped, searchable country-code list. loadCountryCodes binds the grouper's
 * source into countryCodes. addCountryCodes groups codes by initial into allGroups, which is the
 * base for search and reset. Both of those rebuild displayItems through buildDisplayList.
 * allGroups is only appended to, so calling addCountryCodes twice keeps the earlier groups.
 */
package com.pellerix.voice.login.country

import androidx.lifecycle.viewModelScope
import app.NullableString
import app.ObservableBoolean
import app.ObservableList
import com.pellerix.voice.login.CountryCodeGrouper
import com.pellerix.voice.model.login.CountryCode
import com.pellerix.voice.model.login.CountryCodeGroup
import com.pellerix.voice.model.login.CountryCodeType
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.viewmodel.BaseViewModel
import vector.ext.hasText

class CountryCodeListViewModel : BaseViewModel() {

    private val repository = CountryCodeGrouper()

    val countryCodes = Live<List<CountryCode>>()

    val searchText = NullableString()

    val query = ObservableBoolean()
    val noResults = ObservableBoolean()

    /**
     * Search builds copies from this list and never changes it, so clearing the search can always
     * restore the full list.
     */
    private val allGroups = mutableListOf<CountryCodeGroup>()
    val displayItems = ObservableList<CountryCode>()

    // flattens groups into a list with a title item before each group's children
    private fun buildDisplayList(data: List<CountryCodeGroup>): List<CountryCode> {
        val list = mutableListOf<CountryCode>()
        data.forEach { g ->
            val title = CountryCode()
            title.type = CountryCodeType.TITLE
            title.title = g.title
            list.add(title)
            list.addAll(g.children)
        }
        return list
    }

    fun loadCountryCodes(): Binder2<List<CountryCode>> {
        return Binder2.bind(bindFlow(repository.getCountryCodes(), countryCodes), viewModelScope)
    }

    fun reset() {
        searchText.value = ""
        noResults.value = false
        displayItems.value = buildDisplayList(allGroups)
    }

    fun search(key: String) {
        // This runs before the empty check, so query is updated on every call, including the one
        // that resets.
        query.value = key.hasText()
        // An empty key clears searchText and noResults and shows all groups again.
        if (key.isEmpty()) {
            reset()
            return
        }
        val ret = mutableListOf<CountryCodeGroup>()
        allGroups.forEach { g ->
            val group = CountryCodeGroup()
            group.title = g.title
            g.children.forEach { item ->
                if (item.name.contains(key, true)
                    || item.code.contains(key, true)) {
                    group.children.add(item)
                }
            }
            if (group.children.size > 0) {
                ret.add(group)
            }
        }
        if (ret.size > 0) {
            noResults.value = false
            displayItems.value = buildDisplayList(ret)
        } else {
            // displayItems is left unchanged here, so the previous list stays behind the
            // no-results state.
            noResults.value = true
        }
    }

    fun addCountryCodes(list: List<CountryCode>) {
        val groups = repository.groupByInitial(list)
        allGroups.addAll(groups)
        displayItems.value = buildDisplayList(allGroups)
    }
}
