package com.lib.im.rtc

import android.content.Context

/**
 * 实时音视频提供者抽象
 */
interface RtcProvider {
    /**
     * 更新RTC口令
     */
    fun renewToken(token: String)
    /**
     * 设置主播角色权限
     */
    fun setClientRole(isAnchor: Boolean): Boolean
    /**
     * 背景音乐音量
     */
    fun getMixingVolume(): Int
    /**
     * 背景音乐播放时长
     */
    fun getPlayDuration(): Long
    /**
     * 音乐是否在播放
     */
    fun isMusicPlaying(): Boolean
    /**
     * 离开音频通道
     */
    fun leaveChannel()
    /**
     * 初始化RTC
     */
    fun init(context: Context, appId: String)
    /**
     * 切换RTC频道
     */
    fun switchChannel(token: String, channelName: String, uid: Int): Boolean
    /**
     * 当前播放状态
     */
    fun getPlayState(): PlayStatus
    /**
     * 是否接收远端音频流
     */
    fun isRemoteAudioOn(): Boolean
    /**
     * 重置累计计时器
     */
    fun resetAccumulatedTime()
    /**
     * 获取累计计时器的时间
     */
    fun getAccumulatedTime(): String
    /**
     * 是否设置为扬声器播放
     */
    fun isSpeakerphoneEnabled(): Boolean?
    /**
     * 加入RTC通道
     */
    fun joinChannel(token: String, channelName: String, uid: Int, isAnchor: Boolean): Boolean
    /**
     * 当前角色是否是主播
     */
    fun isAnchor(): Boolean
    /**
     * 停止播放背景音乐文件
     */
    fun stopMusic(): Boolean
    /**
     * 开启或关闭所有远端音频流的接收
     */
    fun setRemoteAudioOn(open: Boolean): Boolean
    /**
     * 开启或关闭本地音频流的发送
     */
    fun setLocalAudioOn(open: Boolean): Boolean
    /**
     * 恢复播放背景音乐文件
     */
    fun resumeMusic(): Boolean
    /**
     * 播放音乐文件
     */
    fun playMusic(filePath: String): Boolean
    /**
     * 暂停播放背景音乐文件
     */
    fun pauseMusic(): Boolean
    /**
     * 本地音频是否开启
     */
    fun isLocalAudioOn(): Boolean
    /**
     * 调节音乐文件的本地播放音量
     */
    fun setMixingVolume(volume: Int): Boolean
    /**
     * 是否在指定的RTC通道内
     */
    fun isInChannel(channelId: String): Boolean
}
