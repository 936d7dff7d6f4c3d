/*
 * Loads country codes through a flow bound to countryCodes. It also marks the previously chosen
 * country inside a freshly received list before publishing that list.
 */
package com.pellerix.voice.design.viewModel.me

import androidx.lifecycle.viewModelScope
import app.ObservableList
import com.pellerix.voice.login.CountryCodeGrouper
import com.pellerix.voice.model.login.CountryCode
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import vector.viewmodel.BaseViewModel
class CountryCodeViewModel : BaseViewModel() {
    private val repository = CountryCodeGrouper()

    val countryCodes = Live<List<CountryCode>>()
    val selectedCountryEvent = ObservableList<CountryCode>()

    var selectedCountry: CountryCode? = null

    fun loadCountryCodes(): Binder2<List<CountryCode>> =
        bindFlow(repository.getCountryCodes(), countryCodes).launchIn(viewModelScope)

    fun applyCountryCodes(list: List<CountryCode>) {
        // Countries are matched by flag. Each match gets selected set and becomes the new
        // selectedCountry, so the last match wins. With no prior selection, the list is published
        // unchanged.
        selectedCountry?.let { selected ->
            list.forEach { country ->
                if (selected.flag == country.flag) {
                    country.selected = true
                    selectedCountry = country
                }
            }
        }

        selectedCountryEvent.value = list
    }
}
