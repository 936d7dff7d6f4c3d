/*
 * Wraps an Agora RtcEngine to join and leave voice channels, switch between audience and
 * broadcaster roles, and mix background music into the stream. Engine events arrive through
 * eventHandler. It updates shared fields such as channelName, anchorRole and the music timestamps,
 * and relays changes over ImBus or to tokenService, the ImListener loaded at construction. Every
 * play-state change goes through setPlayState, which stops music on CANT_PLAY and notifies
 * tokenService. init must run first; while rtcEngine is null, engine calls do nothing and return
 * false, 0, -1 or null. Volume indications also feed a loudness statistic reported every 240
 * callbacks.
 */
package com.lib.im.rtc

import android.content.Context
import app.analytics.AnalyticsEvent
import app.emoji.AppLogger
import com.lib.im.core.ImBus
import com.lib.im.api.ImListener
import f.m.feature.loader.ServiceLocator
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import java.util.LinkedHashMap

class RtcProviderImpl : RtcProvider {
    /**
     * Role requested at the last joinChannel, reused when switchChannel falls back to a full join;
     * anchorRole below is set only from the engine's role-change callback.
     */
    private var anchorFlag = false
    /**
     * Start, in epoch seconds, of the current statistics window; reset on join and again once more
     * than reportIntervalSeconds have passed.
     */
    private var lastCheckSeconds = 0L
    /**
     * reportCount restarts after every report, while totalReportCount and goodVolumeCount keep
     * counting for the whole window and form the percentage's denominator and numerator.
     */
    private var reportCount = 0
    private var totalReportCount = 0
    private var goodVolumeCount = 0
    /**
     * Milliseconds spent in the broadcaster role: timerStart marks the open segment, or is 0 when
     * none is open, and its length is folded in by updateMusicTimer or getAccumulatedTime.
     */
    private var accumulatedMusicTime = 0L
    private var timerStart = 0L
    private var localAudioOn = false
    /**
     * Filled from the engine's mixing callbacks: musicStartMillis when playing begins,
     * musicElapsedMillis as the time since then on pause, stop or error.
     */
    private var musicElapsedMillis = 0L
    private var musicStartMillis = 0L
    /**
     * Set by the play, resume, pause and stop calls before the engine result is known.
     */
    private var musicPlaying = false
    /**
     * Uid given to joinChannel; it replaces uid 0 in volume reports.
     */
    private var localUid = 0
    private var rtcEngine: RtcEngine? = null
    private val tokenService = ServiceLocator.load(ImListener::class.java)
    /**
     * At 250 ms per indication, reportThreshold's 240 callbacks span about 60 seconds, and a
     * statistics window lasts 3600 seconds before its counters restart.
     */
    private val volumeIntervalMs = 250
    private var reportIntervalSeconds = 3600
    private val reportThreshold = 240
    /**
     * Starts true, so no empty speaker map is posted before anyone has been heard.
     */
    private var silenceReported = true
    private var remoteAudioOn = true
    /**
     * Name of the joined channel, set only by onJoinChannelSuccess and cleared on leave or
     * connection failure; used by isInChannel and token refresh.
     */
    private var channelName = ""
    private var playState = PlayStatus.CANT_PLAY
    private var anchorRole = false

    private val eventHandler = object : IRtcEngineEventHandler() {
        // Each branch logs, records music timing and moves playState, and any other state value is
        // ignored. Only the 710 branch records a start time; the others compute elapsed time only
        // if a start was recorded.
        override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
            when (state) {
                714 -> {
                    AppLogger.logVerboseTagged(logTag, "play background music failure, errorCode: $errorCode")
                    if (musicStartMillis != 0L) {
                        musicElapsedMillis = System.currentTimeMillis() - musicStartMillis
                    }
                    setPlayState(PlayStatus.ERROR)
                }
                711 -> {
                    AppLogger.logDebugTagged(logTag, "background music pause")
                    if (musicStartMillis != 0L) {
                        musicElapsedMillis = System.currentTimeMillis() - musicStartMillis
                    }
                    setPlayState(PlayStatus.PAUSE)
                }
                710 -> {
                    AppLogger.logDebugTagged(logTag, "play background music success")
                    setPlayState(PlayStatus.PLAYING)
                    musicStartMillis = System.currentTimeMillis()
                }
                713 -> {
                    AppLogger.logDebugTagged(logTag, "background music stop")
                    if (musicStartMillis != 0L) {
                        musicElapsedMillis = System.currentTimeMillis() - musicStartMillis
                    }
                    setPlayState(PlayStatus.FINISH)
                }
            }
        }

        // Builds a map of uids whose volume exceeds 70. The local speaker, reported as uid 0, is
        // rewritten to localUid and counted in goodVolumeCount. A non-empty map is posted on every
        // callback, an empty one only once after speech stops. Every non-null callback then counts
        // toward the statistics.
        override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
            if (speakers != null) {
                val result = LinkedHashMap<String, Boolean>()
                for (speaker in speakers) {
                    if (speaker.volume > 70) {
                        if (speaker.uid == 0) {
                            speaker.uid = localUid
                            goodVolumeCount++
                        }
                        result[speaker.uid.toString()] = true
                    }
                }
                if (result.isNotEmpty()) {
                    ImBus.instance.postValue("rtc_audio_indication", result)
                    silenceReported = false
                } else if (!silenceReported) {
                    silenceReported = true
                    ImBus.instance.postValue("rtc_audio_indication", result)
                }
                reportStats()
            }
        }

        // Posts whether the new role is broadcaster. Moving to audience stops music and blocks
        // playing; any other role makes music READY.
        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            AppLogger.logInfoTagged(logTag, "rtc onClientRoleChanged,oldRole: $oldRole  newRole: $newRole")
            ImBus.instance.postValue("rtc_role_change", newRole == io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER)
            anchorRole = newRole == io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER
            val newState = if (newRole == io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE) {
                stopMusic()
                PlayStatus.CANT_PLAY
            } else {
                PlayStatus.READY
            }
            setPlayState(newState)
        }

        // A failed connection forgets the channel and blocks music; a connected state is broadcast
        // on ImBus.
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            if (state == io.agora.rtc.Constants.CONNECTION_STATE_FAILED) {
                channelName = ""
                setPlayState(PlayStatus.CANT_PLAY)
            } else if (state == io.agora.rtc.Constants.CONNECTION_STATE_CONNECTED) {
                ImBus.instance.post("rtc_net_connected")
            }
        }

        override fun onError(err: Int) {
            AppLogger.logInfoTagged(logTag, "onError: $err")
            sendErrorEvent(err.toString())
        }

        // Music stays unavailable after joining until the role changes to broadcaster.
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            if (channel != null) {
                channelName = channel
            }
            setPlayState(PlayStatus.CANT_PLAY)
            AppLogger.logInfoTagged(logTag, "rtc join channel success")
        }

        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
            channelName = ""
            setPlayState(PlayStatus.CANT_PLAY)
            AppLogger.logVerboseTagged(logTag, "RTC onLeaveChannel")
        }

        // Both token callbacks ask tokenService for a fresh token for the current channelName.
        override fun onRequestToken() {
            AppLogger.logInfoTagged(logTag, "onRequestToken")
            tokenService.refreshToken(channelName)
        }

        override fun onTokenPrivilegeWillExpire(token: String?) {
            AppLogger.logInfoTagged(logTag, "onTokenPrivilegeWillExpire")
            tokenService.refreshToken(channelName)
        }
    }

    private val logTag = "RtcProviderImpl"


    /**
     * Single path for every state change, so CANT_PLAY always stops music and the listener hears
     * about each change.
     */
    private fun setPlayState(status: PlayStatus) {
        playState = status
        if (status == PlayStatus.CANT_PLAY) {
            stopMusic()
        }
        val playing = musicPlaying
        // A finished or failed track has ended; the listener still learns it was the music that
        // played, so the playlist moves on.
        if (status == PlayStatus.FINISH || status == PlayStatus.ERROR) {
            musicPlaying = false
        }
        tokenService.onPlayStateChanged(status, playing)
    }

    private fun enableVolumeIndication() {
        // Asks the engine for speaker volumes every 250 ms with smoothing factor 3 and voice
        // activity detection on; results arrive in onAudioVolumeIndication.
        rtcEngine?.enableAudioVolumeIndication(volumeIntervalMs, 3, true)
    }

    /**
     * Example: after 240 callbacks with goodVolumeCount 60, it reports 25.0 along with the window
     * start. reportCount restarts at each report, but the totals reset only after an hour has
     * passed since lastCheckSeconds, so a second report might cover 90 of 480, giving 18.75.
     */
    private fun reportStats() {
        reportCount++
        totalReportCount++
        if (reportCount >= reportThreshold) {
            val percentage = goodVolumeCount * 100.0f / totalReportCount.toFloat()
            tokenService.onRoomStatusUpdated(channelName, lastCheckSeconds, percentage)
            reportCount = 0
            if (System.currentTimeMillis() / 1000 - lastCheckSeconds > reportIntervalSeconds) {
                lastCheckSeconds = System.currentTimeMillis() / 1000
                totalReportCount = 0
                goodVolumeCount = 0
            }
        }
    }

    private fun sendErrorEvent(code: String) {
        AnalyticsEvent("rtc_error").putParam("error_code", code)
    }

    /**
     * Closes any open segment by adding its length, then opens a new one only when start is true;
     * e.g. timerStart 1000 at now 4000 adds 3000.
     */
    private fun updateMusicTimer(start: Boolean) {
        if (timerStart != 0L) {
            accumulatedMusicTime += System.currentTimeMillis() - timerStart
        }
        timerStart = if (start) System.currentTimeMillis() else 0L
    }

    override fun renewToken(token: String) {
        val result = rtcEngine?.renewToken(token)
        AppLogger.logInfoTagged(logTag, "renew rtc token result: $result")
    }

    /**
     * Becoming broadcaster starts the timer and succeeds only if unmuting the local stream
     * succeeds. Becoming audience stops the timer and succeeds only if the engine returns 0.
     */
    override fun setClientRole(isAnchor: Boolean): Boolean {
        var success = false
        if (isAnchor) {
            updateMusicTimer(true)
            rtcEngine?.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER)
            success = setLocalAudioOn(true)
        } else {
            updateMusicTimer(false)
            if (rtcEngine?.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE) == 0) {
                success = true
            }
        }
        return success
    }

    override fun getMixingVolume(): Int {
        return rtcEngine?.getAudioMixingPlayoutVolume() ?: 0
    }

    /**
     * Consumes the start timestamp: the first call after playback began returns the time since
     * start and clears it, and later calls return that same value until the engine reports play
     * again.
     */
    override fun getPlayDuration(): Long {
        if (musicStartMillis != 0L) {
            musicElapsedMillis = System.currentTimeMillis() - musicStartMillis
            val duration = musicElapsedMillis
            musicStartMillis = 0L
            return duration
        }
        return musicElapsedMillis
    }

    override fun isMusicPlaying(): Boolean {
        return musicPlaying
    }

    /**
     * channelName is cleared first, so isInChannel is false at once; audio is then disabled and
     * CANT_PLAY stops any music.
     */
    override fun leaveChannel() {
        channelName = ""
        val result = rtcEngine?.leaveChannel()
        AppLogger.logVerboseTagged(logTag, "rtc leave channel result: $result")
        rtcEngine?.disableAudio()
        setPlayState(PlayStatus.CANT_PLAY)
    }

    /**
     * The live-broadcasting profile lets setClientRole switch between broadcaster and audience.
     * Exceptions from create are caught and logged, leaving rtcEngine null.
     */
    override fun init(context: Context, appId: String) {
        try {
            rtcEngine = RtcEngine.create(context, appId, eventHandler)
            rtcEngine?.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logInfoTagged(logTag, "initRtc error, message = ${e.message}")
        }
    }

    /**
     * The channelName parameter shadows the field. Without an engine the result is -1 and false is
     * returned; a result whose absolute value is 113 retries as a full join with the role from the
     * last join.
     */
    override fun switchChannel(token: String, channelName: String, uid: Int): Boolean {
        val result = rtcEngine?.switchChannel(token, channelName) ?: -1
        AppLogger.logVerboseTagged(logTag, "rtc switch channel result: $result")
        if (Math.abs(result) == 113) {
            return joinChannel(token, channelName, uid, anchorFlag)
        }
        return result == 0
    }

    /**
     * For non-anchors the stored state is overwritten with CANT_PLAY directly, bypassing
     * setPlayState, so nothing is stopped or notified.
     */
    override fun getPlayState(): PlayStatus {
        if (!anchorRole) {
            playState = PlayStatus.CANT_PLAY
        }
        return playState
    }

    override fun isRemoteAudioOn(): Boolean {
        return remoteAudioOn
    }

    override fun resetAccumulatedTime() {
        accumulatedMusicTime = 0L
        timerStart = 0L
    }

    /**
     * Folds the running segment in and restarts it at now, so repeated calls never count the same
     * time twice; e.g. timerStart 1000 at now 4000 adds 3000 and sets timerStart to 4000.
     */
    override fun getAccumulatedTime(): String {
        if (timerStart != 0L) {
            val now = System.currentTimeMillis()
            accumulatedMusicTime += now - timerStart
            timerStart = now
        }
        return accumulatedMusicTime.toString()
    }

    override fun isSpeakerphoneEnabled(): Boolean? {
        return rtcEngine?.isSpeakerphoneEnabled
    }

    /**
     * Resets the statistics, then leaves any current channel, which disables audio, so audio is
     * enabled again before the profile and join calls. On result 0, remote audio is unmuted, the
     * anchor time is reset and the role is set to audience whatever isAnchor says. Returns true
     * for 0 or an absolute result of 5, otherwise false, including -1 with no engine.
     */
    override fun joinChannel(token: String, channelName: String, uid: Int, isAnchor: Boolean): Boolean {
        anchorFlag = isAnchor
        reportCount = 0
        totalReportCount = 0
        goodVolumeCount = 0
        lastCheckSeconds = System.currentTimeMillis() / 1000
        localUid = uid
        leaveChannel()
        rtcEngine?.enableAudio()
        rtcEngine?.setAudioProfile(
            io.agora.rtc.Constants.AudioProfile.DEFAULT.ordinal,
            io.agora.rtc.Constants.AudioScenario.GAME_STREAMING.ordinal
        )
        val result = rtcEngine?.joinChannel(token, channelName, "", uid) ?: -1
        AppLogger.logVerboseTagged(logTag, "rtc join channel result: $result")
        setPlayState(PlayStatus.CANT_PLAY)
        enableVolumeIndication()
        var success = false
        if (result == 0) {
            setRemoteAudioOn(true)
            resetAccumulatedTime()
            setClientRole(false)
        }
        if (Math.abs(result) == 5) {
            success = true
        } else if (result == 0) {
            success = true
        }
        return success
    }

    override fun isAnchor(): Boolean {
        return anchorRole
    }

    /**
     * Clears musicPlaying whether or not the engine call succeeds; returns false without an
     * engine.
     */
    override fun stopMusic(): Boolean {
        musicPlaying = false
        return rtcEngine?.stopAudioMixing() == 0
    }

    /**
     * The engine takes a mute flag, so open is inverted; the cached flag changes only when the
     * engine returns 0.
     */
    override fun setRemoteAudioOn(open: Boolean): Boolean {
        val result = rtcEngine?.muteAllRemoteAudioStreams(!open) == 0
        if (result) {
            remoteAudioOn = open
        }
        return result
    }

    /**
     * Muting also stops music; the flag changes only when the engine returns 0.
     */
    override fun setLocalAudioOn(open: Boolean): Boolean {
        val result = rtcEngine?.muteLocalAudioStream(!open) == 0
        if (result) {
            localAudioOn = open
            if (!open) {
                stopMusic()
            }
        }
        return result
    }

    override fun resumeMusic(): Boolean {
        musicPlaying = true
        return rtcEngine?.resumeAudioMixing() == 0
    }

    /**
     * Plays the file once (cycle 1); playState changes only when the engine's mixing callback
     * arrives.
     */
    override fun playMusic(filePath: String): Boolean {
        musicPlaying = true
        return rtcEngine?.startAudioMixing(filePath, false, false, 1) == 0
    }

    override fun pauseMusic(): Boolean {
        musicPlaying = false
        return rtcEngine?.pauseAudioMixing() == 0
    }

    override fun isLocalAudioOn(): Boolean {
        return localAudioOn
    }

    override fun setMixingVolume(volume: Int): Boolean {
        return rtcEngine?.adjustAudioMixingVolume(volume) == 0
    }

    /**
     * Exact match against the channel confirmed by onJoinChannelSuccess.
     */
    override fun isInChannel(channelId: String): Boolean {
        return channelId == channelName
    }
}
