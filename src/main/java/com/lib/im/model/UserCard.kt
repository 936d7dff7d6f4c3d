package com.lib.im.model

/**
 * All fields start as empty strings and are never null.
 */
class UserCard {
    /** 名片ID */
    var userId: String = ""

    /** 昵称 */
    var nickname: String = ""

    /** 所在频道ID */
    var channelId: String = ""
}
