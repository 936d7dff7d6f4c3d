package app.common.lib.core.log;

/**
 * Turns one log call into the line FileLog writes.
 */
public interface FileLogFormatter {
    String format(FileLogLevel level, String tag, String message, Throwable throwable);
}
