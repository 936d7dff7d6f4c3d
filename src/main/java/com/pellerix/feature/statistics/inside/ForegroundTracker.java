/*
 * Measures how long the app's activities stay in the foreground and reports that time as a
 * statistics event. As an activity lifecycle listener it counts started activities. The first
 * start stores an uptime stamp, and the stop that brings the count back to zero turns the elapsed
 * time into whole seconds, or flushes the reporter when under a second passed. As a component
 * callback it also flushes under memory pressure. Neither listener runs until register is called,
 * and unregister detaches both.
 */
package com.pellerix.feature.statistics.inside;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;

import f.m.feature.loader.log.ProcessUtils;

public class ForegroundTracker implements ComponentCallbacks2, Application.ActivityLifecycleCallbacks {
    private static final String ON_TIME_KEY = "on_time";

    private Context context;
    private String processName;
    /**
     * Uptime stamp taken when the count went from zero to one; reset to 0 once the session is
     * reported.
     */
    private long startTime = 0L;

    public ForegroundTracker(Context ctx) {
        this.context = ctx;
        processName = ProcessUtils.getCurrentProcessName(ctx);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    /**
     * Activities that are between onActivityStarted and onActivityStopped; 0 means none is
     * visible.
     */
    public int activeCount = 0;

    @Override
    public void onActivityStarted(Activity activity) {
        activeCount++;

        if (activeCount == 1) {
            // 第一次启动
            startTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeCount--;

        if (activeCount == 0) {
            // 回到后台
            long duration = (SystemClock.uptimeMillis() - startTime) / 1000L;
            // Whole seconds: started at 10,000 ms uptime and stopped at 75,500 ms gives 65, while
            // a visit under one second truncates to 0 and goes to the flush branch.
            if (duration > 0L) {
                // The event is tagged with the process name and priority 1, and clear() is the
                // call that actually hands it off.
                new LogBuilder(ON_TIME_KEY).putString(ON_TIME_KEY, String.valueOf(duration))
                        .putString("proc", processName)
                        .putInt(1)
                        .clear();
            } else {
                // 即起即走的情况
                StatisticsReporter.getInstance().flush();
            }

            startTime = 0;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onTrimMemory(int level) {
        // Flushes at TRIM_MEMORY_RUNNING_LOW and every higher level, so buffered logs are pushed
        // out whenever the system reports this much memory pressure.
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            StatisticsReporter.getInstance().flush();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    public void register() {
        context.registerComponentCallbacks(this);
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }
    }

    public void unregister() {
        context.unregisterComponentCallbacks(this);
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
        }
    }
}
