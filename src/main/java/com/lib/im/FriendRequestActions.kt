/*
 * Holds the three action strings for friend requests: add, deny and accept.
 */
package com.lib.im

/**
 * 好友请求动作常量
 */
object FriendRequestActions {
    const val addAction: String = "add"
    const val denyAction: String = "deny"
    const val acceptAction: String = "accept"
}
