/*
 * Implements ParamProvider for the network layer. getCommonParams rebuilds its map on each call
 * from the current clock, the stored user, the token and the language, so it always reflects the
 * latest login state. The user id and extra params are reported as null, and the uuid and package
 * name come from the default Locale.
 */
package com.pellerix.voice.startup

import com.pellerix.feature.network.publish.config.ParamProvider
import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.account.UserPreferences
import java.util.Locale

class RequestParams : ParamProvider {
    companion object {
        private const val S_TIME_KEY = "s_time"
        private const val UID_KEY2 = "uid"
        private const val TOKEN_KEY = "token"
        private const val ALAN_KEY = "alan"
        private const val REL_KEY = "rel"
    }

    override fun getUserId(): String? = null

    override fun getCommonParams(): Map<String, String> {
        // Seconds since the epoch. AppPreferences.differenceFromServerTime is added unchanged, so
        // it must be a second count; for example, 1000 local seconds plus an offset of 5 sends
        // s_time as 1005.
        val currentTime = System.currentTimeMillis() / 1000

        val userInfo = UserPreferences.getUser()
        // With no stored user, uid is sent as an empty string rather than left out.
        val userId = userInfo?.userId ?: ""

        return mapOf(
            REL_KEY to "apk",
            S_TIME_KEY to (currentTime + AppPreferences.differenceFromServerTime).toString(),
            UID_KEY2 to userId,
            TOKEN_KEY to UserPreferences.getUserToken(),
            ALAN_KEY to AppPreferences.language,
        )
    }

    override fun getUuid(): String = Locale.getDefault().country

    override fun getPackageName(): String = Locale.getDefault().toString()

    override fun getExtraParams(): Map<String, String>? = null

}
