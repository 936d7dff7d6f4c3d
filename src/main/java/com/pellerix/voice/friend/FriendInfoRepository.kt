/*
 * Fetches friend data from the server: the unread friend-request count and the profiles of one or
 * several other users. Each member calls ApiFactory.create with true and returns that API's Flow
 * as is, so nothing is cached here.
 */
package com.pellerix.voice.friend

import com.pellerix.voice.model.User
import com.pellerix.voice.model.message.FriendRequestUnReadNum
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.MeApi
import com.pellerix.voice.net.api.SocialApi
import kotlinx.coroutines.flow.Flow

class FriendInfoRepository {

    val friendRequestUnreadCount: Flow<FriendRequestUnReadNum>
        get() = ApiFactory.create(SocialApi::class.java, true).unReadFriendReqNum()

    fun getOtherUserInfo(userId: String): Flow<User> =
        ApiFactory.create(MeApi::class.java, true).otherUserInfo(userId)


    fun getOtherUsersInfo(usersId: String): Flow<List<User>> =
        ApiFactory.create(MeApi::class.java, true).otherUsersInfo(usersId)
}
