// Stand-in for RongCloud IMKit's io.rong.imkit.destruct.DestructManager (not served): the countdown
// of burn-after-reading messages, ticking the seconds left each second to the listeners of a message
// uId and stopping them when it ends.
package io.rong.imkit.destruct;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class DestructManager {
    private static final long DESTRUCT_MILLIS = 10_000L;
    private static final DestructManager instance = new DestructManager();
    private final Map<String, Map<String, RongIMClient.DestructCountDownTimerListener>> listeners = new HashMap<>();
    private final Map<String, Long> remaining = new HashMap<>();
    private final Map<String, CountDownTimer> timers = new HashMap<>();

    public static DestructManager getInstance() {
        return instance;
    }

    public void addListener(String uId, RongIMClient.DestructCountDownTimerListener listener, String tag) {
        Map<String, RongIMClient.DestructCountDownTimerListener> map = listeners.get(uId);
        if (map == null) listeners.put(uId, map = new HashMap<>());
        map.put(tag, listener);
    }

    public String getUnFinishTime(String uId) {
        Long left = remaining.get(uId);
        return String.valueOf((left == null ? DESTRUCT_MILLIS : left) / 1000);
    }

    public void startDestruct(final Message message) {
        final String uId = message.getUId();
        if (timers.containsKey(uId)) return;
        CountDownTimer timer = new CountDownTimer(DESTRUCT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining.put(uId, millisUntilFinished);
                Map<String, RongIMClient.DestructCountDownTimerListener> map = listeners.get(uId);
                if (map != null) for (RongIMClient.DestructCountDownTimerListener l : map.values()) l.onTick((millisUntilFinished + 999) / 1000, uId);
            }

            @Override
            public void onFinish() {
                timers.remove(uId);
                remaining.remove(uId);
                Map<String, RongIMClient.DestructCountDownTimerListener> map = listeners.remove(uId);
                if (map != null) for (RongIMClient.DestructCountDownTimerListener l : map.values()) l.onStop(uId);
            }
        };
        timers.put(uId, timer);
        timer.start();
    }
}
