/*
 * Backs a phone-and-password form. login and loginWithCountry both encrypt the password with
 * PasswordEncryptor before sending it. login passes the phone and encrypted password to
 * repository.resetPassword, and loginWithCountry passes them with a country to registerAccount.
 * Each result flows into userData, bound to viewModelScope. saveUserSession stores the user and
 * then sets up messaging from its token.
 */
package com.pellerix.voice.login.country

import androidx.lifecycle.viewModelScope
import app.IntSelector
import app.ListState
import app.NullableString
import app.ObservableBoolean
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.floatroom.PasswordEncryptor
import com.pellerix.voice.login.RegisterRepository
import com.pellerix.voice.model.User
import com.lib.im.RongCloudManager
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.viewmodel.BaseViewModel
import vector.view.input.InputType

class LoginFormViewModel : BaseViewModel() {

    private val repository = RegisterRepository()
    val userData = Live<User>()

    val phoneInput = ObservableBoolean()

    val inputType = ListState(InputType.PASSWORD)
    val passwordLength = IntSelector()
    val passwordInput = ObservableBoolean()

    val countryInput = ObservableBoolean()

    val countryPrefix = NullableString()
    val countryImage = NullableString()

    fun login(phone: String, pwd: String): Binder2<User> {
        val key = "YOUR_PASSWORD_KEY"
        val encryptPwd = PasswordEncryptor.encrypt(pwd, key)
        return Binder2.bind(bindFlow(repository.resetPassword(phone, encryptPwd), userData), viewModelScope)
    }

    fun saveUserSession(data: User) {
        UserPreferences.saveUser(data)

        val token = data.ryToken
        // A null or empty token skips connecting and saving the token, but the user is still
        // saved.
        if (token != null && token.isNotEmpty()) {
            RongCloudManager.connect(token)
            UserPreferences.setRyToken(token)
        }
    }

    fun loginWithCountry(phone: String, pwd: String, country: String): Binder2<User> {
        val key = "YOUR_PASSWORD_KEY"
        val encryptPwd = PasswordEncryptor.encrypt(pwd, key)
        return Binder2.bind(bindFlow(repository.registerAccount(phone, encryptPwd, country), userData), viewModelScope)
    }
}
