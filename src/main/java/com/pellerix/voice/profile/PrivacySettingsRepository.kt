/*
 * Sends single-setting updates for live reminders, friend-request permission, room tracking and
 * language. Each goes through ApiFactory and is returned as the service's flow. The companion
 * holds int flags and visibility strings.
 */
package com.pellerix.voice.profile

import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.MeApi
import com.pellerix.voice.net.api.UserApi
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
class PrivacySettingsRepository {

    /**
     * flag goes to the server unchanged; nothing here limits it to the constants below.
     */
    fun setLivingRemind(flag: Int): Flow<EmptyModel> {
        val service = ApiFactory.createService(UserApi::class.java, true)
        return service.followingLivingRemind(flag)
    }
    fun setBeFriendRequest(flag: Int): Flow<EmptyModel> {
        val service = ApiFactory.createService(MeApi::class.java, true)
        return service.beFriendRequest(flag)
    }
    fun trackRoom(type: String): Flow<EmptyModel> {
        val service = ApiFactory.createService(UserApi::class.java, true)
        return service.roomTrack(type)
    }

    fun setLanguage2(language:String): Flow<EmptyModel> {
        val service = ApiFactory.createService(MeApi::class.java, true)
        return service.setLanguage(language)
    }

    companion object {
        /**
         * FLAG_CLOSED and FLAG_OFF share the value 0, so the two compare equal wherever flags are
         * checked.
         */
        const val FLAG_CLOSED = 0

        const val FLAG_ON = 1

        const val FLAG_FRIENDS = 2

        const val FLAG_OFF = 0
        const val VISIBILITY_PUBLIC = "public"
        const val VISIBILITY_FRIEND = "friend"
        const val VISIBILITY_PRIVATE = "private"
    }
}
