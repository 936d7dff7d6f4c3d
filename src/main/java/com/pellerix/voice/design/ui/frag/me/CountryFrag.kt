/*
 * Lists country codes loaded through the view model, keeps one of them marked as selected and
 * reports a tapped country on the activity bus under select_country. Every change of countryCodes
 * is pushed to the view model as a new mutable copy.
 */
package com.pellerix.voice.design.ui.frag.me

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.FragCountryBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.model.login.CountryCode
import com.pellerix.voice.feedback.CountryItemAdapter
import com.pellerix.voice.design.viewModel.me.CountryCodeViewModel
import inject.annotation.creator.Creator
import lib.ahleen.fragment.BaseFragment
import lib.pellerix.spans.withViewStateFragment
import vector.listener.ViewIntAction
import vector.listener.ViewListeners

@Creator
class CountryFrag : BaseFragment<CountryCodeViewModel>() {

    val countryAdapter by lazy { CountryItemAdapter() }

    private fun observeCountries() = vm.loadCountryCodes().withViewStateFragment(this)

    /**
     * Records the choice without touching any selected flags, then re-applies a copy of the
     * current list so the view redraws. If the list has not loaded yet, only selectedCountry
     * changes.
     */
    fun selectCountry(country: CountryCode) {
        vm.selectedCountry = country
        vm.countryCodes.value?.let {
            vm.applyCountryCodes(it.toMutableList())
        }
    }

    val itemClickListener: ViewIntAction = ViewListeners.RecyclerListenerFactory.viewIntListener { _, position ->
        vm.countryCodes.value?.let {
            // Clears the previous country's flag before setting the new one, so at most one item
            // stays marked, and only then broadcasts the tapped country.
            it[position]?.let { country ->
                vm.selectedCountry?.run { selected = false }
                country.selected = true
                vm.selectedCountry = country
                ActivityBus.post("select_country", country)
            }
        }
    }

    override fun reloadData() {
        observeCountries()
    }

    override fun initData() {
        observeCountries()
        vm.countryCodes.observeValue(this) {
            vm.applyCountryCodes(it.toMutableList())
        }
    }

    override fun createBinding(): ViewDataBinding {
        return FragCountryBinding.inflate(layoutInflater).apply {
            fragment = this@CountryFrag
            presenter = vm
        }
    }
}
