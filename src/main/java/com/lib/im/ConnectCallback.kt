/*
 * Handles the result of a RongCloud IM connection attempt. Once the local database opens, it
 * starts paging the conversation list from the first page. On any listed fatal error it posts
 * "rong_token_incorrect" on the session event bus, and a successful connect is only logged.
 */
package com.lib.im

import app.emoji.AppLogger
import io.rong.imlib.RongIMClient
import com.lib.im.core.ImSession

class ConnectCallback : RongIMClient.ConnectCallback() {

    override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {
        AppLogger.logDebugTagged("RongCloudIM","connect onDatabaseOpened")
        ConversationListManager.loadConversationPage(0)
    }

    override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
        AppLogger.logInfoTagged("RongCloudIM","connect error $errorCode")
        // Token, authorisation, package name, blocked app or user and kick errors all count as
        // fatal; every other error code is only logged.
        val needExit = when (errorCode) {
            RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT,
            RongIMClient.ConnectionErrorCode.RC_CONN_NOT_AUTHRORIZED,
            RongIMClient.ConnectionErrorCode.RC_CONN_PACKAGE_NAME_INVALID,
            RongIMClient.ConnectionErrorCode.RC_CONN_APP_BLOCKED_OR_DELETED,
            RongIMClient.ConnectionErrorCode.RC_CONN_USER_BLOCKED,
            RongIMClient.ConnectionErrorCode.RC_DISCONN_KICK -> true

            else -> false
        }
        if (needExit) {
            ImSession.eventBus().post("rong_token_incorrect")
        }
    }

    override fun onSuccess(s: String) {
        AppLogger.logDebugTagged("RongCloudIM","connect onSuccess")
    }
}
