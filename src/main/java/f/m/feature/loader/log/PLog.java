package f.m.feature.loader.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class PLog {

    private static Printer printer;

    public interface PrinterFactory {
        Printer createPrinter();
    }

    public static void init(PrinterFactory factory) {
        printer = factory.createPrinter();
    }

    private static String formatMsg(String pattern, Object... args) {
        if (args == null || args.length == 0) {
            return pattern;
        }
        return String.format(Locale.ENGLISH, pattern, args);
    }

    public static void verbose(String tag, String pattern, Object... args) {
        if (printer == null) {
            Log.e("PLog", "PLog not init " + formatMsg(pattern, args));
            return;
        }
        printer.print(LogLevel.VERBOSE, tag, pattern, null, args);
    }

    public static void debug(String tag, String pattern, Object... args) {
        if (printer == null) {
            Log.e("PLog", "PLog not init " + formatMsg(pattern, args));
            return;
        }
        printer.print(LogLevel.DEBUG, tag, pattern, null, args);
    }

    public static void info(String tag, String pattern, Object... args) {
        if (printer == null) {
            Log.e("PLog", "PLog not init " + formatMsg(pattern, args));
            return;
        }
        printer.print(LogLevel.INFO, tag, pattern, null, args);
    }

    public static void warn(String tag, String pattern, Object... args) {
        if (printer == null) {
            Log.e("PLog", "PLog not init " + formatMsg(pattern, args));
            return;
        }
        printer.print(LogLevel.WARN, tag, pattern, null, args);
    }

    public static void error(String tag, String pattern, Object... args) {
        if (printer == null) {
            Log.e("PLog", "PLog not init " + formatMsg(pattern, args));
            return;
        }
        printer.print(LogLevel.ERROR, tag, pattern, null, args);
    }

    public static void errorWithThrowable(String tag, String pattern, Throwable tr, Object... args) {
        if (printer == null) {
            Log.e("PLog", "PLog not init " + formatMsg(pattern, args));
            return;
        }
        printer.print(LogLevel.ERROR, tag, pattern, tr, args);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {
        int VERBOSE = 1;
        int DEBUG = 2;
        int INFO = 3;
        int WARN = 4;
        int ERROR = 5;
    }

    public interface Printer {
        void print(@LogLevel int priority, @NonNull String tag, @NonNull String format, @Nullable Throwable throwable, Object... args);
    }


}
