/*
 * Turns one analytics event into an encrypted log upload, with reportEvent driving the path.
 * buildLogList flattens the event into strings: action, network type and time in seconds, then
 * key/value pairs. printLog echoes that list in debug mode, and toJsonString packs it into a
 * one-element JSON array. buildLogData wraps the JSON with a request time, a random log id and the
 * AES-encrypted payload. The result is sent through LogReportRequest with a ReportRetryCallback
 * holding a fresh reporter, so each event counts its retries apart from every other event.
 */
package app.analytics2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import pay.manager.PayManager;
import app.pay.callback.ui.PayUiUtils;
import p.a.b.f.h.request.LogReportRequest;
import app.core.AdvertisingInfo;
import app.core.Logger;

public final class AnalyticsReporter {
    public static final Logger.LogTag logger = new Logger.LogTag("Analytics");
    /**
     * Shared reporter created lazily by getInstance; reportEvent locks on whichever reporter it is
     * called on.
     */
    public static AnalyticsReporter instance;
    /**
     * One counter per reporter. report() gives each new event its own reporter, so retries of
     * earlier events keep their own count.
     */
    public int retryCount = 0;

    /**
     * Returns action, network type and log time at indexes 0 to 2, then only name/value pairs, so
     * the list always has an odd size that printLog and toJsonString walk by twos from index 3.
     */
    public final ArrayList<String> buildLogList(Context context, String action, Object[] params) {
        ArrayList<String> list = new ArrayList<>();
        list.add(action);
        list.add(AdvertisingInfo.getNetworkType(context));
        list.add(String.valueOf(System.currentTimeMillis() / 1000L));
        int versionCode = 0;

        // params hold alternating keys and values
        for (int i = 0; i < params.length; i++) {
            Object key = params[i];
            // An odd-length params array makes the next read run past the end and throw;
            // reportEvent catches that, so the event is dropped.
            i++;
            Object value = params[i];
            // Null values are sent as the text null rather than skipped, so the pair keeps its
            // place.
            if (value == null) {
                value = "null";
            }

            // Keys must be Strings; any other key type throws ClassCastException here.
            list.add((String) key);
            if (value instanceof String) {
                list.add((String) value);
            } else {
                list.add(value.toString());
            }
        }

        // Fixed SDK version pairs go after the caller's pairs, so in toJsonString a caller key
        // with the same name is overwritten by these values.
        list.add("pay_sdk_ver_name");
        list.add("2.5.0");
        list.add("pay_sdk_ver_code");
        list.add(String.valueOf(22));

        String versionName = null;
        String appLabel;
        // The label and each version lookup catch their own failure, so a failed lookup just
        // leaves its pair out.
        try {
            appLabel = String.valueOf(context.getApplicationContext().getPackageManager()
                    .getApplicationLabel(context.getApplicationInfo()));
        } catch (Exception e) {
            e.printStackTrace();
            appLabel = null;
        }

        if (!TextUtils.isEmpty(appLabel)) {
            list.add("game_name");
            list.add(appLabel);
        }

        String gamePackage = AdvertisingInfo.getPackageName(context);
        if (!TextUtils.isEmpty(gamePackage)) {
            list.add("game_pkg");
            list.add(gamePackage);
        }

        try {
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(versionName)) {
            list.add("game_ver_name");
            list.add(versionName);
        }

        try {
            versionCode = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String versionCodeText = String.valueOf(versionCode);
        if (!TextUtils.isEmpty(versionCodeText)) {
            list.add("game_ver_code");
            list.add(versionCodeText);
        }

        String advertisingId = AdvertisingInfo.gaid;
        if (!TextUtils.isEmpty(advertisingId)) {
            list.add("gaid");
            list.add(advertisingId);
        }

        return list;
    }

    /**
     * Builds the request body: request_time in seconds, a random UUID log_id, and log_data holding
     * the AES-encrypted JSON.
     */
    public final LogDataList buildLogData(String logJson) {
        LogDataList logData = new LogDataList();
        String requestTime = String.valueOf(System.currentTimeMillis() / 1000L);
        logData.add(new NameValuePair("request_time", requestTime));
        String logId;
        synchronized (PayUiUtils.class) {
            logId = UUID.randomUUID().toString();
        }
        logData.add(new NameValuePair("log_id", logId));

        // If encryption throws, the list is still returned without log_data and reportEvent sends
        // it that way.
        try {
            String encrypted = PayUiUtils.encryptAes(logJson);
            logData.add(new NameValuePair("log_data", encrypted));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return logData;
    }

    /**
     * Builds, logs, encodes and sends one event under this reporter's lock; any exception along
     * the way drops the event without telling the caller.
     */
    public void reportEvent(Context context, String action, String url, Object... params) {
        boolean debugMode = PayManager.getInstance().isDebugMode();
        // Retry callbacks change retryCount outside this lock, on the reporter made for their event.
        synchronized (this) {
            try {
                ArrayList<String> list = this.buildLogList(context, action, params);
                this.printLog(list);
                String json = this.toJsonString(list);
                // toJsonString returns null when building the JSON fails, and then nothing is
                // sent.
                if (json != null) {
                    LogDataList logData = this.buildLogData(json);
                    // Each event counts its attempts on its own reporter, starting from zero.
                    AnalyticsReporter eventReporter = new AnalyticsReporter();
                    eventReporter.retryCount = 0;
                    if (context != null) {
                        LogReportRequest.create(context, logData, url, debugMode, new ReportRetryCallback(eventReporter, context, debugMode, url, logData)).execute();
                    }
                }
            } catch (Exception e) {
                // a failed report is silently dropped
            }
        }
    }

    /**
     * Creates the shared reporter on the first call and returns that same one afterwards.
     */
    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            instance = new AnalyticsReporter();
        }

        return instance;
    }

    /**
     * Writes the header and each pair at warning level, but only when Logger reports debug mode;
     * it relies on the paired layout from buildLogList.
     */
    public final void printLog(ArrayList<String> list) {
        if (Logger.isDebugMode()) {
            Log.w("Analytics", "---action[" + list.get(0) + "][" + list.get(1) + "][" + list.get(2) + "]");

            for (int i = 3; i < list.size(); i += 2) {
                Log.w("Analytics", "---add:" + list.get(i) + "=" + list.get(i + 1));
            }

            Log.w("Analytics", "--------");
        }
    }

    /**
     * Example: [a, n, 5, k, v] becomes
     * [{"action_code":"a","network_type":"n","log_time":"5","log_content":{"k":"v"}}]. For a
     * duplicate key the later pair wins, since JSONObject.put replaces the value.
     */
    public final String toJsonString(ArrayList<String> list) {
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("action_code", list.get(0));
            object.put("network_type", list.get(1));
            object.put("log_time", list.get(2));
            // log_content is left out entirely when the list holds only the three header entries.
            if (list.size() > 3) {
                JSONObject content = new JSONObject();

                for (int i = 3; i < list.size(); i += 2) {
                    content.put(list.get(i), list.get(i + 1));
                }

                object.put("log_content", content);
            }

            array.put(object);
            return array.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
