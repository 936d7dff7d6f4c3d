/*
 * Sends friend actions and reads friend lists through SocialApi. Each call creates a client via
 * ApiFactory and returns its Flow unchanged. The companion holds the action strings that
 * operateFriend passes as act.
 */
package com.pellerix.voice.friend

import com.pellerix.voice.model.message.FriendOperate
import com.pellerix.voice.model.message.Friends
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.SocialApi
import kotlinx.coroutines.flow.Flow
import lib.pellerix.spans.StringUtils
class FriendRepository {
    companion object {
        const val ACTION_ADD = "add"
        const val ACTION_ACCEPT = "accept"
        const val ACTION_DENY = "deny"
        const val ACTION_DELETE = "del"
        const val ACTION_CLEAN = "clean"
        const val ACTION_BLOCK = "block"

    }

    /**
     * Backed by friendBeRequestList, while blockedFriends below is backed by friends().
     */
    val friends: Flow<Friends>
        get() = ApiFactory.create(SocialApi::class.java, true).friendBeRequestList()

    val blockedFriends: Flow<Friends>
        get() = ApiFactory.create(SocialApi::class.java, true).friends()

    /**
     * requestCon goes through StringUtils.encode before it is sent; act and friendId are passed on
     * as given.
     */
    fun operateFriend(act: String, friendId: String, requestCon: String): Flow<FriendOperate> {
        return ApiFactory.create(SocialApi::class.java, true)
            .friendOperate(act, friendId, StringUtils.encode(requestCon))
    }
}
