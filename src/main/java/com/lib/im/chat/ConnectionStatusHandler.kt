/*
 * Turns RongIM connection-status changes into "online_type" events on the ImSession bus: true when
 * another client kicked this one offline, false when the user is blocked by IM; a null status or
 * any other status posts nothing.
 */
package com.lib.im.chat

import com.lib.im.core.ImSession
import io.rong.imlib.RongIMClient.ConnectionStatusListener
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus

class ConnectionStatusHandler : ConnectionStatusListener {
    override fun onChanged(connectionStatus: ConnectionStatus?) {
        //连接状态监听
        connectionStatus?.let {
            if (it == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                // 账号在其他设备登录
                ImSession.getSharedInstance().post("online_type", true)
            } else if (it == ConnectionStatus.CONN_USER_BLOCKED) {
                //被IM封禁
                ImSession.getSharedInstance().post("online_type", false)
            }
        }
    }
}
