/*
 * Reports the stored user's id, or an empty string when UserPreferences holds no user.
 */
package com.pellerix.voice.impl.user

import com.pellerix.voice.account.UserPreferences
import spi.service.core.api.annotation.Impl

@Impl
class UserIdProvider : app.identity.UserIdProvider {
    override fun getUserId(): String {
        return UserPreferences.user?.userId ?: ""
    }
}
