/*
 * Holds country code state for phone entry. It loads the code list and the current country into
 * observable results, runs the phone check and code sending, and maps a chosen flag to the
 * displayed dial code and flag image. updateCountryCodeText needs countryFlag set and countryCodes
 * loaded first; otherwise it leaves the displayed values untouched.
 */
package com.pellerix.voice.login.country

import androidx.lifecycle.viewModelScope
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.login.RegisterRepository
import com.pellerix.voice.model.login.CountryCode
import com.pellerix.voice.model.login.CurrentCountry
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.model.EmptyModel
import lib.ahleen.viewmodel.BaseViewModel
class CountryCodeViewModel : BaseViewModel() {

    private val defaultCountryCodeLazy by lazy { "+1" }

    private val defaultFlagUrlLazy by lazy { "https://res.voiceapp.example/app/public/assets/img/national_flag/us.png" }

    private val repository = RegisterRepository()

    val typedCodeState = Live<EmptyModel>()

    val codeState = Live<EmptyModel>()

    val pendingFlag = NullableString()

    val countryChecked = ObservableBoolean()

    val countryEnabled = ObservableBoolean()

    val flagImage = NullableString()

    val countryCodeText = NullableString()

    /**
     * Flag key chosen by the user, compared against CountryCode.flag; empty means nothing has been
     * chosen yet.
     */
    var countryFlag = ""

    var currentCountryState = Live<CurrentCountry>()

    val countryCodes: Live<List<CountryCode>> = Live()

    fun loadCountryCodes(): Binder2<List<CountryCode>> = bindFlow(repository.getCountryCodes(), countryCodes).bindTo(viewModelScope)

    fun loadCurrentCountry(): Binder2<CurrentCountry> = bindFlow(repository.getCurrentCountry(), currentCountryState).bindTo(viewModelScope)

    /**
     * Checks whether the phone is registered, and the outcome goes to codeState.
     */
    fun sendCode(phone: String): Binder2<EmptyModel> = bindFlow(repository.checkPhoneRegistered(phone), codeState).bindTo(viewModelScope)

    fun sendTypedCode(phone: String, type: String): Binder2<EmptyModel> = bindFlow(repository.sendVerificationCode(phone, type), typedCodeState).bindTo(viewModelScope)

    private fun defaultCountryCode(): String {
        return defaultCountryCodeLazy
    }

    private fun defaultFlagUrl(): String {
        return defaultFlagUrlLazy
    }

    // Uses the first code whose flag matches, else falls back to the default country.
    fun updateCountryCodeText() {
        var match = false
        if (countryFlag.isNotEmpty()) {
            val codes = countryCodes.value
            if (codes != null) {
                for (code in codes) {
                    if (countryFlag == code.flag) {
                        // The numeric code gets a plus prefix, e.g. a code of 44 shows as +44.
                        countryCodeText.value = "+${code.code}"
                        flagImage.value = code.image
                        match = true
                        break
                    }
                }
            }
        }

        // The fallback runs only when a flag was chosen and the list exists but has no entry with
        // that flag. An empty flag or an unloaded list changes nothing.
        if (countryFlag.isNotEmpty() && countryCodes.value != null && !match) {
            countryCodeText.value = defaultCountryCode()
            flagImage.value = defaultFlagUrl()
        }
    }

}
