/*
 * Sends the live-reminder switch setting. Checked becomes 0 and unchecked becomes 1; the value is
 * kept in switchState, and the request's result is bound to switchResult in viewModelScope.
 */
package com.pellerix.voice.design.viewModel.me

import androidx.lifecycle.viewModelScope
import app.ObservableBoolean
import com.pellerix.voice.profile.PrivacySettingsRepository
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.model.EmptyModel
import vector.viewmodel.BaseViewModel
class SwitchViewModel : BaseViewModel() {
    private val settingRepository = PrivacySettingsRepository()
    val switchChecked: ObservableBoolean = ObservableBoolean()

    val switchResult: Live<EmptyModel> = Live()
    var switchState : Int = 0

    fun updateSwitch(isChecked: Boolean): eth.binder.Binder2<EmptyModel> {
        // The mapping is inverted: a switch that is on is sent as 0.
        switchState = if (isChecked) 0 else 1
        return settingRepository.setLivingRemind(switchState).bindFlow(switchResult)
            .binderOnProcessor(viewModelScope)
    }
}
