/*
 * Runs a third-party sign-in and its follow-up. The login request publishes a User to userState.
 * onLoginSuccess persists that user, connects instant messaging when a token is present, and logs
 * the result. Timing fields feed the analytics parameters, and computeWaitTime sets the reference
 * time that logLogin measures duration from.
 */
package com.pellerix.voice.login.country

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.login.LoginRepository
import com.pellerix.voice.model.User
import com.lib.im.RongCloudManager
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.ahleen.viewmodel.BaseViewModel
class ThirdPartyLoginViewModel : BaseViewModel() {

    private val thirdPartyRepository = LoginRepository()

    val userState = Live<User>()

    var isFacebookLogin = false

    var startTimeMillis = System.currentTimeMillis()

    var endTimeMillis: Long = 0L

    var waitTime = ""

    fun computeWaitTime() {
        endTimeMillis = System.currentTimeMillis()
        // Milliseconds from startTimeMillis to this call, kept as a string, e.g. 1500 ms becomes
        // "1500".
        waitTime = (endTimeMillis - startTimeMillis).toString()
    }

    fun logLogin(type: String, result: String, msg: String? = "") {
        val endTimeMillis = System.currentTimeMillis()
        val totalTime = (endTimeMillis - this.endTimeMillis).toString()
        val event = AnalyticsEvent("page_loggin")
        val params = mapOf(
                Pair("type", type),
                Pair("result", result),
                Pair("msg", msg),
                Pair("duration", totalTime),
                Pair("wait_time", waitTime)
        )
        event.putParams(params)
    }

    /**
     * 登录成功
     */
    fun onLoginSuccess(data: User) {
        UserPreferences.saveUser(data)

        val token = data.ryToken
        // An empty or missing token skips both the connection and storing the token.
        if (!token.isNullOrEmpty()) {
            RongCloudManager.connect(token)
            UserPreferences.ryToken = token
        }

        // isFacebookLogin chooses the type label, so any other login reported here counts as
        // Twitter; "1" marks success.
        logLogin(if (isFacebookLogin) LOGIN_FACEBOOK else LOGIN_TWITTER, "1")
    }

    fun loginThirdParty(openid: String, type: String, nickname: String, url: String): Binder2<User> {
        return bindFlow(thirdPartyRepository.loginWithThirdParty(openid, type, nickname, url), userState).bindTo(viewModelScope)
    }

    companion object {
        const val LOGIN_PHONE = "Phone"
        const val LOGIN_FACEBOOK = "Facebook"
        const val LOGIN_TWITTER = "Twitter"
        const val LOGIN_CANCEL = "Cancel"
    }
}
