/*
 * Builds one statistics event as a string map and dispatches it. The constructor fills the common
 * fields: action, time, the manager's device id, a random log id, and version name and code. The
 * put methods add fields and the priority, and clear or setFlags sends the finished map. It goes
 * through LogIpc when IPC is enabled, otherwise straight to StatisticsReporter, but only in the
 * main process.
 */
package com.pellerix.feature.statistics.inside;

import android.text.TextUtils;

import f.m.feature.api.SettingsEditor;
import app.statistics.StatisticsManager;
import app.statistics.log.AnaLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LogBuilder implements SettingsEditor {
    public static final String LOG_ID_KEY = "log_id";

    static final String PERCENT_REPORT_KEY = "percent_report";

    private HashMap<String, String> params;

    private int priority = 0;

    public LogBuilder(String action) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("action", action);
        params.put("logtime", String.valueOf(System.currentTimeMillis()));
        params.put("net", StatisticsManager.getInstance().getDeviceId());
        params.put(LOG_ID_KEY, UUID.randomUUID().toString());
        params.put("ver", AnaLogger.getVersionName(StatisticsManager.getContext()));
        params.put("verc", AnaLogger.getVersionCode(StatisticsManager.getContext()));
    }

    @Override
    public LogBuilder putInt(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Without IPC, events built outside the main process are not sent anywhere.
     */
    @Override
    public void clear() {
        if (StatisticsManager.getConfig().isIpcEnabled()) {
            LogIpc.addLog(params, priority);
        } else {
            // 如果主进程
            if (LogIpc.checkMainProcess(StatisticsManager.getContext())) {
                StatisticsReporter.getInstance().track(params, priority);
            }
        }
    }

    @Override
    public LogBuilder putString(String key, String value) {
        // Removes each slash-newline pair from non-empty values; null or empty values are stored
        // as given.
        if (!TextUtils.isEmpty(value)) {
            value = value.replace("/\n", "");
        }
        params.put(key, value);
        return this;
    }

    @Override
    public void setFlags(int percent) {
        params.put(PERCENT_REPORT_KEY, String.valueOf(percent));
        clear();
    }

    @Override
    public LogBuilder putAll(Map<String, String> map) {
        if (map == null) {
            return this;
        }
        params.putAll(map);
        return this;
    }
}
