package app.common.lib.core.log;

/**
 * Lowest level that FileLog writes.
 */
public enum FileLogLevel {
    DEBUG, INFO, WARN, ERROR
}
