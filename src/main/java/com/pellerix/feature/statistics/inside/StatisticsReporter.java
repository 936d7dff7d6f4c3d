/*
 * Buffers tracked event maps and hands each batch to a LogUploadPresenter. track posts handleEvent
 * through AnaLogger.postBackground, and first, if an event listener is configured, passes the
 * listener a copy of the params without "action" via postMain. handleEvent adds each map to a
 * lazily created LogBuffer. A full or tail-flagged buffer is handed off at once; otherwise a
 * single delayed task hands it off later. The fields buffer and flushTask are read and reset
 * inside these posted runnables, and flush posts one more such hand-off.
 */
package com.pellerix.feature.statistics.inside;

import app.statistics.StatisticsManager;
import app.statistics.log.AnaLogger;
import java.util.HashMap;
import java.util.Map;

/**
 * 统计处理类
 */

public class StatisticsReporter {

    /**
     * Receives every handed-off buffer; it is created once in the constructor and never replaced.
     */
    private LogUploadPresenter store;

    /**
     * Current batch; null between hand-offs, so a new LogBuffer starts with the next event.
     */
    private LogBuffer buffer;
    /**
     * Non-null while a delayed flush is scheduled, which stops handleEvent from scheduling a
     * second one.
     */
    private Runnable flushTask;

    private StatisticsReporter() {
        store = new LogUploadPresenter();
    }

    public static StatisticsReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * The JVM initializes the holder class, and so INSTANCE, only on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final StatisticsReporter INSTANCE = new StatisticsReporter();
    }

    private void handleEvent(Map<String, String> logs, int tailFlag) {
        if (buffer == null) {
            buffer = new LogBuffer();
        }

        buffer.addLog(logs);

        // A positive tailFlag forces a hand-off whatever the size; for example, one log with
        // tailFlag 1 goes straight to saveAndSend.
        if (buffer.shouldFlush() || tailFlag > 0) {
            if (tailFlag > 0) {
                store.saveAndSend(buffer);
            } else {
                store.addLog(buffer);
            }
            buffer = null;
        } else {
            // Later events arriving within the delay join the same buffer instead of scheduling
            // more tasks.
            if (flushTask == null) {
                flushTask = new Runnable() {
                    @Override
                    public void run() {
                        // Reset first so that the next buffered event can schedule a fresh task.
                        flushTask = null;
                        // The buffer may already have gone out through an immediate hand-off,
                        // leaving nothing to send.
                        if (buffer == null || buffer.getLogMaps() == null || buffer.getLogMaps().isEmpty()) {
                            return;
                        }
                        store.addLog(buffer);
                        buffer = null;
                    }
                };
                AnaLogger.postBackgroundDelayed(flushTask, StatisticsManager.getConfig().getFlushDelay());
            }
        }
    }

    /**
     * 手动刷新
     */
    public synchronized void flush() {
        AnaLogger.postBackground(new Runnable() {
            @Override
            public void run() {
                if (buffer == null || buffer.getLogMaps() == null || buffer.getLogMaps().isEmpty()) {
                    return;
                }
                store.addLog(buffer);
                buffer = null;
            }
        });
    }


    public synchronized void track(final HashMap<String, String> params, final int tailFlag) {
        if (StatisticsManager.getConfig().getEventListener() != null) {
            AnaLogger.postMain(new Runnable() {
                @Override
                public void run() {
                    // Copying keeps the removal of "action" from changing the map that handleEvent
                    // buffers.
                    HashMap<String, String> ori = new HashMap<String, String>(params);
                    String actionCode = ori.get("action");
                    ori.remove("action");
                    StatisticsManager.getConfig().getEventListener().handleEvent(actionCode, ori);
                }
            });
        }

        AnaLogger.postBackground(new Runnable() {
            @Override
            public void run() {
                handleEvent(params, tailFlag);
            }
        });
    }

    /**
     * Only registers a ForegroundTracker; nothing is sent directly here.
     */
    public void sendPending() {
        ForegroundTracker tracker = new ForegroundTracker(StatisticsManager.getContext());
        tracker.register();
    }
}
