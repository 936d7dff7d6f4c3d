/*
 * Holds the string keys that name messaging and call events: an RTM group for login, token expiry
 * and refresh, peer and channel messages, member joins and leaves and the online count, and an RTC
 * group for login and quit, token, role change, speaker volume, anchor audio quality and network
 * state. Below them sit the anchor and audience uplink stream UIDs, kept as strings, and the
 * RongCloud custom message type names, all beginning with AL:. Every value is a compile-time
 * constant, so code that compares incoming event or message names must match this text exactly.
 */
package com.lib.im

object RtmRtcEvents {


    /**
     * RTM登录成功
     */
    const val rtmLoginSuccess: String = "rtm_login_success"

    /**
     * RTM登录失败
     */
    const val rtmLoginFailure: String = "rtm_login_failure"

    /**
     * RTM Token过期
     */
    const val rtmTokenExpire: String = "rtm_token_expire"

    /**
     * RTM收到peer消息
     */
    const val rtmReceivedPeerMsg: String = "rtm_received_peer_msg"

    /**
     * RTM Token刷新
     */
    const val rtmTokenRefresh: String = "rtm_token_refresh"

    /**
     * RTM收到消息
     */
    const val rtmReceivedMsg: String = "rtm_received_msg"

    /**
     * RTM加入成员
     */
    const val rtmMemberJoined: String = "rtm_member_joined"

    /**
     * RTM成员离开
     */
    const val rtmMemberLeave: String = "rtm_member_leave"

    /**
     * 更新RTM在线人数
     */
    const val rtmUpdateNumberCount: String = "rtm_update_number_count"

    /**
     * RTC登录成功
     */
    const val rtcLoginSuccess: String = "rtc_login_success"

    /**
     * RTC退出成功
     */
    const val rtcQuitSuccess: String = "rtc_quit_success"

    /**
     * RTC Token过期
     */
    const val rtcTokenExpire: String = "rtc_token_expire"

    /**
     * RTC Token刷新
     */
    const val rtcTokenRefresh: String = "rtc_token_refresh"

    /**
     * 直播类型角色切换
     */
    const val rtcRoleChange: String = "rtc_role_change"

    /**
     * 说话的用户和对应的音量
     */
    const val rtcAudioIndication: String = "rtc_audio_indication"

    /**
     * 主播音频质量
     */
    const val rtcAnchorAudioQuality: String = "rtc_anchor_audio_quality"

    /**
     * 网络连接状态改变
     */
    const val rtcNetConnected: String = "rtc_net_connected"


    /**
     * 主播上行流-UID
     */
    const val anchorUid: String = "10001"

    /**
     * 观众上行流-UID
     */
    const val audienceUid: String = "12001"

    /* 融云 */
    // 联系人
    const val contactNotifyType: String = "AL:ContactNtf"

    // 普通消息
    const val systemMsgType: String = "AL:SystemMsg"

    // 静默消息
    const val systemSilentMsgType: String = "AL:SystemSilentMsg"

    // 直播通知
    const val liveNotifyMsgType: String = "AL:LiveNotifyMsg"

    // 黑名单（拉黑与移除黑名单）
    const val blackMsgType: String = "AL:BlackMsg"
    const val ipcProcessSuffix: String = ":ipc"

}
