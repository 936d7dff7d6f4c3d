/*
 * Answers the IM SDK's user info lookups from the repository's cached user. On a cache miss it
 * returns null and starts a background refresh that pushes the loaded user into the SDK's cache.
 */
package com.lib.im.chat

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.lib.im.api.UserRepository
import com.lib.im.ext.toUserInfo
import f.m.feature.loader.ServiceLocator

object CustomUserInfoProvider : RongIM.UserInfoProvider {
    private val userInfoStore: UserRepository? = ServiceLocator.load(UserRepository::class.java)

    private fun findCachedUserInfo(userId: String): UserInfo? {
        return userInfoStore?.getCachedUser(userId)?.toUserInfo()
    }

    suspend fun updateUserCache(userId: String) {
        // `fetchUser` is tried only when `refreshUser` yields null; with no repository or no user,
        // nothing is updated.
        val user = userInfoStore?.refreshUser(userId) ?: userInfoStore?.fetchUser(userId) ?: return
        // Only users with a non-empty `rongCloudId` are pushed to the SDK cache.
        if (user.rongCloudId?.isNotEmpty() == true) {
            RongIM.getInstance().refreshUserInfoCache(user.toUserInfo())
        }
    }

    override fun getUserInfo(userId: String): UserInfo? {
        return findCachedUserInfo(userId).also {
            if (it == null) {
                GlobalScope.launch {
                    updateUserCache(userId)
                }
            }
        }
    }
}
