/*
 * Gives the app one process-wide entry point for messaging and voice calls by implementing both
 * MessageProvider and RtcProvider and passing calls on to two delegates. Channel messaging, login,
 * subscription and unread counts go to an RtmProviderImpl; room joining, roles, audio switches,
 * token renewal and music mixing go to an RtcProviderImpl. Most methods return the delegate's
 * result as is, so nullability and failure behaviour are those of the delegates. init2 sets up
 * both sides in one call, and the short alias methods at the end reach the same music and room
 * calls under other names.
 */
package com.lib.im

import android.content.Context
import com.lib.im.model.MessageContent2
import com.lib.im.rtc.MessageProvider
import com.lib.im.rtc.PlayStatus
import com.lib.im.rtc.RtcProvider
import com.lib.im.rtc.RtcProviderImpl
import com.lib.im.rtc.RtmProviderImpl

object ImManager: MessageProvider, RtcProvider {


    /**
     * Receives the MessageProvider calls; it is created once, when the object is first used, and
     * is shared by every caller in the process.
     */
    private val sessionManager:RtmProviderImpl = RtmProviderImpl()

    /**
     * Receives the RtcProvider calls, so every call-side method here acts on this one shared
     * instance.
     */
    private val callManager:RtcProviderImpl = RtcProviderImpl()

    /**
     * Initialises both delegates with the same appId, the messaging client first through
     * initClient and then the call side through init; callers needing only one side can call that
     * method directly.
     */
    fun init2(context: Context, appId: String) {
        initClient(context,appId)
        init(context,appId)
    }

    /**
     * Only the call side gets the new token here; the messaging side takes its token through login
     * or loginWithResult.
     */
    override fun renewToken(token: String) {
        callManager.renewToken(token)
    }

    override fun setClientRole(isAnchor: Boolean): Boolean {
        return callManager.setClientRole(isAnchor)
    }

    override fun getMixingVolume(): Int {
        return callManager.getMixingVolume()
    }

    /**
     * Suspends until the messaging side answers, and the nullable count is passed back exactly as
     * the delegate gives it.
     */
    override suspend fun getUnreadCount(channelId: String): Int? {
        return sessionManager.getUnreadCount(channelId)
    }

    override fun getPlayDuration(): Long {
        return callManager.getPlayDuration()
    }

    /**
     * A null message is handed on unchanged, and the returned MessageContent2, or null, comes
     * straight from the delegate.
     */
    override suspend fun sendMessage(channelId: String, message: String?): MessageContent2? {
        return sessionManager.sendMessage(channelId, message)
    }

    override fun isMusicPlaying(): Boolean {
        return callManager.isMusicPlaying()
    }

    override fun isLoggedIn(): Boolean {
        return sessionManager.isLoggedIn()
    }

    override fun logout() {
        sessionManager.logout()
    }

    override suspend fun isSubscribed(channelId: String): Boolean? {
        return sessionManager.isSubscribed(channelId)
    }

    override fun leaveChannel() {
        callManager.leaveChannel()
    }
    override fun init(context: Context, appId: String) {
        callManager.init(context, appId)
    }

    /**
     * Moves the call side to channelName with a new token and uid; unlike joinChannel it takes no
     * anchor flag.
     */
    override fun switchChannel(token: String, channelName: String, uid: Int): Boolean {
        return callManager.switchChannel(token, channelName, uid)
    }

    override fun getPlayState(): PlayStatus {
        return callManager.getPlayState()
    }

    override fun isRemoteAudioOn(): Boolean {
        return callManager.isRemoteAudioOn()
    }

    override fun resetAccumulatedTime() {
        callManager.resetAccumulatedTime()
    }

    override fun getAccumulatedTime(): String {
        return callManager.getAccumulatedTime()
    }

    override fun isSpeakerphoneEnabled(): Boolean?  {
        return callManager.isSpeakerphoneEnabled()
    }

    /**
     * The anchor flag travels with the channel details, so the client role is chosen at join time;
     * setClientRole changes it afterwards.
     */
    override fun joinChannel(
        token: String,
        channelName: String,
        uid: Int,
        isAnchor: Boolean
    ): Boolean {
        return callManager.joinChannel(token, channelName, uid, isAnchor)
    }

    override fun isAnchor(): Boolean {
        return callManager.isAnchor()
    }

    override fun stopMusic(): Boolean {
        return callManager.stopMusic()
    }

    override fun initClient(context: Context, appId: String) {
        sessionManager.initClient(context, appId)
    }

    /**
     * Byte-array counterpart of sendMessage for the same channelId, with the same nullable result.
     */
    override suspend fun sendRawMessage(channelId: String, rawData: ByteArray): MessageContent2? {
        return sessionManager.sendRawMessage(channelId, rawData)
    }

    /**
     * Does not wait for a result; use loginWithResult to suspend for a Boolean? outcome.
     */
    override fun login(token: String?, uid: String?) {
        sessionManager.login(token, uid)
    }

    override fun setRemoteAudioOn(open: Boolean): Boolean {
        return callManager.setRemoteAudioOn(open)
    }

    override fun setLocalAudioOn(open: Boolean): Boolean  {
        return callManager.setLocalAudioOn(open)
    }

    override fun resumeMusic(): Boolean {
        return callManager.resumeMusic()
    }

    override fun playMusic(filePath: String): Boolean {
        return callManager.playMusic(filePath)
    }

    override fun subscribeChannel(channelId: String) {
        sessionManager.subscribeChannel(channelId)
    }

    override fun pauseMusic(): Boolean {
        return callManager.pauseMusic()
    }

    override fun isLocalAudioOn(): Boolean {
        return callManager.isLocalAudioOn()
    }

    override suspend fun loginWithResult(token: String?, uid: String?): Boolean? {
        return sessionManager.loginWithResult(token, uid)
    }

    /**
     * Unlike subscribeChannel, which returns nothing, this passes back the delegate's Boolean.
     */
    override fun unsubscribeChannel(channelId: String): Boolean {
        return sessionManager.unsubscribeChannel(channelId)
    }

    override fun setMixingVolume(volume: Int): Boolean {
        return callManager.setMixingVolume(volume)
    }

    override fun isInChannel(channelId: String): Boolean {
        return callManager.isInChannel(channelId)
    }

    // The music and room calls under the names the room's music list uses.
    fun isMicOn(): Boolean = isLocalAudioOn()

    /**
     * The aliases from here on only rename calls above, so any change to a delegate method reaches
     * both names.
     */
    fun getPlayStatus(): PlayStatus = getPlayState()

    fun play(filePath: String): Boolean = playMusic(filePath)

    fun pause(): Boolean = pauseMusic()

    fun resume(): Boolean = resumeMusic()

    fun stop(): Boolean = stopMusic()

    fun setVolume(volume: Int): Boolean = setMixingVolume(volume)

    fun getPlayTime(): Long = getPlayDuration()

    /** True while the call side is in a room's channel. */
    fun isInRoom(): Boolean = !isInChannel("")
}
