/*
 * Per-user session contract: a suspending info load, then connection setup, connection check and
 * cache clearing.
 */
package com.lib.im.api

import android.content.Context
import com.lib.im.model.ChatInfo

interface UserSession {
    suspend fun loadUserInfo(userId: String): ChatInfo?
    fun connect(context: Context, userId: String)
    fun isConnected(): Boolean
    fun clearUserCache(uid: String)
}
