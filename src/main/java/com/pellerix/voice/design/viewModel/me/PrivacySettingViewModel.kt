/*
 * Sends two privacy settings and builds the label for the room-tracking type. updatePrivacy and
 * updateType each store their input locally, then bind the repository request's result to
 * privacyResult or typeResult in viewModelScope. updateTypeText only sets the label text.
 */
package com.pellerix.voice.design.viewModel.me

import androidx.lifecycle.viewModelScope
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.profile.PrivacySettingsRepository
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.model.EmptyModel
import vector.viewmodel.BaseViewModel
import vector.util.BitmapHelper2

class PrivacySettingViewModel : BaseViewModel() {
    private val settingRepository = PrivacySettingsRepository()
    val privacyResult: Live<EmptyModel> = Live()
    var privacyLevel: Int = 0
    val typeResult: Live<EmptyModel> = Live()

    val checkedState: ObservableBoolean = ObservableBoolean()
    val typeText: NullableString = NullableString()
    var selectedType:String = ""

    fun updatePrivacy(isPublic: Boolean): Binder2<EmptyModel> {
        // Public maps to 0 and private maps to 2; no other value is sent from here.
        privacyLevel = if (isPublic) 0 else 2
        return settingRepository.setBeFriendRequest(privacyLevel).bindFlow(privacyResult)
            .binderOnProcessor(viewModelScope)
    }

    fun updateType(type: String): Binder2<EmptyModel> {
        selectedType = type
        return settingRepository.trackRoom(type).bindFlow(typeResult)
            .binderOnProcessor(viewModelScope)
    }

    fun updateTypeText(type: String){
        // Any type other than "private" or "friend" falls back to the public label.
        when (type) {
            "private" -> typeText.value = BitmapHelper2.getString(R.string.me_private)
            "friend" -> typeText.value = BitmapHelper2.getString(R.string.only_friends)
            else -> typeText.value = BitmapHelper2.getString(R.string.me_public)
        }
    }
}
