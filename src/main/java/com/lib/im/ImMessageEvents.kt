package com.lib.im

/**
 * IM消息事件常量定义
 */
object ImMessageEvents {

    // 拉取会话列表
    const val getConversations: String = "get_conversations"

    // 接收新的IM消息
    const val receiveMessage: String = "receive_message"

    // 添加好友成功
    const val addFriendSuccess: String = "add_friend_success"

    // 收到好友请求
    const val receiveFriendRequest: String = "receive_friend_request"

    // 消息发送成功
    const val sendMessageSuccess: String = "send_message_success"

    // 更新好友成功
    const val updateFriendsSuccess: String = "update_friends_success"

    // 获取系统消息
    const val getSystemMessage: String = "get_system_message"

    // 在线类型
    const val onlineType: String = "online_type"

    // IM消息未读总数
    const val totalUnReadNum: String = "total_un_read_num"

    // 更新某人的会话
    const val updateSomeoneConversation: String = "update_someone_conversation"

    // 未读消息-1
    const val reduceUnReadNum: String = "reduce_un_read_num"

    // 未读消息+1
    const val addUnReadNum: String = "add_un_read_num"

    // RongCloud Token错误
    const val rongTokenIncorrect: String = "rong_token_incorrect"

    // 点击自定义表情
    const val clickCustomEmotion: String = "click_custom_emotion"

    // 收到系统静默消息
    const val receiveSystemSilentMessage: String = "receive_system_silent_message"

    // 收到主播上线的系统消息
    const val receiveSystemAnchorOnlineMessage: String = "receive_system_anchor_online_message"

    // 更新好友信息
    const val updateFriendInfo: String = "update_friend_info"

    // 删除好友成功
    const val deleteFriendSuccess: String = "delete_friend_success"

    // 删除好友成功
    const val deleteFriendSuccessAlt: String = "delete_friend_success"
}
