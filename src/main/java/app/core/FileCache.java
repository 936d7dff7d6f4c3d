/*
 * Keeps a string cache on disk, one file per key, in the folder "ACache" under the app cache
 * directory, with one instance per process capped at 5,000,000 bytes. A CacheBudget tracks each
 * file's last-use time together with a running file count and total size. put writes the file,
 * then recordFile evicts the least recently used files until the new one fits. get refreshes the
 * use time and returns the stored text, deleting entries that PayUiUtils.isTokenExpired flags. A
 * background scan fills in the counters when the budget is created.
 */
package app.core;

import android.content.Context;

import app.pay.callback.ui.PayUiUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class FileCache {
    /**
     * Instances are keyed by the absolute folder path plus the process id, so each process keeps
     * its own counters for the same folder.
     */
    public static final Map<String, FileCache> instances =
            new HashMap<String, FileCache>();

    public static FileCache getInstance(Context ctx) {
        File f = new File(ctx.getCacheDir(), "ACache"); // "ACache" 作为缓存文件夹的名称
        FileCache m = instances.get(f.getAbsoluteFile() + "_" + android.os.Process.myPid());
        if (m == null) {
            // Size limit 5,000,000 bytes and count limit Integer.MAX_VALUE, so by default only
            // size triggers eviction.
            m = new FileCache(f, 5 * 1000 * 1000, Integer.MAX_VALUE);
            instances.put(f.getAbsolutePath() + "_" + android.os.Process.myPid(), m);
        }
        return m;
    }

    public final CacheBudget store;

    public static class CacheBudget {
        /**
         * Last-use time per tracked file; evictOldest picks the entry with the smallest value.
         */
        public final Map<File, Long> fileTimestamps = Collections.synchronizedMap(new HashMap<File, Long>());
        public File cacheDir; // 缓存文件夹
        public final AtomicInteger fileCount;
        public final AtomicLong totalSize;
        public final long maxSize;
        public final int maxCount;

        public CacheBudget(File cacheDir, long maxSize, int maxCount) {
            this.cacheDir = cacheDir;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            scanExistingFiles(); // 启动时扫描缓存目录
        }

        /**
         * Counts every entry of cacheDir once, on a new thread, and seeds fileTimestamps from each
         * file's lastModified. If listFiles returns null, the counters stay at zero. Until the
         * thread finishes, totalSize and fileCount read zero.
         */
        public final void scanExistingFiles() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File[] files = cacheDir.listFiles();
                    if (files != null) {
                        int totalFileSize = 0;
                        int totalFileCount = 0;

                        for (File file : files) {
                            totalFileSize += file.length();
                            totalFileCount++;
                            fileTimestamps.put(file, file.lastModified());
                        }
                        totalSize.set(totalFileSize);
                        fileCount.set(totalFileCount);
                    }
                }
            }).start();
        }

        public final File fileFor(String key) {
            // The file name is the key's decimal hashCode, e.g. key "a" maps to file "97", so keys
            // with equal hashes share a file.
            return new File(cacheDir, "" + key.hashCode());
        }

        /**
         * Called after a file is written. It first evicts until one more file fits under maxCount,
         * then evicts the oldest files until the file's length fits under maxSize. Finally it adds
         * that length and stamps the file as just used.
         */
        public static void recordFile(CacheBudget store, File file) {
            int currentFileCount = store.fileCount.get();
            while (currentFileCount + 1 > store.maxCount) {
                long size = store.evictOldest();
                store.totalSize.addAndGet(-size);
                currentFileCount = store.fileCount.addAndGet(-1);
            }
            store.fileCount.addAndGet(1);

            long fileSize = file.length();
            long totalSize = store.totalSize.get();
            // Example with maxSize 5,000,000: a total of 4,900,000 plus a 200,000-byte file is too
            // much. A 300,000-byte oldest file is evicted and the total drops to 4,600,000.
            // 4,800,000 then fits, and the total ends at 4,800,000.
            while (totalSize + fileSize > store.maxSize) {
                int before = store.fileTimestamps.size();
                long freed = store.evictOldest();
                // Stops when an eviction neither freed bytes nor shrank the map, as with an empty
                // map, since further passes could change nothing.
                if (freed == 0 && store.fileTimestamps.size() >= before) {
                    break;
                }
                totalSize = store.totalSize.addAndGet(-freed);
            }
            store.totalSize.addAndGet(fileSize);

            // The same time goes to the file and to the map, so the order survives a restart, when
            // scanExistingFiles reads lastModified back.
            Long now = System.currentTimeMillis();
            file.setLastModified(now);
            store.fileTimestamps.put(file, now);
        }

        /**
         * Tries to delete the least recently used tracked file and returns its length, or 0 when
         * nothing is tracked. The entry leaves the map only if the delete succeeded.
         */
        public final long evictOldest() {
            if (fileTimestamps.isEmpty()) {
                return 0;
            }
            File oldestFile = null;
            Long now = 0L;

            Set<Map.Entry<File, Long>> entries = fileTimestamps.entrySet();

            // A synchronizedMap must be locked by hand while its entry set is iterated; single map
            // calls lock themselves.
            synchronized (fileTimestamps) {
                for (Map.Entry<File, Long> entry : entries) {
                    if (oldestFile == null) {
                        oldestFile = entry.getKey();
                        now = entry.getValue();
                    } else {
                        Long storedValue = entry.getValue();
                        if (storedValue < now) {
                            now = storedValue;
                            oldestFile = entry.getKey();
                        }
                    }
                }
            }

            if (oldestFile != null) {
                // The length is read before deletion, since a deleted file reports 0.
                long length = oldestFile.length();
                if (oldestFile.delete()) {
                    fileTimestamps.remove(oldestFile);
                }
                return length;
            } else {
                return 0;
            }
        }
    }

    /**
     * Returns "" for a null key. Returns null for a missing file, expired content or a read error.
     * Otherwise returns the file's lines joined without line breaks. A hit refreshes the file's
     * use time, which keeps it away from eviction.
     */
    public String get(String key) {
        if (key == null) {
            return "";
        }
        File file = this.store.fileFor(key);
        Long now = System.currentTimeMillis();
        file.setLastModified(now); // 更新文件修改时间

        if (!file.exists()) {
            return null;
        }
        this.store.fileTimestamps.put(file, now);

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }


            // The reader is closed here, before remove deletes the file; the finally block closes
            // it again.
            if (PayUiUtils.isTokenExpired(stringBuilder.toString())) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                remove(key);
                return null;
            }

            line = stringBuilder.toString();
            // When the prefix check passes, everything up to and including the first space is
            // dropped, so a text "p value" comes back as "value".
            if (line != null && PayUiUtils.hasTimestampPrefix(line.getBytes())) {
                line = line.substring(line.indexOf(' ') + 1);
            }
            return line;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Null keys are ignored. recordFile runs in finally, so the file is counted even if the write
     * failed.
     */
    public void put(String key, String value) {
        if (key == null) {
            return;
        }
        File file = this.store.fileFor(key);
        // The old entry is untracked before the write, so its previous length, not the new one, is
        // subtracted from totalSize.
        untrack(file);
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new FileWriter
                    (file), 1024);
            bufferedWriter.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.flush();
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            CacheBudget.recordFile(this.store, file); // 记录文件时更新时间戳
        }
    }

    /**
     * Returns File.delete's result. untrack must run before the delete because it reads the length
     * of the file that is about to go.
     */
    public boolean remove(String key) {
        File file = this.store.fileFor(key);
        Long now = System.currentTimeMillis();
        file.setLastModified(now);
        untrack(file);
        return file.delete();
    }

    /**
     * Subtracts the file's current length and one count only when the file was tracked, so
     * untracking an unknown file leaves the totals alone.
     */
    private void untrack(File file) {
        if (this.store.fileTimestamps.remove(file) != null) {
            this.store.totalSize.addAndGet(-file.length());
            this.store.fileCount.addAndGet(-1);
        }
    }

    public FileCache(File cacheDir, long maxSize, int maxCount) {
        // The folder is created if missing; failure to create it throws.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in "
                    + cacheDir.getAbsolutePath());
        }
        this.store = new CacheBudget(cacheDir, maxSize, maxCount);
    }
}
