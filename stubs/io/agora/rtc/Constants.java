// Stand-in for Agora RTC engine 3.4.0 (io.agora.rtc): the real engine is native and cannot run here.
// It records the channel, role, mute and mixing state and fires the callbacks the app waits for.
package io.agora.rtc;

public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_STATE_FAILED = 5;

    public enum AudioProfile {
        DEFAULT
    }

    // The app passes ordinal(): the constants before GAME_STREAMING keep its value, 3.
    public enum AudioScenario {
        DEFAULT,
        CHATROOM_ENTERTAINMENT,
        EDUCATION,
        GAME_STREAMING
    }
}
