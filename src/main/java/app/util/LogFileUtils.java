package app.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Writes log lines into files of one log directory, the last one given to makeDirs. Writers stay
 * open between lines; flush pushes what they hold to disk.
 */
public class LogFileUtils {
    private static File directory;
    private static final Map<String, Writer> writers = new HashMap<>();
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public static synchronized void makeDirs(String path) {
        for (Writer writer : writers.values()) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
        }
        writers.clear();
        directory = new File(path);
        directory.mkdirs();
    }

    /**
     * Appends "time line" to the named file; with flushNow the line reaches the disk at once.
     */
    public static synchronized void writeLog(String fileName, String line, boolean flushNow, long timestamp) throws IOException {
        Writer writer = writers.get(fileName);
        if (writer == null) {
            writer = new FileWriter(new File(directory, fileName), true);
            writers.put(fileName, writer);
        }
        writer.write(TIME.format(new Date(timestamp)) + " " + line + "\n");
        if (flushNow) {
            writer.flush();
        }
    }

    public static synchronized void flush() {
        for (Writer writer : writers.values()) {
            try {
                writer.flush();
            } catch (IOException ignored) {
            }
        }
    }
}
