/*
 * Fetches the country-code list from the login API and groups it into sections keyed by each
 * entry's initial, sorted by that initial. getCountryCodes only returns the service's flow. A
 * caller collects that flow and passes the list to groupByInitial, which keeps no state between
 * calls.
 */
package com.pellerix.voice.login

import com.pellerix.voice.model.login.CountryCode
import com.pellerix.voice.model.login.CountryCodeGroup
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.LoginRegisterApi
import kotlinx.coroutines.flow.Flow
import vector.util2.KeyedArrayList
import java.util.Collections

class CountryCodeGrouper {
    fun getCountryCodes(): Flow<List<CountryCode>> {
        val service = ApiFactory.createService(LoginRegisterApi::class.java, true)
        return service.country()
    }

    /**
     * Makes one group per distinct initial and appends each country to its group, so countries
     * keep their input order inside a group. An empty list yields an empty result.
     */
    fun groupByInitial(countries: List<CountryCode>): KeyedArrayList<String, CountryCodeGroup> {
        val groups = KeyedArrayList<String, CountryCodeGroup>()
        for (country in countries) {
            val name = country.initial
            var group: CountryCodeGroup? = groups[name]
            if (group == null) {
                group = CountryCodeGroup()
                group.title = name
                groups.putAndAdd(name, group)
            }
            group.addChild(country)
        }
        Collections.sort(groups, InitialComparator)
        return groups
    }

    // Orders groups by the first character of their title
    private object InitialComparator : Comparator<CountryCodeGroup?> {
        override fun compare(first: CountryCodeGroup?, second: CountryCodeGroup?): Int {
            // Subtracts the first characters' codes: for "A" (65) against "C" (67) the result is
            // -2, so A sorts first. Equal initials compare as 0 and keep their order, because
            // Collections.sort is stable.
            return first!!.title[0].code - second!!.title[0].code
        }
    }
}
