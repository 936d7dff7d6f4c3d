package com.lib.im.rtc

import android.content.Context
import com.lib.im.model.MessageContent2

/**
 * 连接IM的提供者抽象
 */
interface MessageProvider {
    /**
     * 初始化IM
     */
    fun initClient(context: Context, appId: String)
    /**
     * 消息中的未读总数
     */
    suspend fun getUnreadCount(channelId: String): Int?
    /**
     * 发送原始消息到频道
     */
    suspend fun sendRawMessage(channelId: String, rawData: ByteArray): MessageContent2?
    /**
     * IM支持的登录同步登录
     */
    fun login(token: String?, uid: String?)
    /**
     * 退出IM
     */
    fun logout()
    /**
     * 取消订阅频道
     */
    fun unsubscribeChannel(channelId: String): Boolean
    /**
     * 发送消息到频道
     */
    suspend fun sendMessage(channelId: String, message: String?): MessageContent2?
    /**
     * IM支持的异步登录同步登录
     */
    suspend fun loginWithResult(token: String?, uid: String?): Boolean?
    /**
     * 查询是否有订阅的频道
     */
    suspend fun isSubscribed(channelId: String): Boolean?
    /**
     * 是否登录IM
     */
    fun isLoggedIn(): Boolean
    /**
     * 订阅频道
     */
    fun subscribeChannel(channelId: String)
}
