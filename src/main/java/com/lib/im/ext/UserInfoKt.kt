/*
 * Maps an ImUser to a Rong UserInfo as id, name, avatar.
 */
package com.lib.im.ext

import com.lib.im.api.ImUser
import io.rong.imlib.model.UserInfo

fun ImUser.toUserInfo(): UserInfo {
    return UserInfo(rongCloudId, name, avatarUri)
}
