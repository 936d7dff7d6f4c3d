/*
 * Supplies IM users in two ways. fetchUser asks the server on every call. refreshUser reads the
 * local friend table and fills an in-memory cache, and getCachedUser reads that cache without I/O.
 * Only refreshUser writes the cache, so uids that were never refreshed return null.
 */
package com.pellerix.voice.agora

import lib.service.spi.core.annotation.ServiceImpl
import com.pellerix.voice.db.Db
import com.pellerix.voice.model.User
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.MeApi
import com.lib.im.api.ImUser
import com.lib.im.api.UserRepository
import eth.binder.onSuccess
import eth.binder.subscribe
import flow.lifecycle.toBinder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import vector.ext.ElseBlock

@ServiceImpl
internal class UserDataSourceImpl : UserRepository {
    private val userCache = LinkedHashMap<String, User>()

    override suspend fun fetchUser(uid: String): ImUser? =
        try {
            // The result is delivered only when the returned User is an ImUser. An error callback
            // or a setup exception gives null.
            suspendCancellableCoroutine { continuation ->
                ApiFactory.create(MeApi::class.java, true)
                    .otherUserInfo(uid)
                    .toBinder()
                    .onSuccess { user: User? ->
                        if (user is ImUser) {
                            continuation.resume(user)
                        }
                        ElseBlock()
                    }
                    .onError { continuation.resume(null) }
                    .subscribe()
            }
        } catch (_: Exception) {
            null
        }

    override suspend fun refreshUser(uid: String): ImUser? {
        var user: User? = null
        try {
            Db.suspendSync {
                getFriendByUid(uid)?.let { friend ->
                    val userInfo = User()
                    userInfo.userId = friend.uid
                    userInfo.nickname = friend.nickname
                    userInfo.headimgurl = friend.headimgurl
                    userCache[uid] = userInfo
                    user = userInfo
                }
            }
        } catch (_:Exception) {
        }
        // Null both when no friend row exists and when the database read threw.
        return user
    }

    override fun getCachedUser(uid: String): ImUser? = userCache[uid]
}
