/*
 * Wraps the login API and the IP-lookup API in flow-returning calls for country codes, the
 * caller's current country, phone login, and third-party login or registration. Each method asks
 * ApiFactory for a service and returns that service's flow unchanged. The class keeps no state, so
 * its methods can be called in any order.
 */
package com.pellerix.voice.login

import com.pellerix.voice.model.User
import com.pellerix.voice.model.login.CountryCode
import com.pellerix.voice.model.login.CurrentCountry
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.IPServerApi
import com.pellerix.voice.net.api.LoginRegisterApi
import kotlinx.coroutines.flow.Flow

class LoginRepository {

    fun getCountryCodes(): Flow<List<CountryCode>> {
        val service = ApiFactory.createService(LoginRegisterApi::class.java, true)
        return service.country()
    }

    fun getCurrentCountry(): Flow<CurrentCountry> {
        // Unlike the login calls, the IP service is created with false as the second argument.
        val service = ApiFactory.createService(IPServerApi::class.java, false)
        return service.currentCountry()
    }

    fun loginByPhone(phone: String, pwd: String): Flow<User> {
        val service = ApiFactory.createService(LoginRegisterApi::class.java, true)
        return service.login(phone, pwd)
    }

    fun loginWithThirdParty(openid: String, type: String, nickname: String, url: String): Flow<User> {
        val service = ApiFactory.createService(LoginRegisterApi::class.java, true)
        return service.thirdLogin(openid, type, nickname, url)
    }

    fun registerWithThirdParty(openid: String, type: String): Flow<User> {
        val service = ApiFactory.createService(LoginRegisterApi::class.java, true)
        return service.thirdRegister(type, openid)
    }

}
