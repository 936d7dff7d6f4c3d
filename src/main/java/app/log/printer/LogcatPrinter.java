/*
 * Sends each log call to Android logcat at the priority its numeric level maps to.
 */
package app.log.printer;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import f.m.feature.loader.log.LogDispatcher;

public class LogcatPrinter implements LogDispatcher.LogAppender {
    // Levels: 1 verbose, 3 info, 4 warn, 5 error; anything else is debug.
    @Override
    public void append(
            int level, @NonNull final String tag, @NonNull final String msg, @Nullable Throwable ex) {
        switch (level) {
            case 5:
                // Only this error branch forwards the throwable; at every other level ex is
                // dropped.
                Log.e(tag, msg, ex);
                break;
            case 4:
                Log.w(tag, msg);
                break;
            case 3:
                Log.i(tag, msg);
                break;
            case 1:
                Log.v(tag, msg);
                break;
            default:
                Log.d(tag, msg);
                break;
        }
    }
}
