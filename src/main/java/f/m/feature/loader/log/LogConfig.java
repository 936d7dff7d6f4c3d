package f.m.feature.loader.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.lib.core.log.FileLog;
import app.common.lib.core.log.FileLogFormatter;
import app.common.lib.core.log.FileLogLevel;

import java.io.File;

public class LogConfig implements PLog.PrinterFactory {
    String directory;
    FileLogLevel level;
    String processName;
    boolean compress;
    FileLogFormatter formatter;
    int maxFileCount;

    @Override
    public PLog.Printer createPrinter() {
        FileLog.withDirectory(directory).maxFileCount(maxFileCount).level(level)
        .compress(compress).formatter(formatter)
        .processName(processName);
        return new LogcatPrinter();
    }

    static class LogcatPrinter implements PLog.Printer {
        @Override
        public void print(int priority, @NonNull String tag, @NonNull String format, Throwable throwable, Object... args) {
            switch (priority) {
                case PLog.LogLevel.WARN:
                    FileLog.warn(tag, format, args);
                    break;
                case PLog.LogLevel.INFO:
                    FileLog.info(tag, format, args);
                    break;
                case PLog.LogLevel.DEBUG:
                case PLog.LogLevel.VERBOSE:
                    FileLog.debug(tag, format, args);
                    break;
                case PLog.LogLevel.ERROR:
                    FileLog.error(tag, format, throwable, args);
                    break;
            }
        }
    }

    public static class LogConfigBuilder {
        String directory;
        FileLogLevel level = FileLogLevel.WARN;
        int maxFileCount = 2;
        Context context;
        boolean compress;
        FileLogFormatter formatter;
        String processName;

        private String resolveDirectory(String directory) {
            if (TextUtils.isEmpty(directory)) {
                File path = null;
                try {
                    path = context.getExternalFilesDir(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (path == null) {
                    path = context.getFilesDir();
                }
                directory = new File(path, "plog").getPath();
            }
            return directory;
        }

        private String resolveProcessName(String processName) {
            if (TextUtils.isEmpty(processName)) {
                processName = ProcessUtils.getLegacyProcessName(context);
            }
            return processName;
        }

        public LogConfig build() {
            LogConfig config = new LogConfig();
            config.processName = resolveProcessName(processName);
            config.directory = resolveDirectory(directory);
            config.level = level;
            config.maxFileCount = maxFileCount;
            config.compress = compress;
            config.formatter = formatter;
            return config;
        }

        public LogConfigBuilder(@NonNull Context context) {
            this.context = context;
        }

        public LogConfigBuilder setFormatter(FileLogFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public LogConfigBuilder setProcessName(String processName) {
            this.processName = processName;
            return this;
        }

        public LogConfigBuilder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public LogConfigBuilder setLevel(FileLogLevel level) {
            this.level = level;
            return this;
        }

        public LogConfigBuilder setMaxFileCount(int maxFileCount) {
            this.maxFileCount = maxFileCount;
            return this;
        }

        public LogConfigBuilder setCompress() {
            this.compress = true;
            return this;
        }
    }
}
