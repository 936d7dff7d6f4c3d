/*
 * Collects per-call timing and outcome from OkHttp events and hands each finished call to
 * NetLogHelper. The factory returns this single instance for every call, so all calls share one
 * listener and one record map keyed by Call. callStart stores a record with the start time, and
 * markSuccess sets its success flag. callEnd or callFailed stamps the end time and posts a report
 * to the main thread 100 ms later. That report removes the record and passes on its path, flags
 * and duration.
 */
package com.pellerix.feature.network.okhttp;

import android.util.Log;

import com.pellerix.feature.network.publish.config.NetLogHelper;

import app.framework.lib.util.thread.handler.MainThreadHandler;
import app.network.NetworkManager;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.EventListener;

public class OkHttpEventManager extends EventListener {

    private static final String TAG = "OkHttpEventManager";

    private static volatile OkHttpEventManager instance;

    private OkHttpEventManager() {
    }

    private Factory factory = new Factory() {
        @Override
        public EventListener create(Call call) {
            return OkHttpEventManager.this;
        }
    };

    /**
     * A concurrent map is used because OkHttp fires events from its worker threads while the
     * reporting task reads and removes entries on the main thread.
     */
    private ConcurrentHashMap<Call, CallRecord> callRecords = new ConcurrentHashMap<>();

    public static OkHttpEventManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpEventManager.class) {
                if (instance == null) {
                    instance = new OkHttpEventManager();
                }
            }
        }

        return instance;
    }

    private String getEncodedPath(Call call) {
        // Returns an empty path instead of throwing when the call or its request data is missing.
        if (call == null || call.request() == null || call.request().url() == null) {
            return "";
        }
        return call.request().url().encodedPath();
    }

    private void scheduleReport(final Call call) {
        MainThreadHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removing the record makes the report run at most once per call, even if it was
                // scheduled twice; a markSuccess arriving after the report finds no record.
                CallRecord callRecord = callRecords.remove(call);
                if (callRecord == null) {
                    return;
                }
                NetLogHelper.getInstance().recordApiCall(getEncodedPath(call), callRecord.success, callRecord.failed, callRecord.getDuration());
                if (NetworkManager.getConfig().isDebug()) {
                    Log.e(TAG, "report: " + getEncodedPath(call));
                }
            }
        }, 100);
    }

    public Factory getFactory() {
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // A call with no record, for example one whose callStart this listener never saw, is only
        // logged.
        CallRecord callRecord = callRecords.get(call);
        if (callRecord != null) {
            callRecord.endTime = System.currentTimeMillis();
            scheduleReport(call);
        }
        if (NetworkManager.getConfig().isDebug()) {
            Log.e(TAG, "callEnd: " + getEncodedPath(call));
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        CallRecord callRecord = callRecords.get(call);
        if (callRecord != null) {
            callRecord.endTime = System.currentTimeMillis();
            // Sets failed alongside the end time; success keeps whatever markSuccess set.
            callRecord.failed = true;
            scheduleReport(call);
        }
        if (NetworkManager.getConfig().isDebug()) {
            Log.e(TAG, "callFailed: " + getEncodedPath(call));
        }
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        CallRecord callRecord = new CallRecord();
        // A repeated callStart for the same Call replaces its record and resets its start time.
        callRecords.put(call, callRecord);
        if (NetworkManager.getConfig().isDebug()) {
            Log.e(TAG, "callStart: " + getEncodedPath(call));
        }
    }

    public void markSuccess(Call call, boolean success) {
        CallRecord callRecord = callRecords.get(call);
        if (callRecord != null) {
            callRecord.success = success;
        }
        if (NetworkManager.getConfig().isDebug()) {
            Log.e(TAG, "onSuccessCall: " + getEncodedPath(call));
        }
    }

    private static class CallRecord {
        private long startTime;
        private long endTime;
        private boolean success;
        private boolean failed;

        CallRecord() {
            this.startTime = System.currentTimeMillis();
            this.success = false;
            this.failed = false;
        }

        public long getDuration() {
            // Yields zero when the end time was never set or the clock moved backwards.
            if (endTime > startTime) {
                return endTime - startTime;
            } else {
                return 0;
            }
        }
    }
}
