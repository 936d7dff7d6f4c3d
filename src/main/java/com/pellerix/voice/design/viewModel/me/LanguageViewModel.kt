/*
 * Sends a chosen language code to the settings repository and posts the outcome into switchResult,
 * with the request scoped to viewModelScope.
 */
package com.pellerix.voice.design.viewModel.me

import androidx.lifecycle.viewModelScope
import com.pellerix.voice.profile.PrivacySettingsRepository
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.model.EmptyModel
import vector.viewmodel.BaseViewModel
class LanguageViewModel : BaseViewModel() {
    private val repository = PrivacySettingsRepository()
    val switchResult = Live<EmptyModel>()

    /**
     * lan is passed through without any check here.
     */
    fun switchLanguage(lan: String): Binder2<EmptyModel> {
        return bindFlow(repository.setLanguage2(lan), switchResult).scopeIn(viewModelScope)
    }
}
