/*
 * Collects statistics events as string maps into one batch and turns the batch into upload text.
 * addLog starts the batch clock on the first entry and may drop an event under percentage
 * sampling. shouldFlush tells the caller when the batch is full or old enough, and toLogString
 * serializes every kept event, applying sampling again. The three annotated fields are the JSON
 * form Gson stores and restores, so a batch can be cached and sent later. The static sampling
 * bucket is shared by all instances in a process.
 */
package com.pellerix.feature.statistics.inside;

import android.text.TextUtils;

import f.m.feature.loader.log.PLog;
import app.statistics.StatisticsManager;
import app.statistics.log.AnaLogger;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LogBuffer {
    @SerializedName("log_time")
    private long logTime;

    @SerializedName("lost_param")
    private boolean lostParam;

    @SerializedName("log_maps")
    private List<Map<String, String>> logMaps;

    //同一个进程生成相同的随机数
    private static int randomBucket = -1;

    /**
     * An event carrying PERCENT_REPORT_KEY is dropped when this process's bucket (1..100) is above
     * its percent, e.g. percent 30 keeps it only in buckets 1..30. Events without the key, with an
     * invalid config, or with a non-numeric percent are kept. remove strips the key so it is not
     * serialized.
     */
    private boolean shouldDiscard(Map<String, String> map, boolean remove) {
        if (!map.containsKey(LogBuilder.PERCENT_REPORT_KEY)) {
            return false;
        }
        if (!StatisticsManager.getInstance().isConfigValid()) {
            return false;
        }
        String percentValue = remove ? map.remove(LogBuilder.PERCENT_REPORT_KEY) : map.get(LogBuilder.PERCENT_REPORT_KEY);
        if (percentValue == null) {
            return false;
        }
        try {
            int percentInt = Integer.parseInt(percentValue);
            int hash = getRandomBucket();
            if (hash > percentInt) {
                if (StatisticsManager.getConfig().isDebugMode()) {
                    String action = map.get("action");
                    AnaLogger.debugAdd("\u26a0\ufe0f discard action[" + action + "]");
                    AnaLogger.debugAdd(String.format(Locale.ENGLISH, "[ report percent %d, randomCount %d]", percentInt, hash));
                    AnaLogger.debugAdd("------------------------");
                }
                return true;
            }
        } catch (NumberFormatException e) {
            PLog.errorWithThrowable("LogBuffer", "parse percent int error ", e);
            return false;
        }
        return false;
    }

    /**
     * Same polynomial hash as String.hashCode, with null mapped to 0, so a given key always gives
     * the same bucket.
     */
    private int hashString(String str) {
        if (str == null) {
            return 0;
        }
        int h = 0;
        final int len = str.length();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                h = 31 * h + str.charAt(i);
            }
        }
        return h;
    }

    /**
     * Computed once per process from the seed key, or the fallback seed key when that is null. For
     * example, a hash of 3105 gives 3105 % 100 = 5, plus 1 = bucket 6. Math.abs folds negative
     * remainders back, so the bucket stays in 1..100.
     */
    private int getRandomBucket() {
        if (randomBucket == -1) {
            String key = StatisticsManager.getInstance().getApiConfig().getSeedKey();
            if (key != null) {
                randomBucket = Math.abs(hashString(key) % 100) + 1;
            } else {
                key = StatisticsManager.getInstance().getApiConfig().getFallbackSeedKey();
                randomBucket = Math.abs(hashString(key) % 100) + 1;
            }
        }
        return randomBucket;
    }

    /**
     * Renders one event as key=value pairs joined by a backtick and ended by |#|, skipping pairs
     * with an empty key or value; {action=a, x=1} becomes action=a`x=1|#| in map iteration order.
     * A sampled-out event gives null.
     */
    private String serializeLog(Map<String, String> map) {
        if (shouldDiscard(map, true)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> set = map.entrySet();
        for (Map.Entry<String, String> entry : set) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            sb.append(key).append("=").append(value).append("`");
        }
        if (sb.length() > 0) {
            // Drops the trailing backtick; an event with no usable pairs still yields just the
            // terminator.
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("|#|");
        return sb.toString();
    }

    public void addLog(Map<String, String> params) {
        if (params == null) {
            return;
        }
        // The batch time is set only when the list is created, so it marks the first event and
        // drives the age check in shouldFlush.
        if (logMaps == null) {
            logMaps = new ArrayList<>();
            logTime = System.currentTimeMillis();
        }

        if (StatisticsManager.getConfig().isDebugMode()) {
            String action = params.get("action");
            AnaLogger.debugAdd("---action[" + action + "]");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if ("action".equals(entry.getKey())) {
                    continue;
                }
                if (StatisticsManager.getConfig().getDebugHiddenKeys() != null && StatisticsManager.getConfig().getDebugHiddenKeys().contains(entry.getKey())) {
                    continue;
                }
                AnaLogger.debugAdd("---add:" + entry.getKey() + "=" + entry.getValue());
            }
            AnaLogger.debugAdd("------------------------");
        }

        // Checked without removing the key, because toLogString checks again and strips it there.
        if (shouldDiscard(params, false)) {
            return;
        }
        logMaps.add(params);
    }

    public String toLogString() {
        // A batch that never received an event serializes to the empty string.
        if (logMaps == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> map : logMaps) {
            String s = serializeLog(map);
            if (!TextUtils.isEmpty(s)) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    public List<Map<String, String>> getLogMaps() {
        return logMaps;
    }


    public long getLogTime() {
        return logTime;
    }

    public boolean isLostParam() {
        return lostParam;
    }

    public boolean shouldFlush() {
        if (logMaps == null) {
            return false;
        }
        if (logMaps.size() >= StatisticsManager.getConfig().getMaxLogCount()) {
            return true;
        }
        // True once the count reaches the configured maximum, or when a non-empty batch is older
        // than the flush interval.
        return logMaps.size() > 0 && System.currentTimeMillis() - logTime > StatisticsManager.getConfig().getFlushInterval();
    }

    public void setLogMaps(List<Map<String, String>> logMaps) {
        this.logMaps = logMaps;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public void setLostParam(boolean lostParam) {
        this.lostParam = lostParam;
    }
}
