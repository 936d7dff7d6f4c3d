/*
 * Sends friend and follow actions and reads user profiles through the social, me and user APIs,
 * each returning the service's flow. addFriend and deleteFriend share one friendOperate endpoint.
 * They differ only in the action string and the description they pass.
 */
package com.pellerix.voice.profile

import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.User
import com.pellerix.voice.model.me.UserInfo
import com.pellerix.voice.model.message.FriendOperate
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.MeApi
import com.pellerix.voice.net.api.SocialApi
import com.pellerix.voice.net.api.UserApi
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
import lib.pellerix.spans.StringUtils

class FriendRepository {

    fun addFriend(friendId: String, desc: String): Flow<FriendOperate> {
        val service = ApiFactory.createService(SocialApi::class.java, true)
        // The description goes through StringUtils.encode before it is sent, so this path never
        // passes the raw text.
        return service.friendOperate("add", friendId, StringUtils.encode(desc))
    }

    fun deleteFriend(friendId: String): Flow<FriendOperate> {
        val service = ApiFactory.createService(SocialApi::class.java, true)
        // Deleting sends an empty string in place of a description.
        return service.friendOperate("del", friendId, "")
    }

    fun followUser(uid: String, followId: String): Flow<EmptyModel> {
        val service = ApiFactory.createService(MeApi::class.java, true)
        return service.follow(uid, followId)
    }

    fun getUserInfo(uid: String): Flow<UserInfo> {
        val service = ApiFactory.createService(UserApi::class.java, true)
        return service.profileInfo(uid)
    }

    fun unfollowUser(uid: String, followId: String): Flow<EmptyModel> {
        val service = ApiFactory.createService(MeApi::class.java, true)
        return service.unfollow(uid, followId)
    }

    fun getCurrentUser(): Flow<User> {
        val service = ApiFactory.createService(UserApi::class.java, true)
        // Uses the stored user's rongCloudId, falling back to an empty string when no user or id
        // is saved.
        return service.userInfo(UserPreferences.getUser()?.rongCloudId ?: "")
    }

}
