/*
 * Appends log lines to a file on a single background thread and flushes the file buffer five
 * seconds after the latest append. Each append queues a write task and replaces the pending flush,
 * so writes run in call order, off the caller's thread.
 */
package app.log.printer;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.LogFileUtils;
import f.m.feature.loader.log.LogDispatcher;
import f.m.feature.loader.log.ProcessUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FileLogPrinter implements LogDispatcher.LogAppender {
    private final ScheduledExecutorService executor =
            Executors.newSingleThreadScheduledExecutor();
    /**
     * Read and replaced only in append; holds the one pending flush.
     */
    private ScheduledFuture flushTask;

    private File logFile;

    public FileLogPrinter(File logFile) {
        this.logFile = logFile;
        // Creates the parent directory up front; only the file name, not its path, is later passed
        // to writeLog.
        LogFileUtils.makeDirs(logFile.getParent());
    }

    @Override
    public void append(int level, @NonNull final String tag, @NonNull final String msg, @Nullable final Throwable tr) {
        // Captured before queuing, so the logged time is when append was called, not when the
        // write runs.
        final long timestamp = System.currentTimeMillis();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder sb = new StringBuilder(tag);
                    sb.append(":");
                    sb.append(msg);
                    if (tr != null) {
                        sb.append(" error=").append(ProcessUtils.stackTraceToString(tr));
                    }
                    LogFileUtils.writeLog(logFile.getName(), sb.toString(), false, timestamp);
                } catch (IOException ioe) {
                    // A failed write is only reported to logcat; that line is lost and later
                    // appends carry on.
                    android.util.Log.e("LoggerPrinter", ioe.toString());
                }
            }
        });

        // Restart the delayed flush so it runs 5s after the last log call.
        if (flushTask != null) {
            // Worked timing: appends at 0 s and 3 s cancel the first flush, so a single flush runs
            // at 8 s; cancel(false) lets a flush that is already running finish.
            flushTask.cancel(false);
        }

        flushTask = executor.schedule(new Runnable() {
            @Override
            public void run() {
                LogFileUtils.flush();
            }
        }, 5000, TimeUnit.MILLISECONDS);
    }
}
