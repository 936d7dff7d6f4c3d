/*
 * Gates features on login state and on an end time in seconds; requireLogin runs its block only
 * for a non-blank token, while allowAction always passes "start" and "reset" and defers other acts
 * to isWithinWindow.
 */
package com.pellerix.voice.event.gate

import com.pellerix.voice.account.AppPreferences
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivityCreator
import vector.AppGlobals

open class DefaultLoginChecker : LoginChecker {
    override fun requireLogin(block: (() -> Unit)?): Boolean {
        // A blank token counts as logged out, so the login screen opens and the block is skipped.
        return if (UserPreferences.getUserToken().isBlank()) {
            LoginHomeActivityCreator.create(0).start(AppGlobals.appContext)
            false
        } else {
            block?.invoke()
            true
        }
    }

    override fun allowAction(act: String, endTime: Long): Boolean {
        if (act == "start" || act == "reset") return true
        return isWithinWindow(act, endTime)
    }

    override fun isWithinWindow(act: String, endTime: Long): Boolean {
        if (act == "start" || act == "reset") return false
        // diff is added to local seconds: local 1000 and diff 5 give 1005, so endTime 1006 passes
        // and 1005 fails.
        val diff: Long = AppPreferences.getDifferenceFromServerTime()
        // endTime is in seconds, compared against the server-adjusted current time
        return endTime > (System.currentTimeMillis() / 1000) + diff
    }
}
