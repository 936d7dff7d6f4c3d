package app.common.lib.core.log;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

/**
 * Writes log lines at or above the configured level to one file a day in the configured
 * directory, named after the process. Older files beyond maxFileCount are deleted; with compress
 * set, the files of earlier days are gzipped.
 */
public class FileLog {
    private static final FileLog config = new FileLog();

    private String directory;
    private int maxFileCount = 2;
    private FileLogLevel level = FileLogLevel.WARN;
    private boolean compress;
    private FileLogFormatter formatter;
    private String processName = "main";
    private File currentFile;

    public static FileLog withDirectory(String directory) {
        synchronized (config) {
            config.directory = directory;
            config.currentFile = null;
        }
        return config;
    }

    public FileLog maxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
        return this;
    }

    public FileLog level(FileLogLevel level) {
        this.level = level;
        return this;
    }

    public FileLog compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public FileLog formatter(FileLogFormatter formatter) {
        this.formatter = formatter;
        return this;
    }

    public FileLog processName(String processName) {
        this.processName = processName;
        return this;
    }

    public static void debug(String tag, String format, Object... args) {
        config.write(FileLogLevel.DEBUG, tag, format, null, args);
    }

    public static void info(String tag, String format, Object... args) {
        config.write(FileLogLevel.INFO, tag, format, null, args);
    }

    public static void warn(String tag, String format, Object... args) {
        config.write(FileLogLevel.WARN, tag, format, null, args);
    }

    public static void error(String tag, String format, Throwable throwable, Object... args) {
        config.write(FileLogLevel.ERROR, tag, format, throwable, args);
    }

    private synchronized void write(FileLogLevel lineLevel, String tag, String format, Throwable throwable, Object... args) {
        if (directory == null || level == null || lineLevel.ordinal() < level.ordinal()) {
            return;
        }
        String message = args == null || args.length == 0 ? format : String.format(Locale.ENGLISH, format, args);
        String line = formatter != null ? formatter.format(lineLevel, tag, message, throwable)
                : lineLevel + " " + tag + ": " + message + (throwable == null ? "" : " " + Log.getStackTraceString(throwable));
        try {
            File file = new File(directory, processName + "-" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log");
            if (!file.equals(currentFile)) {
                currentFile = file;
                file.getParentFile().mkdirs();
                rollOver(file);
            }
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(line);
                writer.write('\n');
            }
        } catch (IOException e) {
            Log.e("FileLog", e.toString());
        }
    }

    private void rollOver(File current) throws IOException {
        File[] files = current.getParentFile().listFiles((dir, name) -> name.startsWith(processName + "-") && !name.equals(current.getName()));
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (int i = 0; i < files.length; i++) {
            if (files.length - i >= maxFileCount) {
                files[i].delete();
            } else if (compress && files[i].getName().endsWith(".log")) {
                try (InputStream in = new FileInputStream(files[i]);
                     OutputStream out = new GZIPOutputStream(new FileOutputStream(files[i].getPath() + ".gz"))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                files[i].delete();
            }
        }
    }
}
