/*
 * Answers the IM library's block check by opening the given user's homepage from the application
 * context, and it always reports true.
 */
package com.pellerix.voice.agora

import lib.service.spi.core.annotation.ServiceImpl
import com.pellerix.voice.design.ui.activity.me.HomepageActivityCreator
import com.lib.im.api.BlockChecker
import vector.AppGlobals

@ServiceImpl
class HomepageNavigator : BlockChecker {
    override fun isBlocked(uid: String): Boolean {
        HomepageActivityCreator.create(uid).start(AppGlobals.appContext)
        return true
    }
}
