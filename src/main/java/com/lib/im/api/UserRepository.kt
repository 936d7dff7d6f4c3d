/*
 * Looks up users by uid through suspending fetch and refresh calls, or a plain cache read.
 */
package com.lib.im.api

interface UserRepository {
    suspend fun fetchUser(uid: String): ImUser?
    suspend fun refreshUser(uid: String): ImUser?
    fun getCachedUser(uid: String): ImUser?
}
