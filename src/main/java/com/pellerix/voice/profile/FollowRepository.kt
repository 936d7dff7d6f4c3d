/*
 * Wraps follow-related server calls: cancelling a follow for the signed-in user and fetching three
 * paged user lists for a given uid. The list methods share the same page, uid and startId inputs.
 * Each returns the service's ListModel flow as is.
 */
package com.pellerix.voice.profile

import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.me.UserInfo
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.MeApi
import com.pellerix.voice.net.api.UserApi
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
import lib.ahleen.model.ListModel
class FollowRepository {

    fun cancelFollowing(followingUserId: String): Flow<EmptyModel> {
        val service = ApiFactory.createService(MeApi::class.java, true)
        // The current user's rongCloudId is read from UserPreferences. With no stored user or no
        // id, an empty string is sent instead.
        return service.cancelFollow(UserPreferences.getUser()?.rongCloudId ?:""
            , followingUserId)
    }

    fun getFollowingList(page: Int, uid: String, startId: String): Flow<ListModel<UserInfo>> {
        val service = ApiFactory.createService(UserApi::class.java, true)
        return service.follower(uid, page, startId)
    }

    fun getFansList(page: Int, uid: String, startId: String): Flow<ListModel<UserInfo>> {
        val service = ApiFactory.createService(UserApi::class.java, true)
        return service.following(uid, page, startId)
    }

    fun getFriendList(page: Int, uid: String, startId: String): Flow<ListModel<UserInfo>> {
        val service = ApiFactory.createService(UserApi::class.java, true)
        return service.visitor(uid, page, startId)
    }
}
