// Stand-in for Agora RTC engine 3.4.0 (io.agora.rtc): the real engine is native and cannot run here.
// It records the channel, role, mute and mixing state and fires the callbacks the app waits for.
// Voice is a device: no audio is captured or played. While in a channel with volume indication
// enabled, the local user (uid 0) is reported silent at the requested interval, as the engine would.
package io.agora.rtc;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

public class RtcEngine {
    private static final int MIXING_PLAYING = 710;
    private static final int MIXING_PAUSED = 711;
    private static final int MIXING_STOPPED = 713;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean audioEnabled = true;
    private boolean localMuted;
    private boolean remoteMuted;
    private String mixingFile;
    private boolean mixingPaused;
    private int mixingVolume = 100;
    private int indicationInterval;
    private Timer indicationTimer;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("invalid context or appId");
        }
        return new RtcEngine(handler);
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        if (channel != null) {
            return -17;
        }
        channel = channelName;
        uid = optionalUid;
        joinedAt = System.currentTimeMillis();
        handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, 1);
        handler.onJoinChannelSuccess(channelName, optionalUid, 0);
        startIndication();
        return 0;
    }

    public int switchChannel(String token, String channelName) {
        if (channel == null) {
            return -113;
        }
        if (role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -5;
        }
        int joinedUid = uid;
        leaveChannel();
        return joinChannel(token, channelName, "", joinedUid);
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        stopIndication();
        stopAudioMixing();
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        stats.users = 1;
        channel = null;
        handler.onLeaveChannel(stats);
        return 0;
    }

    public int renewToken(String token) {
        return channel == null ? -7 : 0;
    }

    public int setClientRole(int newRole) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) {
            return -2;
        }
        int oldRole = role;
        role = newRole;
        if (channel != null && oldRole != newRole) {
            handler.onClientRoleChanged(oldRole, newRole);
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteMuted = muted;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return !remoteMuted && audioEnabled;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        indicationInterval = interval;
        stopIndication();
        startIndication();
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (channel == null || role != Constants.CLIENT_ROLE_BROADCASTER) {
            return -3;
        }
        if (filePath == null || !new java.io.File(filePath).isFile()) {
            // As the engine does, an unreadable file is reported later, not by the call itself.
            Thread report = new Thread(() -> handler.onAudioMixingStateChanged(714, 701), "rtc-mixing");
            report.setDaemon(true);
            report.start();
            return 0;
        }
        mixingFile = filePath;
        mixingPaused = false;
        handler.onAudioMixingStateChanged(MIXING_PLAYING, 0);
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingFile == null) {
            return -3;
        }
        mixingPaused = true;
        handler.onAudioMixingStateChanged(MIXING_PAUSED, 0);
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingFile == null || !mixingPaused) {
            return -3;
        }
        mixingPaused = false;
        handler.onAudioMixingStateChanged(MIXING_PLAYING, 0);
        return 0;
    }

    public int stopAudioMixing() {
        if (mixingFile == null) {
            return 0;
        }
        mixingFile = null;
        mixingPaused = false;
        handler.onAudioMixingStateChanged(MIXING_STOPPED, 0);
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return -2;
        }
        mixingVolume = volume;
        return 0;
    }

    public int getAudioMixingPlayoutVolume() {
        return mixingVolume;
    }

    private synchronized void startIndication() {
        if (channel == null || indicationInterval <= 0 || indicationTimer != null) {
            return;
        }
        indicationTimer = new Timer("rtc-volume-indication", true);
        indicationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
                local.uid = 0;
                local.volume = 0;
                local.channelId = channel;
                handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local}, 0);
            }
        }, indicationInterval, indicationInterval);
    }

    private synchronized void stopIndication() {
        if (indicationTimer != null) {
            indicationTimer.cancel();
            indicationTimer = null;
        }
    }
}
