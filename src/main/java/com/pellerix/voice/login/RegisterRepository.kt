/*
 * Exposes the registration-side server calls as flows: country codes, current country by IP,
 * password reset, account creation and the verification-code steps. Each method creates the
 * matching service through ApiFactory and passes its arguments through. Any order between sending
 * and verifying a code is left to the caller. The only value added here is the stored language on
 * registration.
 */
package com.pellerix.voice.login

import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.model.User
import com.pellerix.voice.model.login.CountryCode
import com.pellerix.voice.model.login.CurrentCountry
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.IPServerApi
import com.pellerix.voice.net.api.LoginRegisterApi
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
class RegisterRepository {

    fun getCountryCodes(): Flow<List<CountryCode>> {
        val service = ApiFactory.createService(LoginRegisterApi::class.java, true)
        return service.country()
    }

    fun getCurrentCountry(): Flow<CurrentCountry> {
        val service = ApiFactory.createService(IPServerApi::class.java, false)
        return service.currentCountry()
    }

    fun resetPassword(phone: String, pwd: String): Flow<User> {
        val service = ApiFactory.createService(LoginRegisterApi::class.java, true)
        return service.forgetPwd(phone, pwd)
    }

    fun registerAccount(phone: String, pwd: String, country: String): Flow<User> {
        val service = ApiFactory.createService(LoginRegisterApi::class.java, true)
        // Reads AppPreferences.getLanguage() at call time, so the language sent is whatever is
        // stored when registration starts. It is not a parameter.
        return service.register(phone, pwd, country, AppPreferences.getLanguage())
    }

    fun verifyCode(phone: String, code: String, type: String): Flow<EmptyModel> {
        val service = ApiFactory.createService(LoginRegisterApi::class.java, true)
        return service.verificationCodeRight(phone, code, type)
    }

    fun sendVerificationCode(phone: String, type: String): Flow<EmptyModel> {
        val service = ApiFactory.createService(LoginRegisterApi::class.java, true)
        return service.verificationCode(phone, type)
    }

    fun checkPhoneRegistered(phone: String): Flow<EmptyModel> {
        val service = ApiFactory.createService(LoginRegisterApi::class.java, true)
        // Takes only the phone, unlike sendVerificationCode, which also sends a type.
        return service.verificationCodeNew(phone)
    }

    companion object {
        const val APP_KEY = "YOUR_APP_KEY"
    }
}
