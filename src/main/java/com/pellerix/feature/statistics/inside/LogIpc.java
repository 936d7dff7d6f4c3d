package com.pellerix.feature.statistics.inside;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.lib.common.base.util.ProcessNameUtils;
import f.m.feature.loader.log.PLog;
import app.statistics.StatisticsManager;
import app.statistics.log.AnaLogger;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LogIpc {
    static public final String PRIORITY_KEY = "KEY_LOG_PRIORITY";
    private static boolean isMainProcess;
    private static boolean initChecked;

    private static Uri addLogUri;
    private static Uri flushUri;
    private static Context appContext;

    private static synchronized void initUris() {
        // The stored context doubles as the done flag, and synchronized keeps two threads from
        // building the URIs at once.
        if (appContext != null) return;
        appContext = StatisticsManager.getContext();
        addLogUri = buildUri(appContext, StatisticsProvider.ADD_LOG_PATH);
        flushUri = buildUri(appContext, StatisticsProvider.FLUSH_PATH);
    }

    public static void flush() {
        initUris();
        AnaLogger.debug("--IPC--flush--log");
        try {
            appContext.getContentResolver().insert(flushUri, new ContentValues());
        } catch (Exception ignored) {
        }
    }
    
    /**
     * 这样只是获取一个ContentValues，没有实际存储
     * 所以只是利用ContentValues内部类的参数，手动修改其中的map对象
     * */
    private static ContentValues toContentValues(HashMap<String, String> params) {
        ContentValues ret = new ContentValues();

        // On SDK P and below, reflection replaces the internal map with params itself instead of
        // copying, so the ContentValues shares that map.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                Field localField = ContentValues.class.getDeclaredField("mValues");
                localField.setAccessible(true);
                localField.set(ret, params);
            } catch (Exception e) {
                PLog.errorWithThrowable("IPCHelper", "getContentValueFromMap error", e);
            }
        }
        // Copies entry by entry on newer SDKs or when reflection failed; null or empty params give
        // an empty ContentValues.
        if (ret.size() == 0 && params != null && !params.isEmpty()) {
            Set<?> lis = params.entrySet();
            for (@SuppressWarnings("unchecked") Iterator<Map.Entry<String, String>> it = (Iterator<Map.Entry<String, String>>) lis.iterator(); it.hasNext(); ) {
                Map.Entry<String, String> en = it.next();
                ret.put(en.getKey(), en.getValue());
            }
        }
        return ret;
    }

    private static Uri buildUri(Context ctx, String path) {
        return Uri.parse("content://" + ctx.getPackageName() + ".StatisticsProvider/" + path);
    }

    public static boolean checkMainProcess(Context ctx) {
        if (initChecked) {
            return isMainProcess;
        }
        // Set before the lookup, so the first answer is kept for the life of the process. That
        // includes false after an exception or when no running process matches the pid.
        initChecked = true;

        try {
            isMainProcess = false;
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            int curPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == curPid) {
                    // 采用包名匹配
                    isMainProcess = ProcessNameUtils.isPackageProcess(ctx.getPackageName(), info.processName);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMainProcess;
    }

    public static void addLog(HashMap<String, String> params, int priority) {
        initUris();

        AnaLogger.debug("--IPC--put--log");
        // Changes the caller's map in place; StatisticsProvider removes this key again before
        // tracking.
        params.put(PRIORITY_KEY, String.valueOf(priority));
        try {
            appContext.getContentResolver().insert(addLogUri, toContentValues(params));
        } catch (Exception ignored) {
        }
    }
}
