/*
 * Receives statistics events and flush requests from other processes as inserts and hands them to
 * StatisticsReporter in this process. insert runs the request at once when StatisticsManager is
 * initialized. Otherwise it posts the request to the background thread, where it first waits on
 * the manager's init condition. The URI path picks the action, and the event map is rebuilt from
 * the ContentValues with its priority taken out before tracking. Every other ContentProvider
 * operation does nothing and returns null or zero.
 */
package com.pellerix.feature.statistics.inside;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.statistics.StatisticsManager;
import app.statistics.log.AnaLogger;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * {@link #insert(Uri, ContentValues)} 作本进程的日志发送代理，各个进程通过该provider发送日志。
 */
public class StatisticsProvider extends ContentProvider {

    public static final String LOG_TAG = "StatisticsProvider";

    public static final String ADD_LOG_PATH = "addlog";
    public static final String REPAIR_PATH = "repair";
    public static final String FLUSH_PATH = "flush";

    private void dispatchInsert(@NonNull Uri uri, @Nullable ContentValues values) {
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Paths are matched with contains in this order, so addlog wins over repair and flush; an
        // empty path or missing values do nothing.
        if (path.contains(ADD_LOG_PATH)) {
            if (values == null) return;
            AnaLogger.debug("--IPC--insert-get-add-log");
            HashMap<String, String> paramsMap = extractValues(values);

            int priority = 0;
            if (paramsMap != null && paramsMap.containsKey(LogIpc.PRIORITY_KEY)) {
                // The priority travels as a string inside the map and is removed so it is not sent
                // as an event field; a non-numeric value throws here.
                priority = Integer.valueOf(paramsMap.remove(LogIpc.PRIORITY_KEY));
            }

            StatisticsReporter.getInstance().track(paramsMap, priority);
        } else if (path.contains(REPAIR_PATH)) {
            // The repair path is only logged.
            AnaLogger.debug("--IPC--insert-get-repair-log-param");
        } else if (path.contains(FLUSH_PATH)) {
            AnaLogger.debug("--IPC--insert-get-flush");
            StatisticsReporter.getInstance().flush();
        }
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, String> extractValues(ContentValues contentValues) {
        HashMap<String, String> paramsMap = null;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                final Field localField = ContentValues.class.getDeclaredField("mValues");
                localField.setAccessible(true);
                paramsMap = (HashMap<String, String>) localField.get(contentValues);
            } catch (Exception e) {
                paramsMap = null;
            }
        }
        if (paramsMap == null) {
            paramsMap = new HashMap<>(8);
        }
        if (paramsMap.isEmpty()) {
            for (String key : contentValues.keySet()) {
                paramsMap.put(key, contentValues.getAsString(key));
            }
        }
        return paramsMap;
    }

    private void deferInsert(@NonNull final Uri uri, @Nullable final ContentValues values) {
        AnaLogger.postBackground(new Runnable() {
            @Override
            public void run() {
                // Blocks this background task, not the inserting caller, until initialization
                // opens the condition.
                StatisticsManager.initCondition.block();
                dispatchInsert(uri, values);
            }
        });
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        if (StatisticsManager.isInitialized()) {
            dispatchInsert(uri, values);
        } else {
            deferInsert(uri, values);
        }
        // Returns null whether the request ran now or was deferred.
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
